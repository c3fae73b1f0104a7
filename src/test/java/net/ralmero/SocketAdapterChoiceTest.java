/*
 * Checks that DelegatingSocketAdapter, given a factory for the net.ralmero.fakessl package,
 * ignores sockets of other classes and leaves its delegate unbuilt. For a socket of that package,
 * it must configure TLS extensions and read the negotiated protocol through the socket's own
 * methods. PlainSocket is the minimal SSLSocket that the fake package's sockets extend.
 */
package net.ralmero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.Arrays;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

import org.junit.Test;

import net.ralmero.fakessl.ConscryptSocket;

public class SocketAdapterChoiceTest {

    @Test
    public void delegateIsBuiltOnlyForSocketsOfThePackage() {
        DelegatingSocketAdapter adapter = new DelegatingSocketAdapter(new PrefixSocketAdapterFactory("net.ralmero.fakessl"));
        SSLSocket other = new PlainSocket();
        // With no match, the protocol is null and delegate stays null, so the delegate is only
        // created once a matching socket is seen.
        assertFalse(adapter.matchesSocket(other));
        assertNull(adapter.getSelectedProtocol(other));
        assertNull(adapter.delegate);

        ConscryptSocket socket = new ConscryptSocket();
        assertTrue(adapter.matchesSocket(socket));
        // The calls land on the fake's setters, turning session tickets on and storing the
        // hostname; the selected protocol is the fake's fixed 'h2' bytes read back as text.
        adapter.configureTlsExtensions(socket, "main-api.example", Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1));
        assertTrue(socket.sessionTickets);
        assertEquals("main-api.example", socket.hostname);
        assertEquals("h2", adapter.getSelectedProtocol(socket));
        assertTrue(adapter.isSupported());
    }

    /** An SSLSocket from another package. */
    public static class PlainSocket extends SSLSocket {
        /**
         * Every override is a stub (empty suite and protocol arrays, a null session, client mode
         * on, no-op setters and handshake), which is enough to construct the socket without a
         * connection.
         */
        @Override public String[] getSupportedCipherSuites() { return new String[0]; }
        @Override public String[] getEnabledCipherSuites() { return new String[0]; }
        @Override public void setEnabledCipherSuites(String[] suites) { }
        @Override public String[] getSupportedProtocols() { return new String[0]; }
        @Override public String[] getEnabledProtocols() { return new String[0]; }
        @Override public void setEnabledProtocols(String[] protocols) { }
        @Override public SSLSession getSession() { return null; }
        @Override public void addHandshakeCompletedListener(javax.net.ssl.HandshakeCompletedListener l) { }
        @Override public void removeHandshakeCompletedListener(javax.net.ssl.HandshakeCompletedListener l) { }
        @Override public void startHandshake() { }
        @Override public void setUseClientMode(boolean mode) { }
        @Override public boolean getUseClientMode() { return true; }
        @Override public void setNeedClientAuth(boolean need) { }
        @Override public boolean getNeedClientAuth() { return false; }
        @Override public void setWantClientAuth(boolean want) { }
        @Override public boolean getWantClientAuth() { return false; }
        @Override public void setEnableSessionCreation(boolean flag) { }
        @Override public boolean getEnableSessionCreation() { return true; }
    }
}
