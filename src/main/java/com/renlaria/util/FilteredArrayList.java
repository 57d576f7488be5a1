package com.renlaria.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * An ArrayList that silently drops null elements and those rejected by its filter.
 */
public class FilteredArrayList extends ArrayList {
    private Filter filter;

    public FilteredArrayList() {
        super();
        init(null);
    }

    public FilteredArrayList(Filter f) {
        super();
        init(f);
    }

    public FilteredArrayList(int initialCapacity, Filter f) {
        super(initialCapacity);
        init(f);
    }

    public FilteredArrayList(Collection c, Filter f) {
        // The filter is set before the elements of c are added, so they pass through it.
        super(c.size());
        init(f);
        addAll(c);
    }

    private void init(Filter f) {
        // A null filter is replaced by one that accepts everything, so filter is never null
        // afterwards.
        this.filter = (f == null) ? new FilterAdapter() : f;
    }


    public boolean add( Object obj ) {
        boolean retval = false;
        // Returns false, without adding, for null or rejected objects.
        if (obj != null && filter.passesFilter(obj) && super.add( obj ))
            retval = true;
        return retval;
    }

    /**
     * ArrayList would copy the collection as a whole; both addAll forms add each element through
     * the filter instead.
     */
    public boolean addAll( Collection c ) {
        boolean changed = false;
        for (Iterator i = c.iterator(); i.hasNext(); )
            changed |= add( i.next() );
        return changed;
    }

    public boolean addAll( int index, Collection c ) {
        int oldSize = size();
        for (Iterator i = c.iterator(); i.hasNext(); )
            add( index + size() - oldSize, i.next() );
        return size() != oldSize;
    }

    public void add( int index, Object obj ) {
        // Rejected or null objects are silently ignored; the caller gets no indication.
        if (obj != null && (filter == null || filter.passesFilter(obj)))
            super.add( index, obj );
    }

}
