/*
 * Checks FilteredArrayList and FilteredSet, which silently refuse null and any object their Filter
 * rejects. It also checks the plain collections that SimpleCollectionFactory creates.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class FilteredCollectionsTest {

    /**
     * Passes objects whose text is at most three characters: "one" and "six" pass, "three" and
     * "seven" do not.
     */
    private final Filter shortStrings = obj -> obj.toString().length() <= 3;

    @Test
    void filteredListDropsNullsAndRejectedObjects() {
        List list = new FilteredArrayList(shortStrings);
        assertTrue(list.add("one"));
        assertFalse(list.add("three"));
        assertFalse(list.add(null));
        // Adding at an index has no return value, so refused inserts show only in the contents.
        // null and "seven" are dropped, and "two" goes first.
        list.add(0, "two");
        list.add(0, "seven");
        list.add(0, null);
        assertEquals(Arrays.asList("two", "one"), list);
        // addAll at an index inserts only the passing elements, keeping their order.
        list.addAll(1, Arrays.asList("six", null, "eight"));
        assertEquals(Arrays.asList("two", "six", "one"), list);
        assertEquals(Arrays.asList("one"), new FilteredArrayList(Arrays.asList("one", null, "three"), shortStrings));

        // With no filter, everything but null is accepted.
        List unfiltered = new FilteredArrayList();
        assertTrue(unfiltered.add("three"));
        assertFalse(unfiltered.add(null));
    }

    @Test
    void filteredSetDropsNullsRejectedAndPresentObjects() {
        Set set = new FilteredSet(shortStrings);
        assertTrue(set.add("one"));
        // A duplicate is refused just like a rejected object.
        assertFalse(set.add("one"));
        assertFalse(set.add("three"));
        assertFalse(set.add(null));
        assertEquals(1, set.size());
        assertEquals(1, new FilteredSet(Arrays.asList("one", "three"), shortStrings).size());
        // FilterAdapter passes any object.
        assertTrue(new FilterAdapter().passesFilter("anything"));
    }

    @Test
    void factoryCreatesPlainCollections() {
        CollectionFactory factory = new SimpleCollectionFactory();
        // The factory's collections accept null, unlike the filtered ones.
        assertTrue(factory.createList().add(null));
        assertTrue(factory.createSet().add(null));
        assertTrue(factory.createMap().isEmpty());
    }
}
