// Stand-in for the Mobile Ads SDK's HTTP pinger and main-thread handler (not served).
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class u9_2 {
    public static final Handler f = new Handler(Looper.getMainLooper());

    /** Sends one GET to url and reads the status; failures are only logged. */
    public void v(Context context, String sessionId, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setUseCaches(false);
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                Log.w("Ads", "Received non-success response code " + status + " from pinging URL: " + url);
            }
        } catch (IOException | RuntimeException e) {
            Log.w("Ads", "Error while pinging URL: " + url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
