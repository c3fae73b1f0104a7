// Stand-in for Google Analytics v4's service registry: one per process, holding the GoogleAnalytics instance (not served).
package com.google.android.gms.analytics.internal;

import android.content.Context;

import analytics.Analytics;

public class n_2 {
    private static n_2 instance;
    public final Context context;
    private Analytics analytics;

    private n_2(Context context) {
        this.context = context;
    }

    public static synchronized n_2 f(Context context) {
        if (instance == null) {
            instance = new n_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public synchronized Analytics d() {
        if (analytics == null) {
            analytics = new Analytics(this);
        }
        return analytics;
    }
}
