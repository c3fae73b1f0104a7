// Stand-in for play-services-base's connection listener of the two-client state (a play-services-base internal).
package client.tasks;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectedListener {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause, boolean flag);

    void onConnectionFailed(ConnectionResult result);
}
