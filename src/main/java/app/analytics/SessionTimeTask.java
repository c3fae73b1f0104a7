/*
 * Worker-thread task that closes the current engagement, then records the elapsed-realtime reading
 * with the engagement tracker.
 */
package app.analytics;

import android.os.SystemClock;

import app.time.WallClock;

import java.util.Objects;

public final class SessionTimeTask extends BaseTask {
    public final SessionManager owner;

    @Override
    public final void execute() {
        SessionManager sessionManager = this.owner;
        sessionManager.checkOnWorkerThread();
        // Engagement is finished before the new reading is recorded, so time up to now is counted
        // before the tracker's mark moves.
        sessionManager.finishEngagement(false, false);
        EngagementTracker tracker = sessionManager.getEngagementTracker();
        Objects.requireNonNull((WallClock) sessionManager.getClock());
        // elapsedRealtime counts from boot and keeps running during sleep, so wall-clock changes
        // do not affect it.
        tracker.recordElapsed(SystemClock.elapsedRealtime());
    }

    public SessionTimeTask(SessionManager sessionManager, ComponentHost host) {
        super(host);
        this.owner = sessionManager;
    }
}
