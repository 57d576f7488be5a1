package com.renlaria.util;

import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;

/**
 * A `DefaultTableModel` with a set of OIDs and object types associated
 * to its rows.  OIDs are internal identifiers used to refer to objects.
 * Object types characterize the nature of the objects. Optionally, an array
 * of column classes can be assigned to the table model by means of
 * {@link #setColumnClasses}.
 * </p>
 */
public class DefaultOidTableModel extends DefaultTableModel implements OidTableModel {

    /**
     * This class' runtime logger.
     */
    private static Logger log= Logger.getLogger(DefaultOidTableModel.class.getName());

    /**
     * Array of `Class` which represents the type of each column.  By default all columns
     * are `String`, unless {@link #setColumnClasses} is used to change this behaviour.
     *
     */
    private Class[] columnClasses;

    /**
     * OIDs assigned to the rows.  Each OID uniquely identifies an object on the
     * server.  By default no OID is assigned to rows, unless {@link #setOids} is
     * explictly invoked.
     *
     */
    private String[] oids;

    /**
     * Object types assigned to each row of this table model. Object type represents
     * the nature of the object. By default no object type is assigned to
     * the rows, unless {@link #setObjectTypes} is explictly invoked.
     *
     */
    private Object[] objectTypes;

    /**
     * The default constructor.
     */
    public DefaultOidTableModel() {
        super();
    }

    /**
     * Constructor that allows the definition of the table model contents.
     * 
     * @param tableData
     *            a two-dimentional array of `Object` which contains the data to
     *            be shown in the table.
     * @param columnNames
     *            an array of `Object` containing the name of each column.
     */
    public DefaultOidTableModel(Object[][] tableData, Object[] columnNames) {
        super(tableData, columnNames);
    }

    /**
     * Constructor which sets the column classes too. This is shortcut for
     * invoking the default constructor and and then {@link #setColumnClasses}
     * at the same time.
     * 
     * @param tableData
     *            a two-dimentional array of `Object` which contains the data to
     *            be shown in the table.
     * @param columnNames
     *            an array of `Object` containing the name of each column.
     * @param pColumnClasses
     *            an array of `Class` representing the class of each column.
     */
    public DefaultOidTableModel(Object[][] tableData, Object[] columnNames,
            Class[] pColumnClasses) {
        // Data and column names must be set first so that the column count checked by
        // setColumnClasses is known.
        this(tableData, columnNames);
        setColumnClasses(pColumnClasses);
    }

    /**
     * Constructor which sets columns classes and rows OIDs too. This is a
     * shortcut for invoking the default constructor and then
     * {@link #setColumnClasses} and {@link #setOids} at the same time.
     * 
     * @param tableData
     *            a two-dimentional array of `Object` which contains the data to
     *            be shown in the table.
     * @param columnNames
     *            an array of `Object` containing the name of each column.
     * @param pColumnClasses
     *            an array of `Class` representing the class of each column.
     * @param pOids
     *            an array of `String` holding the OIDs associated to each row.
     */
    public DefaultOidTableModel(Object[][] tableData, Object[] columnNames,
            Class[] pColumnClasses, String[] pOids) {
        this(tableData, columnNames, pColumnClasses);
        setOids(pOids);
    }

