/*
 * Wraps a Runnable or Callable as a FutureTask that can sort in a priority queue. Urgent tasks
 * sort first. Within the same urgency, tasks sort by a creation index from a shared counter, which
 * gives first-in, first-out order.
 */
package app.analytics;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask<V> extends FutureTask<V> implements Comparable {
    public final TaskManager owner;
    public final String name;
    public final boolean urgent;
    public final long index = TaskManager.indexCounter.getAndIncrement();

    @Override
    public final int compareTo(Object obj) {
        PrioritizedTask prioritizedTask = (PrioritizedTask)obj;
        if (this.urgent != prioritizedTask.urgent) {
            // An urgent task sorts before a non-urgent one: -1 when this one is urgent, 1 when the
            // other is.
            return prioritizedTask.urgent ? 1 : -1;
        } else if (this.index < prioritizedTask.index) {
            return -1;
        } else if (this.index > prioritizedTask.index) {
            return 1;
        } else {
            // Equal indexes should not occur, since each task takes a new counter value, so this
            // case logs a warning and treats the two as equal.
            owner.getLog().warn.logWith("Two tasks share the same index. index", index);
            return 0;
        }
    }

    @Override
    public final void setException(Throwable th) {
        // The failure is logged under the task name before the future stores it, so an error no
        // caller retrieves still shows in the log.
        owner.getLog().error.logWith(name, th);
        super.setException(th);
    }

    public PrioritizedTask(TaskManager taskManager, Runnable runnable, String name) {
        super(runnable, null);
        owner = taskManager;
        this.name = name;
        this.urgent = false;
        // An index of Long.MAX_VALUE is logged as an overflow; the Runnable form always has urgent
        // false and no result value.
        if (index == Long.MAX_VALUE) {
            taskManager.getLog().error.log("Tasks index overflow");
        }
    }

    public PrioritizedTask(TaskManager taskManager, Callable<V> callable, boolean urgent, String name) {
        super(callable);
        owner = taskManager;
        this.name = name;
        this.urgent = urgent;
        if (index == Long.MAX_VALUE) {
            taskManager.getLog().error.log("Tasks index overflow");
        }
    }
}
