/*
 * Uncaught-exception handler that logs a thread's failure under a fixed thread name through the
 * task manager's error log.
 */
package app.analytics;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final TaskManager owner;
    public final String threadName;

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        // Logging is synchronized so that failures from several threads do not interleave, and the
        // exception is not rethrown.
        owner.getLog().error.logWith(threadName, throwable);
    }

    public UncaughtExceptionLogger(TaskManager owner, String threadName) {
        this.owner = owner;
        this.threadName = threadName;
    }
}
