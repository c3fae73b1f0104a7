// Stand-in for the measurement initialization parameters (play-services-measurement, not served).
package app.analytics;

import android.os.Bundle;

public class RequestConfig {
    public final Bundle extras;

    public RequestConfig(long id, long timestamp, boolean enabled, Object origin, Object name, Object value, Bundle extras) {
        this.extras = extras;
    }
}
