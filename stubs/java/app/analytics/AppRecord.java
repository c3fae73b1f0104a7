// Stand-in for the measurement app record (play-services-measurement, not served).
package app.analytics;

public class AppRecord {
    public String appVersion;
    public String gmpAppId;

    public String getAppVersion() { return appVersion; }
    public String getGmpAppId() { return gmpAppId; }
    /**
     * These values are fixed in the stub, while the SDK's app record returns what was stored for
     * the app.
     */
    public long getAppVersionCode() { return 0L; }
    public String getAppStore() { return null; }
    public long getGmpVersion() { return 0L; }
    public long getDevCertHash() { return 0L; }
    public boolean isMeasurementEnabled() { return true; }
    public String getAdMobAppId() { return null; }
    public long getDynamiteVersion() { return 0L; }
    public boolean isAdIdReportingEnabled() { return false; }
    public boolean isSsaidCollectionEnabled() { return false; }
    public String getFirebaseInstanceId() { return null; }
}
