/*
 * Checks HTMLFileSplitter, which splits one HTML page into several files. The split happens at
 * each meta element named htmlFile: its scheme names the new file and its content becomes that
 * file's title. Main runs in a child JVM inside the temp directory. The checks cover escaping, the
 * Back button, and that each section appears only in its own file. A file name that climbs out of
 * the working directory is refused before any writer is created.
 */
package com.renlaria.util.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.renlaria.util.TestSupport;

class HTMLFileSplitterTest {

    @TempDir
    File dir;

    @Test
    void mainSplitsAtEachHtmlFileMeta() throws Exception {
        // The DOCTYPE's internal subset declares div's content model; the two meta elements mark
        // where the first and second pages begin.
        TestSupport.write(new File(dir, "page.html"), "<!DOCTYPE html [<!ELEMENT div (p)*>]>\n"
                + "<html><head><title>Book</title></head><body>"
                + "<meta name=\"htmlFile\" content=\"First Page\" scheme=\"first.html\"></meta>"
                + "<hr title=\"&quot;x&quot;\"></hr><p>One &amp; Two</p>\n"
                + "<meta name=\"htmlFile\" content=\"Second Page\" scheme=\"second.html\"></meta>"
                + "<div>\n<p>Once</p></div></body></html>");
        TestSupport run = TestSupport.run(dir, HTMLFileSplitter.class.getName(), "page.html");
        assertEquals(0, run.exitCode, run.output);

        String first = TestSupport.read(new File(dir, "first.html"));
        // The meta's content replaces the page's original title, "Book".
        assertTrue(first.contains("<title>\n      First Page\n    </title>"), first);
        // The escaped quotes inside the attribute stay escaped.
        assertTrue(first.contains("<hr title=\"&quot;x&quot;\">"), first);
        // The &amp; in text is written as a bare &, and a newline comes before the closing tag.
        assertTrue(first.contains("<p>One & Two\n</p>"), first);
        assertTrue(first.contains("value=\"Back\""), first);
        assertFalse(first.contains("Once"), first);
        assertFalse(first.contains("Book"), first);

        String second = TestSupport.read(new File(dir, "second.html"));
        assertTrue(second.contains("Second Page"), second);
        // The div section is written with newlines between its tags, and only into second.html.
        assertTrue(second.contains("<div>\n<p>Once\n</p>\n</div>"), second);
        assertEquals(second.indexOf("Once"), second.lastIndexOf("Once"), second);
    }

    @Test
    void nameOutsideTheWorkingDirectoryIsRefused() {
        HTMLFileSplitter splitter = new HTMLFileSplitter();
        // The name is relative to this JVM's working directory; dir's name only makes it unlikely
        // to exist already.
        assertThrows(IOException.class, () -> splitter.createHtmlFile("../outside-" + dir.getName() + ".html", "T"));
        assertFalse(new File("..", "outside-" + dir.getName() + ".html").exists());
        // The refusal happens before a printer is opened.
        assertEquals(null, splitter.getPrinter());
    }
}
