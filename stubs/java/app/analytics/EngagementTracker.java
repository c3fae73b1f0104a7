// Stand-in for the measurement EngagementTracker (play-services-measurement, not served).
package app.analytics;

public class EngagementTracker {
    public long elapsed;

    public void recordElapsed(long elapsedRealtime) {
        elapsed = elapsedRealtime;
    }
}
