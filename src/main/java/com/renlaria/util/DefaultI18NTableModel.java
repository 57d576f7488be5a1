package com.renlaria.util;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.apache.log4j.Logger;

/**
 * A `TableModel` whose data to show in the user interface are specified through
 * resource bundles. This is useful when the interface has to be
 * internationalized.
 *
 * You can translate both the heading of each column and the actual data shown
 * in the table.  To translate the heading of a column you use a so-called
 * *heading bundle*.  To translate the data shown in a column you use a
 * so-called *data bundle*.
 *
 * Every heading bundle's value is a string that is shown in the user
 * interface as the heading of the table's column identified by the key
 * retrieved from the original table model (see `getOriginalModel()`).  Every
 * data bundle's value is a string that is shown in the user interface as the
 * cell of the corresponding column in the table.
 *
 * When `getColumnName(int)` is called, the value is obtained as follows:
 *
 * <ol>
 *    <li>The key is retrieved from the original table model.
 *    <li>The value shown in the user interface is obtained from the heading
 *    bundle of the corresponding column (if available).
 * </ol>
 * <p/>
 * When `getValueAt(int, int)` is called, the value is obtained as follows:
 *
 * <ol>
 *    <li>The value is retrieved from the original table model.  String values
 *    are used as keys when retrieving the string to show in the user
 *    interface.
 *    <li>The corresponding value is retrieved from the data bundle of the
 *    column (if available).
 *    <li>If there is no data bundle for the column, or the original model's
 *    value is not a non-blank string, then the value is left untouched.
 * </ol>
 * <p/>
 * Bundles are loaded by calling {@link #localize(Locale)} or
 * {@link #localize()}.  If the `Locale` changes (e.g. because the user selects
 * a different language), you must call one of them again to notify the table
 * model about the change.
 * </p>
 * <p/>
 * Each bundle class name must denote a class with a public static
 * `getBundle(Locale)` method returning a `ResourceBundle`.
 * </p>
 */
public class DefaultI18NTableModel implements I18NTableModel, Serializable {

    private static Logger log= Logger
            .getLogger(DefaultI18NTableModel.class.getName());

    /**
     * The names of the bundle classes to use to translate the header of every
     * column.  Classes are sorted in the same order as columns.
     */
    private String[] headingBundleClassNames;

    /**
     * The names of the bundle classes to use to translate the data of every
     * column.  Classes are sorted in the same order as columns.
     */
    private String[] dataBundleClassNames;

    /**
     * The bundles used to translate the header of every column; not serialized, so a
     * deserialized model is localized again.
     */
    private transient ResourceBundle[] headingBundles;

    /**
     * The bundles used to translate the data of every column; not serialized.
     */
    private transient ResourceBundle[] dataBundles;

    /**
     * The original model containing data from the user interface represented by
     * keys in the RB's.
     */
    private TableModel originalModel;

    /**
     * Constructor. Bundles are not loaded until {@link #localize(Locale)} or
     * {@link #localize()} is called.
     *
     * @param aTableModel                a model containing data from the user
     * interface, represented by keys in the RB's.
     * @param theHeadingBundleClassNames the name of the bundle classes used to
     * translate the heading of the table's columns.
     * @param theDataBundleClassNames    the names of the bundle classes used to
     * translate the data of each column on a row-by-row basis.
     */
    public DefaultI18NTableModel
            (TableModel aTableModel,
                    String[] theHeadingBundleClassNames,
                    String[] theDataBundleClassNames) {
        // Unlike setOriginalModel, this constructor does not reject a null model.
        originalModel = aTableModel;
        headingBundleClassNames = theHeadingBundleClassNames;
        dataBundleClassNames = theDataBundleClassNames;

    }

    /**
     * Constructor with one single heading bundle for all columns. This
     * implementation simply constructs a string array with as many elements as
     * columns, each of them corresponding to `theHeadingBundleClassName`, and
     * passes it to the standard constructor.
     * 
     * @param aTableModel
     *            a model containing data from the user interface, represented
     *            by keys in the RB's.
     * @param theHeadingBundleClassName
     *            the name of the bundle class used to translate the heading
     *            of the table's columns.
     * @param theDataBundleClassNames
     *            the names of the bundle classes used to translate the data of
     *            each column on a row-by-row basis.
     * @see #DefaultI18NTableModel(TableModel, String[], String[])
     */
    public DefaultI18NTableModel(TableModel aTableModel, String theHeadingBundleClassName,
            String[] theDataBundleClassNames) {
        // The column count is read from the model before it is stored, so a null model here fails
        // with NullPointerException instead of being rejected later.
        this(aTableModel, AggregationUtils.createIdenticalValuesStringArray(theHeadingBundleClassName,
                aTableModel.getColumnCount()), theDataBundleClassNames);
    }

