package com.renlaria.util;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * Static utility methods for manipulating collections and other objects: 
 * creating, sorting/searching, displaying. 
 */
public class AggregationUtils 
{
    
    // prevent instantiation
    private AggregationUtils()
	{
	}

    
	private static Logger log = Logger.getLogger(AggregationUtils.class.getName());
	private static Logger getLog() { return log; }
	
	/**
	 * <p>
	 * Sorts specified sub-range of src[low, high) and returns sorted
	 * sub-range of dest[low, high).
	 * 
	 * precondition: src is identical to dest on the interval between low
	 * (inclusive) and high (exclusive).
	 */
	public static void mergeSort(int[] src, int[] dest,
								 int low, int high, IntArrayComparator c) 
	{
	    // These checks look only at high, not low. If a check fails, the method logs and returns
	    // with dest left as it was, so the caller gets an unsorted range and no exception.
	    if (src == null || dest == null || 
			src.length < high  ||  dest.length < high) 
		{
    	    String msg = "Utilities.mergeSort error: preconditions not met.";
    	    getLog().error(msg);
	        return;
	    }
        
		// Ranges shorter than seven elements are sorted in place by insertion sort, and recursion
		// stops at that size.
		final int INSERTIONSORT_THRESHOLD = 7;

	    int length = high - low;

	    // Insertion sort on smallest arrays
	    if (length < INSERTIONSORT_THRESHOLD) 
		{
	        // Insertion sort reads and writes dest only. src matters on this path only because the
	        // caller relies on src and dest matching.
	        for (int i = low; i < high; i++)
	            for (int j = i; j > low && 
				    c.compare(dest[j-1], dest[j]) > 0; j--)
	                swap(dest, j, j-1);
	        return;
	    }

	    // Recursively sort halves of dest into src
	    int mid = (low + high) / 2;
	    // Each half is sorted with src and dest swapped, so the sorted halves end up in src and
	    // the merge below writes them back into dest. For example, low 0 and high 20 give halves
	    // [0,10) and [10,20).
	    mergeSort(dest, src, low, mid, c);
	    mergeSort(dest, src, mid, high, c);

	    // If list is already sorted, just copy from src to dest.  This is an
	    // optimization that results in faster sorts for nearly ordered lists.
	    if (c.compare(src[mid-1], src[mid]) <= 0) 
		{
	       // If src[mid-1] <= src[mid], the two sorted halves already form one sorted run, so a
	       // plain copy is enough.
	       System.arraycopy(src, low, dest, low, length);
	       return;
	    }

	    // Merge sorted halves (now in src) into dest
	    int p = low; 
		int q = mid;
	    for (int i = low; i < high; i++) 
		{
	        // Taking from the left half on ties (compare <= 0) keeps equal elements in their
	        // original order, which makes the sort stable.
	        if (q >= high || (p < mid &&  c.compare(src[p], src[q]) <= 0)) 
			{
	            dest[i] = src[p++];
			}
	        else
	            dest[i] = src[q++];
	    }
	}

	public static void swap(int[] x, int a, int b) 
	{
	    int t = x[a];
	    x[a] = x[b];
	    x[b] = t;
	}	
	
	/**
	 *  Sort the (unsorted) array using the given comparator
	 */
	public static void sort(int[] a, IntArrayComparator c)
	{
		// The clone meets mergeSort's precondition that src equals dest over the whole range. The
		// array a is sorted in place and aux is only scratch space.
		int[] aux = a.clone();
		mergeSort(aux, a, 0, a.length, c);
	}
	
	/**
	 *	Convenience function for creating primitive int array (int[]) from
	 *  an object array.
	 */
	public static int[] createIntArray(Integer[] integers)
	{
		int[] ints;
		if (integers == null)
		{
			// A null array gives an empty array, not null.
			ints = new int[0];
		}
		else
		{
			int arrayLen = integers.length;
			ints = new int[arrayLen];
			for (int i = 0; i < arrayLen; i++)
			{
				// A null element throws NullPointerException.
				ints[i] = integers[i].intValue();
			}
		}
		return ints;
	}
	
