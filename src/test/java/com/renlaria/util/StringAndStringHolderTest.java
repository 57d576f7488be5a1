/*
 * Checks StringAndStringHolder, which shows a resource key through the UIStrings bundle. A key the
 * bundle lacks is shown as it is, and passing false shows the key untranslated. Equal holders must
 * share a hash, and translation must still work after Java serialization. Holders sort by their
 * shown strings, and DisplayableComparator compares holders of different classes.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The build runs the tests in the en_US locale, so keys translate through the English UIStrings. */
class StringAndStringHolderTest {

    @Test
    void translatesTheKeyThroughUIStringsOrShowsItAsIs() {
        // The first string is the key looked up in UIStrings; with en_US it becomes "days".
        assertEquals("days", new StringAndStringHolder("TIME_DURATION_FORMATTER_DAYS", "d").getDisplayString());
        // An unknown key is shown as the key itself instead of throwing.
        assertEquals("NO_SUCH_KEY", new StringAndStringHolder("NO_SUCH_KEY", "x").getDisplayString());
        // The false flag turns translation off, so toString gives the raw key.
        assertEquals("TIME_DURATION_FORMATTER_DAYS",
                new StringAndStringHolder("TIME_DURATION_FORMATTER_DAYS", "d", false).toString());
    }

    @Test
    void equalHoldersHashAlikeAndTranslateAfterSerialization() throws Exception {
        StringAndStringHolder days = new StringAndStringHolder("TIME_DURATION_FORMATTER_DAYS", "d");
        // The set keeps only one of two separately built holders, so equals and hashCode agree.
        assertEquals(1, new HashSet(Arrays.asList(days, new StringAndStringHolder("TIME_DURATION_FORMATTER_DAYS", "d"))).size());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(days);
        out.close();
        // The holder is serialized and read back, and the copy still translates the key to "days".
        assertEquals("days", new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject().toString());
    }

    @Test
    void sortsByCollation() {
        List holders = new ArrayList(Arrays.asList(new StringAndStringHolder("zebra", "z", false),
                new StringAndStringHolder("Apple", "a", false), new StringAndStringHolder("banana", "b", false)));
        Collections.sort(holders);
        // The three keys come out as Apple, banana, zebra.
        assertEquals("[Apple, banana, zebra]", holders.toString());
        // An IntAndStringHolder and a StringAndStringHolder that share the string "x" compare as
        // equal, so the comparator works across the two holder types.
        assertEquals(0, new DisplayableComparator().compare(new IntAndStringHolder(1, "k", "x"),
                new StringAndStringHolder("x", "y", false)));
    }
}
