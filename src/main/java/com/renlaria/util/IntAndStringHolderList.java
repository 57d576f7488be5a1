/*
 * Keeps an ordered list of IntAndStringHolder entries, each pairing an int code with a translation
 * key and a display string, and looks entries up in either direction. A list is built from
 * parallel arrays, which keeps the given order, or from a Map of Integer to String, which is then
 * sorted by code. translate fills display strings from a ResourceBundle, and the display-string
 * lookups and sortByDisplayString read those strings. Lookups scan linearly and return the first
 * match, or null, -1 or Integer.MIN_VALUE when nothing matches. Both sorts are in-place exchange
 * sorts built on swap.
 */
package com.renlaria.util;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * Elements are stored as raw Objects and getHolder casts each one to IntAndStringHolder, so adding
 * any other type makes later calls throw ClassCastException.
 */
public class IntAndStringHolderList extends ArrayList implements Serializable {

  private static Logger log =
    Logger.getLogger(IntAndStringHolderList.class);

  public IntAndStringHolderList() {
    super();
  }
  
  /**
   * Walks the key set once, filling parallel arrays in the map's iteration order. Keys must be
   * Integer and values String, or the casts throw ClassCastException, and a null map throws
   * NullPointerException. Example: {3:"c", 1:"a"} gives holders (1,"a") and (3,"c") after the
   * final sort.
   */
  public IntAndStringHolderList(Map map) {
  	
  	int[] ints = new int[map.keySet().size()];
  	String[] translationKeys = new String[map.keySet().size()];
  	
  	Iterator i = map.keySet().iterator();
  	for(int j = 0; j < ints.length; j++) {
  	  
  	  Integer key = (Integer)i.next();
  	  
  	  ints[j] = key.intValue();
  	  translationKeys[j] = (String)map.get(key);
  	}
  	  
  	if((ints == null) || (translationKeys == null)
    	|| (ints.length != translationKeys.length)) {
      throw new IllegalArgumentException();
    }
    
    //Create the list.
    for(int m = 0; m < ints.length; m++) {
      this.add(new IntAndStringHolder(ints[m], translationKeys[m]));
    }    
    
    //Sort by integer.
    this.sortByIntCode();
  }

  /**
   * Pairs ints[i] with translationKeys[i]. Null arrays or mismatched lengths throw
   * IllegalArgumentException before anything is added.
   */
  public IntAndStringHolderList(int[] ints, String[] translationKeys) {
    if((ints == null) || (translationKeys == null)
    || (ints.length != translationKeys.length)) {
      throw new IllegalArgumentException();
    }

    //Create the list.
    for(int i = 0; i < ints.length; i++) {
      this.add(new IntAndStringHolder(ints[i], translationKeys[i]));
    }
  }

  private static Logger getLog() {
    return log;
  }
  
  public IntAndStringHolder getHolder(int index) {
    return (IntAndStringHolder)get(index);
  }
  
  /**
   * Stops at the first holder whose Integer equals anInt and skips holders with a null Integer.
   */
  public IntAndStringHolder getWithInt(int anInt) {
    IntAndStringHolder retval = null;
    
    for(int i = 0; (i < size()) && (retval == null); i++) {
      Integer iInt = getHolder(i).getInteger();
      if((iInt != null) && (iInt.intValue() == anInt)) {
        retval = getHolder(i);
      }
    }
    return retval;
  }

  /**
   * Compares either the translation key or the display string against aString. Two nulls count as
   * a match, exactly one null never matches, and otherwise String.equals decides. Looking up null
   * therefore returns the first holder whose chosen string is null.
   */
  protected IntAndStringHolder getByStringImpl(String aString
  , boolean useTranslationKey) {
    IntAndStringHolder retval = null;

    for(int i = 0; (i < size()) && (retval == null); i++) {
      IntAndStringHolder x = getHolder(i);
      String iString = useTranslationKey
      ? x.getTranslationKey()
      : x.getDisplayString();

      int numNulls = ((aString == null ? 1 : 0)
      + (iString == null ? 1 : 0));
      switch(numNulls) {
        case 2:
          retval = x;
        break;
        case 1:
        break;
        case 0:
          if(aString.equals(iString)) {
            retval = x;
          }
        break;
      }

    }
    return retval;
  }

  public IntAndStringHolder getWithTranslationKey(String aTranslationKey) {
    return getByStringImpl(aTranslationKey, true);
  }

  public IntAndStringHolder getWithDisplayString(String aDisplayString) {
    return getByStringImpl(aDisplayString, false);
  }
  
  /**
   * Overwrites each display string with the bundle's value for that holder's translation key. A
   * key missing from the bundle throws MissingResourceException, and any holders after it keep
   * their old display strings.
   */
  public void translate(ResourceBundle bundle) {
    for(int i = 0; i < size(); i++) {
      String key = getHolder(i).getTranslationKey();
      String value = bundle.getString(key);
      getHolder(i).setDisplayString(value);
    }
  }
  
  public int[] getInts() {
    int[] retval = new int[size()];
    for(int i = 0; i < retval.length; i++) {
      retval[i] = getHolder(i).getInt();
    }
    return retval;
  }
  
  public String[] getTranslationKeys() {
    String[] retval = new String[size()];
    for(int i = 0; i < retval.length; i++) {
      retval[i] = getHolder(i).getTranslationKey();
    }
    return retval;
  }
  
  public String[] getDisplayStrings() {
    String[] retval = new String[size()];
    for(int i = 0; i < retval.length; i++) {
      retval[i] = getHolder(i).getDisplayString();
    }
    return retval;
  }
  