	/**
	 * Creates Object array Integer[] from primitive int array.
	 */
	public static Integer[] createIntegerArray(int[] ints)
	{
		Integer[] integers;
		if (ints == null)
		{
			integers = new Integer[0];
		}
		else
		{
			integers = new Integer[ints.length];
			for (int i = 0; i < ints.length; i++)
			{
				integers[i] = new Integer(ints[i]);
			}
		}
		return integers;
	}
	
	
	/**
	 * Creates primitive array (int[]) from Integer objects in specified list.
	 */
	public static int[] createIntArray(List list)
	{
		int[] ints;
		if (list == null)
		{
			ints = new int[0];
		}
		else
		{
			int numInts = list.size();
			ints = new int[numInts];
			// If any element is not an Integer, the method returns null instead of a partly filled
			// array. A null element still throws NullPointerException.
			try
			{
				for (int i = 0; i < numInts; i++)
				{
					Integer integer = (Integer)list.get(i);
					ints[i] = integer.intValue();
				}
			}	
			
			catch (ClassCastException e)
			{
				String msg = "!!! getIntArrayFromIntegerList: object" +
				             " was not an Integer.";
				getLog().error(msg, e);
				ints = null;
			}
		}		
		
		return ints;	
	}
	
	/**
	 * Creates string array from list.
	 */
	public static String[] createStringArray(List list)
	{
		String[] strings;
		if (list == null)
		{
			strings = new String[0];
		}
		else
		{
			int numStrings = list.size();
			strings = new String[numStrings];
			try
			{
				for (int i = 0; i < numStrings; i++)
				{
					Object object = list.get(i);
					// A null element throws NullPointerException here.
					strings[i] = object.toString();	
				}
			}
			catch (ClassCastException e)
			{
				String msg = "createStringArray(): class cast exception";
				getLog().error(msg, e);
				strings = null;	
			}
		}
		return strings;
	}
	
	/**
	 * Creates ArrayList containing the objects in the specified object
	 * array.  If array is null, empty list is returned. 
	 */
	public static ArrayList createArrayList(Object[] array)
	{
		ArrayList arrayList;
		if (array == null)
		{
			arrayList = new ArrayList();
		}
		else
		{
			// A null array gives an empty list. Null elements are kept as they are.
			arrayList = new ArrayList(array.length);
			for (int i = 0; i < array.length; i++)
			{
				arrayList.add(array[i]);
			}
		}		
		return arrayList;
	}
	

	
	
	
	/**
	 * Fills out the given ArrayList with the elements in enumeration.
	 */
	public static ArrayList createArrayList(Enumeration enumeration)
	{
		ArrayList list = new ArrayList();
		while (enumeration.hasMoreElements())
		{
			list.add(enumeration.nextElement());
		}
		return list;
	}
	
	
	/**
	 * Creates string array from specified object array.
	 * This is a convenience method rather than creating a 
	 * list first before converting to a string array.
	 */
	public static String[] createStringArray(Object[] objArray)
	{
		// Unlike the List overload, a null array throws NullPointerException here.
		String[] strings = new String[objArray.length];
		for (int i = 0; i < objArray.length; i++)
		{
			Object object = objArray[i];
			strings[i] = object.toString();
		}
		return strings;
	}

	/**
	 * Convenience function for creating map.
	 */
	protected static Map createStringToObjectMap(String[] strings, 
	                                             Object[] objects)
	{
		// Null or unequal-length arrays give null, not an empty map.
		if (strings == null  || objects == null  || 
			strings.length != objects.length) 
		{
			return null;
		}
		// Hashtable rejects null keys and values, so a null entry in either array throws
		// NullPointerException. If a string appears twice, the later object replaces the earlier
		// one.
		Map map = new Hashtable();
		for (int i = 0; i < objects.length; i++)
		{
			map.put(strings[i], objects[i]);
		}
		return map;			
	}

