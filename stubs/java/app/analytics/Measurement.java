// Stand-in for the measurement engine (play-services-measurement, not served).
package app.analytics;

import com.google.android.gms.measurement.internal.zzfu;
import com.google.android.gms.measurement.internal.zzk;

import java.util.ArrayList;
import java.util.List;

public class Measurement {
    public List pendingIds;
    public List pendingIdsCopy;
    public final MeasurementApp app;
    public ServiceBase component;
    public DatabaseHelper database;
    public final List<zzk> installs = new ArrayList<>();
    public final List<zzk> updatedApps = new ArrayList<>();
    public final List<zzfu> properties = new ArrayList<>();

    public Measurement(MeasurementApp app, DatabaseHelper database) {
        this.app = app;
        this.database = database;
    }

    public void ensureInitialized() {
    }

    public DatabaseHelper getDatabase() {
        return database;
    }

    public static void checkComponent(ServiceBase component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    public void logAppInstall(zzk info) {
        installs.add(info);
    }

    /**
     * Empty in this stub, so calls from any thread pass; the measurement engine throws
     * IllegalStateException when not on its worker thread.
     */
    public void checkOnWorkerThread() {
    }

    public void checkStarted() {
    }

    public void updateApp(zzk info) {
        updatedApps.add(info);
    }

    public void setUserProperty(zzfu property, zzk info) {
        properties.add(property);
    }
}
