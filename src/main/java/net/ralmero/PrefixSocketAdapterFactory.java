/*
 * Factory for DelegatingSocketAdapter that accepts sockets whose class name contains a given
 * package name and builds an OkHttp AndroidSocketAdapter on the socket's OpenSSLSocketImpl
 * ancestor class.
 */
package net.ralmero;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;


import javax.net.ssl.SSLSocket;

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
        // The trailing dot requires a full package segment; e.g. com.x matches com.x.Foo but not
        // com.xy.Foo. The false makes the match case-sensitive.
        return StringsKt.contains(name, this.packageName + '.', false);
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        AndroidSocketAdapter.Companion companion = AndroidSocketAdapter.Companion;
        Class socketClass;
        Class paramClass = socketClass = sslSocket.getClass();

        // Walk up the hierarchy to the OpenSSLSocketImpl class.
        while (!Intrinsics.areEqual(socketClass.getSimpleName(), "OpenSSLSocketImpl")) {
            socketClass = socketClass.getSuperclass();
            // Passing Object yields a null superclass, meaning no ancestor has that simple name,
            // so creation fails with an AssertionError naming the original class.
            if (socketClass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + paramClass);
            }
        }

        Intrinsics.checkNotNull(socketClass);
        // The adapter is built on the ancestor class, not on the concrete socket class.
        return new AndroidSocketAdapter(socketClass);
    }
}
