// Stand-in for the Epson ePOS2 SDK (com.epson.epos2), which no registry serves: only the members
// this app calls, written from its callers. There is no Epson device here, so connecting fails
// and discovery finds nothing.
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.epson.epos2.Epos2Exception;

/**
 * An Epson receipt printer. The add* calls are accepted and dropped (nothing can be sent);
 * {@link #connect} always fails, so every call that needs a connection fails with ERR_ILLEGAL and
 * {@link #getStatus()} reports "not connected".
 */
public class Printer {

    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_DEFAULT = -2;
    public static final int CUT_FEED = 1;
    public static final int PAPER_NEAR_END = 1;
    public static final int PAPER_EMPTY = 2;

    private ReceiveListener listener;

    /**
     * All three arguments are ignored here, while the ePOS2 SDK uses the series and language to
     * set up the printer it builds.
     */
    public Printer(int printerSeries, int lang, Context context) {
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        this.listener = listener;
    }

    public void clearCommandBuffer() {
    }

    public void addImage(Bitmap data, int x, int y, int width, int height, int color, int mode,
            int halftone, double brightness, int compress) throws Epos2Exception {
        if (data == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
    }

    public void addFeedLine(int line) {
    }

    public void addCut(int type) {
    }

    /** Always fails: ERR_PARAM for an empty target, else ERR_CONNECT (no Epson device here). */
    public void connect(String target, int timeout) throws Epos2Exception {
        if (target == null || target.isEmpty()) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
    }

    public void beginTransaction() throws Epos2Exception {
        throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
    }

    public void endTransaction() throws Epos2Exception {
        throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
    }

    public void disconnect() throws Epos2Exception {
        throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
    }

    /** Not connected: connection and online FALSE. */
    public PrinterStatusInfo getStatus() {
        return new PrinterStatusInfo(FALSE, FALSE, FALSE, 0);
    }

    /** Fails with ERR_ILLEGAL (never connected); the listener is therefore never called. */
    public void sendData(int timeout) throws Epos2Exception {
        throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
    }
}
