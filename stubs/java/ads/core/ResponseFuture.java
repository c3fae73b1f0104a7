// Stand-in for the Mobile Ads SDK's settable future (not served): one value, one exception or a
// cancellation, whichever comes first; get() waits on lock.
package ads.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ResponseFuture<T> implements AdFuture<T> {
    public final Object lock = new Object();
    public boolean cancelled;
    public Throwable exception;
    public final CallbackQueue callbacks = new CallbackQueue();
    public T value;
    public boolean valueSet;

    public void setResult(T result) {
        synchronized (lock) {
            if (cancelled) {
                return;
            }
            if (hasResult()) {
                com.google.android.gms.internal.e9_2 info = com.google.android.gms.ads.internal.n_2.h();
                new ExceptionReporter(info.l, info.m, null, null).report(
                        new IllegalStateException("Provided CallbackFuture with multiple values."), "CallbackFuture.provideValue");
                return;
            }
            value = result;
            valueSet = true;
            lock.notifyAll();
        }
        callbacks.runAll();
    }

    public boolean hasResult() {
        return exception != null || valueSet;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        synchronized (lock) {
            if (hasResult() || cancelled) {
                return false;
            }
            cancelled = true;
            lock.notifyAll();
        }
        callbacks.runAll();
        return true;
    }

    @Override
    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    @Override
    public boolean isDone() {
        synchronized (lock) {
            return cancelled || hasResult();
        }
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        synchronized (lock) {
            while (!isDone()) {
                lock.wait();
            }
            return resultLocked();
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (lock) {
            while (!isDone()) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(lock, left);
            }
            return resultLocked();
        }
    }

    private T resultLocked() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException("CallbackFuture was cancelled.");
        }
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return value;
    }
}
