/*
 * Tests of the static AggregationUtils helpers: sorting an index array with a comparator over row
 * numbers, converting between int arrays, Integer arrays, lists, strings and sets, printing maps,
 * and picking a collection's only element. Each test calls the helpers directly with small inputs
 * and checks the exact result, including the null, empty and mixed-type cases.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;

import org.junit.jupiter.api.Test;

class AggregationUtilsTest {

    @Test
    void sortIsStableOnTheComparatorsKeys() {
        // keys[row] is the sort key of a row and the comparator subtracts two keys. Equal keys
        // must keep their row order: key 0 holds rows 7 and 10, then the key-1 rows 1, 3, 6 and 9
        // follow in that order, then 2, 5, 8 and finally 0, 4.
        final int[] keys = { 3, 1, 2, 1, 3, 2, 1, 0, 2, 1, 0 };
        int[] rows = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
        AggregationUtils.sort(rows, (row1, row2) -> keys[row1] - keys[row2]);
        assertArrayEquals(new int[] { 7, 10, 1, 3, 6, 9, 2, 5, 8, 0, 4 }, rows);

        // A three-element array covers the short case: rows 2, 0 and 1 have keys 2, 3 and 1, so
        // ascending order is 1, 2, 0.
        int[] few = { 2, 0, 1 };
        AggregationUtils.sort(few, (row1, row2) -> keys[row1] - keys[row2]);
        assertArrayEquals(new int[] { 1, 2, 0 }, few);
    }

    @Test
    void convertsArraysListsAndStrings() {
        assertArrayEquals(new int[] { 1, 2 }, AggregationUtils.createIntArray(new Integer[] { 1, 2 }));
        assertArrayEquals(new Integer[] { 1, 2 }, AggregationUtils.createIntegerArray(new int[] { 1, 2 }));
        assertArrayEquals(new int[] { 1, 2 }, AggregationUtils.createIntArray(Arrays.asList(1, 2)));
        // A list holding a non-Integer makes createIntArray return null instead of throwing, while
        // a null Integer array gives an empty array.
        assertNull(AggregationUtils.createIntArray(Arrays.asList(1, "2")));
        assertArrayEquals(new int[0], AggregationUtils.createIntArray((Integer[]) null));
        assertArrayEquals(new String[] { "1", "b" }, AggregationUtils.createStringArray(Arrays.asList(1, "b")));
        assertEquals(Arrays.asList("a", null), AggregationUtils.createArrayList(new Object[] { "a", null }));
        // Commas, semicolons and whitespace all separate numbers, and runs of them give no empty
        // entries. A non-numeric token throws NumberFormatException.
        assertArrayEquals(new int[] { 2, 3, 45 }, AggregationUtils.createIntArrayFromString("2,3; \n  45"));
        assertArrayEquals(new int[0], AggregationUtils.createIntArrayFromString(" ,; "));
        assertThrows(NumberFormatException.class, () -> AggregationUtils.createIntArrayFromString("1,x"));
        assertEquals("1, 4, 5", AggregationUtils.createStringFromIntArray(new int[] { 1, 4, 5 }));
        assertEquals("", AggregationUtils.createStringFromIntArray(null));
    }

    @Test
    void printsMapsSortedByKeyText() {
        // A Hashtable has no key order, so the expected text relies on mapToString sorting entries
        // by key text. As strings, "10" sorts before "9".
        Map map = new Hashtable();
        map.put("9", "nine");
        map.put("10", "ten");
        String n = System.getProperty("line.separator");
        assertEquals("Map class type: java.util.Hashtable" + n + "Number of entries: 2" + n + n
                + "10 --> ten" + n + "9 --> nine" + n, AggregationUtils.mapToString(map));
        assertEquals("key is null !!!", AggregationUtils.keyValuePairToString(null, "x"));
        assertEquals("k --> value is null !!!", AggregationUtils.keyValuePairToString("k", null));
    }

    @Test
    void onlyElementAndSets() {
        assertEquals("a", AggregationUtils.getOnlyElement(Collections.singleton("a")));
        // More than one element makes getOnlyElement throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> AggregationUtils.getOnlyElement(Arrays.asList("a", "b")));
        assertEquals(new HashSet(Arrays.asList("a", "b")), AggregationUtils.createSet(new Object[] { "a", "b", "a" }));
        assertNull(AggregationUtils.createSet(null));
        // The expected result is 2, one for each "a" in the array.
        assertEquals(2, AggregationUtils.getArrayElementNum(new Object[] { "a", "b", "a" }, "a", true));
    }
}
