// Stand-in for the measurement service connection (play-services-measurement, not served).
package app.analytics;

import android.content.ComponentName;

import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.List;

public class ServiceClient {
    public final Logger log = new Logger();
    public boolean connected;
    public final List<zzo> sentProperties = new ArrayList<>();

    public void start() {
    }

    public boolean isConnected() {
        return connected;
    }

    public Logger logger() {
        return log;
    }

    public void disconnect() {
        connected = false;
    }

    public void sendConditionalProperty(zzo property) {
        sentProperties.add(property);
    }

    public static void onServiceDisconnected(ServiceClient client, ComponentName name) {
        client.connected = false;
    }
}
