package com.renlaria.util;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Simple methods to provide uneditable tables.
 * 
 */
public class DefaultUneditableTableModel extends DefaultTableModel {
	/**
	 * Each constructor only forwards to the matching DefaultTableModel constructor.
	 */
	public DefaultUneditableTableModel() {
		super();
	}

	public DefaultUneditableTableModel(int numRows, int numColumns) {
		super(numRows, numColumns);
	}

	public DefaultUneditableTableModel(Vector columnNames, int numRows) {
		super(columnNames, numRows);
	}

	public DefaultUneditableTableModel(Object[] columnNames, int numRows) {
		super(columnNames, numRows);
	}

	public DefaultUneditableTableModel(Vector data, Vector columnNames) {
		super(data, columnNames);
	}

	public DefaultUneditableTableModel(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	/**
	 * Implements the method in the parent class. This implementation simply
	 * returns `false` because data shown in the table cannot be modified by the
	 * user.
	 *
	 * @param row
	 *            the row whose value to be queried
	 * @param col
	 *            the column whose value to be queried
	 *
	 * @return `false` because no cell can be modified by the user.
	 *
	 *@see javax.swing.table.TableModel#isCellEditable(int, int)
	 */
	public boolean isCellEditable(int row, int col) {
		// Every cell reports non-editable, so JTable never starts a cell editor; setValueAt can
		// still change data programmatically.
		return false;
	}
}