	/** 
	 * Creates a key set for the keys in a hashtable.  During certain
	 * exceptional conditions, Hashtable.keySet() does not return all
	 * of its keys.  This method creates a set containing the keys
	 * returned by the hashtable's key enumeration.
	 * 
	 * @param hashtable Hashtable for which to return the keyset
	 * @return key set containing the keys in the hashtable 
	 */
	public static Set createKeySetFromMisbehavingHashtable(Hashtable hashtable)
	{
		Enumeration enumeration = hashtable.keys();
		ArrayList keyList = createArrayList(enumeration);
		return new HashSet(keyList);
	}
	
	
	/**
	 * Creates an array of keys sorted according to their  
	 * toString() values. 
	 */
	public static ArrayList createSortedKeyArrayListFromMap(Map map)
	{
		ArrayList list = new ArrayList();

		Set keySet = map.keySet();

		// a Hashtable whose key set reports fewer keys than its size
		// gets its keys collected through its key enumeration instead
		if (keySet.size() < map.size() && map instanceof Hashtable)
		{
			keySet = createKeySetFromMisbehavingHashtable((Hashtable)map);
		}
		Object[] keyArray = keySet.toArray();
		String[] keyStringArray = createStringArray(keyArray);
		
		Map keyStringToObjectMap = 
		    createStringToObjectMap(keyStringArray, keyArray);		
		// Strings sort in their natural order, so "10" comes before "9".
		Arrays.sort(keyStringArray);
		for (int i = 0; i < keyArray.length; i++) 
		{
			String keyString = keyStringArray[i];
			Object key = keyStringToObjectMap.get(keyString);
			list.add(key);
		}
		return list;
	}
	
	
	/**
	 * For debugging.  Create a string representation of the map, 
	 * with the keys sorted by their toString() representation.
	 * @param map Map
	 */
	public static String mapToString(Map map)
	{
		StringBuffer buf = new StringBuffer();
		String lineSeparator = 
			(String)System.getProperties().get("line.separator");
			
		buf.append("Map class type: ");
		buf.append(map.getClass().getName());
		buf.append(lineSeparator);
		buf.append("Number of entries: ");
		buf.append(String.valueOf(map.size()));
		buf.append(lineSeparator);	
		buf.append(lineSeparator);
		
		ArrayList sortedKeys = createSortedKeyArrayListFromMap(map);
		
		for (int i = 0; i < sortedKeys.size(); i++)
		{
			Object key = sortedKeys.get(i);
			// A null value is still printed, using the null-value form of keyValuePairToString.
			Object value = map.get(key);
			
			String line = keyValuePairToString(key, value);
			buf.append(line + lineSeparator);
		}
		return buf.toString();
	}

	/**
	 * For debugging.  Create a single-line string representation of 
	 * a key-value pair.  If the value is null, then the string
	 * appears as follows:
	 * <br>
	 * "key --> value is null !!!".
	 * <br>
	 * If the key is null, then the string appears as follows:
	 * <br>
	 * "key is null !!!"
	 *
	 */
	public static String keyValuePairToString(Object key, Object value)
	{
		String s = null;
		if (key == null)
		{
			s = "key is null !!!";
		}
		else if (value == null)
		{
			s = key.toString() + " --> value is null !!!";
		}
		else
		{
			s = key.toString() + " --> " + value.toString();
		}	
		return s;
	}	
			
	/**
	 * Creates a properties list containing the key-value pairs
	 * from a resource bundle. 
	 */
	public static Properties getPropertiesFromResourceBundle(
	    ResourceBundle bundle)
	{
		Properties props = new Properties();
		Enumeration keys = bundle.getKeys();
		while (keys.hasMoreElements())
		{
			// Bundle keys are Strings. getString throws ClassCastException if a value is not a
			// String.
			String key = (String)keys.nextElement();
			String val = bundle.getString(key);
			props.setProperty(key, val);
		} 
		return props;
	} 
	

