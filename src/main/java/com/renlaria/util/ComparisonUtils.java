package com.renlaria.util;

/**
 * Static comparison helpers.
 */
public class ComparisonUtils {

    /**
     * Compares two non-null Comparables by the first one's compareTo.
     */
    public static int compareComparables(Comparable c1, Comparable c2) {
        // Raw types: a mismatched pair throws ClassCastException, and a null c1 throws
        // NullPointerException.
        return c1.compareTo(c2);
    }
}
