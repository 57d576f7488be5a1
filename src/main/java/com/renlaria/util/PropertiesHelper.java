package com.renlaria.util;

import java.util.Properties;

public class PropertiesHelper {

  private Properties properties;

  /**
   * Public <code>PropertiesHelper</code> constructor, not usable.
   */
  public PropertiesHelper() {
    // Always throws: a helper without a Properties object has nothing to work on.
    super();
    throw new RuntimeException("This class must be instantiated with a" +
    " Properties object.");
  }

  /**
   * Public <code>PropertiesHelper</code> constructor.  This class folds
   * convenience methods onto a <code>Properties</code> object.
   * @param aProperties the <code>Properties</code> object on which these
   * convenience methods collapse.
   */
  public PropertiesHelper(Properties aProperties) {
    super();
    if(aProperties == null) {
      throw new IllegalArgumentException("Properties object must not be null.");
    }
    this.properties = aProperties;
  }

  /**
   * Public <code>Properties</code> accessor.
   * @return the collapsed <code>Properties</code> object.
   */
  public Properties getProperties() {
    return properties;
  }

  /**
   * Convenience method to get an <code>int</code> value from a collapsed
   * <code>Properties</code> object.  The key value must not be <code>null</code>.
   * @param key the <code>String</code> key used to access the property.
   * @return the <code>int</code> value of the property, or <code>Integer.MIN_VALUE</code>
   * if the key is not found or cannot be parsed.
   */
  public int getInt(String key) {
    // A missing key gives a null string, and parseInt(null) throws NumberFormatException, so that
    // case also returns Integer.MIN_VALUE.
    int n;
    String s = getProperties().getProperty(key);
    try {
      n = Integer.parseInt(s);
    } catch(NumberFormatException e) {
      n = Integer.MIN_VALUE;
    }
    return n;
  }

  /**
   * Convenience method to set an <code>int</code> value onto a collapsed
   * <code>Properties</code> object.
   * @param key the <code>String</code> key to be mapped to the new value.  If
   * the key already exists, the old value will be replaced.
   * @param n the value to be added.
   */
  public void setInt(String key, int n) {
    getProperties().setProperty(key, Integer.toString(n));
  }

  /**
   * Convenience method to get a <code>boolean</code> value from a collapsed
   * <code>Properties</code> object.
   * @param key the <code>String</code> key matching the desired value.
   * @return <code>true</code> if the key exists and maps to the String
   * "true", else <code>false</code>.
   */
  public boolean getBoolean(String key) {
    String s = getProperties().getProperty(key);
    // Only the exact lowercase "true" counts. "TRUE" or " true" gives false.
    return((s != null) && s.equals("true"));
  }

  /**
   * Convenience method to put a <code>boolean</code> value onto a collapsed
   * Properties object.  The value <code>true</code> will be stored as the
   * <code>String</code> "true", and <code>false</code> will be stored as
   * "false".
   * @param key the <code>String</code> key for the new value.  If already
   * mapping to a value, the old value will be replaced by the new value.
   * @param newVal the <code>boolean</code> value to be stored.
   */
  public void setBoolean(String key, boolean newVal) {
    String stringVal = newVal ? "true" : "false";
    getProperties().setProperty(key, stringVal);
  }

  /**
   * Tiny "utility" method to decide whether an update caused a reference
   * change that might mean the object that owns the property needs to
   * be inserted or updated.
   * @param oldVal the original value.
   * @param newVal the value it has been updated to.
   * @return <code>false</code> if both values are <code>null</code>,
   * <code>true</code> if exactly one of them is <code>null</code>, otherwise
   * whether <code>oldVal</code> is not equal to <code>newVal</code>.
   */
  public boolean needsUpdate(Object oldVal, Object newVal) {
    // Null-safe inequality test. Two nulls need no update, exactly one null does, and otherwise
    // equals decides.
    boolean ret = true;

    int numNull = ((oldVal == null ? 1 : 0) + (newVal == null ? 1 : 0));

    switch(numNull) {
      case 0: {
        ret = !oldVal.equals(newVal);
        break;
      }

      case 1: {
      	ret = true;
        break;
      }
      
      case 2: {
        ret=false;
        break;
      }
    }
    return ret;
  }
}
