/*
 * Wraps failures from the include and transform steps as an application exception.
 */
package com.renlaria.util.xml;

import com.renlaria.util.AbstractApplicationException;

public class XMLTransformerException extends AbstractApplicationException
{
    public XMLTransformerException(Exception anException)
    {
        super(anException);
    }

}
