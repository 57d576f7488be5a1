/*
 * A yes-or-no test on an object, applied by FilteredArrayList and FilteredSet before adding.
 */
package com.renlaria.util;

public interface Filter {
    public boolean passesFilter(Object obj);
}
