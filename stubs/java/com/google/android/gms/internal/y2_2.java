// Stand-in for Firebase Auth's default clock (not served).
package com.google.android.gms.internal;

public final class y2_2 {
    private y2_2() {
    }

    public static Object a() {
        return com.google.android.gms.common.util.DefaultClock.getInstance();
    }
}
