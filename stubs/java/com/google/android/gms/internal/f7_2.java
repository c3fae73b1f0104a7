// Stand-in for the Mobile Ads SDK's mediation ad listener (not served).
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface f7_2 {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
