// Stand-in for the Epson ePOS2 SDK (com.epson.epos2), which no registry serves: only the members
// this app calls, written from its callers. There is no Epson device here, so connecting fails
// and discovery finds nothing.
package com.epson.epos2.printer;

/** Printer status as read by {@link Printer#getStatus()}. */
public class PrinterStatusInfo {

    private final int connection;
    private final int online;
    private final int coverOpen;
    private final int paper;

    PrinterStatusInfo(int connection, int online, int coverOpen, int paper) {
        this.connection = connection;
        this.online = online;
        this.coverOpen = coverOpen;
        this.paper = paper;
    }

    public int getConnection() {
        return connection;
    }

    public int getOnline() {
        return online;
    }

    public int getCoverOpen() {
        return coverOpen;
    }

    public int getPaper() {
        return paper;
    }
}
