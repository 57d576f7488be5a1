/*
 * Checks XSLTransformer, which applies an XSL stylesheet to an XML file. Its main runs in a child
 * JVM with three arguments (input, stylesheet and output) and prints a usage line for any other
 * count. Stylesheet parameters given as XSLParameter objects reach the transform, and empty
 * parameter names or values are refused.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XSLTransformerTest {

    /**
     * Two books whose ids and titles the stylesheet prints as [id=title].
     */
    static final String BOOKS = "<books><book id=\"1\"><title>Alpha</title></book>"
            + "<book id=\"2\"><title>Beta</title></book></books>";

    @TempDir
    File dir;

    static File stylesheet() throws Exception {
        // The stylesheet sits beside this class on the class path; toURI works only while it is a
        // plain file, not an entry in a jar.
        return new File(XSLTransformerTest.class.getResource("books.xsl").toURI());
    }

    @Test
    void mainTransformsTheFileIntoTheOutputFile() throws Exception {
        TestSupport.write(new File(dir, "books.xml"), BOOKS);
        // The child's working directory is dir, so the relative names books.xml and out.txt
        // resolve there.
        TestSupport run = TestSupport.run(dir, XSLTransformer.class.getName(),
                "books.xml", stylesheet().getPath(), "out.txt");
        assertEquals(0, run.exitCode, run.output);
        assertEquals("Books: [1=Alpha] [2=Beta]", TestSupport.read(new File(dir, "out.txt")));
    }

    @Test
    void mainWithWrongArgumentCountPrintsUsage() throws Exception {
        // One argument instead of three makes main exit with code 1.
        TestSupport run = TestSupport.run(dir, XSLTransformer.class.getName(), "books.xml");
        assertEquals(1, run.exitCode);
        assertTrue(run.output.startsWith("usage: java com.renlaria.util.XSLTransformer"), run.output);
    }

    @Test
    void stylesheetParametersReachTheTransform() throws Exception {
        File xml = TestSupport.write(new File(dir, "books.xml"), BOOKS);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The heading parameter replaces the stylesheet's default "Books" heading.
        XSLTransformer.transformXMLUsingStylesheet(xml, stylesheet(), out,
                new XSLParameter[] { new XSLParameter("heading", "Library") });
        assertEquals("Library: [1=Alpha] [2=Beta]", out.toString("UTF-8"));
    }

    @Test
    void emptyParameterNameOrValueIsRefused() {
        // Both an empty name and an empty value are refused at construction.
        assertThrows(RuntimeException.class, () -> new XSLParameter("", "Library"));
        assertThrows(RuntimeException.class, () -> new XSLParameter("heading", ""));
    }
}