  public String getDisplayStringWithInt(int n) {
    String retval = null;
    IntAndStringHolder h = getWithInt(n);
    if(h != null) {
      retval = h.getDisplayString();
    }
    return retval;
  }

  /**
   * Unboxes the argument, so a null Integer throws NullPointerException;
   * getTranslationKeyWithInteger behaves the same way.
   */
  public String getDisplayStringWithInteger(Integer integer) {
    return getDisplayStringWithInt(integer);
  }

  public String getTranslationKeyWithInt(int n) {
    String retval = null;
    IntAndStringHolder h = getWithInt(n);
    if(h != null) {
      retval = h.getTranslationKey();
    }
    return retval;
  }

  public String getTranslationKeyWithInteger(Integer integer) {
    return getTranslationKeyWithInt(integer);
  }
  
  /**
   * Integer.MIN_VALUE stands for no match, so a holder whose code is Integer.MIN_VALUE looks the
   * same as a miss.
   */
  public int getIntWithDisplayString(String displayString) {
    int retval = Integer.MIN_VALUE;
    IntAndStringHolder h = getWithDisplayString(displayString);
    if(h != null) {
      retval = h.getInt();
    }
    return retval;
  }

  public int getIntWithTranslationKey(String translationString) {
    int retval = Integer.MIN_VALUE;
    IntAndStringHolder h = getWithTranslationKey(translationString);
    if(h != null) {
      retval = h.getInt();
    }
    return retval;
  }

  /**
   * Each unmatched string puts Integer.MIN_VALUE in its slot, and output order follows the input
   * array.
   */
  public int[] getIntsWithDisplayStrings(String[] displayStrings) {
    int[] codes = new int[displayStrings.length];
    for(int i = 0; i < codes.length; i++) {
      codes[i] = getIntWithDisplayString(displayStrings[i]);
    }
    return codes;
  }
  
  public int getIndexWithIntegerCode(Integer code) {
    int retval = -1;
    
    for(int i = 0; i < size(); i++) {
      // Calls equals on the holder's Integer, so reaching a holder with a null Integer throws
      // NullPointerException. A null code never matches.
      if(getHolder(i).getInteger().equals(code)) {
        retval = i;
        break;
      }
    }
    return retval;
  }

  /**
   * Selection-style sort using the locale's Collator, O(n^2) swaps. When firstItemCode is given
   * and in the list, that item is pinned at index 0 and only the rest is sorted.
   */
  public void sortByDisplayString(Locale locale, Integer firstItemCode) {
    //Move the item with firstItemCode to the front of the list, if specified.
    int startSortingHere = 0;
    if(firstItemCode != null) {
      // If the code is absent, index is -1 and nothing is pinned.
      int index = getIndexWithIntegerCode(firstItemCode);
      // An item already at index 0 needs no swap. Any found item moves the sort start to 1.
      if(index > 0) {
        this.swap(0, index);
      }
      if(index != -1) {
        startSortingHere++;
      }
    }
    Collator collator = Collator.getInstance(locale);

    // Each outer pass leaves the smallest remaining display string at index i, swapping whenever a
    // later string collates before it. si is read fresh on every inner step because a swap changes
    // what sits at index i.
    for(int i = startSortingHere; i < size() - 1; i++) {
      for(int j = i + 1; j < size(); j++) {
        String si = getHolder(i).getDisplayString();
        String sj = getHolder(j).getDisplayString();
        if(collator.compare(si, sj) > 0) {
          swap(i, j);
        }
      }
    }
  }

  public void sortByDisplayString(Locale locale) {
    sortByDisplayString(locale, null);
  }

  public void sortByDisplayString() {
    sortByDisplayString(Locale.getDefault(), null);
  }
  
  /**
   * Uses the same exchange scheme on the int codes and never swaps equal codes. Example: [3,1,2]
   * becomes [1,3,2] when i=0, then [1,2,3] when i=1.
   */
  public void sortByIntCode() {
    for(int i = 0; i < size() - 1; i++) {
      for(int j = i + 1; j < size(); j++) {
        int iInt = getHolder(i).getInt();
        int jInt = getHolder(j).getInt();
        if(jInt < iInt) {
          swap(i, j);
        }
      }
    }
  }
  
  /**
   * Slots for codes that have no holder stay null.
   */
  public String[] getDisplayStrings(int[] codes) {
    String[] strings = new String[codes.length];
    for(int i = 0; i < strings.length; i++) {
      strings[i] = getDisplayStringWithInt(codes[i]);
    }
    
    return strings;
  }

  /**
   * Adds each holder's getClone() in the same order. Sorting or adding to the new list leaves this
   * list unchanged.
   */
  public IntAndStringHolderList getClone() {
    IntAndStringHolderList newList = new IntAndStringHolderList();

    for(int i = 0; i < size(); i++) {
      IntAndStringHolder h = getHolder(i);
      newList.add(h.getClone());
    }
    return newList;
  }
  
  /**
   * Reads both holders before writing, so neither is lost. Equal indices leave the list unchanged.
   */
  protected void swap(int index1, int index2) {
    IntAndStringHolder h1 = getHolder(index1);
    IntAndStringHolder h2 = getHolder(index2);
    set(index2, h1);
    set(index1, h2);
  }
  
  /**
   * Return a simple string representation of the object.
   * @return a simple string representation of the object.
   */
  public String toString() {
    // Writes one line per holder: its index, then the holder's own toString.
    StringBuffer buf = new StringBuffer();
    buf.append(getClass().getName());
    buf.append(":  size = " + size() + "\n");
    
    for(int i = 0; i < size(); i++) {
      IntAndStringHolder h = getHolder(i);
      buf.append("   ").append(i).append(": ").append(h).append("\n");
    }
    return buf.toString();
  }


}
