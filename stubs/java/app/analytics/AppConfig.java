// Stand-in for the measurement per-app configuration (play-services-measurement, not served).
package app.analytics;

import java.util.HashSet;
import java.util.Set;

public class AppConfig {
    public final Set<String> enabled = new HashSet<>();
    public final Set<String> restricted = new HashSet<>();

    public boolean isEnabled(String appId, Flags.Flag flag) {
        return enabled.contains(flag.name);
    }

    public long getVersion() {
        return 0L;
    }

    public boolean isRestricted(String appId) {
        return restricted.contains(appId);
    }
}
