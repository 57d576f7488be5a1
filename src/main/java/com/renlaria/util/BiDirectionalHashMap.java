/*
 * Keeps a one-to-one pairing between left and right objects in two HashMaps: one maps each left
 * object to its right partner, the other maps it back. Each put and remove updates both maps
 * together, so each stays the inverse of the other. size, isEmpty and toString read only the
 * left-to-right map and rely on that. Lookups by key are hash lookups, while removals also scan
 * the opposite map for the entry holding the removed value.
 */
package com.renlaria.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * HashMap implementation of the {@link BiDirectionalMap} interface.
 * 
 */

public class BiDirectionalHashMap implements BiDirectionalMap, Serializable
{
	/**
	 * Maps each left object to its right partner; rightMap holds the same pairs reversed.
	 */
	private Map leftMap = new HashMap();
	private Map rightMap = new HashMap();

	protected Map getLeftMap()
	{
		return leftMap;
	}

	protected Map getRightMap()
	{
		return rightMap;
	}

	/**
	 * Implementation has a HAS-A relationship with primary map and secondary
	 * maps.
	 */
	public BiDirectionalHashMap()
	{
	}

	public BiDirectionalHashMap(Object[] arrayLeft, Object[] arrayRight)
	{
		this();
		put(arrayLeft, arrayRight);
	}

	public void put(Object oLeft, Object oRight)
	{
		// Example: after put(A, 1), a call to put(A, 2) gets oldRight 1 here, so the stale entry 1
		// -> A is removed from the right map below, leaving A -> 2 and 2 -> A.
		Object oldRight = getLeftMap().put(oLeft, oRight);
		Object oldLeft = getRightMap().put(oRight, oLeft);
		// A pair replacing an older one drops that pair's reverse entry, so the maps stay inverses.
		if (oldRight != null && !oldRight.equals(oRight)) getRightMap().remove(oldRight);
		if (oldLeft != null && !oldLeft.equals(oLeft)) getLeftMap().remove(oldLeft);
	}

	/**
	 * Takes arrays in case you've got arrays already.
	 */
	public void put(Object[] arrayLeft, Object[] arrayRight)
	{
		int i;
		// Pairs are taken by index up to the length of arrayLeft, so arrayRight must be at least
		// that long or the loop throws ArrayIndexOutOfBoundsException.
		for (i = 0; i < arrayLeft.length; i++)
		{
			put(arrayLeft[i], arrayRight[i]);
		}
	}

	/**
	 * Returns the right partner of the left key val, or null if val was absent; the reverse entry
	 * is found by scanning the right map for the value val rather than by key.
	 */
	public Object removeLeft(Object val)
	{
		// --- remove from left

		Object ret = getLeftMap().get(val);
		getLeftMap().remove(val);

		// --- remove from right

		removeEntryWithVal(getRightMap(), val);
		return ret;
	}

	public Object removeRight(Object val)
	{
		// --- remove from right

		Object ret = getRightMap().get(val);
		getRightMap().remove(val);

		// --- remove from left

		removeEntryWithVal(getLeftMap(), val);
		return ret;
	}

	public Object getLeftVal(Object rightKey)
	{
		return getRightMap().get(rightKey);
	}

	public Object getRightVal(Object leftKey)
	{
		return getLeftMap().get(leftKey);
	}

	public boolean isEmpty()
	{
		return getLeftMap().isEmpty();
	}

	public int size()
	{
		return getLeftMap().size();
	}

	public void clear()
	{
		getLeftMap().clear();
		getRightMap().clear();
	}

	public boolean leftContains(Object val)
	{
		return getLeftMap().containsKey(val);
	}

	public boolean rightContains(Object val)
	{
		return getRightMap().containsKey(val);
	}

	public boolean equals(Object o)
	{
		return o != null && this.getClass() == o.getClass() &&
				getLeftMap().equals(((BiDirectionalHashMap) o).getLeftMap()) &&
				getRightMap().equals(((BiDirectionalHashMap) o).getRightMap());
	}

	public int hashCode()
	{
		return getLeftMap().hashCode() - getRightMap().hashCode();
	}

	public Iterator getLeftValIterator()
	{
		return getLeftMap().keySet().iterator();
	}

	public Iterator getRightValIterator()
	{
		return getRightMap().keySet().iterator();
	}

	/**
	 * Left objects are read from the values of the right-to-left map, in that HashMap's iteration
	 * order.
	 */
	public Object[] getLeftValArray()
	{
		return getRightMap().values().toArray();
	}

	public Object[] getRightValArray()
	{
		return getLeftMap().values().toArray();
	}

	protected void removeEntryWithVal(Map map, Object val)
	{
		Object key = findKeyForVal(map, val);
		if (key != null) map.remove(key);
	}

	/**
	 * Linear scan that stops at the first key whose value equals val and returns null when none
	 * matches.
	 */
	protected Object findKeyForVal(Map map, Object val)
	{
		Object keyFound = null;
		Iterator iterator = map.keySet().iterator();
		while (iterator.hasNext() && keyFound == null)
		{
			Object key = iterator.next();
			if (map.get(key).equals(val)) keyFound = key;
		}
		return keyFound;
	}

	/**
	 * Creates a string representation of the bidirectional map.
	 * 
	 * @return string containing items in the bi-directional map
	 */
	public String toString()
	{
		StringBuffer sbuf = new StringBuffer();
		sbuf.append("\nBiDirectionalHashMap:   Size = " + size());
		sbuf.append("\n");

		Iterator leftvals = getLeftValIterator();
		while (leftvals.hasNext())
		{
			Object left = leftvals.next();
			Object right = getRightVal(left);
			sbuf.append("\nLeft:  ");
			sbuf.append(left);
			sbuf.append("\nRight: ");
			sbuf.append(right);
			sbuf.append("\n");
		} // while leftvals

		return sbuf.toString();
	}

	public Object[] getLeftValArray(Object[] keys)
	{
		return getValArray(keys, false);
	}

	public Object[] getRightValArray(Object[] keys)
	{
		return getValArray(keys, true);
	}

	/**
	 * Right values come from the left map and left values from the right map; a null key, or a key
	 * with no pair, leaves null in its slot.
	 */
	protected Object[] getValArray(Object[] keys, boolean gettingRightVals)
	{
		if (keys == null) return null;

		Map map = gettingRightVals ? getLeftMap() : getRightMap();

		Object[] values = new Object[keys.length];
		for (int i = 0; i < keys.length; i++)
		{
			if (keys[i] != null)
			{
				values[i] = map.get(keys[i]);
			}
		}
		return values;
	}

} // end BiDirectionalHashMap
