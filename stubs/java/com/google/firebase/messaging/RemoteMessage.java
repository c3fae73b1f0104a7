// Stand-in for firebase-messaging's RemoteMessage (not served): only what the app uses.
package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * A push message as delivered in the extras of the messaging event intent.
 */
public class RemoteMessage {

    /** The raw extras of the message: data keys plus the gcm.* / google.* transport keys. */
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }
}
