// Stand-in for the Epson ePOS2 SDK (com.epson.epos2), which no registry serves: only the members
// this app calls, written from its callers. There is no Epson device here, so connecting fails
// and discovery finds nothing.
package com.epson.epos2.discovery;

import android.content.Context;

import com.epson.epos2.Epos2Exception;

/** Device search. Finds nothing: the listener is never called. */
public class Discovery {

    public static final int TYPE_PRINTER = 1;
    public static final int FILTER_NAME = 0;

    private Discovery() {
    }

    /** Checks its arguments (ERR_PARAM if one is null) and finds no device. */
    public static void start(Context context, FilterOption filter, DiscoveryListener listener)
            throws Epos2Exception {
        if (context == null || filter == null || listener == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
    }

    /** Returns normally, also when no search is running. */
    public static void stop() throws Epos2Exception {
    }
}
