package com.renlaria.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.filechooser.FileFilter;

public class FileUtilities {

    /**
     * Cached after the first call to getTemporaryDirectory; the field is not synchronized, so
     * concurrent first calls may each create a temp file.
     */
    private static File tempDir = null;

    /**
     * Returns the temporary directory as a File object.
     */
    public static File getTemporaryDirectory() throws IOException {
        // Look up the temporary directory only once, via a temp file that is deleted on exit
        if (tempDir == null) {
            // File.createTempFile creates a real empty file, so it is marked for deletion on JVM
            // exit; only its parent directory is kept.
            File tempFile = File.createTempFile("tracker", null);
            tempFile.deleteOnExit();
            tempDir = tempFile.getParentFile();
        }
        return tempDir;
    }

    /**
     * Resolves "." against the JVM working directory and canonicalizes it, which may touch the
     * file system and so can throw.
     */
    public static String getPwd() throws IOException {
        File currDir = new File(".");
        return currDir.getCanonicalPath();
    }

    /**
     * Same as getPwd but returns errorReturnVal (which may be null) instead of throwing.
     */
    public static String getPwdNoExceptions(String errorReturnVal) {
        String pwd;
        try {
            pwd = getPwd();
        } catch (IOException e) {
            pwd = errorReturnVal;
        }
        return pwd;
    }



    /**
     * Filters *.xsl files
     */
    public static FileFilter getXSLFileFilter() {
        return new FileFilter() {
            public boolean accept(File file) {
                // Directories always pass so a file chooser can still navigate into them.
                if (file.isDirectory())
                    return true;
                String extension = file.getName();
                if (extension != null) {
                    // The match is case-sensitive, so "REPORT.XSL" is rejected.
                    if (extension.endsWith(".xsl"))
                        return true;
                    return false;
                }
                return false;
            }

            public String getDescription() {
                return UIStrings.text( "XSL_FILE" );
            }
        };
    }

    /**
     * Filters *.pdf files
     */
    public static FileFilter getPDFFileFilter() {
        return new FileFilter() {
            public boolean accept(File file) {
                // Directories always pass so a file chooser can still navigate into them.
                if (file.isDirectory())
                    return true;
                String extension = file.getName();
                if (extension != null) {
                    // The match is case-sensitive, so "DOC.PDF" is rejected.
                    if (extension.endsWith(".pdf"))
                        return true;
                    return false;
                }
                return false;
            }

            public String getDescription() {
                return UIStrings.text( "PDF_FILE" );
            }
        };
    }


    /**
     * Creates a directory if it does not already exist.
     * @param dirString a String representation of the directory you want to create.
     * @return true if the directory was created, or if it already existed as a directory
     */
    public static boolean createDirectoryIfAbsent( String dirString ) {
        boolean succeeded = true;

        // A null or empty path counts as success without touching the file system.
        if ( dirString == null || dirString.length() == 0 ) {
            // no-op!
        } else {
            File dir = new File( dirString );
            boolean dirExists = dir.exists();
            if ( dirExists && !dir.isDirectory() ) {
                // file exists but is not a directory!
                succeeded = false;
            } else if ( !dirExists ) {
                // mkdirs also creates missing parents; it returns false if any level could not be
                // made.
                succeeded = dir.mkdirs();
            }
        }

        return succeeded;
    }


    /**
     * Copies the contents of fromFile to toFile. If toFile does not exist,
     * it will be created. Otherwise its contents will be overwritten
    */
    public static void copyFile( File fromFile, File toFile ) throws IOException {

        // Both streams are closed, also when the destination cannot be opened or the copy fails.
        InputStream input = new BufferedInputStream( new FileInputStream( fromFile ) );
        OutputStream output = null;

        try {
            output = new BufferedOutputStream( new FileOutputStream( toFile ) );
            byte[] chunk = new byte[ 1024 ];
            int bytesRead;

            while ( ( bytesRead = input.read( chunk ) ) != -1 ) {
                output.write( chunk, 0, bytesRead );
            }
        } finally {
            // The output is closed first so its buffer is flushed before the method returns.
            if ( output != null ) {
                output.close();
            }
            input.close();
        }
    }


    /**
     * Creates a byte array with the contents of File contents.
     * @return The byte array containing the contents of the file.
     * @throws IOException if the file is too large or cannot be read
     */
    public static byte[] createByteArrayFromFile( File file ) throws IOException {
        long fileSize = file.length();
        // Arrays are indexed by int, so a file over Integer.MAX_VALUE bytes (about 2 GB) cannot
        // fit.
        if ( fileSize > Integer.MAX_VALUE ) {
            throw new IOException( "File is too large to write to a byte array. Maximum size is " + Integer.MAX_VALUE );
        }

        byte[] data = new byte[ ( int )fileSize ];

        FileInputStream fileInputStream = null;
        InputStream input = null;

        try {
            fileInputStream = new FileInputStream( file );
            input = new BufferedInputStream( fileInputStream );
            // readFully reads until the array is full, or throws EOFException if the file got shorter.
            new DataInputStream( input ).readFully( data );
        } finally {
            // Closing the buffered stream also closes the underlying stream, so the second close
            // repeats it.
            if ( input != null ) {
                input.close();
            }
            if ( fileInputStream != null ) {
                fileInputStream.close();
            }
        }

        return data;
    }

    /**
     * Reads inputStream and copies its contents into the toFile file.
     * The caller is responsible for closing inputStream.
     * @param toFile the file that will receive the copy of the contents of inputStream.
     * It will be created if it does not exist, and overwritten if it does.
     */
    public static void copyFromInputStream( InputStream inputStream, File toFile ) throws IOException {
        FileOutputStream outputStream = new FileOutputStream( toFile );
        try {
            // A 128 KB buffer; for example a 300 KB stream is written in three chunks of 128, 128
            // and 44 KB.
            final byte[] buffer = new byte[ 128 * 1024 ];
            int bytesRead = inputStream.read( buffer, 0, buffer.length );
            while ( bytesRead != -1 ) {
                outputStream.write( buffer, 0, bytesRead );
                bytesRead = inputStream.read( buffer, 0, buffer.length );
            }
        } finally {
            // Only the output stream is closed here; inputStream stays open for the caller.
            outputStream.close();
        }
    }

    /**
     * Writes the fromBytes byte array to toFile.
     * @param fromBytes the byte array to write to disk
     * @param toFile the file that will receive the copy of the byte array.
     * It will be created if it does not exist, and overwritten if it does.
     * @throws IOException
     */
    public static void copyFromByteArray( byte[] fromBytes, File toFile ) throws IOException {
        FileOutputStream outputStream = new FileOutputStream( toFile );
        outputStream.write( fromBytes );

        outputStream.close();
    }

    /**
     *  Creates a java.net URL from context and urlPart. If that fails,
     *  urlPart is treated as a local file path. If the URL
     *  cannot be created, returns null.
     *
     *@param  context  the domain or directory for the URL we're creating
     *@param  urlPart  the rest of the URL built on context.
     *@return          the resulting URL, or null.
     */
    public static URL createURL( URL context, String urlPart ) {

        URL url = null;
        try {
            // With a null context urlPart must be absolute; a relative string then throws and
            // falls through to the file form.
            url = new URL( context, urlPart );
        } catch ( MalformedURLException mue ) {
          try {
            // Builds a file: URL from urlPart as given, with no host, for example "data/a.xml"
            // becomes "file:data/a.xml".
            url = new URL( "file", null, urlPart );
          } catch ( MalformedURLException mue2 ) {
            url = null;
          }
            
        }

        return url;
    }

}
