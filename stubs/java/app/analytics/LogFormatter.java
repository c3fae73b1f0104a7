// Stand-in for the measurement log formatter (play-services-measurement, not served).
package app.analytics;

public class LogFormatter {
    public static Object wrapAppId(String appId) {
        return Logger.maskId(appId);
    }

    public String formatUserProperty(String name) {
        return name;
    }
}
