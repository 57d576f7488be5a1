package com.renlaria.util;

import java.util.Enumeration;

/**
 * Pairs of left and right values that can each be looked up from the other side.
 */
public interface BiMap {

    /**
     * Puts entry into BiHashtable.
     * Prerequisite: a key may only appear on one side of the table,
     *               not one on one side and one on the other.
     */
    void put( Object oLeft, Object oRight );


    /** List form of put, helpful for populating from arrays */
    void put( Object[] arrayLeft, Object[] arrayRight );


    /**
     * Removes the entry whose left val is val.
     */
    Object removeLeft( Object val );


    /**
     * Removes the entry whose right val is val.
     */
    Object removeRight( Object val );


    /** Return the corresponding LEFT val for sought key on RIGHT. */
    Object getLeftVal( Object rightKey );

    /** Return the corresponding RIGHT val for sought key on LEFT. */
    Object getRightVal( Object leftKey );


    /**
     * Return an enumeration of the left keys.
     */
    Enumeration getLeftValEnum();

    /**
     * Return an enumeration of the right keys.
     */
    Enumeration getRightValEnum();


    /** Does bihashtable contain key on LEFT? */
    boolean leftContains( Object val );

    /**
     * Does bihashtable contain key on RIGHT?
     */
    boolean rightContains( Object val );


    /** Is bihashtable empty? */
    boolean isEmpty();


    /** How many elements in bihashtable?  Each element is a pair of keys. */
    int size();


    /** Remove all keys, instances. */
    void clear();


    // Return true if both left and right hashtables are equal
    boolean equals( Object o );


    /**
     * Equal maps must give equal hash codes.
     */
    int hashCode();


    //Return an array of left vals
    Object[] getLeftValArray();

    //Return an array of right vals
    Object[] getRightValArray();

    //Return array of left vals using right vals as the keys
    Object[] getLeftValArray( Object[] keys );
    //Return array of right vals using left vals as the keys
    Object[] getRightValArray( Object[] keys );
}
