// Stand-in for Google Analytics v4's instance base (not served).
package analytics;

public class AnalyticsBase {
    public final com.google.android.gms.analytics.internal.n_2 manager;

    public AnalyticsBase(com.google.android.gms.analytics.internal.n_2 manager) {
        this.manager = manager;
    }
}
