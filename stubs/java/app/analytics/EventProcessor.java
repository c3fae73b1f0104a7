// Stand-in for the measurement event processor (play-services-measurement, not served).
package app.analytics;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventProcessor {
    public final ClientLoader loader;
    public final Store store = new Store();
    public final List<zzag> processed = new ArrayList<>();
    public Boolean versionMatches = Boolean.TRUE;

    public EventProcessor(ClientLoader loader) {
        this.loader = loader;
    }

    public Logger getLog() {
        return loader.getLog();
    }

    public void ensureInitialized() {
    }

    /**
     * The stub only records the event in processed, while the SDK's processor goes on to handle
     * it.
     */
    public void processEvent(zzag event, zzk target) {
        processed.add(event);
    }

    public Store getStore() {
        return store;
    }

    public Boolean matchesInstalledVersion(AppRecord app) {
        return versionMatches;
    }

    public static class Store {
        public final Map<String, AppRecord> apps = new HashMap<>();

        public AppRecord findApp(String appId) {
            return apps.get(appId);
        }
    }
}
