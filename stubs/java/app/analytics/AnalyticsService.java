// Stand-in for the measurement client service (play-services-measurement, not served).
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzk;

public class AnalyticsService {
    public Object runtime = new AnalyticsRuntime();
    public final Logger log = new Logger();
    public final MeasurementUtils utils = new MeasurementUtils();
    public ServiceClient serviceClient = new ServiceClient();
    public MeasurementService remote;

    /**
     * This stub checks no thread here, unlike the measurement SDK, whose check throws
     * IllegalStateException when called off its worker thread.
     */
    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public Logger getLog() {
        return log;
    }

    public MeasurementUtils getUtils() {
        return utils;
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }

    public String fetchAppInstanceId(zzk appInfo) throws RemoteException {
        return remote != null ? remote.getAppInstanceId(appInfo) : null;
    }

    public void logEventInternal(String appId, String name, long timestamp, Bundle params, boolean trusted, boolean realtime, boolean anonymous, String origin) {
        log.verbose.log("Logging event", name);
    }
}
