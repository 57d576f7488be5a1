/*
 * Wraps any exception in the shared application exception base type via its superclass.
 */
package com.renlaria.util.xml;

import com.renlaria.util.AbstractApplicationException;

public class XMLValidationException extends AbstractApplicationException
{
    public XMLValidationException(Exception anException)
    {
        super(anException);
    }

}
