/*
 * Checks I18NUtil's locale parsing, currency formatting, validation of integer and decimal text,
 * and the reading of a compiled ListResourceBundle's contents.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class I18NUtilTest {

    @Test
    void createsLocaleWithAVariantThatKeepsItsUnderscores() {
        // Only the first two underscores split fields, so the variant keeps its own underscores.
        assertEquals(new Locale("en", "US", "a_b"), I18NUtil.createLocale("en_US_a_b"));
        assertEquals(new Locale("fr", "", ""), I18NUtil.createLocale("fr"));
    }

    @Test
    void formatsWithTheCurrencysDigits() {
        // The number of fraction digits follows the currency: two for dollars, none for yen, so
        // 1234.6 rounds to 1,235, and two for an unknown code. Grouping and decimal signs follow
        // the locale.
        assertEquals("1,234.50", I18NUtil.currencyValueFormatter(1234.5, "USD", Locale.US));
        assertEquals("1,235", I18NUtil.currencyValueFormatter(1234.6, "JPY", Locale.US));
        assertEquals("1,234.40", I18NUtil.currencyValueFormatter(1234.4, "ZZZ", Locale.US));
        assertEquals("1.234,50", I18NUtil.currencyValueFormatter(1234.5, "EUR", Locale.GERMANY));
    }

    @Test
    void validatesIntegersAndDecimals() {
        assertTrue(I18NUtil.validateInteger("123"));
        // An empty string passes and a letter fails. Grouping commas and a minus sign that is not
        // at the start fail the decimal check.
        assertTrue(I18NUtil.validateInteger(""));
        assertFalse(I18NUtil.validateInteger("12a"));
        assertTrue(I18NUtil.validateDouble("-12.5"));
        assertFalse(I18NUtil.validateDouble("1,000"));
        assertFalse(I18NUtil.validateDouble("1-2"));
    }

    @Test
    void readsTheContentsOfAListResourceBundleClassFile() throws Exception {
        // The test locates DemoContents' compiled class file and expects the same pairs that its
        // getContents returns, in order.
        File classFile = new File(DemoContents.class.getResource("DemoContents.class").toURI());
        Object[][] contents = I18NUtil.getResourceFileContents(classFile, DemoContents.class.getName());
        assertArrayEquals(new Object[][] { { "greeting", "Hello" }, { "farewell", "Goodbye" } }, contents);
    }
}
