// Stand-in for kotlinx-coroutines-android's HandlerContext: a main dispatcher over a Handler (kotlinx-coroutines-android, not on the class path).
package app.core.model;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class HandlerContext extends HandlerDispatcher {
    public final Handler handler;
    public final String name;
    public final boolean invokeImmediately;

    public HandlerContext(Handler handler, String name, boolean invokeImmediately) {
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;
    }

    /** Runs the block on the handler's thread. */
    public void dispatch(Runnable block) {
        if (!handler.post(block)) {
            throw new IllegalStateException("The task was rejected, the handler underlying the dispatcher '" + this + "' was closed");
        }
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatch(block);
    }

    /** Posts unless this dispatcher runs immediately and the caller is already on the handler's thread. */
    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    /** The same handler, run in place when already on its thread. */
    @Override
    public MainCoroutineDispatcher getImmediate() {
        return invokeImmediately ? this : new HandlerContext(handler, name, true);
    }

    @Override
    public String toString() {
        return name != null ? name : handler.toString();
    }
}
