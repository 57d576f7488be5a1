/*
 * Shows a Map as a two-column editable Swing table, one row per entry, with the key in column 0
 * and the value in column 1. A row is found by its position in the map's live entry set, so row
 * order follows the map's iteration order and can change when keys are added or removed. Edits
 * write straight into the map, and renaming a key fires a full table refresh. Keys and values are
 * cast to String when read.
 */
package com.renlaria.util;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class MapTableModel extends AbstractTableModel {
  
  private Map theMap;
  private Set entrySet;
  public static final int KEY_COLUMN = 0;
  public static final int VALUE_COLUMN = 1;
  
  public MapTableModel(Map aMap) {
    theMap = aMap;
    // Keeps the live entry-set view, so later changes to the map appear without rebuilding the
    // model.
    entrySet = theMap.entrySet();
  }

  public int getRowCount() {
    return theMap.size();
  }
  
  public int getColumnCount() {
    return 2;
  }
  
  public String getColumnName(int col) {
    return col == KEY_COLUMN ? "Key" : "Value";
  }
  
  public boolean isCellEditable(int row, int col) {
    return true;
  }
  
  /**
   * Copies the whole entry set to an array on every call, so each lookup costs time in proportion
   * to the map size. An offset past the end throws ArrayIndexOutOfBoundsException.
   */
  public Map.Entry getMapEntry(int offset) {
    return (Map.Entry)entrySet.toArray()[offset];
  }
  
  public Object getValueAt(int row, int col) {
    return col == KEY_COLUMN ? getKey(row) : getValue(row);
  }
  
  /**
   * A key rename removes the old entry and puts its value under the new key. If the new key is
   * already in use, the call recurses with the old key, which equals the current one, so nothing
   * changes. A value edit is put directly and fires no event, and a null o throws
   * NullPointerException.
   */
  public void setValueAt(Object o, int row, int col) {
    if(col == KEY_COLUMN) {
      String oldKey = getKey(row);
      String newKey = o.toString();
      if(!newKey.equals(oldKey)) {
        boolean keyAlreadyInUse = getMap().containsKey(newKey);
        if(keyAlreadyInUse) {
          setValueAt(oldKey, row, col);
        }
        else {
          Object value = getValueAt(row, VALUE_COLUMN);
          getMap().remove(oldKey);
          getMap().put(newKey, value);
          // Removing and re-adding can move the entry to a different row, so the whole table is
          // redrawn.
          fireTableDataChanged();
        }
      }
    }
    else {
      String key = getKey(row);
      getMap().put(key, o);
    }
  }
  
  public String getKey(int offset) {
    return (String)getMapEntry(offset).getKey();
  }
  
  public String getValue(int offset) {
    return (String)getMapEntry(offset).getValue();
  }
  
  public Map getMap() {
    return theMap;
  }
  
  /**
   * Opens a window on a three-entry HashMap for editing by hand.
   */
  public static void main(String[] args) {
    
    Map map = new HashMap();
    map.put("one", "un");
    map.put("two", "deux");
    map.put("three", "trois");
    MapTableModel model = new MapTableModel(map);
    JTable table = new JTable(model);
    JFrame frame = new JFrame("MapTableModel Test");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }
  
  /**
   * Return a simple string representation of the object.
   * @return a simple string representation of the object.
   */
  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append(getClass().getName());
    buf.append(":  Underlying Map contents are:\n");
    
    Map map = getMap();
    // Each getKey or getValue call copies the entry set, so building this string takes time
    // quadratic in the map size.
    for(int i = 0; i < map.size(); i++) {
      buf.append(String.valueOf(i));
      buf.append(": ");
      buf.append(getKey(i));
      buf.append(" = ");
      buf.append(getValue(i));
      buf.append("\n");
    }
    return buf.toString();
  }
}
