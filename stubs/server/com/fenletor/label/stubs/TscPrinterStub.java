/*
 * Stand-in for a TSC label printer: a TCP server on port 9100 that speaks the part of TSPL the app
 * sends through TSCSDK. The tests run it as a process of its own (src/test/java/com/fenletor/label/StandIns.java):
 *   java -cp <test class path> com.fenletor.label.stubs.TscPrinterStub --out DIR --host ADDR
 *        [--status HEX] [--exit-on-stdin-eof]
 * It prints "ready" once it listens. Connections are served one at a time, like a printer's single
 * data port; one idle for 10 s is closed.
 *
 * <ESC>!? is answered with the status byte from the file OUT/status, read at every query: hex, e.g.
 * "00" ready, "04" out of paper, "20" printing. Several values are a queue: each query answers the
 * first and removes it, the last one stays ("20 20 00" = printing twice, then ready). Without the
 * file the --status value (default 00) is answered.
 *
 * OUT/commands.log gets one line per command as received (BITMAP as "BITMAP x,y,wb,h,mode,<N bytes>",
 * <ESC>!? and <ESC>!R as such). SIZE (in mm) sets the canvas, CLS and <ESC>!R clear it, BITMAP draws
 * on it (a 0 bit is a dot), and PRINT m,n saves m*n copies of it as OUT/label-NNNN.png (0001, 0002, ...)
 * before its line is logged. Other commands are only logged.
 */
package com.fenletor.label.stubs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class TscPrinterStub {

    private static final int ESC = 0x1B;

    private final Path out;
    private final String defaultStatus;
    private BufferedImage canvas = blank(400, 400);
    private int labelCount;

    private TscPrinterStub(Path out, String defaultStatus) {
        this.out = out;
        this.defaultStatus = defaultStatus;
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i < args.length; i++) {
            options.put(args[i], args[i].equals("--exit-on-stdin-eof") ? "" : args[++i]);
        }
        TscPrinterStub printer = new TscPrinterStub(Paths.get(options.get("--out")),
                options.getOrDefault("--status", "00"));
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(options.get("--host"), 9100));

        if (options.containsKey("--exit-on-stdin-eof")) {
            Thread watcher = new Thread(() -> {
                try {
                    while (System.in.read() >= 0) {
                        // until the launching process closes the pipe
                    }
                } catch (IOException ignored) {
                    // treated as closed
                }
                System.exit(0);
            });
            watcher.setDaemon(true);
            watcher.start();
        }

        // ImageIO's first use takes a while; pay for it before "ready", not at the first PRINT.
        ImageIO.write(blank(1, 1), "png", new ByteArrayOutputStream());
        System.out.println("ready");
        System.out.flush();
        while (true) {
            printer.serve(server.accept());
        }
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            socket.setSoTimeout(10_000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) >= 0) {
                if (b == ESC) {
                    immediate((char) in.read(), (char) in.read(), socket.getOutputStream());
                } else if (b == '\n') {
                    command(line.toString(StandardCharsets.UTF_8).trim());
                    line.reset();
                } else {
                    line.write(b);
                    // "BITMAP x,y,wb,h,mode," is followed by wb*h bytes of binary data
                    String text = b == ',' ? line.toString(StandardCharsets.UTF_8) : "";
                    if (text.startsWith("BITMAP ") && text.split(",", -1).length == 6) {
                        bitmap(text, in);
                        line.reset();
                    }
                }
            }
        } catch (IOException e) {
            System.err.println("TscPrinterStub: connection ended: " + e);
        }
    }

    /** &lt;ESC&gt;!? answers the status byte, &lt;ESC&gt;!R resets. */
    private void immediate(char b1, char b2, OutputStream reply) throws IOException {
        String command = "<ESC>" + b1 + b2;
        if (command.equals("<ESC>!?")) {
            reply.write(nextStatus());
            reply.flush();
        } else if (command.equals("<ESC>!R")) {
            // Here <ESC>!R only clears the canvas and keeps its size, whereas on a printer it
            // resets the printer itself.
            canvas = blank(canvas.getWidth(), canvas.getHeight());
        }
        log(command);
    }

    private void bitmap(String header, InputStream in) throws IOException {
        String[] p = header.substring("BITMAP ".length()).split(",");
        int x = Integer.parseInt(p[0].trim());
        int y = Integer.parseInt(p[1].trim());
        int widthBytes = Integer.parseInt(p[2].trim());
        int height = Integer.parseInt(p[3].trim());
        byte[] data = in.readNBytes(widthBytes * height);
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < widthBytes * 8; column++) {
                boolean dot = ((data[row * widthBytes + column / 8] >> (7 - column % 8)) & 1) == 0;
                if (x + column < canvas.getWidth() && y + row < canvas.getHeight()) {
                    // Every dot overwrites the canvas whatever the mode field says, whereas TSPL
                    // also defines OR and XOR modes that combine the bitmap with what is already
                    // drawn.
                    canvas.setRGB(x + column, y + row, dot ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
        }
        log(header + "<" + data.length + " bytes>");
    }

    private void command(String line) throws IOException {
        if (line.isEmpty()) {
            return;
        }
        if (line.startsWith("SIZE ")) {
            String[] p = line.substring("SIZE ".length()).split(",");
            canvas = blank(millimetresToDots(p[0]), millimetresToDots(p[1]));
        } else if (line.equals("CLS")) {
            canvas = blank(canvas.getWidth(), canvas.getHeight());
        } else if (line.startsWith("PRINT ")) {
            String[] p = line.substring("PRINT ".length()).split(",");
            // This stub needs both numbers, whereas in TSPL the copy count n may be left out.
            int labels = Integer.parseInt(p[0].trim()) * Integer.parseInt(p[1].trim());
            for (int i = 0; i < labels; i++) {
                ImageIO.write(canvas, "png", out.resolve(String.format("label-%04d.png", ++labelCount)).toFile());
            }
        }
        log(line);
    }

    /** 8 dots per mm (203 dpi). */
    private static int millimetresToDots(String value) {
        // Every SIZE value is taken as millimetres, with or without the mm suffix, whereas in TSPL
        // a value without mm is in inches.
        return (int) Math.round(Double.parseDouble(value.replace("mm", "").trim()) * 8);
    }

    private static BufferedImage blank(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_BINARY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.dispose();
        return image;
    }

    /** The first value of the status file (removed from it if more follow), else the --status value. */
    private int nextStatus() throws IOException {
        Path file = out.resolve("status");
        String text = Files.exists(file) ? Files.readString(file).trim() : "";
        if (text.isEmpty()) {
            return Integer.parseInt(defaultStatus, 16);
        }
        String[] queue = text.split("[\\s,]+", 2);
        if (queue.length > 1) {
            Files.writeString(file, queue[1]);
        }
        return Integer.parseInt(queue[0], 16);
    }

    private void log(String line) throws IOException {
        Files.writeString(out.resolve("commands.log"), line + "\n",
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }
}
