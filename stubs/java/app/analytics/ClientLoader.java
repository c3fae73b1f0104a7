// Stand-in for the measurement client (the loader every component reads) (play-services-measurement, not served).
package app.analytics;

import android.content.Context;
import android.os.Bundle;

public class ClientLoader {
    public final Context context;
    public final Object client;
    public AppConfig config = new AppConfig();
    public PrimaryHelper primaryHelper = new PrimaryHelper();
    public SecondaryHelper secondaryHelper = new SecondaryHelper();
    public final Scheduler scheduler = new Scheduler();
    public final Logger log = new Logger();
    public final MeasurementUtils utils = new MeasurementUtils();
    public final Prefs prefs = new Prefs();
    public final EventLogger eventLogger = new EventLogger();
    public ServiceClient serviceClient = new ServiceClient();

    public ClientLoader(Context context, Object client) {
        this.context = context;
        this.client = client;
    }

    /**
     * The stub ignores config and builds a new loader on each call, while the SDK keeps one shared
     * instance.
     */
    public static ClientLoader load(Context context, RequestConfig config) {
        return new ClientLoader(context, new Object());
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public void verifyState() {
    }

    /**
     * Each call here builds a new object, so any state set on one is lost, unlike the SDK loader,
     * which returns the same component each time.
     */
    public Options getOptions() {
        return new Options();
    }

    public Settings getSettings() {
        return new Settings();
    }

    public TestAdapter getRegistry() {
        return new TestAdapter();
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    public TaskQueue getTaskQueue() {
        return new TaskQueue();
    }

    public Logger getLog() {
        return log;
    }

    public MeasurementUtils getUtils() {
        return utils;
    }

    public Prefs getPrefs() {
        return prefs;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    public static class Scheduler {
        public boolean running;

        public void start() {
            running = true;
        }

        public void stop() {
            running = false;
        }

        public void checkOnWorkerThread() {
        }
    }

    public static class EventLogger {
        public final java.util.List<Bundle> logged = new java.util.ArrayList<>();

        public void logEvent(String origin, String name, Bundle params) {
            logged.add(params);
        }
    }
}
