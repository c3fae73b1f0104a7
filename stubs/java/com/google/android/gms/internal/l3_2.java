// Stand-in for Google Tag Manager's service connection: connected/failed flags, its log and the pending callback (not served).
package com.google.android.gms.internal;

public class l3_2 {
    public boolean b;
    public boolean c_4;
    public Log k;
    public Object a;

    public interface Log {
        boolean c();

        void b(String message, Object extra);
    }

    public interface Callback {
        void a();
    }

    public static class c_2 {
        public final Callback a;

        public c_2(Callback callback) {
            this.a = callback;
        }
    }
}
