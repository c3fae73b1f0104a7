// Stand-in for play-services-base's connecting GoogleApiClient state (a play-services-base internal).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import auth.SignInClient;

public class n_2 {
    public final q_2 a;
    public final Lock b = new ReentrantLock();
    public boolean l;
    public Object r;
    public SignInClient k;
    public ConnectionResult failure;
    public int restarts;

    public n_2(q_2 owner) {
        this.a = owner;
    }

    /** Drops the pending sign-in. */
    public void h() {
        restarts++;
    }

    /** Starts connecting again. */
    public void m() {
        restarts++;
    }

    /** Records a failure. */
    public void k(ConnectionResult result) {
        failure = result;
    }
}
