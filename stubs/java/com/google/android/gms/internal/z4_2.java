// Stand-in for the Mobile Ads SDK's active-view tracker base: JS handlers and update pushes (not served).
package com.google.android.gms.internal;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ads.core.AdWebView;
import ads.core.ViewTracker;
import ads.core.WebEventListener;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public class z4_2 {
    public final Object a = new Object();
    public final Context context;
    public final AdSizeParcel adSize;
    public final d9_2 d;
    public final VersionInfoParcel versionInfo;
    public final ViewTracker viewTracker;
    public boolean tracking;
    public final WebEventListener r = new WebEventListener() {
        @Override
        public void onEvent(AdWebView adWebView, Map<String, String> params) {
            o(1);
        }
    };
    public final WebEventListener s = new WebEventListener() {
        @Override
        public void onEvent(AdWebView adWebView, Map<String, String> params) {
            i();
        }
    };
    public final WebEventListener y = new WebEventListener() {
        @Override
        public void onEvent(AdWebView adWebView, Map<String, String> params) {
            o(2);
        }
    };

    public z4_2(Context context, AdSizeParcel adSize, d9_2 adView, VersionInfoParcel versionInfo, ViewTracker viewTracker) {
        this.context = context;
        this.adSize = adSize;
        this.d = adView;
        this.versionInfo = versionInfo;
        this.viewTracker = viewTracker;
    }

    /** Stops tracking. */
    public void a() {
        synchronized (a) {
            tracking = false;
        }
    }

    /** Pushes one update; the base has nowhere to send it. */
    public void d(JSONObject update) {
    }

    /** Starts tracking. */
    public void g() {
        synchronized (a) {
            tracking = true;
        }
    }

    public void i() {
        a();
    }

    public boolean n() {
        return false;
    }

    /** Builds an update for the given reason and pushes it while tracking. */
    public void o(int reason) {
        JSONObject update = new JSONObject();
        synchronized (a) {
            if (!tracking) {
                return;
            }
            try {
                update.put("reason", reason);
                update.put("adUnit", d.c);
                update.put("isVisible", viewTracker != null && viewTracker.isVisible());
            } catch (JSONException e) {
                return;
            }
        }
        d(update);
    }
}
