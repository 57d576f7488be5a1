/*
 * Wraps a stream and returns only the lines that contain a substring, decoded with the platform
 * default charset. The BufferedReader reads ahead from the wrapped stream, so byte reads should
 * not be mixed with readLine.
 */
package com.renlaria.util;

import java.io.BufferedReader;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class GrepInputStream extends FilterInputStream {

    private String substring;
    private InputStream in;
    private BufferedReader reader;

    public GrepInputStream( InputStream anIn, String aSubstring) {
        super(anIn);
        this.in = anIn;
        this.substring = aSubstring;
        this.reader = new BufferedReader( new InputStreamReader( anIn ) );
    }

    /**
     * Returns the next line containing the substring, or null if none is found.
     */
    public final String readLine() throws IOException {
        String line;

        // Lines without the substring are consumed and dropped; at end of stream this returns
        // null.
        do {
            line = reader.readLine();
        } while ( line != null && line.indexOf(substring) == -1 );

        return line;
    }

}
