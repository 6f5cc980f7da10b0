/*
 * Stand-in for a TSC label printer (a device stand-in): a TCP server that speaks the part of TSPL
 * the app sends through TSCSDK. The host tests run it as a process of its own and point the app's
 * printer setting (pref "printerTarget") at 127.0.0.1. JDK only.
 *
 * Start (class path = the test classes, or just this class compiled with javac):
 *   java -cp <test class path> com.fenletor.label.stubs.TscPrinterStub --out <dir> [--port 9100]
 * It prints one line "ready" to stdout once it listens (and writes OUT/port), nothing else to stdout.
 * It runs until killed (or, with --exit-on-stdin-eof, until its standard input closes).
 *
 * Options (an argument wins over the system property in brackets):
 *   --host ADDR         [tsc.host]        listen address, default 127.0.0.1
 *   --port N            [tsc.port]        listen port, default 9100; 0 = any free port
 *   --out DIR           [tsc.out]         output directory (created), default "tsc-printer-out";
 *                                         use a fresh one per run: label numbering starts at 0001
 *   --status-file FILE  [tsc.statusFile]  status file, default OUT/status
 *   --status HEX        [tsc.status]      answer while the status file is missing or empty, default 00
 *   --exit-on-stdin-eof                   exit when standard input closes
 *
 * Status byte (the reply to <ESC>!?, 1B 21 3F): the status file is read again at every query, so a
 * test sets the status by writing the file at any time, e.g. "04" (out of paper), "20" (printing),
 * "00" (ready). Hex, case-insensitive, optional 0x. Several values separated by blanks or commas are
 * a queue: each query answers the first and rewrites the file without it; the last value stays
 * (e.g. "20 20 00" = printing twice, then ready for good). The value "none" sends no reply (the
 * client's read times out). Missing or empty file: the --status value. Writing the file whole
 * (temp file + rename) avoids a query reading it half-written.
 *
 * Output (OUT directory):
 *   OUT/commands.log    one line per command received, as received, without the CR LF; immediate
 *                       commands as "<ESC>!?", "<ESC>!R" (other ESC sequences as <ESC> plus the two
 *                       bytes, non-printable ones as <XX> hex); BITMAP as
 *                       "BITMAP x,y,wb,h,mode,<N bytes>"; empty lines are skipped. Each line is
 *                       flushed at once.
 *   OUT/label-NNNN.png  one PNG per printed label (PRINT m[,n] prints m*n, numbered 0001, 0002, ...
 *                       over the whole run); written completely (temp file + rename) before the PRINT
 *                       line is logged. Black = dot. Size = the SIZE command (8 dots per mm, inches
 *                       x 203), default 400 x 400 dots, grown to fit a larger bitmap.
 *   OUT/port            the port listened on, written before "ready".
 *
 * TSPL handled: SIZE (canvas), CLS (clear canvas), BITMAP x,y,widthBytes,height,mode,<data>
 * (mode 0 overwrite, 1 OR, 2 XOR; data = widthBytes*height raw bytes read as binary, never scanned
 * for CR/LF/ESC; rows top to bottom, MSB = left-most dot, a 0 bit is a dot, as in TSPL), PRINT,
 * <ESC>!? (status), <ESC>!R (reset: clears the canvas; the status file still rules). Everything
 * else (GAP, SPEED, DENSITY, CODEPAGE, SET ..., NEXT, EOJ, GAPDETECT ...) is only logged. No command
 * but <ESC>!? gets a reply. Connections are served one at a time, in the order they connect (like a
 * printer's single data port), so commands of different connections never interleave; a client
 * connecting meanwhile waits in the backlog. A connection idle for 10 s is closed.
 */
