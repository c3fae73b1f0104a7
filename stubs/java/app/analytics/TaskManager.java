// Stand-in for the measurement task scheduler: the shared task counter and its log (play-services-measurement, not served).
package app.analytics;

import java.util.concurrent.atomic.AtomicLong;

public class TaskManager {
    public static final AtomicLong indexCounter = new AtomicLong(Long.MIN_VALUE);
    public final Logger log = new Logger();

    public Logger getLog() {
        return log;
    }
}
