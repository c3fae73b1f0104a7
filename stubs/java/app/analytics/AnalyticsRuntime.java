// Stand-in for the measurement runtime state (play-services-measurement, not served).
package app.analytics;

public class AnalyticsRuntime {
    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }
}
