// Stand-in for the measurement task wrapper (play-services-measurement, not served).
package app.analytics;

public class TaskWrapper {
    public final Task task;

    public TaskWrapper(Task task) {
        this.task = task;
    }
}
