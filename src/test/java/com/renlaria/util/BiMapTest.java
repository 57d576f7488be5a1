/*
 * Exercises two two-sided maps, BiHashtable and BiDirectionalHashMap, built from parallel arrays
 * of left keys (codes) and right values (names). It also covers the Integer-indexed map from
 * AggregationUtils. Both maps go through the same steps: lookup from either side, array lookups
 * that keep positions, and removal from either side that also clears the other side. Each is then
 * compared with a freshly built map, and a put that reuses a key or a value shows what happens to
 * the old pairing.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BiMapTest {

    private static final String[] CODES = { "EN", "FR", "DE" };
    private static final String[] NAMES = { "English", "French", "German" };

    @Test
    void biHashtableLooksUpAndRemovesByEitherSide() {
        BiMap map = new BiHashtable(CODES, NAMES);
        assertEquals("French", map.getRightVal("FR"));
        assertEquals("DE", map.getLeftVal("German"));
        // Array lookups keep positions: a null or unknown key yields null in its slot, so four
        // keys give four results.
        assertArrayEquals(new Object[] { "German", null, null, "English" }, map.getRightValArray(new Object[] { "DE", null, "XX", "EN" }));
        assertArrayEquals(new Object[] { "FR" }, map.getLeftValArray(new Object[] { "French" }));

        assertEquals("French", map.removeLeft("FR"));
        assertFalse(map.rightContains("French"));
        assertEquals("DE", map.removeRight("German"));
        assertFalse(map.leftContains("DE"));
        assertEquals(1, map.size());
        assertEquals(new BiHashtable(new Object[] { "EN" }, new Object[] { "English" }), map);
        // Putting a new right value under an existing left key drops the old right value, so
        // "English" no longer maps back.
        map.put("EN", "Anglais");
        assertNull(map.getLeftVal("English"));
    }

    @Test
    void biDirectionalHashMapLooksUpAndRemovesByEitherSide() {
        BiDirectionalMap map = new BiDirectionalHashMap(CODES, NAMES);
        assertEquals("French", map.getRightVal("FR"));
        assertEquals("DE", map.getLeftVal("German"));
        assertArrayEquals(new Object[] { "German", null, null }, map.getRightValArray(new Object[] { "DE", null, "XX" }));
        assertArrayEquals(new Object[] { "FR" }, map.getLeftValArray(new Object[] { "French" }));
        // For this map a null array gives null, while unknown keys inside an array give null
        // slots.
        assertNull(map.getLeftValArray(null));

        assertEquals("French", map.removeLeft("FR"));
        assertFalse(map.rightContains("French"));
        assertEquals("DE", map.removeRight("German"));
        assertFalse(map.leftContains("DE"));
        assertEquals(new BiDirectionalHashMap(new Object[] { "EN" }, new Object[] { "English" }), map);
        // Putting an existing right value under a new left key moves it: "English" now maps back
        // to "DE", and "EN" loses its pair.
        map.put("DE", "English");
        assertNull(map.getRightVal("EN"));
        assertEquals("DE", map.getLeftVal("English"));
    }

    @Test
    void integerBiMapMapsIndexesToElements() {
        // Keys are array positions: NAMES[1] is "French" and "German" maps back to 2. A null array
        // gives null and an empty one gives an empty map.
        BiMap map = AggregationUtils.createIntegerBiMap(NAMES);
        assertEquals("French", map.getRightVal(Integer.valueOf(1)));
        assertEquals(Integer.valueOf(2), map.getLeftVal("German"));
        assertNull(AggregationUtils.createIntegerBiMap(null));
        assertTrue(AggregationUtils.createIntegerBiMap(new Object[0]).isEmpty());
    }
}
