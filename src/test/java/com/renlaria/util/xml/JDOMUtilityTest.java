/*
 * Checks JDOMUtility's lookups on catalog.xml, which is read from the class path by a name
 * relative to this package or by an absolute resource path.
 */
package com.renlaria.util.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.jdom.Element;
import org.junit.jupiter.api.Test;

class JDOMUtilityTest {

    @Test
    void findsRootAndChildrenByNameAndNameAttribute() {
        Element root = JDOMUtility.getRootElement(JDOMUtility.getDocument("catalog.xml"));
        assertEquals("catalog", root.getName());
        // With several item children, getElement returns the first one.
        assertEquals("Read me", JDOMUtility.getElement(root, "note").getText());
        assertEquals("One", JDOMUtility.getElement(root, "item").getText());
        assertNull(JDOMUtility.getElement(root, "missing"));
        // Matches the child's name attribute, here "second"; a value no child has gives null.
        assertEquals("Two", JDOMUtility.getElementByName(root, "item", "second").getText());
        assertNull(JDOMUtility.getElementByName(root, "item", "third"));
        assertTrue(JDOMUtility.containsNamedElement(root, "note"));
        assertFalse(JDOMUtility.containsNamedElement(root, "missing"));
        assertEquals("catalog", JDOMUtility.getRootElement(JDOMUtility.getDocument("/com/renlaria/util/xml/catalog.xml")).getName());
    }
}
