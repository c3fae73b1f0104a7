/*
 * Wraps either a plain Runnable or a TaskWrapper, chosen by the constructor and recorded in mode.
 * run either sets the executing thread's priority to 0 and runs the wrapped runnable, or clears
 * the task's current field and then calls its update.
 */
package threading;

import android.os.Process;

import app.analytics.Task;
import app.analytics.TaskWrapper;

public final class PriorityRunnable implements Runnable
{
    public final Object target;

    // 0: plain runnable, 1: task wrapper
    public final int mode;

    public PriorityRunnable(Runnable runnable)
    {
        mode = 0;

        this.target = runnable;
    }

    public PriorityRunnable(TaskWrapper taskWrapper)
    {
        mode = 1;

        this.target = taskWrapper;
    }

    @Override
    public final void run()
    {
        switch(mode)
        {
            case 0:
            {
                // The priority is set on whichever thread executes run, before the wrapped code,
                // so that code starts at priority 0.
                Process.setThreadPriority(0);
                ((Runnable)target).run();
                return;
            }
            default:
            {
                Task task = ((TaskWrapper)target).task;

                // current is cleared before update runs, so update already sees it as null.
                task.current = null;
                task.update();

                break;
            }
        }
    }
}
