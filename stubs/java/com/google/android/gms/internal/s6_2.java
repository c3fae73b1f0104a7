// Stand-in for the Mobile Ads SDK's HTML loader: the WebView it loads into (not served).
package com.google.android.gms.internal;

import android.webkit.WebView;

public class s6_2 {
    public final WebView a;

    public s6_2(WebView webView) {
        this.a = webView;
    }
}
