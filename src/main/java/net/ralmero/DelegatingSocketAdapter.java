/*
 * OkHttp SocketAdapter that defers picking a real adapter until it sees a socket the factory
 * accepts. matchesSocket only asks the factory, while getSelectedProtocol and
 * configureTlsExtensions go through getDelegate, which creates the delegate once and caches it for
 * all later sockets. With no delegate yet, protocol selection returns null and TLS extension setup
 * is skipped.
 */
package net.ralmero;

import okhttp3.Protocol;
import okhttp3.internal.platform.android.SocketAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class DelegatingSocketAdapter implements SocketAdapter {
    /**
     * Null until the factory first accepts a socket; then assigned once, under the instance lock.
     */
    public SocketAdapter delegate;
    public final SocketAdapterFactory factory;

    public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        super();
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.factory = socketAdapterFactory;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return this.factory.isSupported(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        SocketAdapter socketAdapter = this.getDelegate(sslSocket);
        return socketAdapter != null ? socketAdapter.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String sni, List<? extends Protocol> protocols) {
        SocketAdapter delegate = this.getDelegate(sslSocket);
        if (delegate != null) {
            delegate.configureTlsExtensions(sslSocket, sni, protocols);
            return;
        }
    }

    @Override
    public boolean isSupported() {
        // Always true; real support is decided per socket by the factory.
        return true;
    }

    // Creates the delegate on first use, once the factory accepts the socket.
    public final synchronized SocketAdapter getDelegate(SSLSocket sslSocket) {
        // Once set, the cached delegate is returned even for sockets the factory would reject.
        if (this.delegate == null && this.factory.isSupported(sslSocket)) {
            this.delegate = this.factory.createAdapter(sslSocket);
        }

        return this.delegate;
    }

    @Override
    public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
        // Socket-factory lookups are not delegated, as in OkHttp's deferred adapter.
        return null;
    }

    @Override
    public boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
        return false;
    }

    public interface SocketAdapterFactory {
        boolean isSupported(SSLSocket sslSocket);

        SocketAdapter createAdapter(SSLSocket sslSocket);
    }
}
