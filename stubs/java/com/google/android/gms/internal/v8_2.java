// Stand-in for the Mobile Ads SDK's settings provider base (not served).
package com.google.android.gms.internal;

public class v8_2 {
    public v8_2() {
    }
}
