// Stand-in for Google Analytics v4's process-wide logger slot (not served).
package com.google.android.gms.analytics.internal;

public final class d_2 {
    public static analytics.Logger a;

    private d_2() {
    }
}
