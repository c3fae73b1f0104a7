// Stand-in for the measurement service task owner (play-services-measurement, not served).
package app.analytics;

public class TaskOwner {
    public final Measurement measurement;

    public TaskOwner(Measurement measurement) {
        this.measurement = measurement;
    }
}
