// Stand-in for the measurement install-referrer request (play-services-measurement, not served).
package app.analytics;

import client.tasks.LoaderHolder;

public class ReferrerRequest {
    public final LoaderHolder holder;
    public final String packageName;

    public ReferrerRequest(LoaderHolder holder, String packageName) {
        this.holder = holder;
        this.packageName = packageName;
    }
}