    /**
     * @return this class's runtime logger
     */
    private static Logger getLog() {
        return log;
    }

    /**
     * Sets the model whose data represented by keys will be translated into the
     * user interface language.
     * 
     * @param anOriginalModel
     *            a model whose data will be translated.
     */
    public void setOriginalModel(TableModel anOriginalModel) {
        if (anOriginalModel == null) {
            throw new IllegalArgumentException("Table model must not be null.");
        } else {
            originalModel = anOriginalModel;
        }
    }

    /**
     * Localizes the table using the specified Locale.
     * 
     * @param locale
     *            the locale to use.
     */
    public void localize(Locale locale) {
        try {
            // Headings are loaded before data bundles; if the data bundles fail, the new heading
            // bundles are already assigned while the old data bundles stay in place.
            headingBundles = getBundles(headingBundleClassNames, locale);
            dataBundles = getBundles(dataBundleClassNames, locale);
        } catch (Exception e) {
            // Only the message is kept, so the checked reflection exception and its stack trace
            // are dropped; an InvocationTargetException may carry a null message.
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Localizes the table using the default Locale.
     */
    public void localize() {
        localize(Locale.getDefault());
    }

    /**
     * Returns the heading of a given column.
     * 
     * @param col
     *            the column whose value to be queried.
     * @return the name of the column with the specified index.
     */
    public String getColumnName(int col) {
        String name = getOriginalModel().getColumnName(col);

        // The key is looked up in the heading bundle of the same column index, so the heading
        // class-name array must have at least as many entries as the model has columns; a key
        // missing from the bundle throws MissingResourceException here rather than falling back to
        // the raw name.
        return (headingBundles != null && headingBundles[col] != null)
                ? headingBundles[col].getString(name)
                : name;
    }

    /**
     * Returns the value of a given cell.
     * 
     * @param row
     *            the row whose value to be queried
     * @param col
     *            the column whose value to be queried.
     * @return the value of the cell.
     */
    public Object getValueAt(int row, int col) {
        Object value = getOriginalModel().getValueAt(row, col);

        if (dataBundles != null) {
            // Indexed by column, so the data class-name array must cover every column that can be
            // queried once localize() has run.
            ResourceBundle bundle = dataBundles[col];
            // Only values whose runtime class is exactly String are translated; subclasses cannot
            // exist, but other CharSequence types and numbers pass through untouched.
            if (bundle != null && value != null && value.getClass() == String.class) {
                String key = (String) value;
                // Blank or whitespace-only strings are shown as they are instead of being looked
                // up, so empty cells do not raise MissingResourceException.
                if (!key.trim().equals("")) {
                    // A non-blank string with no entry in the bundle throws
                    // MissingResourceException out of getValueAt.
                    value = dataBundles[col].getString(key);
                }
            }
        }

        return value;
    }

    /**
     * Sets the value of a given cell.
     * 
     * @param value
     *            the data to assign to the specified cell.
     * @param row
     *            the row containing the cell.
     * @param col
     *            the column containing the cell.
     */
    public void setValueAt(Object value, int row, int col) {
        getOriginalModel().setValueAt(value, row, col);
    }

    public int getRowCount() {
        return getOriginalModel().getRowCount();
    }

    public int getColumnCount() {
        return getOriginalModel().getColumnCount();
    }

    public Class getColumnClass(int col) {
        return getOriginalModel().getColumnClass(col);
    }

    public boolean isCellEditable(int row, int col) {
        return getOriginalModel().isCellEditable(row, col);
    }

    public void addTableModelListener(TableModelListener l) {
        getOriginalModel().addTableModelListener(l);
    }

    public void removeTableModelListener(TableModelListener l) {
        getOriginalModel().removeTableModelListener(l);
    }

    /**
     * Return an array of resource bundle initialized with the given names and
     * corresponding to the specified locale.
     * 
     * @param classNames
     *            the names of the bundle classes in the desired order.
     * @param locale
     *            the locale to use.
     * @return an array of RBs taken from the given classes.
     * @throws java.lang.ClassNotFoundException
     *             if the class cannot be loaded.
     * @throws java.lang.IllegalAccessException
     *             if the class does not have a public getBundle() method.
     * @throws java.lang.NoSuchMethodException
     *             if the class does not have a public getBundle() method.
     * @throws java.lang.reflect.InvocationTargetException
     *             if an error occurs while invoking the retriever method of the
     *             class.
     */
    protected ResourceBundle[] getBundles(String[] classNames, Locale locale)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException,
            ClassNotFoundException {
        ResourceBundle[] bundles = null;

        // A null name array yields a null bundle array, which the getters treat as "no translation
        // at all".
        if (classNames != null) {
            int numBundles = classNames.length;
            bundles = new ResourceBundle[numBundles];

            for (int i = 0; i < numBundles; i++) {
                // Blank names produce null entries, leaving those columns untranslated.
                bundles[i] = getBundleForClassName(classNames[i], locale);
            }
        }

        return bundles;
    }

    /**
     * Returns the table model whose data represented by keys will be translated
     * into the user interface language.
     * 
     * @return a model whose data will be translated.
     */
    protected TableModel getOriginalModel() {
        return originalModel;
    }

    /**
     * Return a resource bundle initialized with the given class name and
     * corresponding to the specified locale.
     * 
     * @param aClassName
     *            the name of the bundle class.
     * @param locale
     *            the locale to use.
     * @throws java.lang.ClassNotFoundException
     *             if the class cannot be loaded.
     * @throws java.lang.IllegalAccessException
     *             if the class does not have a public getBundle() method.
     * @throws java.lang.NoSuchMethodException
     *             if the class does not have a public getBundle() method.
     * @throws java.lang.reflect.InvocationTargetException
     *             if an error occurs while invoking the retriever method of the
     *             class.
     */
    protected ResourceBundle getBundleForClassName(String aClassName, Locale locale)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException,
            ClassNotFoundException {
        ResourceBundle theBundle = null;

        if (!TextUtils.isStringNullEmptyOrBlank(aClassName)) {
            // Loaded through the thread's context class loader, so the bundle class must be
            // visible to it, not only to this class's loader.
            Class bundleClass = Class.forName(aClassName, true, Thread.currentThread()
                    .getContextClassLoader());
            Method method = bundleClass.getMethod("getBundle", new Class[] { Locale.class });
            Object[] args = { locale };
            // Invoked with a null target, so getBundle must be static; a non-ResourceBundle result
            // fails with ClassCastException.
            theBundle = (ResourceBundle) method.invoke(null, args);
        }

        return theBundle;
    }

    /**
     * Tests if this class is able to completely translate content of the
     * present table. Iterates over the table headings and data, looking for
     * missing resource bundle keys. If a missing key is found, its name is
     * logged as error. A missing heading key is rethrown; missing data keys
     * are only logged and the scan goes on.
     * 
     * @exception MissingResourceException
     *                in case some heading keys are missing in the resource bundle.
     */
    public void testTranslate() {
        // 1) Test headers.
        if (headingBundles != null) {
            // Iterates over the bundle array length, not the model's column count, so a bundle
            // array longer than the model makes getColumnName fail for the extra indices.
            for (int col = 0; col < headingBundles.length; col++) {
                ResourceBundle b = headingBundles[col];

                if (b != null) {
                    String key = getOriginalModel().getColumnName(col);
                    try {
                        b.getString(key);
                    } catch (MissingResourceException e) {
                        // A blank heading key that is missing is tolerated silently; only
                        // non-blank keys are logged and rethrown, stopping the scan at the first
                        // one.
                        if (!TextUtils.isStringNullEmptyOrBlank(key)) {
                            String msg = "Could not translate heading of column #" + col
                                    + " whose key is [" + key + "].";
                            getLog().error(msg);
                            // Rethrow to let the caller do something about
                            // this error.
                            throw e;
                        }
                    }
                }
            }
        }

        // 2) Test bodies
        if (dataBundles != null) {
            for (int col = 0; col < dataBundles.length; col++) {
                ResourceBundle b = dataBundles[col];

                if (b != null) {
                    for (int row = 0; row < getRowCount(); row++) {
                        // Empty cells and non-String values are skipped, as getValueAt leaves them
                        // untouched.
                        Object value = getOriginalModel().getValueAt(row, col);
                        if (!(value instanceof String)) {
                            continue;
                        }
                        String key = (String) value;

                        try {
                            b.getString(key);
                        } catch (MissingResourceException e) {
                            if (!TextUtils.isStringNullEmptyOrBlank(key)) {
                                String msg = "Could not translate data value at row " + row
                                        + ", col " + col + ", whose key is [" + key + "].";
                                getLog().error(msg);
                            }
                        }
                    }
                }
            }
        }
    }
}
