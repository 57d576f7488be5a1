/*
 * Command-line tool that waits for a text file to contain a line holding a given substring, within
 * a timeout in seconds. main reads four arguments, builds a FileWatch holding the wait-for-file
 * flag, and exits with status 1 when watchFile finds no match. watchFile can first poll every two
 * seconds for the file to appear. It then reads the file line by line, pausing between reads so
 * that lines appended later are still seen, until it finds a match or reaches the deadline.
 */
package com.renlaria.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class FileWatch {
    private boolean fileWait;

    public FileWatch( boolean waitForFile ) {
        this.fileWait = waitForFile;
    }

    public static void main(String [] args) throws Exception {
        String fileName = null;
        String pattern = null;
        String timeOut = null;
        boolean fileWait = false;

        // With fewer than four arguments this throws ArrayIndexOutOfBoundsException, which prints
        // the usage text and exits with status 1; the fourth argument counts as true only for the
        // text "true" in any case.
        try {
            fileName = args[0];
            pattern = args[1];
            timeOut = args[2];
            fileWait = Boolean.valueOf(args[3]).booleanValue();
        } catch (Exception e) {
            displayHelp();
            System.exit(1);
        }

        FileWatch watcher = new FileWatch( fileWait );
        boolean found = watcher.watchFile(fileName, pattern, timeOut);
        if (!found) {
            System.exit(1);
        }
    }

    public boolean watchFile(String fileName, String pattern, String timeOut ) throws Exception {
        boolean matchFound = false;
        long startTime = System.currentTimeMillis();
        // One deadline covers both waiting for the file and scanning it: timeOut "180" ends at
        // startTime plus 180 * MSEC_IN_SECOND. A non-numeric timeOut throws NumberFormatException
        // out of this method.
        long endTime = startTime + Long.parseLong(timeOut) * TimeDurationValue.MSEC_IN_SECOND;

        // Make sure the file exists
        File theFile = new File(fileName);
        if (!theFile.exists()) {
            if ( fileWait ) {
                // Wait until the file exists or we timeout
                System.out.println("Waiting for file");
                while (System.currentTimeMillis() < endTime && !theFile.exists()) {
                    Thread.sleep(2000);
                }

                if (theFile.exists()) {
                    System.out.println("Found the file");
                }
            }
            if (!theFile.exists()) {
                System.out.println("The file \"" + fileName + "\" could not be found");
                return false;
            }
        }

        // The reader is closed after a match or timeout, and when a read fails.
        BufferedReader reader = null;
        try {
            FileReader fileReader = new FileReader(theFile);
            reader = new BufferedReader(fileReader);
        } catch (IOException ioe) {
            System.out.println(ioe);
            return false;
        }

        int sleepInterval = 10;

        System.out.println("Parsing the file");

        // Parse the file at the specified interval
        while (System.currentTimeMillis() < endTime && !matchFound) {
            try {
                String line = reader.readLine();
                // At the current end of the file readLine returns null, but the reader keeps its
                // position, so after a 2000 ms pause the next call picks up any newly written
                // line; lines already present are read with only 10 ms gaps.
                if (line == null) {
                    sleepInterval = 2000;
                } else {
                    sleepInterval = 10;
                }

                // A plain substring test, not a regular expression.
                if (line != null && line.indexOf(pattern) != -1) {
                    System.out.println("Pattern found");
                    matchFound = true;
                } else {
                    Thread.sleep(sleepInterval);
                }
            } catch (Exception e) {
                System.out.println(e);
                reader.close();
                throw e;
            }
        }
        reader.close();

        if (!matchFound) {
            System.out.println("Timed out");
        }

        return matchFound;
    }

    /**
     * Show the user how to use this class.
     */
    private static void displayHelp() {
        System.out.println("Usage: java FileWatch [fileName] [pattern] [timeOut (seconds)] [waitForFile(true/false)]");
        System.out.println("\nExample:\n    java com.renlaria.util.FileWatch build/output/server.log \"JBoss started in\" 180 true");
    }
}
