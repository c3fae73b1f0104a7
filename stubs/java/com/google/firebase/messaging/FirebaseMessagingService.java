// Stand-in for firebase-messaging's FirebaseMessagingService (not served): the hooks the app overrides.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service started by the system for the messaging events declared in the manifest. A message
 * event ("com.google.firebase.MESSAGING_EVENT") goes to handleIntent, a new registration token
 * ("com.google.firebase.messaging.NEW_TOKEN", extra "token") goes to onNewToken.
 */
public abstract class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else {
                handleIntent(intent);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Called with the extras of one push message. */
    public void handleIntent(Intent intent) {
    }

    /** Called with a new registration token. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
