package net.ralmero.fakessl;

import java.nio.charset.StandardCharsets;

/** Shaped like Conscrypt's socket class: the four methods OkHttp's Android adapter calls. */
public class OpenSSLSocketImpl extends net.ralmero.SocketAdapterChoiceTest.PlainSocket {
    public boolean sessionTickets;
    public String hostname;
    public byte[] alpn;

    public void setUseSessionTickets(boolean use) { sessionTickets = use; }
    public void setHostname(String name) { hostname = name; }
    public void setAlpnProtocols(byte[] protocols) { alpn = protocols; }
    public byte[] getAlpnSelectedProtocol() { return "h2".getBytes(StandardCharsets.UTF_8); }
}
