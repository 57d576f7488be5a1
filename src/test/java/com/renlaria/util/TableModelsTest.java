/*
 * Checks the I18N table models, which wrap a plain TableModel and show headings and String cells
 * translated through named bundle classes. Headings use one bundle; cells use the bundle named for
 * their column, and a column named with an empty string is left untranslated. Nothing is
 * translated until localize is called. The oid models also keep an oid and an object type for each
 * row, refuse edits, and reject column classes whose count differs from the column count.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Locale;
import java.util.MissingResourceException;

import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class TableModelsTest {

    /**
     * The bundle base name is the UIStrings class name, so the bundle classes are loaded from the
     * class path.
     */
    private static final String UI_STRINGS = UIStrings.class.getName();

    @Test
    void translatesHeadingsAndStringCellsThroughBundleClasses() {
        DefaultTableModel original = new DefaultTableModel(new Object[][] {
            { "TIME_DURATION_FORMATTER_DAYS", "TIME_DURATION_FORMATTER_DAYS" },
            { "  ", Integer.valueOf(7) } }, new Object[] { "XSL_FILE", "PDF_FILE" });
        // Headings use UI_STRINGS; column 0 cells use UI_STRINGS, and column 1 cells name no
        // bundle.
        DefaultI18NTableModel model = new DefaultI18NTableModel(original, UI_STRINGS, new String[] { UI_STRINGS, "" });
        assertEquals("XSL_FILE", model.getColumnName(0));
        // Before localize, headings and cells are shown as raw keys.
        assertEquals("TIME_DURATION_FORMATTER_DAYS", model.getValueAt(0, 0));

        model.localize(Locale.US);
        assertEquals("XSL stylesheets (*.xsl)", model.getColumnName(0));
        assertEquals("PDF documents (*.pdf)", model.getColumnName(1));
        assertEquals("days", model.getValueAt(0, 0));
        // Column 1 names the empty bundle, so its key stays untranslated.
        assertEquals("TIME_DURATION_FORMATTER_DAYS", model.getValueAt(0, 1));
        // A whitespace-only string is shown as it is rather than looked up.
        assertEquals("  ", model.getValueAt(1, 0));
        // Non-String cells pass through unchanged.
        assertEquals(Integer.valueOf(7), model.getValueAt(1, 1));

        original.setValueAt(null, 1, 0);
        // A null cell must not make testTranslate fail.
        model.testTranslate();
        original.setValueAt("NO_SUCH_KEY", 1, 0);
        // Unlike StringAndStringHolder, an unknown key in a translated column throws when the cell
        // is read.
        assertThrows(MissingResourceException.class, () -> model.getValueAt(1, 0));
        // java.lang.String is no resource bundle, so localize fails.
        assertThrows(RuntimeException.class,
                () -> new DefaultI18NTableModel(original, "java.lang.String", null).localize());
    }

    @Test
    void oidModelsKeepOidsAndObjectTypesPerRowAndAreUneditable() {
        // One column and two rows, each row with its own oid and object type.
        DefaultOidTableModel oidModel = new DefaultOidTableModel(new Object[][] { { "TIME_DURATION_FORMATTER_HOURS" }, { "x" } },
                new Object[] { "PDF_FILE" }, new Class[] { String.class }, new String[] { "oid-1", "oid-2" },
                new Object[] { "Hour", "Other" });
        I18NOidTableModel model = new I18NOidTableModel(oidModel, UI_STRINGS, new String[] { UI_STRINGS });
        model.localize(Locale.US);
        assertEquals("hours", model.getValueAt(0, 0));
        assertEquals("oid-2", model.getOid(1));
        // A row index past the last row (2 of rows 0 and 1) gives a null oid.
        assertEquals(null, model.getOid(2));
        assertEquals("Hour", model.getObjectType(0));
        assertEquals(String.class, model.getColumnClass(0));
        assertFalse(model.isCellEditable(0, 0));
        // The model has one column, so an array of two classes is refused.
        assertThrows(IllegalArgumentException.class, () -> oidModel.setColumnClasses(new Class[2]));

        // Built from a row count and a column count, with every cell refusing edits.
        DefaultUneditableTableModel uneditable = new DefaultUneditableTableModel(2, 2);
        assertFalse(uneditable.isCellEditable(1, 1));
    }
}
