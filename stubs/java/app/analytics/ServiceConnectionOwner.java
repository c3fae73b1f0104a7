// Stand-in for the measurement service connection owner (play-services-measurement, not served).
package app.analytics;

public class ServiceConnectionOwner {
    public final ServiceClient client;

    public ServiceConnectionOwner(ServiceClient client) {
        this.client = client;
    }
}
