/*
 * Orders two rows given only as int indices; the implementer decides what each row holds.
 */
package com.renlaria.util;

public interface IntArrayComparator {

  public int compare(int row1, int row2);
}
