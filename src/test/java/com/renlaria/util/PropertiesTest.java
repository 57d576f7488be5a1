/*
 * Checks PropertiesHelper's typed reads and writes on a Properties object, and
 * PropertyRebilleter's splitting of one properties file into two. In the split, the keys named in
 * a prototype file take their values from the source and go to the inclusion file; every other
 * source key goes to the exclusion file. A prototype that cannot be read makes the split return
 * false without writing the inclusion file.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PropertiesTest {

    @TempDir
    File dir;

    @Test
    void readsIntAndBooleanProperties() {
        PropertiesHelper helper = new PropertiesHelper(new Properties());
        helper.setInt("count", 42);
        helper.setBoolean("enabled", true);
        // Values are written straight into the wrapped Properties, bypassing setInt and
        // setBoolean, to see how the getters read raw text.
        helper.getProperties().setProperty("shout", "TRUE");
        helper.getProperties().setProperty("text", "abc");
        assertEquals(42, helper.getInt("count"));
        // Both unparsable text and a missing key come back as Integer.MIN_VALUE, so that value
        // means "no int".
        assertEquals(Integer.MIN_VALUE, helper.getInt("text"));
        assertEquals(Integer.MIN_VALUE, helper.getInt("missing"));
        assertTrue(helper.getBoolean("enabled"));
        // The uppercase text TRUE reads as false, unlike the value stored by setBoolean.
        assertFalse(helper.getBoolean("shout"));
        assertFalse(helper.getBoolean("missing"));
        // A change from null to a value needs an update; null to null does not.
        assertTrue(helper.needsUpdate(null, "a"));
        assertFalse(helper.needsUpdate(null, null));
        // The constructor refuses a null Properties object.
        assertThrows(IllegalArgumentException.class, () -> new PropertiesHelper(null));
    }

    private static Properties load(File file) throws Exception {
        Properties properties = new Properties();
        FileInputStream in = new FileInputStream(file);
        properties.load(in);
        in.close();
        return properties;
    }

    @Test
    void splitsAPropertiesFileByAPrototype() throws Exception {
        // Only the keys of the prototype matter here; its empty values are not copied.
        File prototype = TestSupport.write(new File(dir, "prototype.properties"), "host=\nport=\n");
        File source = TestSupport.write(new File(dir, "source.properties"), "host=example\nport=25\nuser=me\n");
        File inclusion = new File(dir, "inclusion.properties");
        File exclusion = new File(dir, "exclusion.properties");
        // host and port are prototype keys and go to the inclusion file with the source values;
        // user is not, so it goes to the exclusion file.
        assertTrue(PropertyRebilleter.rebilletProperties(prototype.getPath(), source.getPath(),
                inclusion.getPath(), exclusion.getPath()));

        Properties included = load(inclusion);
        assertEquals(2, included.size());
        assertEquals("example", included.getProperty("host"));
        assertEquals("25", included.getProperty("port"));
        Properties excluded = load(exclusion);
        assertEquals(1, excluded.size());
        assertEquals("me", excluded.getProperty("user"));
    }

    @Test
    void missingPrototypeGivesFalse() throws Exception {
        File source = TestSupport.write(new File(dir, "source.properties"), "host=example\n");
        // The exclusion path is null here, and the missing prototype stops the split before any
        // output is written.
        assertFalse(PropertyRebilleter.rebilletProperties(new File(dir, "none").getPath(), source.getPath(),
                new File(dir, "in").getPath(), null));
        assertFalse(new File(dir, "in").exists());
    }
}
