// Stand-in for the Mobile Ads SDK's ad WebViewClient base: the ad view and its view-ready listener (not served).
package com.google.android.gms.internal;

import android.webkit.WebViewClient;

import ads.core.AdWebView;
import adview.ViewListener;

public class ga_2 extends WebViewClient {
    public AdWebView a;
    public ViewListener v;

    public ga_2(AdWebView webView) {
        this.a = webView;
    }
}