	/**
	 * Returns a string containing the list of integers separated by
	 * commas (,).  The string returned looks like this: 1, 4, 5, 21509
	 * If the array is null or empty, then an empty string is
	 * returned.
	 * 
	 * @param ints primitive int array
	 * @return integers in a string separated by commas
	 */
	public static String createStringFromIntArray(int[] ints)
	{
		String intString;
		if (ints == null  ||  ints.length == 0)
		{
			intString = "";
		}
		else
		{
			StringBuffer sbuf = new StringBuffer();
			for (int i = 0; i < ints.length; i++)
			{
				if (i > 0)
				{
					sbuf.append(", ");
				}
				sbuf.append (String.valueOf(ints[i]));
			}
			intString = sbuf.toString();
		}
		return intString;
	}
	

	/**
	 * Returns int [] array converted from a string containing an
	 * int list.  The entries in the string should look like this:
	 * <br>
	 * "2,3, \n  45"
	 * <br>
	 * The entries in the string can be separated by any combination 
	 * of one or more comma, semicolon, space, tab, newline, carriage
	 * return, or form feed characters. You can have one integer or
	 * no integers as well.
	 * <br>
	 * Throws NumberFormatException if an entry could not be converted
	 * to an integer. 
	 * 
	 * @param numberListString string containing list of numbers separated by
	 *                         specified characters
	 *                         
	 * @return int[] array containing the numbers
	 * 
	 * @throws NumberFormatException if entry could not be converted to an integer
	 *
	 */
	public static int[] createIntArrayFromString(String numberListString) 
		throws NumberFormatException
	{
		List list = new ArrayList();
		// Runs of delimiters produce no empty tokens, so "1,,2" gives [1, 2]. An empty or
		// delimiter-only string gives an empty array, and a null string throws
		// NullPointerException.
		StringTokenizer tokenizer = 
			new StringTokenizer(numberListString, ",; \t\n\r\f");
		
		while (tokenizer.hasMoreTokens())
		{
			String s = tokenizer.nextToken();
			// Any token that is not an int aborts the whole parse with NumberFormatException.
			Integer i = new Integer(s);
			list.add(i);
		}
		return createIntArray(list);
	}
	
	/**
	 * Returns the index of the last occurrence of the specified
	 * object in the specified array.
	 * @param array array in which to search
	 * @param searchObject object for which to search
	 * @param useEquals if true, use the equals method to compare
	 *        elements for equality; otherwise, use == comparison.
	 * @return index of object in array if found; -1 if not found.  
	 *         If array or search object is null or the array length
	 *         is zero, -1 is returned.
	 */
	public static int getArrayElementNum(Object[] array, Object searchObject, 
										 boolean useEquals)
	{
		int index = -1;
		if (array != null  &&
			array.length > 0  &&
			searchObject != null)
		{
			// The loop does not stop at the first match, so the last index wins. For example,
			// searching [a, b, a] for a gives 2. With useEquals true, a null element throws
			// NullPointerException.
			for (int i = 0; i < array.length; i++)
			{
				boolean isEqual;
				if (useEquals)
				{
					isEqual = array[i].equals(searchObject);	
				}
				else
				{
					isEqual = (array[i] ==  searchObject);
				}
				if (isEqual)
				{
					index = i;	
				}
			}		
		}
		return index;
	}
	
	/**
	 * Returns array of length <code>size</code> declared as String[]
	 * containing a reference to the same <code>str</code> in all entries.
	 * <p>
	 * The returned String array is a new object.
	 * <p>
	 * WARNING: You must not modify the returned
	 * array, because all elements of the array reference the
	 * same string object. 
	 */
	public static String[] createIdenticalValuesStringArray(String str, int size)
	{
		// A size of zero gives an empty array, and a negative size throws
		// NegativeArraySizeException.
		String[] array = new String[size];   // array containing references to all the same string
		for (int i=0; i<size; i++)
			array[i] = str;
		return array;
	}
	
