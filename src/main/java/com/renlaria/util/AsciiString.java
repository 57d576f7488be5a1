package com.renlaria.util;

/**
 *
 * Contains some utilities for converting between standard
 * Java strings and ASCII strings. ASCII strings consist ONLY
 * of codes in the range 0-127 (7-bit codes).
 *
 */
public class AsciiString 
{
    /**
     * Converts the specified String to an ASCII string. This differs
     * from {@link String#getBytes} in a number of ways: (a) getBytes
     * returns a byte array in which each element represents a character;
     * the string representation consists of the "first" 256 unicode characters;
     * this method returns a String representation consisting of only the
     * "first" 128 unicode character set; (b) getBytes will truncate
     * characters > \u00FF; this method will escape the characters
     * in the string in the form: <br>
     * \udddd<br>
     * where dddd is the four-digit hexadecimal representation of the 
     * character code.  <br>
     * If theString is null, then an empty string is returned.
     *
     * @param theString
     * @return string containing only ASCII characters
     */
    public static String toAsciiString(String theString)
    {
        if (theString == null)
        {
            return "";
        }
        StringBuffer buf = new StringBuffer();
        for ( int i = 0; i < theString.length(); i++ )
        {
            char c = theString.charAt(i);
            if ( c > 127 )  // max 7-bit ASCII code
            {
                String ucode = Integer.toHexString(c);
                while (ucode.length() < 4)
                {
                    ucode = "0"+ucode;
                }
                ucode = "\\u" + ucode;
                buf.append(ucode);
            } 
            else 
            {
                buf.append(c);
            }
        }
        return buf.toString();
    }
    
    /**
     * Converts an ASCII string to a Java (unicode) string.  This is the reverse
     * of {@link #toAsciiString(String)}.  All unicode
     * characters previously escaped as "\udddd" where "dddd"
     * is the four-digit hexadecimal representation of the unicode character,
     * are restored.
     *
     * @param asciiString string to convert from ASCII to unicode
     * @return unicode string
     */
    public static String fromAsciiString(String asciiString)
    {
        if (asciiString == null) 
        {
            return "";
        }  
        StringBuffer buf = new StringBuffer();
        int inputLength = asciiString.length();
        for ( int i = 0; i < inputLength; i++ )
        {
            char c = asciiString.charAt(i);
            // Only a backslash, 'u' and four hex digits form an escape; anything else is kept as is.
            if ( c == '\\' && i < inputLength-5 &&
                 asciiString.charAt(i+1) == 'u' &&
                 asciiString.substring(i+2, i+6).matches("[0-9a-fA-F]{4}"))
            {
                String valueString;
                int value;
                i += 2;
                valueString = asciiString.substring(i, i+4);
                value = Integer.parseInt(valueString, 16);
                buf.append((char)value);
                // Together with the loop's i++, this steps past all four hex digits.
                i += 3;
            } 
            else 
            {
                buf.append(c);
            }
        }
        return buf.toString();
    }
    
}
