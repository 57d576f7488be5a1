package com.renlaria.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper: reads and writes small text files, and starts a program's main in a child JVM,
 * as a user starts it from the README.
 */
public class TestSupport {

    public final int exitCode;
    public final String output;

    private TestSupport(int exitCode, String output) {
        this.exitCode = exitCode;
        this.output = output;
    }

    /**
     * Runs "java [jvmOptions...] mainClass args..." in dir with the tests' class path; jvmArgs
     * holds the options, then the main class name, then the arguments.
     */
    public static TestSupport run(File dir, String... jvmArgs) throws Exception {
        List command = new ArrayList();
        // Runs the java of the JVM running the tests, so the child matches it.
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.addAll(Arrays.asList(jvmArgs));
        // stderr is merged into stdout, so one stream holds all output for the assertion messages.
        Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        // The output is read to its end before waitFor; otherwise a child that fills the pipe
        // would block and never exit.
        String output = new String(readAll(process.getInputStream()), "UTF-8");
        return new TestSupport(process.waitFor(), output);
    }

    public static File write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // -1 arrives only once the child closes its output.
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
