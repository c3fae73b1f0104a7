package net.ralmero;

import http.Protocol;

import runtime.Intrinsics;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Forwards calls to one adapter created by the factory for the first supported socket.
 */
public final class DelegatingSocketAdapter implements SocketAdapter {
    public SocketAdapter delegate;
    public final SocketAdapterFactory factory;

    public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        super();
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.factory = socketAdapterFactory;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        // Asks the factory only; this never creates the delegate.
        return this.factory.isSupported(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapter socketAdapter = this.getDelegate(sslSocket);
        // With no delegate, no protocol is reported and null is returned.
        return socketAdapter != null ? socketAdapter.getSelectedProtocol(sslSocket) : null;
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String sni, List<? extends Protocol> protocols) throws IOException, NoSuchMethodException {
        SocketAdapter delegate = this.getDelegate(sslSocket);
        // With no delegate, TLS configuration is skipped without error.
        if (delegate != null) {
            delegate.configureTls(sslSocket, sni, protocols);
            return;
        }
    }

    @Override
    public boolean supportsAlpn() {
        // Reports ALPN support even before any delegate exists.
        return true;
    }

    // Creates the delegate on first use, once the factory accepts the socket.
    public final synchronized SocketAdapter getDelegate(SSLSocket sslSocket) throws NoSuchMethodException {
        // Synchronized so concurrent callers create at most one delegate; once set, it is reused
        // for later sockets without asking the factory again.
        if (this.delegate == null && this.factory.isSupported(sslSocket)) {
            this.delegate = this.factory.createAdapter(sslSocket);
        }

        return this.delegate;
    }

    public interface SocketAdapterFactory {
        boolean isSupported(SSLSocket sslSocket);

        SocketAdapter createAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
    }
}
