package com.renlaria.util;

/**
 * Checked base of the application's own exceptions, built from the exception that caused them.
 */
public abstract class AbstractApplicationException extends Exception
{
    /**
     * Wraps the cause, so its message and stack trace travel with the checked exception.
     */
    public AbstractApplicationException(Exception anException)
    {
        super(anException);
    }

}
