/*
 * Checks XMLTransformer, which first merges include elements (each names another XML file by href)
 * into a temporary file and then transforms that file with a stylesheet, passing name/value pairs
 * as parameters. Main prints a status line and exits with 1 on failure. The constructor runs the
 * whole pipeline and wraps failures in XMLTransformerException. XMLDocumentIncluder, the merge
 * step, re-escapes entities and writes each text once. A PreProcessorParser subclass reads the
 * parse position from its SAX callbacks.
 */
package com.renlaria.util.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.Attributes;

import com.renlaria.util.TestSupport;

class XMLTransformerTest {

    @TempDir
    File dir;

    static String stylesheet() throws Exception {
        // Reuses the books.xsl beside XSLTransformerTest through an absolute resource path.
        return new File(XMLTransformerTest.class.getResource("/com/renlaria/util/books.xsl").toURI()).getPath();
    }

    /** Writes books.xml, whose second book is included from more.xml named by href. */
    private File writeBooks(String href) throws IOException {
        // The included file has its own XML declaration and a non-ASCII character, ê.
        TestSupport.write(new File(dir, "more.xml"),
                "<?xml version=\"1.0\"?>\n<book id=\"2\"><title>B\u00eata</title></book>\n");
        // Entities in both the attribute and the text test that the merge re-escapes what the
        // parser decoded.
        return TestSupport.write(new File(dir, "books.xml"), "<books><book id=\"1\" note=\"&quot;A&amp;C&quot;\">"
                + "<title>Alpha &amp; Co</title></book><include href=\"" + href + "\"/></books>");
    }

    @Test
    void mainMergesIncludesThenTransformsWithParameters() throws Exception {
        writeBooks("more.xml");
        // Arguments are input, stylesheet, temp file and output, then one parameter pair; the
        // child's default encoding is ISO-8859-1.
        TestSupport run = TestSupport.run(dir, "-Dfile.encoding=ISO-8859-1", XMLTransformer.class.getName(),
                "books.xml", stylesheet(), "temp.xml", "out.txt", "heading", "Library");
        assertEquals(0, run.exitCode, run.output);
        assertTrue(run.output.contains("XMLTransformer Terminated Normally"), run.output);
        // out.txt is read as UTF-8 and still holds ê, so the output does not follow the child's
        // default encoding.
        assertEquals("Library: [1=Alpha & Co] [2=B\u00eata]", TestSupport.read(new File(dir, "out.txt")));
    }

    @Test
    void mainFailureEndsTerminatedOnException() throws Exception {
        // A missing input file ends with exit code 1 and the failure status line.
        TestSupport run = TestSupport.run(dir, XMLTransformer.class.getName(),
                "missing.xml", stylesheet(), "temp.xml", "out.txt");
        assertEquals(1, run.exitCode);
        assertTrue(run.output.contains("XMLTransformer Terminated on Exception"), run.output);
    }

    @Test
    void includerWritesEachTextOnceAndReplacesIncludes() throws Exception {
        // Here href is an absolute file URI rather than a relative name.
        File books = writeBooks(new File(dir, "more.xml").toURI().toString());
        File temp = new File(dir, "temp.xml");
        new XMLDocumentIncluder(true).processXML(books.toURI().toString(), temp.getPath());
        String merged = TestSupport.read(temp);
        // Entities are re-escaped, and each tag starts on its own line.
        assertTrue(merged.contains("<book id=\"1\" note=\"&quot;A&amp;C&quot;\">\n<title>\nAlpha &amp; Co\n</title>"), merged);
        // Each text appears once in the merged file.
        assertEquals(merged.indexOf("Alpha"), merged.lastIndexOf("Alpha"), merged);
        assertEquals(merged.indexOf("B\u00eata"), merged.lastIndexOf("B\u00eata"), merged);
        assertTrue(merged.contains("<book id=\"2\">"), merged);
        // The include element is replaced by the content of the file it names.
        assertFalse(merged.contains("include"), merged);
    }

    @Test
    void checkedFailureIsWrappedAsApplicationException() throws Exception {
        // The missing input surfaces as an XMLTransformerException whose cause is the IOException.
        XMLTransformerException e = assertThrows(XMLTransformerException.class, () -> new XMLTransformer(
                new File(dir, "missing.xml").getPath(), stylesheet(), new File(dir, "temp.xml").getPath(),
                new File(dir, "out.txt").getPath(), new String[0]));
        assertTrue(e.getCause() instanceof IOException);

        // An include that names a missing file fails the same way.
        writeBooks("missing-include.xml");
        assertThrows(XMLTransformerException.class, () -> new XMLTransformer(new File(dir, "books.xml").getPath(),
                stylesheet(), new File(dir, "temp.xml").getPath(), new File(dir, "out.txt").getPath(), new String[0]));
    }

    @Test
    void subclassReadsThePositionDuringTheParse() throws Exception {
        List lines = new ArrayList();
        // startElement is the SAX callback, and getLineNumber is read while the parse is still at
        // that element.
        PreProcessorParser parser = new PreProcessorParser() {
            public void startElement(String uri, String localName, String qName, Attributes attrs) {
                lines.add(Integer.valueOf(getLineNumber()));
            }
        };
        parser.parseXMLFile(TestSupport.write(new File(dir, "lines.xml"), "<a>\n\n<b/>\n</a>").toURI().toString());
        assertEquals(Arrays.asList(Integer.valueOf(1), Integer.valueOf(3)), lines);
    }
}
