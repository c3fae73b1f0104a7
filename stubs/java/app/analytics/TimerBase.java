// Stand-in for the measurement delayed task base (play-services-measurement, not served).
package app.analytics;

public abstract class TimerBase {
    public final HandlerBase handler;

    public TimerBase(HandlerBase handler) {
        this.handler = handler;
    }

    public abstract void execute();
}
