// Stand-in for the Cast API entry point: the Cast API handle (not served).
package com.google.android.gms.cast;

public final class a_2 {
    public static final Object b = new Object();

    private a_2() {
    }
}
