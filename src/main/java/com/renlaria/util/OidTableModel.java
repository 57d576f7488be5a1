package com.renlaria.util;

import javax.swing.table.TableModel;

/**
 * Table model whose rows are bound to Oids, with one Java type per row.
 */
public interface OidTableModel extends TableModel {
  
  /**
   * @return the Oids on the Subject whose values will be displayed.
   */
  public String[] getOids();
  
  /**
   * @return the Oid at index position.
   */
  public String getOid(int index);
  
  /**
   * @return The Java data type for each row in the table.
   */
  public Object[] getObjectTypes();
  
  /**
   * @return The Java data type at index position.
   */
  public Object getObjectType(int index);
}
