package net.ralmero;

import runtime.Intrinsics;

import text.StringUtils;

import javax.net.ssl.SSLSocket;

/**
 * Accepts sockets whose class name contains the configured package followed by a dot.
 */
public final class PrefixSocketAdapterFactory implements DelegatingSocketAdapter.SocketAdapterFactory {
    public final String packageName;

    public PrefixSocketAdapterFactory(String packageName) {
        super();
        this.packageName = packageName;
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        String name = sslSocket.getClass().getName();
        // The trailing dot keeps "a.b" from matching "a.bc.X"; the match may occur anywhere in the
        // class name.
        return StringUtils.contains(name, this.packageName + '.', false, 2);
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        OpenSslSocketAdapter.Companion companion = OpenSslSocketAdapter.DEFAULT;
        Class socketClass;
        Class paramClass = socketClass = sslSocket.getClass();

        // Walk up the hierarchy to the OpenSSLSocketImpl class.
        while (!Intrinsics.areEqual(socketClass.getSimpleName(), "OpenSSLSocketImpl")) {
            socketClass = socketClass.getSuperclass();
            if (socketClass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + paramClass);
            }
        }

        Intrinsics.checkNotNull(socketClass);
        return new OpenSslSocketAdapter(socketClass);
    }
}
