// Stand-in for the measurement session tracker (play-services-measurement, not served).
package app.analytics;

public class SessionManager {
    public final EngagementTracker engagementTracker = new EngagementTracker();
    public final Object clock = new app.time.WallClock();
    public long activeTime;
    public int finishedEngagements;

    public void checkOnWorkerThread() {
    }

    public void finishEngagement(boolean force, boolean background) {
        finishedEngagements++;
    }

    public EngagementTracker getEngagementTracker() {
        return engagementTracker;
    }

    public Object getClock() {
        return clock;
    }

    public void recordActiveTime(long time) {
        activeTime = time;
    }
}
