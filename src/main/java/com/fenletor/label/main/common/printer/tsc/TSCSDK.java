/*
 * Keeps one TCP connection to a TSC label printer and turns high-level calls into TSPL bytes.
 * socket, out and in are the shared state: they are set together in openport() and cleared
 * together in closeQuietly(), and socket being non-null is what "open" means. Every write goes
 * through write(), which drops the connection on failure. printerstatus() is the only call that
 * reads, and it records its answer in lastStatus for printer_completestatus(). Calls are meant to
 * follow openport, then the commands, then closeport. Because nothing synchronises the fields, one
 * object should be used from one thread at a time.
 */
package com.fenletor.label.main.common.printer.tsc;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Talks TSPL to a TSC label printer over TCP (port 9100).
 *
 * <p>One object holds at most one connection: {@link #openport} opens it, the other calls write
 * to it, {@link #closeport()} ends it. All socket I/O happens on the calling thread.
 *
 * <p>No method throws. The callers (TscInstance, MainActivityForFinal) catch nothing on the UI
 * thread, so every I/O failure is logged, marks the port closed, and turns later calls into
 * no-ops. {@link #printerstatus()} then answers {@link #STATUS_UNAVAILABLE}, which the callers
 * treat as an unknown code ("OTHER ERROR" / "-error:-1").
 *
 * <p>Bytes on the wire, per call:
 * <pre>
 * printerstatus()        1B 21 3F                 (&lt;ESC&gt;!?, reply: one status byte)
 * sendcommand(s)         s as UTF-8, unchanged    (callers end it with "\r\n")
 * clearbuffer()          "CLS\r\n"
 * sendbitmap(x, y, b)    "BITMAP x,y,wb,h,0," + wb*h data bytes + "\r\n"   (wb = ceil(width/8))
 * printlabel(m, n)       "PRINT m,n\r\n"
 * restart()              1B 21 52                 (&lt;ESC&gt;!R)
 * </pre>
 */
public class TSCSDK {

    private static final String TAG = "TSCSDK";

    /** Returned by the status calls when no status byte could be read. Never null. */
    public static final String STATUS_UNAVAILABLE = "-1";

    /**
     * setSoTimeout applies the read timeout, so the in.read() in printerstatus waits at most 2000
     * ms before SocketTimeoutException.
     */
    static final int CONNECT_TIMEOUT_MS = 2000;
    static final int READ_TIMEOUT_MS = 2000;

    /**
     * Written as raw bytes, not through sendcommand, so no text encoding or line ending is added.
     */
    private static final byte[] STATUS_QUERY = {0x1B, '!', '?'};
    private static final byte[] RESET = {0x1B, '!', 'R'};
    private static final byte[] CRLF = {'\r', '\n'};

    private Socket socket;
    private OutputStream out;
    private InputStream in;
    /**
     * Only printerstatus() changes it, so it keeps the last answer even after the port is closed.
     */
    private String lastStatus = STATUS_UNAVAILABLE;

    public TSCSDK() {
    }

    /**
     * Connects to ip:port. A null or blank ip leaves the port closed (an empty host would
     * otherwise resolve to the loopback address). An already open port is closed first.
     */
    public void openport(String ip, int port) {
        // Closing first means a failed or skipped open leaves the object closed, never still
        // holding the previous printer's connection.
        closeQuietly();
        if (ip == null || ip.trim().isEmpty()) {
            Log.w(TAG, "openport: no printer address");
            return;
        }
        // An unconnected Socket is created first so that connect() can take a timeout; the
        // host-and-port constructor cannot.
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(ip.trim(), port), CONNECT_TIMEOUT_MS);
            s.setSoTimeout(READ_TIMEOUT_MS);
            s.setTcpNoDelay(true);
            // socket is set before the streams are fetched. If getOutputStream or getInputStream
            // throws, socket is already set, which is why the catch calls both close methods.
            socket = s;
            out = s.getOutputStream();
            in = s.getInputStream();
        } catch (Exception e) {
            // IOException, or a RuntimeException such as IllegalArgumentException (bad port) or
            // NetworkOnMainThreadException on a device.
            Log.w(TAG, "openport " + ip + ":" + port + " failed: " + e);
            // Closes s even when it never reached the field; the following closeQuietly() clears
            // any field that was already set.
            closeQuietly(s);
            closeQuietly();
        }
    }

    /**
     * Sends &lt;ESC&gt;!? and returns the one-byte reply as two upper-case hex digits ("00" ready,
     * "20" printing, "04" out of paper, ...). Not open, EOF or a read timeout give "-1".
     */
    public String printerstatus() {
        if (!isOpen()) {
            lastStatus = STATUS_UNAVAILABLE;
            return lastStatus;
        }
        try {
            // Any byte already waiting is stale (no other command gets a reply); drop it.
            while (in.available() > 0) {
                if (in.read() < 0) {
                    break;
                }
            }
            out.write(STATUS_QUERY);
            out.flush();
            // Blocks for at most READ_TIMEOUT_MS; -1 means the printer closed the stream.
            int b = in.read();
            if (b < 0) {
                Log.w(TAG, "printerstatus: connection closed by the printer");
                closeQuietly();
                lastStatus = STATUS_UNAVAILABLE;
            } else {
                // For example, a reply byte 0x20 becomes "20" and 4 becomes "04"; %02X always
                // gives two upper-case digits.
                lastStatus = String.format("%02X", b & 0xFF);
            }
        } catch (SocketTimeoutException e) {
            // A late reply would be misread by the next query, so the connection is dropped.
            Log.w(TAG, "printerstatus: no reply within " + READ_TIMEOUT_MS + " ms");
            closeQuietly();
            lastStatus = STATUS_UNAVAILABLE;
        } catch (Exception e) {
            Log.w(TAG, "printerstatus failed: " + e);
            closeQuietly();
            lastStatus = STATUS_UNAVAILABLE;
        }
        return lastStatus;
    }

    /**
     * The status read by the last {@link #printerstatus()} call ("-1" if none). Sends nothing:
     * the callers only log it.
     */
    public String printer_completestatus() {
        return lastStatus;
    }

    /** Sends the command text as UTF-8, exactly as given (the callers include the "\r\n"). */
    public void sendcommand(String command) {
        if (command == null) {
            return;
        }
        // Non-ASCII text becomes several bytes in UTF-8, so the printer receives exactly these
        // bytes.
        write(command.getBytes(StandardCharsets.UTF_8));
    }

    /** Clears the printer's image buffer: "CLS\r\n". */
    public void clearbuffer() {
        sendcommand("CLS\r\n");
    }

    /**
     * Sends the bitmap as one TSPL BITMAP command in overwrite mode:
     * {@code BITMAP x,y,wb,h,0,} followed by wb*h bytes and "\r\n", where wb = ceil(width/8).
     * Rows run top to bottom, the most significant bit is the left-most dot, and, as TSPL
     * expects, a 0 bit prints a dot: a pixel with alpha &ge; 128 and luminance
     * (299R + 587G + 114B) / 1000 &lt; 128 becomes 0, every other pixel and the row padding 1.
     * A null or recycled bitmap sends nothing.
     */
    public void sendbitmap(int x, int y, Bitmap bitmap) {
        // The closed check comes before bitmapCommand, so no pixels are read for a closed port.
        if (bitmap == null || !isOpen()) {
            return;
        }
        byte[] command;
        try {
            command = bitmapCommand(x, y, bitmap);
        } catch (RuntimeException e) {
            // e.g. IllegalStateException from getPixels on a recycled bitmap
            Log.w(TAG, "sendbitmap: cannot read the bitmap: " + e);
            return;
        }
        write(command);
    }

    static byte[] bitmapCommand(int x, int y, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Rounds up to whole bytes: a width of 203 gives (203 + 7) / 8 = 26 bytes, or 208 dots, so
        // the last byte of each row carries 5 padding bits.
        int widthBytes = (width + 7) / 8;
        String header = "BITMAP " + x + "," + y + "," + widthBytes + "," + height + ",0,";
        // Sized to header + data + CRLF, so the buffer never has to grow.
        ByteArrayOutputStream buf = new ByteArrayOutputStream(header.length() + widthBytes * height + 2);
        byte[] headerBytes = header.getBytes(StandardCharsets.US_ASCII);
        buf.write(headerBytes, 0, headerBytes.length);
        // One row array is reused for every row; getPixels fills it with the width pixels of row
        // r.
        int[] row = new int[width];
        byte[] rowBytes = new byte[widthBytes];
        for (int r = 0; r < height; r++) {
            bitmap.getPixels(row, 0, width, 0, r, width, 1);
            // Reset to all ones for each row, so light pixels and padding bits stay 1 and only
            // dark pixels are cleared.
            java.util.Arrays.fill(rowBytes, (byte) 0xFF);
            for (int c = 0; c < width; c++) {
                if (isDark(row[c])) {
                    // c >> 3 picks the byte and 0x80 >> (c & 7) the bit from the left. For
                    // example, c = 10 is byte 1 with mask 0x20.
                    rowBytes[c >> 3] &= (byte) ~(0x80 >> (c & 7));
                }
            }
            buf.write(rowBytes, 0, widthBytes);
        }
        buf.write(CRLF, 0, CRLF.length);
        return buf.toByteArray();
    }

    /**
     * For example, opaque mid grey 0xFF808080 gives (299 + 587 + 114) * 128 / 1000 = 128, which is
     * not below 128, so it counts as light. Fully transparent black fails the alpha test, so it
     * also counts as light.
     */
    static boolean isDark(int argb) {
        int a = (argb >>> 24) & 0xFF;
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        return a >= 128 && (299 * r + 587 * g + 114 * b) / 1000 < 128;
    }

    /** Prints the buffer: "PRINT sets,copies\r\n". */
    public void printlabel(int sets, int copies) {
        sendcommand("PRINT " + sets + "," + copies + "\r\n");
    }

    /** Resets the printer with the immediate command &lt;ESC&gt;!R. */
    public void restart() {
        write(RESET);
    }

    /** Flushes and closes the connection; safe when nothing is open. */
    public void closeport() {
        closeQuietly();
    }

    /**
     * Waits {@code delayMs} (only when a connection is open) so the printer can take in the data,
     * then closes it.
     */
    public void closeport(int delayMs) {
        // The sleep blocks the calling thread for the whole delay; a closed port or a non-positive
        // delay skips it.
        if (isOpen() && delayMs > 0) {
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the caller can still see it, and the
                // connection is closed anyway.
                Thread.currentThread().interrupt();
            }
        }
        closeQuietly();
    }

    private boolean isOpen() {
        return socket != null;
    }

    private void write(byte[] bytes) {
        // Writes to a closed port are dropped silently, which is what turns calls after a failure
        // into no-ops.
        if (!isOpen()) {
            return;
        }
        try {
            out.write(bytes);
            out.flush();
        } catch (Exception e) {
            Log.w(TAG, "write failed: " + e);
            // One failed write closes the port, so every later write and status call takes the
            // closed path.
            closeQuietly();
        }
    }

    private void closeQuietly() {
        // The fields are cleared before any I/O, so the object counts as closed even if flush or
        // close fails.
        Socket s = socket;
        socket = null;
        out = null;
        in = null;
        if (s != null) {
            try {
                // Pushes out anything still buffered before closing; any exception is ignored
                // because the socket is closed next anyway.
                s.getOutputStream().flush();
            } catch (Exception ignored) {
                // closing anyway
            }
            closeQuietly(s);
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // nothing left to do
        }
    }
}
