/*
 * Starts a stub server class in a separate JVM and blocks until that process prints ready on its
 * standard output. Tests then find what the stub recorded in the out folder. labelService and
 * printer choose the main class and its arguments, and read fetches one recorded file as text.
 * close stops the process, so each instance belongs in try-with-resources.
 */
package com.fenletor.label;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs a stand-in of stubs/server (the label web service, the TSC printer) as a process of its
 * own, as the tests and the start command need it, and stops it on close.
 */
public final class StandIns implements AutoCloseable {

    /**
     * Resolved once against the working directory, unless the stubs.dir system property names
     * another folder; labelService passes its data subfolder.
     */
    public static final Path STUBS = Paths.get(System.getProperty("stubs.dir", "stubs")).toAbsolutePath();
    /** The loopback address the stand-ins listen on (the hosts file maps api.example to it). */
    public static final String HOST = System.getProperty("stubs.host", "127.0.0.1");

    /** Where the stand-in writes what reached it. */
    public final Path out;
    private final Process process;

    /**
     * The child runs the same java binary and class path as the test JVM, and the caller's
     * arguments are appended after --out, --exit-on-stdin-eof and --host.
     */
    private StandIns(String mainClass, List<String> args) throws IOException {
        out = Files.createTempDirectory("standin");
        List<String> command = new ArrayList<>(Arrays.asList(
                Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), mainClass, "--out", out.toString(), "--exit-on-stdin-eof"));
        command.addAll(Arrays.asList("--host", HOST));
        command.addAll(args);
        process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Reads exactly one line; if the child dies first, readLine returns null, which fails the
        // check too, and the forced kill stops a half-started process from staying alive.
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (!"ready".equals(line)) {
            process.destroyForcibly();
            throw new IOException(mainClass + " did not start");
        }
    }

    /** The web-service stand-in on 127.0.0.1:443 (api.example), with the given extra arguments. */
    public static StandIns labelService(String... args) throws IOException {
        List<String> all = new ArrayList<>(Arrays.asList("--data", STUBS.resolve("data").toString()));
        all.addAll(Arrays.asList(args));
        return new StandIns("com.fenletor.label.stubs.LabelServiceStub", all);
    }

    /** The TSC printer stand-in on 127.0.0.1:9100. */
    public static StandIns printer(String... args) throws IOException {
        return new StandIns("com.fenletor.label.stubs.TscPrinterStub", Arrays.asList(args));
    }

    /**
     * Gives the UTF-8 text of a file the stub wrote under out, or an empty string when that file
     * is absent, so callers need no missing-file handling.
     */
    public String read(String name) throws IOException {
        File file = out.resolve(name).toFile();
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    @Override
    public void close() throws InterruptedException {
        // waitFor blocks until the process has ended, so its port is released before the next test
        // starts another.
        process.destroy();
        process.waitFor();
    }
}
