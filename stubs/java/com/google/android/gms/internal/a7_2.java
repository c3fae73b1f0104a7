// Stand-in for the Mobile Ads SDK's ad response holder: the ad manager to destroy (not served).
package com.google.android.gms.internal;

import android.os.RemoteException;

public class a7_2 {
    public Destroyable c;

    public a7_2(Destroyable manager) {
        this.c = manager;
    }

    public interface Destroyable {
        void destroy() throws RemoteException;
    }
}
