/*
 * Client-side binder proxy for the measurement service. Each method gets a request parcel from the
 * base class and writes its arguments in a fixed order. It then sends the parcel with an integer
 * transaction code. Query methods read a String or a typed list from the reply and recycle the
 * reply. Update methods call sendRequest and read nothing back.
 */
package app.analytics;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.BaseProxy;
import app.ipc.ParcelUtils;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzfu;
import com.google.android.gms.measurement.internal.zzk;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BaseProxy implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor string is the interface token that the base class passes along for the
        // remote side to check.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override
    public final String getAppInstanceId(zzk appInfo) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, appInfo);
        // Transaction 11 returns a single string, which is read before the reply parcel is
        // recycled.
        Parcel reply = sendRequestForReply(11, data);
        String readString = reply.readString();
        // The reply is recycled only after its contents are copied out, because reading a recycled
        // parcel is invalid.
        reply.recycle();
        return readString;
    }

    @Override
    public final List<zzo> getConditionalUserProperties(String origin, String prefix, zzk appInfo) throws RemoteException {
        Parcel data = obtainRequest();
        // The remote side reads fields in the order they are written here: origin, then prefix,
        // then the app info.
        data.writeString(origin);
        data.writeString(prefix);
        ParcelUtils.writeParcelable(data, appInfo);
        Parcel reply = sendRequestForReply(16, data);
        // createTypedArrayList rebuilds each element through the type's CREATOR and returns null
        // if the reply held a null list marker.
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzo.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<zzfu> getUserProperties(String origin, String prefix, boolean includeInternal, zzk appInfo) throws RemoteException {
        Parcel data = obtainRequest();
        data.writeString(origin);
        data.writeString(prefix);
        // Parcel has no boolean writer used here, so the flag goes over as int 1 for true and 0
        // for false.
        data.writeInt(includeInternal ? 1 : 0);
        ParcelUtils.writeParcelable(data, appInfo);
        Parcel reply = sendRequestForReply(14, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzfu.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<zzo> queryConditionalUserProperties(String appId, String origin, String prefix) throws RemoteException {
        Parcel data = obtainRequest();
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(prefix);
        // This query identifies the app by its appId string instead of an app-info parcelable.
        Parcel reply = sendRequestForReply(17, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzo.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<zzfu> getUserPropertiesForApp(String appId, String origin, String prefix, boolean includeInternal) throws RemoteException {
        Parcel data = obtainRequest();
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(prefix);
        data.writeInt(includeInternal ? 1 : 0);
        // This call mirrors transaction 14 but takes an appId where that one takes app info, and
        // it is sent as code 15.
        Parcel reply = sendRequestForReply(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(zzfu.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void recordEvent(long timestamp, String eventName, String origin, String appId) throws RemoteException {
        Parcel data = obtainRequest();
        data.writeLong(timestamp);
        data.writeString(eventName);
        data.writeString(origin);
        data.writeString(appId);
        // No reply is read, so a failure on the remote side is seen only if sendRequest itself
        // throws.
        sendRequest(10, data);
    }

    @Override
    public final void endSession(zzk appInfo) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, appInfo);
        sendRequest(6, data);
    }

    @Override
    public final void logEvent(zzag event, zzk appInfo) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, event);
        ParcelUtils.writeParcelable(data, appInfo);
        // The event is written before the app info, and that order must match what the service
        // unmarshals for code 1.
        sendRequest(1, data);
    }

    @Override
    public final void resetAppData(zzk appInfo) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, appInfo);
        sendRequest(4, data);
    }

    @Override
    public final void setConditionalUserProperty(zzo conditionalProperty, zzk appInfo) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, conditionalProperty);
        ParcelUtils.writeParcelable(data, appInfo);
        sendRequest(12, data);
    }

    @Override
    public final void setUserProperty(zzfu property, zzk appInfo) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, property);
        ParcelUtils.writeParcelable(data, appInfo);
        sendRequest(2, data);
    }
}
