/*
 * Hands out sockets from a wrapped factory after making sure TLS 1.2 is among their enabled
 * protocols. Each createSocket overload passes its arguments unchanged to the delegate and runs
 * the result through patch(). The cipher suite queries go straight to the delegate with no change.
 */
package com.fenletor.label.main.api;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an SSLSocketFactory so that every socket it creates has TLS 1.2 enabled. Android 4.4
 * supports TLS 1.2 but does not enable it by default, so WebAPI uses this wrapper there.
 */
public class Tls12SocketFactory extends SSLSocketFactory {

    /**
     * Compared with List.contains, so it must match the protocol name that getSupportedProtocols
     * reports exactly, including case.
     */
    private static final String TLS_V12 = "TLSv1.2";

    /**
     * Creates every socket and answers every cipher query; this class only changes the enabled
     * protocols afterwards.
     */
    private final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The layered form wraps an existing socket s, such as a tunnel through a proxy, and
        // autoClose decides whether closing the result also closes s.
        return patch(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return patch(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        return patch(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return patch(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return patch(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Adds TLS 1.2 to the protocols an SSL socket has enabled, when the socket supports it. The
     * protocols already enabled stay enabled, so OkHttp's connection specs still choose among
     * them. Any other socket is returned unchanged.
     */
    private Socket patch(Socket s) {
        if (s instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) s;
            // Arrays.asList gives a fixed-size view, so the enabled list is copied into an
            // ArrayList before add() is called on it.
            List<String> supported = Arrays.asList(sslSocket.getSupportedProtocols());
            List<String> enabled = new ArrayList<>(Arrays.asList(sslSocket.getEnabledProtocols()));
            // For example, enabled [TLSv1, TLSv1.1] with TLSv1.2 supported becomes [TLSv1,
            // TLSv1.1, TLSv1.2]. When TLSv1.2 is already enabled, or is not supported at all,
            // setEnabledProtocols is not called.
            if (supported.contains(TLS_V12) && !enabled.contains(TLS_V12)) {
                enabled.add(TLS_V12);
                sslSocket.setEnabledProtocols(enabled.toArray(new String[0]));
            }
        }
        // The same object is returned, not a wrapper, so its SSLSocket type is kept for the
        // caller.
        return s;
    }
}
