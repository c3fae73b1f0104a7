// Stand-in for the Mobile Ads SDK's ad size parcel (not served): format, height and width.
package com.google.android.gms.ads.internal.client;

public class AdSizeParcel {
    public String b;
    public int c;
    public int f;

    public AdSizeParcel(String format, int height, int width) {
        this.b = format;
        this.c = height;
        this.f = width;
    }
}
