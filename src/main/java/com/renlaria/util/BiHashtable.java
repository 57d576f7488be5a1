package com.renlaria.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Keeps two hashtables, one each way, so lookups by either side are direct; every mutation must
 * touch both or they stop being inverses.
 */
public class BiHashtable
    implements BiMap, Cloneable, Serializable {

    /** The hashtable, which maps "left" vals keys to "right" vals. */
    private Hashtable hLeft;

    /** The hashtable, which maps "right" vals keys to "left" vals.  This should
    always be the "inverse" of the left hashtable. */
    private Hashtable hRight;

    protected Hashtable getLeftHashtable()
    {
        return (hLeft);
    }

    protected Hashtable getRightHashtable()
    {
        return (hRight);
    }

    public BiHashtable() {
        hLeft = new Hashtable();
        hRight = new Hashtable();
    }

    public BiHashtable( BiHashtable bih ) {
        // Clones both tables so the copy and the source can change independently; the keys and
        // values themselves are shared.
        hLeft = (Hashtable) bih.hLeft.clone();
        hRight = (Hashtable) bih.hRight.clone();
    }

    public BiHashtable( Object[] arrayLeft, Object[] arrayRight ) {
        this();

        put(arrayLeft, arrayRight);
    }

    public Object clone() {
        return( new BiHashtable( this ) );
    }

    /**
     * A pair whose left or right already exists replaces the older pair, whose reverse entry is
     * removed. Hashtable rejects null for either argument.
     */
    public void put(Object oLeft, Object oRight) {
        Object oldRight = getLeftHashtable().put(oLeft, oRight);
        Object oldLeft = getRightHashtable().put(oRight, oLeft);
        if (oldRight != null && !oldRight.equals(oRight)) getRightHashtable().remove(oldRight);
        if (oldLeft != null && !oldLeft.equals(oLeft)) getLeftHashtable().remove(oldLeft);
    }

    /**
     * Pairs are taken by index; a right array shorter than the left throws
     * ArrayIndexOutOfBoundsException after the earlier pairs are already stored.
     */
    public void put(Object[] arrayLeft, Object[] arrayRight) {
        for (int i = 0; i < arrayLeft.length; i++) {
            put(arrayLeft[i], arrayRight[i]);
        }
    }

    public Object removeLeft(Object val) {
        Object ret = getLeftHashtable().get(val);
        getLeftHashtable().remove(val);
        // The right table is keyed by right values, so the entry is found by scanning its values
        // for val, which costs time linear in size.
        this.removeEntryWithVal(getRightHashtable(), val);
        return (ret);
    }

    public Object removeRight(Object val) {
        Object ret = getRightHashtable().get(val);
        getRightHashtable().remove(val);
        // Same linear scan as removeLeft, here over the left table's values.
        this.removeEntryWithVal(getLeftHashtable(), val);
        return (ret);
    }

    public Object getLeftVal(Object rightKey) {
        return (getRightHashtable().get(rightKey));
    }

    public Object getRightVal(Object leftKey) {
        return (getLeftHashtable().get(leftKey));
    }

    public boolean isEmpty() {
        return (getLeftHashtable().isEmpty());
    }

    public int size() {
        return (getLeftHashtable().size());
    }

    public void clear() {
        getLeftHashtable().clear();
        getRightHashtable().clear();
    }

    public boolean leftContains(Object val) {
        return (getLeftHashtable().containsKey(val));
    }

    public boolean rightContains(Object val) {
        return (getRightHashtable().containsKey(val));
    }

    public boolean equals(Object o) {
        // Compares both tables so two maps whose inverse tables have drifted apart are not counted
        // equal.
        return (o != null && this.getClass() == o.getClass() &&
                getLeftHashtable().equals( ((BiHashtable) o).getLeftHashtable()) &&
                getRightHashtable().equals( ((BiHashtable) o).getRightHashtable()));
    }

    // Implemented as hLeft.hashCode() - hRight.hashCode()
    public int hashCode() {
        // When both tables are exact inverses the two sums can coincide, so this often yields 0;
        // it stays consistent with equals but hashes poorly.
        return (getLeftHashtable().hashCode() - getRightHashtable().hashCode());
    }

    public Enumeration getLeftValEnum() {
        return (getLeftHashtable().keys());
    }

    public Enumeration getRightValEnum() {
        return (getRightHashtable().keys());
    }

    public Object[] getLeftValArray() {
        // The right table's values are the left values, so this holds the same elements as
        // getLeftValEnum, in any order.
        return getRightHashtable().values().toArray();
    }

    public Object[] getRightValArray() {
        return getLeftHashtable().values().toArray();
    }

    /**
     * Removes an entry from a hashtable, by VALUE.
     * Both keys and vals in hashtable must be unique so this works robustly.
     * Additional WARNING:  If val is not found does NOT throw an exception.
     */
    protected void removeEntryWithVal(Hashtable hashtable, Object val) {
        Object key = findKeyForVal(hashtable, val);

        if (key != null) {
            hashtable.remove(key);
        }
    }

    /**
     * Finds the key for a val, in a hashtable.
     */
    protected Object findKeyForVal(Hashtable hashtable, Object val) {
        Object keyFound = null;

        for (Enumeration e = hashtable.keys(); e.hasMoreElements() &&
             keyFound == null; ) {
            Object key = e.nextElement();

            // Stops at the first match; a missing val gives null, which removeEntryWithVal treats
            // as nothing to remove.
            if (hashtable.get(key).equals(val)) {
                keyFound = key;
            }
        }
        return keyFound;
    }

    public String toString() {
        StringBuffer sbuf = new StringBuffer();
        sbuf.append("\nBiHashtable:   Size = " + size());
        sbuf.append("\n");
        for (Enumeration leftvals = getLeftValEnum(); leftvals.hasMoreElements(); ) {
            Object left = leftvals.nextElement();
            Object right = getRightVal(left);
            sbuf.append("\nLeft:  ");
            sbuf.append(left);
            sbuf.append("\nRight: ");
            sbuf.append(right);
            sbuf.append("\n");

        }
        return (sbuf.toString());
    }

    public Object[] getLeftValArray( Object[] keys ) {
        return( getValArray( keys, false ) );
    }

    public Object[] getRightValArray( Object[] keys ) {
        return( getValArray( keys, true ) );
    }

    /**
     * Retrieves the vals from hashtable using the elements of keys as keys
     * Values are returned as they were passed. ie. null elements stay null etc.
     */
    protected Object[] getValArray( Object[] keys, boolean gettingRightVals )
    {
        // Quit if no keys
        if ( keys == null ) return( null );

        // First retrieve the correct hashtable of vals
        Hashtable hashtable;
        // Right vals are looked up by left keys, so the left table is the one searched.
        if( gettingRightVals )
            hashtable = getLeftHashtable();
        else
            hashtable = getRightHashtable();

        // Now copy the values
        Object[] values = new Object[ keys.length ];
        for ( int i = 0; i < keys.length; i++ ) {
            // Null keys are skipped because Hashtable.get throws on null; unmatched keys also
            // leave null.
            if ( keys[ i ] != null )
                values[ i ] = hashtable.get( keys[ i ] );
        }

        return ( values );
    }

}
