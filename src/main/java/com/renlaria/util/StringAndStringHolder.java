package com.renlaria.util;

import java.io.Serializable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Wrapper bean that keeps the internationalized (Localized, translated)
 *  String for a translations key.
 */
public class StringAndStringHolder implements Comparable, Displayable, Serializable {

  private static DisplayableComparator comparator =
    new DisplayableComparator();

  /**
   * Transient: after deserialization the bundle is null, and getBundle then takes the UIStrings
   * bundle again.
   */
  private transient ResourceBundle ubundle = UIStrings.getBundle();

  private String displayKey;
  private String storedValue;
  private boolean translate = true;
 
  /**
   * With translate set to false, the display key itself is shown and the bundle is never
   * consulted.
   */
  public StringAndStringHolder(String theDisplayKey, String theValue
  , boolean translate) {
    this(theDisplayKey, theValue);
    this.translate = translate;
  }

  /**
   * The given bundle replaces the default from UIStrings.
   */
  public StringAndStringHolder(String theDisplayKey, String theValue
  , boolean translate, ResourceBundle bundle) {
    this(theDisplayKey, theValue, translate);
    ubundle = bundle;
  }

  public StringAndStringHolder(String theDisplayKey, String theValue) {
    this.displayKey = theDisplayKey;
    this.storedValue = theValue;
  }

  /**
   * Compares this <code>StringAndStringHolder</code> to another object using
   * the shared <code>DisplayableComparator</code>.
   * @param obj another <code>Object</code> to compare this one to.
   * @return the result of the comparator.
   */
  public int compareTo(Object obj) {
    return comparator.compare(this, obj);
  }

  // --- Equality contract code

  public boolean equals(Object o) {
    boolean retval;

    if(o == this) {
      retval = true;
    }
    else if((o != null) && (o.getClass() == this.getClass())) {
      StringAndStringHolder holder = (StringAndStringHolder)o;
      // A null display key or stored value throws NullPointerException here.
      if(!getDisplayKey().equals(holder.getDisplayKey())) {
        retval = false;
      }
      else if(!getDisplayString().equals(holder.getDisplayString())) {
        retval = false;
      }
      else {
        retval = getStoredValue().equals(holder.getStoredValue());
      }
    }
    else {
      retval = false;
    }
    return retval;
  }

  public int hashCode() {
    // Equal holders have equal keys and stored values, so these two give equal hash codes.
    return (displayKey == null ? 0 : displayKey.hashCode()) * 31
      + (storedValue == null ? 0 : storedValue.hashCode());
  }

  public String getDisplayKey() {
    return displayKey;
  }

  public String getStoredValue() {
    return storedValue;
  }

  /**
   * Returns the internationalized (Localized, translated) String of the key.
   * Falls back to the key itself when translation is off or the key is
   * missing from the bundle.
   * @return the internationalized (Localized, translated) String of the key.
   */
  public String getDisplayString() {
    String retval;
    if(translate) {
      try {
        retval = getBundle().getString(getDisplayKey());
      }
      catch (MissingResourceException mre) {
        retval = getDisplayKey();
      }
    }
    else {
      retval = getDisplayKey();
    }

    return retval;
  }

  private ResourceBundle getBundle() {
    if(ubundle == null) {
      ubundle = UIStrings.getBundle();
    }
    return ubundle;
  }
  /**
   * Return the displayString for the <code>StringAndStringHolder</code>
   * object.  This method is simply a convenience to make object use
   * consistent with the <code>Displayable</code> implementation.
   * @return this object's display string.
   */
  public String toString() {
    return getDisplayString();
  }
}
