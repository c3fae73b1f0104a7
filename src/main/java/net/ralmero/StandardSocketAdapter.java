/*
 * AndroidSocketAdapter subclass whose constructor passes only the socket class to its parent; the
 * socket factory class and the third parameter are not passed on.
 */
package net.ralmero;

import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.internal.platform.android.AndroidSocketAdapter;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class StandardSocketAdapter extends AndroidSocketAdapter {
    /**
     * Shared Companion instance; the Companion has no members beyond its constructor.
     */
    public static final Companion DEFAULT = new Companion((DefaultConstructorMarker)null);


    public StandardSocketAdapter(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> sslSocketFactoryClass, Class<?> paramClass) throws NoSuchMethodException {
        super(sslSocketClass);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

    }
}
