/*
 * Pairs an optional Integer with a translation key and a display string, all nullable and
 * settable. Sorting is done by one DisplayableComparator shared by all instances, and getInt turns
 * a missing integer into INVALID_VALUE.
 */
package com.renlaria.util;

import java.io.Serializable;

public class IntAndStringHolder implements Displayable, Serializable, Cloneable, Comparable {

    /**
     * Static, so every instance compares through this same comparator.
     */
    private static DisplayableComparator comparator = new DisplayableComparator();

    private Integer integer;
    private String translationKey;
    private String displayString;

    /* The value getInt() returns when no integer is set. */
    public static final int INVALID_VALUE = Integer.MIN_VALUE;


    public IntAndStringHolder() {
        init(null, null, null);
    }
    public IntAndStringHolder(Integer anInteger, String aTranslationKey, String aDisplayString) {
        init(anInteger, aTranslationKey, aDisplayString);
    }
    /**
     * The display string starts as null here.
     */
    public IntAndStringHolder(int anInt, String aTranslationKey) {
        init(anInt, aTranslationKey, null);
    }

    /**
     * Casts the argument, so comparing with any other type throws ClassCastException.
     */
    public int compareTo( Object obj ) {
        return comparator.compare( this, ( IntAndStringHolder )obj );
    }

    /**
     * A shallow copy. The fields are an Integer and Strings, which cannot change, so sharing them
     * is harmless. The class implements Cloneable, so the catch stays empty and null would be
     * returned only if cloning failed.
     */
    public IntAndStringHolder getClone() {
        IntAndStringHolder newOne = null;
        try {
            newOne = (IntAndStringHolder)clone();
        } catch (CloneNotSupportedException e) {
        }
        return newOne;
    }

    /**
     * An integer actually set to Integer.MIN_VALUE reads back the same as an unset one.
     */
    public int getInt() {
        return getInteger() != null ? getInteger().intValue() : INVALID_VALUE;
    }

    public void setInt(int anInt) {
        setInteger( new Integer(anInt));
    }

    public Integer getInteger() {
        return integer;
    }

    public void setInteger(Integer anInteger) {
        this.integer = anInteger;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public void setTranslationKey(String aTranslationKey) {
        this.translationKey = aTranslationKey;
    }

    public String getDisplayString() {
        return displayString;
    }

    public void setDisplayString(String aDisplayString) {
        this.displayString = aDisplayString;
    }

    /**
     * With int 5, key "k" and no display string the result is "   int:  5", "      key:  k" and "
     * disp: null", each ending in a newline.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append( "   int:  " + getInt() + "\n" );
        buf.append( "      key:  " + getTranslationKey() + "\n" );
        buf.append( "      disp: " + getDisplayString() + "\n" );
        return buf.toString();
    }

    protected void init(Integer anInteger, String aTranslationKey, String aDisplayString) {
        setInteger( anInteger );
        setTranslationKey( aTranslationKey );
        setDisplayString( aDisplayString );
    }
    protected void init(int anInt, String aTranslationKey, String aDisplayString) {
        init(new Integer(anInt), aTranslationKey, aDisplayString);
    }
}
