// Stand-in for the Epson ePOS2 SDK's com.epson.epsonio.NetIfResult, which no registry serves: only
// what the project's own NetIFInfo (src/main/java/com/epson/epsonio) calls.
package com.epson.epsonio;

/** One network interface address found by NetIFInfo. */
public class NetIfResult {

    private byte[] ipAddress;

    public void NetIfsetIpAddress(byte[] ipAddress) {
        this.ipAddress = ipAddress;
    }
}