	/**
	 * Returns the only element in the collection.  If the collection size
	 * is not 1, an exception is thrown.
	 * @return object in collection with only one element
	 * @throws IllegalStateException
	 */
	public static Object getOnlyElement(Collection collection)
	{
		
		if (collection.size() != 1)
		{
			// The message includes the collection's full toString, so it can grow large for a big
			// collection.
			throw new IllegalStateException("Count is " + collection.size() + 
											", but should be 1 in collection '" + 
											collection.toString() + "'");
		}
		Iterator i = collection.iterator();
		return i.next(); 		
	}
	
	
	/**
	 * Creates a BiMap containing the elements in the specified object array.
	 * The integers in the BiMap correspond to indices in the array, i.e.,
	 * an entry in the BiMap will map from the index (as a [0..array.length) 
	 * integer) in the array to the corresponding element in the array.
	 * 
	 * @param array array from which to create the bimap
	 * @return BiMap if array is not null; null if array is null
	 * 
	 */
	public static BiMap createIntegerBiMap(Object[] array)
	{
		BiMap biMap = null;
		if (array == null)
		{
			biMap = null;	
		}
		else
		{
			biMap = new BiHashtable();
			for (int i = 0; i < array.length; i++)
			{
				biMap.put(new Integer(i), array[i]);	
			}
		}
		return biMap;	
	}
	
	
	/**
	 * Creates a set containing the elements in the specified object array.
	 * 
	 * @param objects array from which to create the set
	 * @return set containing elements in the array; null if array is null
	 * 
	 */
	public static Set createSet(Object[] objects)
	{
		Set set = null;
		if (objects != null)
		{
			set = new HashSet();
			for (int i = 0; i < objects.length; i++)
			{
				// Duplicate elements collapse into one set entry.
				set.add(objects[i]);
			}
		}
		return set;
	}	
	
	
	/**
	 * Puts a debugging print out of the collection onto the specified 
	 * PrintStream.  Useful when printing helps isolate the problem
	 * (in lieu of using the debugger.)
	 * 
	 * @param printStream PrintStream onto which to write
	 * @param objects collection of objects to print
	 * @param description brief description of objects for printed output
	 */
	public static void debugPrint(PrintStream printStream, 
								  Collection objects,
								  String description)
	{
		printStream.println("Outputting set [" + description + "]:");
		for (Iterator i = objects.iterator(); i.hasNext();)
		{
			Object elem = i.next();
			printStream.println("   " + elem);
		}
	}
	

	/**
	 * Puts a debugging print out of the array onto the specified 
	 * PrintStream.  Useful when printing helps isolate the problem
	 * (in lieu of using the debugger.)
	 * 
	 * @param printStream PrintStream onto which to write
	 * @param objects array of object to print
	 * @param description brief description of objects for printed output
	 */
	public static void debugPrint(PrintStream printStream, 
								  Object[] objects,
								  String description)
	{
		printStream.println("Outputting set [" + description + "]:");
		for (int i = 0; i < objects.length; i++)
		{
			printStream.println("   " + objects[i]);
		}
	}	
	/**
	 * Puts a debugging print out of the array onto the specified 
	 * PrintStream.  Useful when printing helps isolate the problem
	 * (in lieu of using the debugger.)
	 * 
	 * @param printStream PrintStream onto which to write
	 * @param array array of ints to print
	 * @param description brief description of objects for printed output
	 */
	public static void debugPrint(PrintStream printStream, 
								  int[] array,
								  String description)
	{
		printStream.println("Outputting set [" + description + "]:");
		for (int i = 0; i < array.length; i++)
		{
			printStream.println("   " + array[i]);
		}
	}		
	
}
