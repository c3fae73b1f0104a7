// Stand-in for Google Analytics v4's GoogleAnalytics instance (not served).
package analytics;

import java.util.ArrayList;
import java.util.List;

public class Analytics extends AnalyticsBase {
    public static List<Runnable> pendingRunnables = new ArrayList<>();
    public boolean configured;

    public Analytics(com.google.android.gms.analytics.internal.n_2 manager) {
        super(manager);
    }
}
