package com.renlaria.util;

/**
 * Beans implement this interface as a signal to others that it can be used 
 * to define and describe rows in a TableModel.  
 * @see com.renlaria.util.RowTypeTableModel
 */
public interface RowTypeMarker extends RowMetaData {

}
