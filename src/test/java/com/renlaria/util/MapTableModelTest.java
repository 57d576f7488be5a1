/*
 * Checks that MapTableModel shows a Map as Key and Value columns and writes edits back into that
 * same map. An edit to the value column replaces the value, and an edit to the key column renames
 * the entry; a rename onto a key already in use changes nothing.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class MapTableModelTest {

    @Test
    void tableShowsAndEditsTheMap() {
        // HashMap iteration order is unspecified, so neither test assumes which row holds "one".
        Map map = new HashMap();
        map.put("one", "un");
        map.put("two", "deux");
        JTable table = new JTable(new MapTableModel(map));
        assertEquals("Key", table.getColumnName(0));
        assertEquals("Value", table.getColumnName(1));
        assertEquals(2, table.getRowCount());

        int row = "one".equals(table.getValueAt(0, 0)) ? 0 : 1;
        assertEquals("un", table.getValueAt(row, 1));
        // Editing the value column writes straight through to the backing map.
        table.setValueAt("uno", row, 1);
        assertEquals("uno", map.get("one"));

        // Editing the key column moves the value to the new key and removes the old key.
        table.setValueAt("eins", row, 0);
        assertFalse(map.containsKey("one"));
        assertEquals("uno", map.get("eins"));
    }

    @Test
    void renameToAKeyInUseIsDropped() {
        Map map = new HashMap();
        map.put("one", "un");
        map.put("two", "deux");
        MapTableModel model = new MapTableModel(map);
        int row = "one".equals(model.getKey(0)) ? 0 : 1;
        // "two" already exists, so this rename is dropped and both entries keep their values.
        model.setValueAt("two", row, MapTableModel.KEY_COLUMN);
        assertEquals("un", map.get("one"));
        assertEquals("deux", map.get("two"));
    }
}
