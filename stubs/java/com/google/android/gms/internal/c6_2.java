// Stand-in for the Mobile Ads SDK's tracking-URL pinger: sends each URL unless cancelled (not served).
package com.google.android.gms.internal;

import ads.core.TrackingListener;

public class c6_2 implements TrackingListener {
    public boolean d;

    @Override
    public void track(String url) {
        if (!d) {
            com.google.android.gms.ads.internal.n_2.d().v(null, null, url);
        }
    }
}
