// Stand-in for the measurement feature flags (play-services-measurement, not served).
package app.analytics;

public class FeatureFlags {
    public static final Flags.Flag REFERRER_CAMPAIGN_FILTER = new Flags.Flag("measurement.referrer_campaign_filter");
}
