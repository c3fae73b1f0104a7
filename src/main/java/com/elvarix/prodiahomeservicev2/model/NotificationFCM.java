package com.elvarix.prodiahomeservicev2.model;

import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

/**
 * The notification part of a push message: its title and body as the transport put them in the
 * extras, under "gcm.n.*" or the older "gcm.notification.*" keys. Either may be null.
 */
public class NotificationFCM {

    private final String title;

    private final String body;

    public NotificationFCM(RemoteMessage message) {
        Bundle bundle = message.bundle;
        this.title = read(bundle, "title");
        this.body = read(bundle, "body");
    }

    private static String read(Bundle bundle, String key) {
        String value = bundle.getString("gcm.n." + key);
        return value != null ? value : bundle.getString("gcm.notification." + key);
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
