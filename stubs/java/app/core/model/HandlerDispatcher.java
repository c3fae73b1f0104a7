// Stand-in for kotlinx-coroutines-android's HandlerContext: a main dispatcher over a Handler (kotlinx-coroutines-android, not on the class path).
package app.core.model;

import android.os.Handler;

public final class HandlerDispatcher extends BaseEntity {
    public final Handler handler;
    public final String name;
    public final boolean invokeImmediately;

    public HandlerDispatcher(Handler handler, String name, boolean invokeImmediately) {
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
    public String toString() {
        return name != null ? name : handler.toString();
    }
}
