// Stand-in for the measurement component base (play-services-measurement, not served).
package app.analytics;

public abstract class ServiceBase {
    public final Object loader;

    public ServiceBase(ClientLoader loader) {
        this.loader = loader;
    }

    public abstract void start();

    public abstract void prepare();

    public abstract void stop();
}
