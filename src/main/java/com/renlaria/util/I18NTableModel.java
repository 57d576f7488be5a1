package com.renlaria.util;

import java.util.Locale;

import javax.swing.table.TableModel;

/**
 * A table model whose text can be switched to a given locale.
 */
public interface I18NTableModel extends TableModel {
    /**
     * <p>Use this method to localize the model using the default <code>Locale</code>
     * for the system.</p>
     */
    public void localize();
    /**
     * <p>Use this method to localize the model using the
     * specified <code>Locale</code>.</p>
     */
    public void localize(Locale locale);
}
