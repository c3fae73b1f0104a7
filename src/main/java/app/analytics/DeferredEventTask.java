/*
 * Defers one event-logging call by capturing all of its arguments at construction and replaying
 * them in run.
 */
package app.analytics;

import android.os.Bundle;

public final class DeferredEventTask implements Runnable {
    public final String appId;
    public final boolean anonymous;
    public final String eventName;
    public final AnalyticsService owner;
    public final Bundle params;
    public final boolean realtime;
    public final long timestamp;
    public final boolean trusted;
    public final String origin;

    @Override
    public final void run() {
        // The arguments pass to logEventInternal in a different order from the constructor's, with
        // the flags last and origin after anonymous.
        owner.logEventInternal(this.appId, this.eventName, this.timestamp, this.params, this.trusted, this.realtime, this.anonymous, origin);
    }

    public DeferredEventTask(AnalyticsService analyticsService, String appId, String eventName, long timestamp, Bundle params, boolean trusted, boolean realtime, boolean anonymous, String origin) {
        this.owner = analyticsService;
        this.appId = appId;
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.params = params;
        this.trusted = trusted;
        this.realtime = realtime;
        this.anonymous = anonymous;
        this.origin = origin;
    }
}
