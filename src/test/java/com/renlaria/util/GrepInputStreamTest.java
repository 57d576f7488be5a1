/*
 * Each readLine returns the next line that contains the pattern anywhere, skipping the lines in
 * between, and returns null once the input ends.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class GrepInputStreamTest {

    @Test
    void eachCallReturnsTheNextMatchingLineThenNull() throws Exception {
        GrepInputStream grep = new GrepInputStream(new ByteArrayInputStream(
                "apple\nbanana\ncherry apple\nplum\napple pie\n".getBytes("UTF-8")), "apple");
        assertEquals("apple", grep.readLine());
        assertEquals("cherry apple", grep.readLine());
        assertEquals("apple pie", grep.readLine());
        assertNull(grep.readLine());
    }
}
