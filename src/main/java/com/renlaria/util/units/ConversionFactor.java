package com.renlaria.util.units;

/**
 * A coversion factor between a given unit and a base unit.
 */
public class ConversionFactor implements Comparable
{
	/**
	 * Unit symbol this factor belongs to.
	 */
	public final String name;
	public final double value;

	public ConversionFactor(String name, double value)
	{
		this.name = name;
		this.value = value;
	}

	/**
	 * The argument must be a String unit name; passing another ConversionFactor throws
	 * ClassCastException.
	 */
	public int compareTo(Object o)
	{
		return this.name.compareTo((String)o);
	}
}