package com.fenletor.label.stubs;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class TscPrinterStub {

    private static final int DEFAULT_PORT = 9100;
    private static final int DEFAULT_SIZE_DOTS = 400;
    private static final int ESC = 0x1B;
    /** A connection that sends nothing for this long is closed, so it cannot hold up the next. */
    private static final int IDLE_TIMEOUT_MS = 10_000;
    private static final Pattern SIZE_PART = Pattern.compile("\\s*([0-9]+(?:\\.[0-9]+)?)\\s*(mm|dot)?\\s*",
            Pattern.CASE_INSENSITIVE);

    private final Path outDir;
    private final Path statusFile;
    private final String defaultStatus;
    private final Path commandLog;

    // printer state (connections are served one at a time, on the main thread)
    private int canvasWidth = DEFAULT_SIZE_DOTS;
    private int canvasHeight = DEFAULT_SIZE_DOTS;
    private boolean[] dots = new boolean[DEFAULT_SIZE_DOTS * DEFAULT_SIZE_DOTS];
    private int labelCount;

    private TscPrinterStub(Path outDir, Path statusFile, String defaultStatus) {
        this.outDir = outDir;
        this.statusFile = statusFile;
        this.defaultStatus = defaultStatus;
        this.commandLog = outDir.resolve("commands.log");
    }

    public static void main(String[] args) throws IOException {
        String host = option(args, "--host", "tsc.host", "127.0.0.1");
        String port = option(args, "--port", "tsc.port", String.valueOf(DEFAULT_PORT));
        Path out = Paths.get(option(args, "--out", "tsc.out", "tsc-printer-out")).toAbsolutePath();
        String statusFileOpt = option(args, "--status-file", "tsc.statusFile", null);
        String status = option(args, "--status", "tsc.status", "00");
        boolean exitOnStdinEof = Arrays.asList(args).contains("--exit-on-stdin-eof");
        Files.createDirectories(out);
        Path statusFile = statusFileOpt != null ? Paths.get(statusFileOpt).toAbsolutePath() : out.resolve("status");
        TscPrinterStub printer = new TscPrinterStub(out, statusFile, status);
        if (printer.parseStatus(status) == null && !status.trim().equalsIgnoreCase("none")) {
            throw new IllegalArgumentException("--status: not a hex byte: " + status);
        }

        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(host), Integer.parseInt(port)), 50);
        writeAtomically(out.resolve("port"), String.valueOf(server.getLocalPort()).getBytes(StandardCharsets.US_ASCII));

        if (exitOnStdinEof) {
            Thread watcher = new Thread(() -> {
                try {
                    while (System.in.read() >= 0) {
                        // keep reading until the launching process closes the pipe
                    }
                } catch (IOException ignored) {
                    // treated as EOF
                }
                System.exit(0);
            }, "stdin-eof");
            watcher.setDaemon(true);
            watcher.start();
        }

        // ImageIO's first use takes a while; pay for it before "ready", not at the first PRINT.
        ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_BYTE_BINARY), "png", new ByteArrayOutputStream());

        System.out.println("ready");
        System.out.flush();
        // One connection at a time, in the order they connect (as a printer's single data port):
        // commands from different connections never interleave. Later clients wait in the backlog.
        while (true) {
            printer.serve(server.accept());
        }
    }

    private static String option(String[] args, String name, String property, String fallback) {
        for (int i = 0; i < args.length - 1; i++) {
            if (args[i].equals(name)) {
                return args[i + 1];
            }
        }
        return System.getProperty(property, fallback);
    }

    // ---------------------------------------------------------------- connection

    private void serve(Socket client) {
        try (Socket s = client) {
            s.setSoTimeout(IDLE_TIMEOUT_MS);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                if (b == ESC) {
                    immediate(in, out);
                } else if (b == '\n') {
                    command(decode(line));
                    line.reset();
                } else {
                    line.write(b);
                    if (b == ',' && isBitmapHeader(line)) {
                        if (!bitmap(decode(line), in)) {
                            return;
                        }
                        line.reset();
                    }
                }
            }
            if (line.size() > 0) {
                command(decode(line));
            }
        } catch (SocketTimeoutException e) {
            System.err.println("TscPrinterStub: connection idle for " + IDLE_TIMEOUT_MS + " ms, closed");
        } catch (IOException e) {
            System.err.println("TscPrinterStub: connection ended: " + e);
        }
    }

    private static String decode(ByteArrayOutputStream line) {
        String s = new String(line.toByteArray(), StandardCharsets.UTF_8);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    /** True once the pending line is "BITMAP " plus five comma-terminated parameters. */
    private static boolean isBitmapHeader(ByteArrayOutputStream line) {
        byte[] bytes = line.toByteArray();
        int start = 0;
        while (start < bytes.length && (bytes[start] == ' ' || bytes[start] == '\t' || bytes[start] == '\r')) {
            start++;
        }
        byte[] keyword = "BITMAP ".getBytes(StandardCharsets.US_ASCII);
        if (bytes.length - start < keyword.length) {
            return false;
        }
        for (int i = 0; i < keyword.length; i++) {
            if (Character.toUpperCase(bytes[start + i]) != keyword[i]) {
                return false;
            }
        }
        int commas = 0;
        for (byte x : bytes) {
            if (x == ',') {
                commas++;
            }
        }
        return commas == 5;
    }

    /** &lt;ESC&gt; plus two bytes: "!?" answers the status, "!R" resets; anything else is logged. */
    private void immediate(InputStream in, OutputStream out) throws IOException {
        int b1 = in.read();
        int b2 = b1 < 0 ? -1 : in.read();
        if (b1 == '!' && b2 == '?') {
            Integer status = nextStatus();
            log("<ESC>!?");
            if (status != null) {
                out.write(status);
                out.flush();
            }
        } else if (b1 == '!' && b2 == 'R') {
            Arrays.fill(dots, false);
            log("<ESC>!R");
        } else {
            log("<ESC>" + show(b1) + show(b2));
        }
    }

    private static String show(int b) {
        if (b < 0) {
            return "<EOF>";
        }
        return b >= 0x20 && b < 0x7F ? String.valueOf((char) b) : String.format("<%02X>", b);
    }

    /** Reads the binary data of a BITMAP command; false if the connection ended inside it. */
    private boolean bitmap(String header, InputStream in) throws IOException {
        String[] p = header.trim().substring("BITMAP".length()).split(",", -1);
        int x;
        int y;
        int widthBytes;
        int height;
        int mode;
        try {
            x = Integer.parseInt(p[0].trim());
            y = Integer.parseInt(p[1].trim());
            widthBytes = Integer.parseInt(p[2].trim());
            height = Integer.parseInt(p[3].trim());
            mode = Integer.parseInt(p[4].trim());
        } catch (NumberFormatException e) {
            // Without numbers the data length is unknown: log the header; what follows is read as text.
            log(header + "<bad header>");
            return true;
        }
        int length = Math.max(0, widthBytes) * Math.max(0, height);
        byte[] data = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(data, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        if (read < length) {
            log(header + "<truncated: " + read + " of " + length + " bytes>");
            return false;
        }
        draw(x, y, widthBytes, height, mode, data);
        log(header + "<" + length + " bytes>");
        return true;
    }

    // ---------------------------------------------------------------- text commands

    private void command(String raw) throws IOException {
        String line = raw.trim();
        if (line.isEmpty()) {
            return;
        }
        String first = line.split("[\\s,]", 2)[0];
        String name = first.toUpperCase(Locale.ROOT);
        String params = line.substring(first.length()).trim();
        switch (name) {
            case "SIZE":
                size(params);
                break;
            case "CLS":
                Arrays.fill(dots, false);
                break;
            case "PRINT":
                print(params);
                break;
            default:
                break;
        }
        log(line);
    }

    private void size(String params) {
        String[] p = params.split(",");
        int w = p.length > 0 ? toDots(p[0]) : -1;
        int h = p.length > 1 ? toDots(p[1]) : -1;
        if (w > 0 && h > 0) {
            canvasWidth = w;
            canvasHeight = h;
            dots = new boolean[w * h];
        }
    }

    /** "50 mm" = 400 dots, "2" (inches) = 406 dots, "400 dot" = 400 dots (203 dpi). */
    private static int toDots(String value) {
        Matcher m = SIZE_PART.matcher(value);
        if (!m.matches()) {
            return -1;
        }
        double v = Double.parseDouble(m.group(1));
        String unit = m.group(2) == null ? "" : m.group(2).toLowerCase(Locale.ROOT);
        if (unit.equals("mm")) {
            return (int) Math.round(v * 8);
        }
        if (unit.equals("dot")) {
            return (int) Math.round(v);
        }
        return (int) Math.round(v * 203);
    }

    private void print(String params) throws IOException {
        String[] p = params.split(",");
        int sets = 1;
        int copies = 1;
        try {
            if (p.length > 0 && !p[0].trim().isEmpty()) {
                sets = Integer.parseInt(p[0].trim());
            }
            if (p.length > 1 && !p[1].trim().isEmpty()) {
                copies = Integer.parseInt(p[1].trim());
            }
        } catch (NumberFormatException e) {
            // e.g. PRINT with a variable: one label
            sets = 1;
            copies = 1;
        }
        int total = Math.max(0, sets) * Math.max(0, copies);
        BufferedImage image = new BufferedImage(canvasWidth, canvasHeight, BufferedImage.TYPE_BYTE_BINARY);
        for (int yy = 0; yy < canvasHeight; yy++) {
            for (int xx = 0; xx < canvasWidth; xx++) {
                image.setRGB(xx, yy, dots[yy * canvasWidth + xx] ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        for (int i = 0; i < total; i++) {
            Path png = outDir.resolve(String.format("label-%04d.png", ++labelCount));
            Path tmp = outDir.resolve(png.getFileName() + ".tmp");
            ImageIO.write(image, "png", tmp.toFile());
            Files.move(tmp, png, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        }
    }

    /** Grows the canvas if the bitmap reaches beyond it. */
    private void draw(int x, int y, int widthBytes, int height, int mode, byte[] data) {
        int widthDots = widthBytes * 8;
        int needW = Math.max(canvasWidth, x + widthDots);
        int needH = Math.max(canvasHeight, y + height);
        if (needW != canvasWidth || needH != canvasHeight) {
            boolean[] grown = new boolean[needW * needH];
            for (int r = 0; r < canvasHeight; r++) {
                System.arraycopy(dots, r * canvasWidth, grown, r * needW, canvasWidth);
            }
            dots = grown;
            canvasWidth = needW;
            canvasHeight = needH;
        }
        for (int r = 0; r < height; r++) {
            int py = y + r;
            if (py < 0) {
                continue;
            }
            for (int c = 0; c < widthDots; c++) {
                int px = x + c;
                if (px < 0) {
                    continue;
                }
                boolean dot = ((data[r * widthBytes + (c >> 3)] >> (7 - (c & 7))) & 1) == 0;
                int i = py * canvasWidth + px;
                switch (mode) {
                    case 1:
                        dots[i] |= dot;
                        break;
                    case 2:
                        dots[i] ^= dot;
                        break;
                    default:
                        dots[i] = dot;
                        break;
                }
            }
        }
    }

    // ---------------------------------------------------------------- status and log

    /** The next status byte, or null for "none" (no reply). */
    private Integer nextStatus() {
        String text = "";
        try {
            if (Files.exists(statusFile)) {
                text = new String(Files.readAllBytes(statusFile), StandardCharsets.UTF_8).trim();
            }
        } catch (IOException e) {
            System.err.println("TscPrinterStub: cannot read " + statusFile + ": " + e);
        }
        String token = defaultStatus.trim();
        if (!text.isEmpty()) {
            List<String> queue = new ArrayList<>(Arrays.asList(text.split("[\\s,]+")));
            token = queue.remove(0);
            if (!queue.isEmpty()) {
                try {
                    writeAtomically(statusFile, String.join(" ", queue).getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    System.err.println("TscPrinterStub: cannot rewrite " + statusFile + ": " + e);
                }
            }
        }
        if (token.equalsIgnoreCase("none")) {
            return null;
        }
        Integer value = parseStatus(token);
        if (value == null) {
            System.err.println("TscPrinterStub: status \"" + token + "\" is not a hex byte; answering "
                    + defaultStatus);
            value = parseStatus(defaultStatus);
        }
        return value;
    }

    private Integer parseStatus(String token) {
        String t = token.trim();
        if (t.startsWith("0x") || t.startsWith("0X")) {
            t = t.substring(2);
        }
        try {
            int v = Integer.parseInt(t, 16);
            return v >= 0 && v <= 0xFF ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void log(String line) throws IOException {
        Files.write(commandLog, (line + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND, StandardOpenOption.WRITE);
    }

    private static void writeAtomically(Path file, byte[] content) throws IOException {
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        Files.write(tmp, content);
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
