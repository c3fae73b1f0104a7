// Stand-in for the Mobile Ads SDK's view attach/detach tracker of an ad frame (not served).
package com.google.android.gms.internal;

import android.app.Activity;
import android.view.View;

import ads.core.AdWebView;

public class ea_2 {
    public final Activity activity;
    public final View view;
    public final AdWebView webView;
    public boolean attached;

    public ea_2(Activity activity, View view, AdWebView webView) {
        this.activity = activity;
        this.view = view;
        this.webView = webView;
    }

    /** Attach (resume). */
    public void a() {
        attached = true;
    }

    /** Detach (pause). */
    public void b() {
        attached = false;
    }
}
