// Stand-in for the Mobile Ads SDK's signal request: the preferences the signals read (not served).
package com.google.android.gms.internal;

import android.content.SharedPreferences;

public class g5_2 {
    public final SharedPreferences c;

    public g5_2(SharedPreferences preferences) {
        this.c = preferences;
    }
}
