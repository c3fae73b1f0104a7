// Stand-in for the measurement component task base (play-services-measurement, not served).
package app.analytics;

public abstract class BaseTask {
    public final ComponentHost host;

    public BaseTask(ComponentHost host) {
        this.host = host;
    }

    public abstract void execute();
}
