package com.renlaria.util;

/**
 * Allows us to describe a parameter to an XSLTransformer. Parameters are currently String->String mappings, which is how the specification describes them.
 *
 */
public class XSLParameter {

    private String name;
    private String value;

    public XSLParameter(String paramName, String paramValue) {
        if (TextUtils.isStringNullOrEmpty(paramName)) {
            throw new RuntimeException("XSLParameter: 'paramName' may not be null or empty.'");
        } else if (TextUtils.isStringNullOrEmpty(paramValue)) {
            throw new RuntimeException("XSLParameter: 'paramValue' may not be null or empty.'");
        } else {
            name = paramName;
            value = paramValue;
        }
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
