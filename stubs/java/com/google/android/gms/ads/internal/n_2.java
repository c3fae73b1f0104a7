// Stand-in for the Mobile Ads SDK's service registry (play-services-ads, not served): the shared
// task registry, error-report info, the HTTP pinger, view-observer helpers and WebView compat.
package com.google.android.gms.ads.internal;

import android.view.View;
import android.view.ViewTreeObserver;

import ads.core.TaskRegistry;
import ads.core.WebViewCompat;

import com.google.android.gms.internal.e9_2;
import com.google.android.gms.internal.u9_2;

public final class n_2 {
    private static final TaskRegistry taskRegistry = new TaskRegistry();
    private static final e9_2 info = new e9_2();
    private static final u9_2 pinger = new u9_2();
    private static final ViewObservers viewObservers = new ViewObservers();
    private static final WebViewCompat webViewCompat = new WebViewCompat.Api21Compat();

    private n_2() {
    }

    public static TaskRegistry s() {
        return taskRegistry;
    }

    public static e9_2 h() {
        return info;
    }

    public static u9_2 d() {
        return pinger;
    }

    public static ViewObservers t() {
        return viewObservers;
    }

    public static WebViewCompat f() {
        return webViewCompat;
    }

    /** Adds listeners to a view's own tree observer. */
    public static final class ViewObservers {
        public void a(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer != null && observer.isAlive()) {
                observer.addOnGlobalLayoutListener(listener);
            }
        }

        public void b(View view, ViewTreeObserver.OnScrollChangedListener listener) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer != null && observer.isAlive()) {
                observer.addOnScrollChangedListener(listener);
            }
        }
    }
}
