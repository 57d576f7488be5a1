package com.renlaria.util;

import java.util.Collection;
import java.util.HashSet;

/**
 * Implements a set that will only allow objects to be added if they pass a filter.
 */
public class FilteredSet extends HashSet {
    private Filter filter;

    public FilteredSet() {
        super();
        init(null);
    }

    public FilteredSet(Filter f) {
        super();
        init(f);
    }

    public FilteredSet(int initialCapacity, Filter f) {
        super(initialCapacity);
        init(f);
    }

    public FilteredSet(int initialCapacity, float loadFactor, Filter f) {
        super(initialCapacity, loadFactor);
        init(f);
    }

    public FilteredSet(Collection c, Filter f) {
        // The filter is set before the elements of c are added, so they pass through it.
        super();
        init(f);
        addAll(c);
    }

    private void init(Filter f) {
        // A null filter becomes a pass-all adapter, so filter is never null afterwards.
        this.filter = (f == null) ? new FilterAdapter() : f;
    }

    public boolean add(Object obj) {

        boolean retval = false;
        // Returns false for null, rejected, or already present objects.
        if (obj != null && (filter == null || filter.passesFilter(obj)) && super.add(obj)) {
            retval = true;
        }
        return retval;
    }

}
