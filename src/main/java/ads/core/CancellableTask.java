/*
 * Base class for work that runs on a pool thread and can be stopped. getResult submits the wrapper
 * runnable, which records its thread before calling runTask. cancel runs onCancelled, then
 * interrupts that thread if one was recorded.
 */
package ads.core;

import androidx.annotation.Keep;

@Keep
public abstract class CancellableTask implements Cancellable {
    // Records the worker thread so that cancel() can interrupt it.
    public final Runnable task = new Runnable() {
        @Override
        public final void run() {
            workerThread = Thread.currentThread();
            runTask();
        }
    };
    public boolean interruptible;
    public volatile Thread workerThread;

    public CancellableTask() {
        interruptible = false;
    }

    public CancellableTask(boolean interruptible) {
        this.interruptible = interruptible;
    }

    @Override
    public final void cancel() {
        onCancelled();
        // Null until the wrapper starts, so cancelling before then only calls onCancelled.
        if (this.workerThread != null) {
            this.workerThread.interrupt();
        }
    }

    @Override
    public Object getResult() {
        return this.interruptible ? ThreadPools.execute(1, this.task) : ThreadPools.executeDefault(this.task);
    }

    public abstract void onCancelled();

    public abstract void runTask();
}
