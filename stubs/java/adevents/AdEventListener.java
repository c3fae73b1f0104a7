// Stand-in for the Mobile Ads SDK's ad event listener binder interface (not served).
package adevents;

import android.os.RemoteException;

public interface AdEventListener {
    void onLoaded() throws RemoteException;

    void onLeft() throws RemoteException;

    void onOpened() throws RemoteException;

    void onClosed() throws RemoteException;
}
