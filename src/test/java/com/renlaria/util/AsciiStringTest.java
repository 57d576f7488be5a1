package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AsciiStringTest {

    @Test
    void escapesNonAsciiAndBack() {
        String text = "caf\u00e9 \u2603 ok";
        String ascii = AsciiString.toAsciiString(text);
        assertEquals("caf\\u00e9 \\u2603 ok", ascii);
        assertEquals(text, AsciiString.fromAsciiString(ascii));
        // Null becomes the empty string.
        assertEquals("", AsciiString.toAsciiString(null));
        // A lone backslash, or a backslash-u without four hex digits after it, is left as it is.
        assertEquals("a\\b", AsciiString.fromAsciiString("a\\b"));
        assertEquals("C:\\users\\u12", AsciiString.fromAsciiString("C:\\users\\u12"));
    }
}
