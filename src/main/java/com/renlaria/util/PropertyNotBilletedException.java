/*
 * Checked exception that PropertyRebilleter.billetProperty throws when a property cannot be
 * copied.
 */
package com.renlaria.util;

public class PropertyNotBilletedException extends Exception {

  public PropertyNotBilletedException() {
    super();
  }

  public PropertyNotBilletedException(String msg) {
    super(msg);
  }
}
