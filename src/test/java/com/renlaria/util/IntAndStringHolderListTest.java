/*
 * Tests IntAndStringHolderList, a list of int codes, each paired with a translation key and, after
 * translate, a display string from a resource bundle. colours builds a list from a map and
 * translates it with COLOURS, so each test starts with the same three entries. Lookups go from a
 * code, a key or a display string to the others, with Integer.MIN_VALUE or null meaning not found.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class IntAndStringHolderListTest {

    /**
     * Maps each translation key to its display string. The mixed case of "Green" shows whether
     * sorting by display string ignores case.
     */
    private static final ResourceBundle COLOURS = new ListResourceBundle() {
        protected Object[][] getContents() {
            return new Object[][] { { "RED", "red" }, { "GREEN", "Green" }, { "BLUE", "blue" } };
        }
    };

    private static IntAndStringHolderList colours() {
        // A HashMap has no order, yet the list comes out sorted by code as 10, 20, 30.
        Map map = new HashMap();
        map.put(Integer.valueOf(30), "BLUE");
        map.put(Integer.valueOf(10), "RED");
        map.put(Integer.valueOf(20), "GREEN");
        IntAndStringHolderList list = new IntAndStringHolderList(map);
        list.translate(COLOURS);
        return list;
    }

    @Test
    void buildsFromAMapSortedByCodeAndLooksUpEachWay() {
        IntAndStringHolderList list = colours();
        assertArrayEquals(new int[] { 10, 20, 30 }, list.getInts());
        assertArrayEquals(new String[] { "red", "Green", "blue" }, list.getDisplayStrings());
        assertEquals("Green", list.getDisplayStringWithInt(20));
        assertEquals("BLUE", list.getTranslationKeyWithInteger(Integer.valueOf(30)));
        assertEquals(30, list.getIntWithDisplayString("blue"));
        assertEquals(10, list.getIntWithTranslationKey("RED"));
        // A display string that is not present gives Integer.MIN_VALUE, and the array forms put
        // MIN_VALUE or null in the slot of each miss. Lookups by display string match translated
        // text only, so the key "RED" is a miss.
        assertEquals(Integer.MIN_VALUE, list.getIntWithDisplayString("purple"));
        assertArrayEquals(new int[] { 20, Integer.MIN_VALUE }, list.getIntsWithDisplayStrings(new String[] { "Green", "RED" }));
        assertArrayEquals(new String[] { "blue", null }, list.getDisplayStrings(new int[] { 30, 40 }));
        assertNull(list.getWithInt(40));
    }

    @Test
    void sortsByDisplayStringWithAnOptionalFirstItem() {
        IntAndStringHolderList list = colours();
        // Under Locale.US the display strings order blue, Green, red, so case does not decide the
        // order.
        list.sortByDisplayString(Locale.US);
        assertArrayEquals(new int[] { 30, 20, 10 }, list.getInts());
        // Passing a code puts its entry first and sorts the rest by display string. A code not in
        // the list, such as 99, leaves a plain display-string sort.
        list.sortByDisplayString(Locale.US, Integer.valueOf(10));
        assertArrayEquals(new int[] { 10, 30, 20 }, list.getInts());
        list.sortByIntCode();
        assertArrayEquals(new int[] { 10, 20, 30 }, list.getInts());
        list.sortByDisplayString(Locale.US, Integer.valueOf(99));
        assertArrayEquals(new int[] { 30, 20, 10 }, list.getInts());
    }

    @Test
    void buildsFromArraysInTheirOrder() {
        // Built from parallel arrays, the list keeps the array order instead of sorting by code.
        // Arrays of different lengths throw IllegalArgumentException.
        IntAndStringHolderList list = new IntAndStringHolderList(new int[] { 2, 1 }, new String[] { "TWO", "ONE" });
        assertArrayEquals(new String[] { "TWO", "ONE" }, list.getTranslationKeys());
        assertThrows(IllegalArgumentException.class, () -> new IntAndStringHolderList(new int[] { 1 }, new String[0]));
        // translate throws MissingResourceException when a key such as TWO is not in the bundle.
        assertThrows(MissingResourceException.class, () -> list.translate(COLOURS));
    }
}
