/*
 * Worker-thread task that records the current wall-clock time as the session manager's latest
 * active time.
 */
package app.analytics;

import app.time.WallClock;

import java.util.Objects;

public final class TimestampTask extends BaseTask {
    public final SessionManager owner;

    @Override
    public final void execute() {
        SessionManager sessionManager = this.owner;
        sessionManager.checkOnWorkerThread();
        Objects.requireNonNull((WallClock) sessionManager.getClock());
        // The clock object is only checked for null; the time itself comes directly from
        // System.currentTimeMillis.
        sessionManager.recordActiveTime(System.currentTimeMillis());
    }

    public TimestampTask(SessionManager sessionManager, ComponentHost host) {
        super(host);
        this.owner = sessionManager;
    }
}
