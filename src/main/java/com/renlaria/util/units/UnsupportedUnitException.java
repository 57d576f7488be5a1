package com.renlaria.util.units;

/**
 * Thrown when a given unit is not supported.
 */
public class UnsupportedUnitException
	extends RuntimeException
{

	/**
	 * Unchecked, so callers of conversion code need not declare it.
	 */
	public UnsupportedUnitException()
	{
		super();
	}

	public UnsupportedUnitException(String message)
	{
		super(message);
	}
}
