package com.renlaria.util;

import java.util.Iterator;

/**
 * A bidirectional map enforces 1:1 relationship between left and right keys
 * and left and right values.
 * 
 * There can be no null keys on the left or the right.
 * there can be no null values on the left or the right
 * Right values may be used for left keys; left values
 * may be used for right keys.
 * 
 */
public interface BiDirectionalMap
{
	/**
	 * Implementations keep the left-to-right and right-to-left lookups as inverses of each other.
	 */
	public void put(Object oLeft, Object oRight);

	public void put(Object[] arrayLeft, Object[] arrayRight);

	public Object removeLeft(Object val);

	public Object removeRight(Object val);

	public Object getLeftVal(Object rightKey);

	public Object getRightVal(Object leftKey);

	public Iterator getLeftValIterator();

	public Iterator getRightValIterator();

	public boolean leftContains(Object val);

	public boolean rightContains(Object val);

	public boolean isEmpty();

	public int size();

	public void clear();

	public boolean equals(Object o);

	public int hashCode();

	public Object[] getLeftValArray();

	public Object[] getRightValArray();

	/**
	 * Each result position matches the key at the same index, and the result is null when keys is
	 * null.
	 */
	public Object[] getLeftValArray(Object[] keys);

	public Object[] getRightValArray(Object[] keys);

}
