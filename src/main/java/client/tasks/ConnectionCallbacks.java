/*
 * Receives a client connection's outcome for one n_2 object. On connect it starts sign-in, passing
 * a callback that refers back to the same object only weakly. On failure it decides, while holding
 * the object's lock b, between calling h then m or handing the result to k.
 */
package client.tasks;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.n_2;

import java.util.Objects;

import auth.SignInClient;

public final class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public final n_2 client;

    public ConnectionCallbacks(n_2 client) {
        this.client = client;
    }

    /**
     * A suspended connection is ignored; no state is touched and the lock is not taken.
     */
    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // The failure branch reads l and calls into shared client state, so it runs under b; the
        // finally releases the lock even if h, m or k throws.
        this.client.b.lock();

        try {
            // When l is set and hasResolution() is false, h and m run in place of k.
            if (this.client.l && !result.hasResolution()) {
                this.client.h();
                this.client.m();
            } else {
                this.client.k(result);
            }
        } finally {
            this.client.b.unlock();
        }
    }

    @Override
    public final void onConnected(Bundle hint) {
        // Both r and k must be set before sign-in starts; a null in either throws
        // NullPointerException before any sign-in call is made.
        Objects.requireNonNull(this.client.r, "null reference");
        SignInClient signInClient = this.client.k;
        Objects.requireNonNull(signInClient, "null reference");
        signInClient.signIn(new WeakResultCallback(this.client));
    }
}
