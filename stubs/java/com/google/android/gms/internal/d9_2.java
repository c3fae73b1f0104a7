// Stand-in for the Mobile Ads SDK's active-view ad state: the ad unit id (not served).
package com.google.android.gms.internal;

public class d9_2 {
    public final String c;

    public d9_2(String adUnitId) {
        this.c = adUnitId;
    }
}
