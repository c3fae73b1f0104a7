// Stand-in for the Mobile Ads SDK's main-thread handler holder (not served).
package com.google.android.gms.ads.internal.util.client;

import android.os.Handler;
import android.os.Looper;

public final class b_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private b_2() {
    }
}
