// Stand-in for the measurement service binder interface (IMeasurementService) (play-services-measurement, not served).
package app.analytics;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzfu;
import com.google.android.gms.measurement.internal.zzk;
import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

public interface MeasurementService extends IInterface {
    String getAppInstanceId(zzk appInfo) throws RemoteException;

    List<zzo> getConditionalUserProperties(String origin, String prefix, zzk appInfo) throws RemoteException;

    List<zzfu> getUserProperties(String origin, String prefix, boolean includeInternal, zzk appInfo) throws RemoteException;

    List<zzo> queryConditionalUserProperties(String appId, String origin, String prefix) throws RemoteException;

    List<zzfu> getUserPropertiesForApp(String appId, String origin, String prefix, boolean includeInternal) throws RemoteException;

    void recordEvent(long timestamp, String eventName, String origin, String appId) throws RemoteException;

    void endSession(zzk appInfo) throws RemoteException;

    void logEvent(zzag event, zzk appInfo) throws RemoteException;

    void resetAppData(zzk appInfo) throws RemoteException;

    void setConditionalUserProperty(zzo conditionalProperty, zzk appInfo) throws RemoteException;

    void setUserProperty(zzfu property, zzk appInfo) throws RemoteException;
}
