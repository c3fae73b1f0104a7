// Stand-in for the measurement event service (play-services-measurement, not served).
package app.analytics;

public class EventService {
    public final EventProcessor processor;

    public EventService(EventProcessor processor) {
        this.processor = processor;
    }
}
