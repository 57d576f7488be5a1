package com.renlaria.util;

/**
 * Static tests on strings.
 */
public class TextUtils {

    /**
     * @return true if the string is null or has no characters.
     */
    public static boolean isStringNullOrEmpty(String aString) {
        return aString == null || aString.length() == 0;
    }

    /**
     * @return true if the string is null, empty or only whitespace.
     */
    public static boolean isStringNullEmptyOrBlank(String aString) {
        // trim drops every char up to U+0020, so control characters also count as blank.
        return aString == null || aString.trim().length() == 0;
    }
}
