/*
 * Builds one analytics Tracker lazily and then caches it. The first getTracker call gets the
 * Analytics instance for the stored context, stores AnalyticsLogger in a static field, marks the
 * instance configured, and creates and initializes the tracker while holding the instance's lock.
 */
package ads.core;

import analytics.Analytics;
import analytics.AnalyticsBase;
import analytics.Logger;
import analytics.Tracker;

import android.content.Context;

import java.util.List;

public class GoogleAnalyticsHelper {

    public Context context;
    public Analytics tracker;
    public Tracker defaultTracker;

    public GoogleAnalyticsHelper(Context context) {
        this.context = context;
    }

    /**
     * After the first call, the cached tracker is returned for any trackingId, so later ids have
     * no effect; holding this helper's lock keeps two first callers from building two trackers.
     */
    public Tracker getTracker(String trackingId) {
        synchronized (this) {
            if (tracker == null) {
                Context context = this.context;
                List<Runnable> pendingRunnables = Analytics.pendingRunnables;
                Analytics analytics = com.google.android.gms.analytics.internal.n_2.f(context).d();
                tracker = analytics;
                AnalyticsLogger logger = new AnalyticsLogger();
                com.google.android.gms.analytics.internal.d_2.a = logger;
                if (!analytics.configured) {
                    // The log-level setting is read here but its value is not used
                    String logLevel = (String) com.google.android.gms.analytics.internal.a0_2.b.a;
                    analytics.configured = true;
                }
                AnalyticsBase base = tracker;
                Tracker created;
                synchronized (base) {
                    created = new Tracker(base.manager, trackingId, null);
                    created.initialize();
                }
                defaultTracker = created;
            }
        }
        return defaultTracker;
    }

    /**
     * Logger handed to the analytics code: messages go to LogUtil at error or info level, and
     * getLogLevel always reports 3.
     */
    public static class AnalyticsLogger implements Logger {
        @Override
        public int getLogLevel() {
            return 3;
        }

        @Override
        public void error(String errorMessage) {
            LogUtil.error(errorMessage);
        }

        @Override
        public void info(String informationalMessage) {
            LogUtil.info(informationalMessage);
        }
    }
}
