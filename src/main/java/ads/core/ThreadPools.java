/*
 * Runs ad work on two fixed-size pools and returns an AdFuture for each task. submit runs a
 * Callable at background priority and stores its result, or its reported exception, in a
 * ResponseFuture. It also registers a callback that interrupts the pooled task if that future is
 * cancelled. execute and the two default helpers only pick a pool and wrap a Runnable as a
 * Callable before calling submit.
 */
package ads.core;

import android.util.Log;
import androidx.annotation.Keep;
import com.google.android.gms.internal.e9_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Keep
public final class ThreadPools {
    /**
     * Core and maximum sizes are equal and the queue is unbounded, so at most 10 threads run and
     * further tasks wait in the queue; the loader pool does the same with 5.
     */
    public static final ThreadPoolExecutor defaultPool = new ThreadPoolExecutor(10, 10, 1, TimeUnit.MINUTES, new LinkedBlockingQueue(), new NamedThreadFactory("Default"));
    public static final ThreadPoolExecutor loaderPool = new ThreadPoolExecutor(5, 5, 1, TimeUnit.MINUTES, new LinkedBlockingQueue(), new NamedThreadFactory("Loader"));

    static {
        // With core timeout on, threads idle for the one-minute keep-alive end, so an unused pool
        // can shrink to no threads.
        defaultPool.allowCoreThreadTimeOut(true);
        loaderPool.allowCoreThreadTimeOut(true);
    }

    public static <T> AdFuture<T> submit(final ExecutorService exec, final Callable<T> task) {
        final ResponseFuture<T> response = new ResponseFuture<>();
        try {
            final Future<?> future = exec.submit(new Runnable() {
                public void run() {
                    try {
                        // Ad work yields to the UI thread.
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                        response.setResult(task.call());
                    } catch (Exception exception) {
                        e9_2 adsInfo = com.google.android.gms.ads.internal.n_2.h();
                        // Every exception the task throws is reported under this tag first, even
                        // if the future is then left unchanged.
                        new ExceptionReporter(adsInfo.l, adsInfo.m, null, null).report(exception, "AdThreadPool.submit");
                        // Hand the failure to the future unless it is cancelled or already has a result
                        synchronized (response.lock) {
                            if (!response.cancelled) {
                                // A second value is not stored; it is reported as an
                                // IllegalStateException, and the first outcome stays.
                                if (response.hasResult()) {
                                    e9_2 reportInfo = com.google.android.gms.ads.internal.n_2.h();
                                    IllegalStateException duplicate = new IllegalStateException("Provided CallbackFuture with multiple values.");
                                    new ExceptionReporter(reportInfo.l, reportInfo.m, null, null).report(duplicate, "CallbackFuture.provideException");
                                } else {
                                    response.exception = exception;
                                    // Wakes any threads waiting on the lock before the completion
                                    // callbacks run.
                                    response.lock.notifyAll();
                                    response.callbacks.runAll();
                                }
                            }
                        }
                    }
                }
            });
            // Does nothing after a normal result; only a cancelled response cancels the pooled
            // task, with interruption.
            Runnable cancelTask = new Runnable() {
                public void run() {
                    if (response.isCancelled()) {
                        future.cancel(true);
                    }
                }
            };
            // Run the cancel check right away if the callbacks already ran, else queue it
            CallbackQueue callbacks = response.callbacks;
            synchronized (callbacks.lock) {
                if (callbacks.executed) {
                    com.google.android.gms.ads.internal.util.client.b_2.a.post(cancelTask);
                } else {
                    callbacks.pending.add(cancelTask);
                }
            }
        } catch (RejectedExecutionException rejectedExecutionException) {
            Logger2.isLoggable(Log.WARN);
            response.cancel(true);
        }
        return response;
    }

    public static AdFuture<Void> execute(int pool, final Runnable runnable) {
        ThreadPoolExecutor pool2;
        Callable<Void> callable;
        // Only 1 selects the loader pool; 0 and every other value go to the default pool.
        if (pool == 1) {
            pool2 = loaderPool;
            final Runnable runnable2 = runnable;
            callable = new Callable<Void>() {
                public Void call() {
                    runnable2.run();
                    return null;
                }
            };
        } else {
            pool2 = defaultPool;
            final Runnable runnable3 = runnable;
            callable = new Callable<Void>() {
                public Void call() {
                    runnable3.run();
                    return null;
                }
            };
        }
        return submit(pool2, callable);
    }

    public static AdFuture<Void> executeDefault(Runnable runnable) {
        return execute(0, runnable);
    }

    public static <T> AdFuture<T> submitDefault(Callable<T> task) {
        return submit(defaultPool, task);
    }
}
