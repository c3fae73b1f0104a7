// Stand-in for the Mobile Ads SDK's error-report info: the app context and SDK version (not served).
package com.google.android.gms.internal;

import android.content.Context;

public class e9_2 {
    public Context l;
    public String m = "stand-in";
}
