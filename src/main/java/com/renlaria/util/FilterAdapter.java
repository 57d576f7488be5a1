package com.renlaria.util;

/**
 * This is an adapter for the <code>Filter</code> interface. It provides a default
 * implementation for {@link #passesFilter(Object)}, which always returns
 * <code>true</code>.
 */
public class FilterAdapter implements Filter {
    /**
     * Accepts every object; used as the default when no filter is given.
     */
    public boolean passesFilter(Object obj) {
        return true;
    }
}
