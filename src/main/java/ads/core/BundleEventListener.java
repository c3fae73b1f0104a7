/*
 * Binder-style callback interface: each of the five methods receives an event name or data string
 * plus a Bundle, and each may throw RemoteException if the call across processes fails.
 */
package ads.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleEventListener extends IInterface {
    void onSignalReceived(String data, Bundle bundle) throws RemoteException;

    void onSignalStarted(String eventName, Bundle bundle) throws RemoteException;

    void onSignalUpdated(String eventName, Bundle bundle) throws RemoteException;

    void onSignalFailed(String eventName, Bundle bundle) throws RemoteException;

    void onSignalCleared(String eventName, Bundle bundle) throws RemoteException;
}
