/*
 * Orders Displayable objects by their display strings, using the default-locale Collator so that
 * sorting follows that locale's text rules rather than raw character codes.
 */
package com.renlaria.util;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Comparator;

/**
 * Implements a comparator for Displayable objects.
 * 
 */
public class DisplayableComparator implements Comparator {
	private static Collator theCollator =
		Collator.getInstance();

	/**
	 * Both arguments are cast to Displayable, so any other type throws ClassCastException.
	 */
	public int compare(Object obj1, Object obj2) {
	  CollationKey key1 =
	     theCollator.getCollationKey(((Displayable) obj1).getDisplayString());
	  CollationKey key2 =
		 theCollator.getCollationKey(((Displayable) obj2).getDisplayString());
	  return key1.compareTo(key2);
	}
}
