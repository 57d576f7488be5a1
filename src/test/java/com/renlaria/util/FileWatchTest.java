/*
 * Tests FileWatch, which waits up to a given number of seconds for a line of a file to contain a
 * pattern. main is run through TestSupport.run, which reports its exit code and output. watchFile
 * is called directly for the time-out case and for a file that only appears later.
 */
package com.renlaria.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileWatchTest {

    @TempDir
    File dir;

    @Test
    void mainExitsZeroWhenALineHoldsThePattern() throws Exception {
        TestSupport.write(new File(dir, "server.log"), "booting\nserver started in 3s\n");
        // The arguments are the file, the pattern, the seconds to wait and the wait-for-file flag,
        // the same flag the constructor takes. The relative file name works because the run
        // happens in dir.
        TestSupport run = TestSupport.run(dir, FileWatch.class.getName(), "server.log", "started in", "5", "false");
        assertEquals(0, run.exitCode, run.output);
        assertTrue(run.output.contains("Pattern found"), run.output);
    }

    @Test
    void mainWithMissingArgumentsPrintsUsage() throws Exception {
        // Two arguments instead of four print the usage text and exit with 1.
        TestSupport run = TestSupport.run(dir, FileWatch.class.getName(), "server.log", "started in");
        assertEquals(1, run.exitCode);
        assertTrue(run.output.startsWith("Usage: java FileWatch"), run.output);
    }

    @Test
    void timesOutWhenNoLineMatches() throws Exception {
        File log = TestSupport.write(new File(dir, "server.log"), "booting\nstill booting\n");
        // No line contains the pattern, so watchFile returns false once its 1 second runs out.
        assertFalse(new FileWatch(false).watchFile(log.getPath(), "started in", "1"));
    }

    @Test
    void missingFileFailsUnlessWaitedFor() throws Exception {
        final File log = new File(dir, "late.log");
        // Without waiting for the file, a missing file fails with false.
        assertFalse(new FileWatch(false).watchFile(log.getPath(), "started in", "5"));

        // The file is created half a second into the wait. The true result therefore shows that
        // watchFile, with waiting enabled, keeps trying until the file exists.
        Thread writer = new Thread(() -> {
            try {
                Thread.sleep(500);
                TestSupport.write(log, "server started in 3s\n");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        writer.start();
        assertTrue(new FileWatch(true).watchFile(log.getPath(), "started in", "10"));
        writer.join();
    }
}