    /**
     * Constructor which sets columns classes, rows OIDs and rows object types
     * too. This is a shortcut for invoking the default constructor and then
     * {@link #setColumnClasses}, {@link #setOids} and {@link #setObjectTypes}
     * at the same time.
     * 
     * @param tableData
     *            a two-dimentional array of `Object` which contains the data to
     *            be shown in the table.
     * @param columnNames
     *            an array of `Object` containing the name of each column.
     * @param pColumnClasses
     *            an array of `Class` representing the class of each column.
     * @param pOids
     *            an array of `String` holding the OIDs associated to each row.
     * @param pObjectTypes
     *            an array of `Object` holding the object types associated to
     *            each row.
     */
    public DefaultOidTableModel(Object[][] tableData, Object[] columnNames,
            Class[] pColumnClasses, String[] pOids, Object[] pObjectTypes) {
        this(tableData, columnNames, pColumnClasses, pOids);
        setObjectTypes(pObjectTypes);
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
     */
    public boolean isCellEditable(int row, int col) {
        // Always false, so JTable never starts an editor regardless of column class.
        return false;
    }

    /**
     * Overrides the method in DefaultTableModel. Note that if no column class
     * was previously set, `String` is returned for every column.
     * 
     * @param col
     *            column whose class to be queried.
     * @return the `Class` representing the elements in the specified column.
     * @see javax.swing.table.DefaultTableModel#getColumnClass(int)
     */
    public Class getColumnClass(int col) {
        boolean useArray = (columnClasses != null);
        // Index is not range-checked; setColumnClasses guarantees the array matched the column
        // count at the time it was set, but columns added later are out of range.
        return (useArray) ? columnClasses[col] : String.class;
    }

    /**
     * Sets the `Class` associated to each column of this table model.
     * 
     * Note that this method is useful when decorating some kind of JTable which
     * uses a sorter to order the rows. In that case the
     * sorter will need to know column types to compare values in the same
     * column.
     * 
     * @param theColumnClasses
     *            an array of `Class` in which each element represents the class
     *            of values found in the corresponding column of this table.
     * @exception IllegalArgumentException
     *                if the number of columns does not match with the
     *                parameter's size.
     */
    public void setColumnClasses(Class[] theColumnClasses) {
        // A null array fails here with NullPointerException before the size check.
        int paramSize = theColumnClasses.length;
        int numCols = getColumnCount();

        // The length must equal the current column count, so columns must be defined before
        // classes are set.
        if (paramSize != numCols) {
            String msg = "Number of table columns does not equal number of class types passed to setcolumnClasses().\n\n"
                    + "Number of columns:        "
                    + numCols
                    + "\n"
                    + "Number of classes passed: " + paramSize + "\n\n";

            getLog().error(msg);
            throw new IllegalArgumentException(msg);
        }

        columnClasses = theColumnClasses;
    }

    /**
     * @return this class's runtime logger.
     */
    private static Logger getLog() {
        return log;
    }

    /**
     * Implements `OidTableModel`.
     * 
     * @param row
     *            the row whose value to be queried
     * @return the object type bound to the object identified by the specified
     *         row.
     */
    public Object getObjectType(int row) {
        // No bounds check, unlike getOid; a row past the end of the array throws
        // ArrayIndexOutOfBoundsException.
        return (objectTypes != null) ? objectTypes[row] : null;
    }

    /**
     * Returns the object types bound to objects shown in the table.
     * 
     * @return an array of `Object` whose elements represent the type of each
     *         object in the corresponding row.
     */
    public Object[] getObjectTypes() {
        return objectTypes;
    }

    /**
     * Sets the object types associated to each row of the table.
     * 
     * @param theObjectTypes
     *            an array of `Object` whose elements represent the type of each
     *            object in the corresponding row.
     */
    public void setObjectTypes(Object[] theObjectTypes) {
        // Stored as given; its length is not checked against the row count.
        objectTypes = theObjectTypes;
    }

    /**
     * Implements `OidTableModel`.
     * 
     * @param row
     *            the row whose value to be queried
     * @return the OID assigned to the row with the specified index.
     */
    public String getOid(int row) {
        // Rows outside the OID array, e.g. rows added after setOids, return null instead of
        // throwing.
        boolean useOidsArray = (oids != null) && (0 <= row) && (row < oids.length);
        return (useOidsArray) ? oids[row] : null;
    }

    /**
     * Returns the OIDs associated to each row in this table.
     * 
     * @return an array of `String` whose elements represent the OIDs associated
     *         to each row.
     */
    public String[] getOids() {
        return oids;
    }

    /**
     * Sets the OIDs associated to the rows in this table.
     * 
     * @param theOids
     *            an array of `String` whose elements represent the OIDs
     *            associated to each row.
     */
    public void setOids(String[] theOids) {
        // The array is stored as given, not copied, and its length is not checked against the row
        // count.
        oids = theOids;
    }
}
