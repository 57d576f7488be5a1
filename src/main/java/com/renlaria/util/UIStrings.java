package com.renlaria.util;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The library's UI strings. They are kept in the UIStringsBundle properties of this package,
 * since a bundle cannot take the name of this class, which is no ResourceBundle.
 */
public class UIStrings {

    private static final String BUNDLE_NAME = "com.renlaria.util.UIStringsBundle";

    public static ResourceBundle getBundle() {
        // Looked up on every call; ResourceBundle caches loaded bundles, so repeated calls stay
        // cheap.
        return getBundle(Locale.getDefault());
    }

    public static ResourceBundle getBundle(Locale locale) {
        return ResourceBundle.getBundle(BUNDLE_NAME, locale);
    }

    /**
     * @return the default locale's string for the key; a missing key throws
     * MissingResourceException.
     */
    public static String text(String key) {
        // The default locale is read at each call, so changing it later changes the text returned.
        return getBundle().getString(key);
    }
}
