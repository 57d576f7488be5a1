package com.renlaria.util;

import java.util.ListResourceBundle;

/**
 * Test data: a ListResourceBundle written the usual way, whose .class file I18NUtil reads.
 */
public class DemoContents extends ListResourceBundle {

    /**
     * I18NUtilTest expects exactly these pairs back from this class's compiled file.
     */
    protected Object[][] getContents() {
        return new Object[][] { { "greeting", "Hello" }, { "farewell", "Goodbye" } };
    }
}
