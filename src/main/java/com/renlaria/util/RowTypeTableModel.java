package com.renlaria.util;

import javax.swing.table.TableModel;

public interface RowTypeTableModel extends TableModel {
  /**
   * Return the RowTypeMarker that has jurisdiction over what prompt is displayed in  
   * the specified row, and what conditional logic flows through.  Note that the 
   * RowTypeMarker instances can be shared:  a simple prompt in row 0 can be the same 
   * "instance" as a simple prompt in row 3.
   */
  public RowTypeMarker getRowType(int row);
  /**
   * Returns the marker for every row, in row order.
   */
  public RowTypeMarker[] getRowTypes();
}
