/*
 * Tests DocumentUtils' mapping between file names and MIME types, and FileUtilities' file copying,
 * directory lookup and creation, URL building and Swing file filters. File tests work in a JUnit
 * temporary directory, writing and reading text through TestSupport. The filter test ties a
 * filter's description to the UIStrings bundle.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;

import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DocumentAndFileUtilitiesTest {

    /**
     * JUnit creates this directory before each test and deletes it afterwards.
     */
    @TempDir
    File dir;

    @Test
    void mapsMimeTypesAndExtensionsBothWays() {
        // Extensions match case-insensitively, and an unknown one such as .exe falls back to
        // text/plain.
        assertEquals("application/pdf", DocumentUtils.determineMimeType("REPORT.PDF"));
        assertEquals("application/vnd.google-earth.kml+xml", DocumentUtils.determineMimeType(new File("map.kml")));
        assertEquals("text/plain", DocumentUtils.determineMimeType("setup.exe"));
        // The reverse lookup gives each of several XML-based types its own extension, plain XML
        // .xml, and an unknown type .txt.
        assertEquals(".kml", DocumentUtils.determineFilenameExtension("application/vnd.google-earth.kml+xml"));
        assertEquals(".xsl", DocumentUtils.determineFilenameExtension("application/xslt+xml"));
        assertEquals(".fo", DocumentUtils.determineFilenameExtension("application/x-xslfo+xml"));
        assertEquals(".xml", DocumentUtils.determineFilenameExtension("application/xml"));
        assertEquals(".txt", DocumentUtils.determineFilenameExtension("application/octet-stream"));
        // The supported-type check also ignores case, accepting .JPG while rejecting .exe.
        assertTrue(DocumentUtils.isSupportedMimeType(new File("photo.JPG")));
        assertFalse(DocumentUtils.isSupportedMimeType(new File("setup.exe")));
    }

    @Test
    void copiesFilesStreamsAndByteArrays() throws Exception {
        File original = TestSupport.write(new File(dir, "a.txt"), "hello");
        File copy = new File(dir, "b.txt");
        FileUtilities.copyFile(original, copy);
        assertEquals("hello", TestSupport.read(copy));
        assertArrayEquals("hello".getBytes("UTF-8"), FileUtilities.createByteArrayFromFile(copy));

        // Each later copy overwrites b.txt, so each read sees only the newest content.
        FileUtilities.copyFromInputStream(new ByteArrayInputStream("streamed".getBytes("UTF-8")), copy);
        assertEquals("streamed", TestSupport.read(copy));
        FileUtilities.copyFromByteArray("bytes".getBytes("UTF-8"), copy);
        assertEquals("bytes", TestSupport.read(copy));
    }

    @Test
    void findsDirectoriesAndCreatesThem() throws Exception {
        // Both sides are made canonical so that different spellings of the same directory compare
        // equal.
        assertEquals(new File(System.getProperty("java.io.tmpdir")).getCanonicalFile(),
                FileUtilities.getTemporaryDirectory().getCanonicalFile());
        assertEquals(new File(System.getProperty("user.dir")).getCanonicalPath(), FileUtilities.getPwd());

        File nested = new File(dir, "a/b");
        // The missing parents a and b are created together. A second call on the existing
        // directory still returns true, while a path taken by a plain file returns false.
        assertTrue(FileUtilities.createDirectoryIfAbsent(nested.getPath()));
        assertTrue(nested.isDirectory());
        assertTrue(FileUtilities.createDirectoryIfAbsent(nested.getPath()));
        File plainFile = TestSupport.write(new File(dir, "file"), "x");
        assertFalse(FileUtilities.createDirectoryIfAbsent(plainFile.getPath()));
    }

    @Test
    void createsUrlsFromAContextOrAsFiles() throws Exception {
        // With a context URL the name resolves against the context's directory, replacing a.xml
        // with b.xml. With a null context the path becomes a relative file: URL, unchanged.
        assertEquals(new URL("http://example.com/docs/b.xml"),
                FileUtilities.createURL(new URL("http://example.com/docs/a.xml"), "b.xml"));
        assertEquals("file:data/a.xml", FileUtilities.createURL(null, "data/a.xml").toString());
    }

    @Test
    void fileFiltersAcceptTheirExtensionAndAreDescribedFromUIStrings() {
        FileFilter xsl = FileUtilities.getXSLFileFilter();
        assertTrue(xsl.accept(new File("style.xsl")));
        // The XSL filter matches its extension case-sensitively, and it accepts a directory even
        // though the directory's name has no .xsl.
        assertFalse(xsl.accept(new File("STYLE.XSL")));
        assertTrue(xsl.accept(dir));
        assertEquals(UIStrings.text("XSL_FILE"), xsl.getDescription());
        FileFilter pdf = FileUtilities.getPDFFileFilter();
        assertTrue(pdf.accept(new File("doc.pdf")));
        assertFalse(pdf.accept(new File("doc.txt")));
        // This literal holds only while the bundle text for the default locale reads this way.
        assertEquals("PDF documents (*.pdf)", pdf.getDescription());
    }
}
