// Stand-in for Google Analytics v4's Tracker (not served).
package analytics;

public class Tracker {
    public final com.google.android.gms.analytics.internal.n_2 manager;
    public final String trackingId;
    public boolean initialized;

    public Tracker(com.google.android.gms.analytics.internal.n_2 manager, String trackingId, Object unused) {
        this.manager = manager;
        this.trackingId = trackingId;
    }

    public void initialize() {
        initialized = true;
    }
}
