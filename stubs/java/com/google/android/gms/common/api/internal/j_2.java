// Stand-in for play-services-base's two-client connection state (a play-services-base internal).
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class j_2 {
    public final Lock l = new ReentrantLock();
    public Bundle h;
    public ConnectionResult i;
    public ConnectionResult j;
    public boolean k;
    public Callbacks d;
    public Owner b;
    public int settled;

    public j_2(Callbacks callbacks, Owner owner) {
        this.d = callbacks;
        this.b = owner;
    }

    /** Called after each change of i. */
    public static void k(j_2 client) {
        client.settled++;
    }

    public interface Callbacks {
        void l(int cause);
    }

    public interface Owner {
        void b(int cause, boolean flag);
    }
}
