// Stand-in for the Epson ePOS2 SDK (com.epson.epos2), which no registry serves: only the members
// this app calls, written from its callers. There is no Epson device here, so connecting fails
// and discovery finds nothing.
package com.epson.epos2.discovery;

/** What {@link Discovery#start} searches for. */
public class FilterOption {

    private int deviceType;
    private int epsonFilter;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEpsonFilter(int epsonFilter) {
        this.epsonFilter = epsonFilter;
    }
}
