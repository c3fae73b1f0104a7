// Stand-in for the Mobile Ads SDK's signal client state: contexts, the ad-id client and the app-version signal (not served).
package com.google.android.gms.internal;

import android.content.Context;

import adid.AdIdClient;

public class c4_2 {
    public Context a;
    public Context b;
    public AdIdClient g;
    public boolean o;
    public String j;

    public c4_2(Context context, boolean collectVersionInfo) {
        this.a = context;
        this.b = context;
        this.o = collectVersionInfo;
    }
}
