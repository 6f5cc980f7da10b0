// Stand-in for the Epson ePOS2 SDK (com.epson.epos2), which no registry serves: only the members
// this app calls, written from its callers. There is no Epson device here, so connecting fails
// and discovery finds nothing.
package com.epson.epos2.discovery;

/** Told each device {@link Discovery} finds. */
public interface DiscoveryListener {
    void onDiscovery(DeviceInfo deviceInfo);
}
