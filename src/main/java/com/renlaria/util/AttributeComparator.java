package com.renlaria.util;

import java.util.Comparator;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * Compares objects based on a set of attributes.  If the objects
 * are equal, 0 is returned; otherwise, the relative comparison
 * of the attributes that differ (starting with the first one 
 * on the list) is used to do the comparison.  If all of the
 * attributes are the same, the objects' identity hash codes decide.
 *
 */
public class AttributeComparator implements Comparator
{
    // Property names to compare (used with PropertyUtils.getProperty(...))
    private String[]  attributes; 

    /**
     * Creates a comparator for comparing the values in the 
     * specified properties.
     * @param attributeNames String[] containing the names of the 
     * attributes within the object classes to compare.
     */
    public AttributeComparator(String[] attributeNames)
    {
        attributes = attributeNames;
    }
    
    /**
     * Compares the objects in the order of the attributes until
     * one difference is found.  The ordering of that one difference
     * is used as the ordering of the two objects.
     * 
     * @param o1 first object
     * @param o2 second object
     * @return 0 if the objects are equal; otherwise the ordering of
     *         the first differing attribute, or the order of the identity
     *         hash codes if no attribute differs
     */
    public int compare(Object o1, Object o2)
    {
        // A null o1 throws NullPointerException.
        if ( o1.equals(o2) ) 
        {
            return 0;
        }
        boolean equals = true;
        int comparison = 0;
        try
        {
            // The loop stops at the first attribute whose comparison is not 0.
            for ( int i = 0; i < attributes.length && equals; i++ )
            {
                // note o1 and o2 must be the same type
                Object attr1 = PropertyUtils.getProperty(o1, attributes[i]);
                Object attr2 = PropertyUtils.getProperty(o2, attributes[i]);
                comparison = compareAttributes(attr1, attr2);
                if ( comparison != 0 ) 
                {
                    equals = false;
                }
            }
        } 
        catch (Exception e)
        {
            // A property that cannot be read leaves no order to sort by.
            throw new IllegalArgumentException("Cannot compare attribute: " + e, e);
        }
        if ( comparison == 0 ) 
        {
            // This seldom returns 0 for objects that are not equals(), so sorted sets keep objects
            // with identical attributes as separate entries, while compare(a, b) and
            // compare(b, a) still have opposite signs.
            comparison = Integer.compare(System.identityHashCode(o1), System.identityHashCode(o2));
        }
        return comparison;
    }
    
    /**
     * Compare the two attributes to order them. 
     * This will first try to use compareTo, assuming the 
     * inputs are Comparable.
     * If they are Booleans, it will use their toString 
     * comparison. Finally, it will resort to toString 
     * comparisons.
     * 
     * @param attr1 first attribute
     * @param attr2 second attribute
     * @return int value as per Comparable interface, indicating 
     *         relative ordering of the two attributes
     *         
     * @see Comparable
     */
    private int compareAttributes(Object attr1, Object attr2)
    {
        // sort nulls first
        if ( attr1 == null && attr2 != null ) 
        {
            return -1;
        }
        if ( attr1 != null && attr2 == null ) 
        {
            return 1;
        }
        if ( attr1 == null && attr2 == null ) 
        {
            return 0;
        }
        
        if (attr1 instanceof Comparable)
        {
            // attr2 is cast to Comparable without a check, so a non-Comparable attr2 throws
            // ClassCastException.
            return ComparisonUtils.compareComparables((Comparable)attr1, 
                                            (Comparable)attr2);
        }
        else
        {
            // Booleans are compared by their string form
            if ( attr1 instanceof Boolean ) 
            {
                return ((Boolean)attr1).toString().compareTo(
                        attr2.toString());
            }        
            if ( attr1.equals(attr2) ) 
            {
                return 0;
            }
            
            return attr1.toString().compareTo(
                    attr2.toString());
        }
    }
}
