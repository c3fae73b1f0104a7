/*
 * Executor that posts each runnable to a Handler on the main looper, so the work runs later on the
 * UI thread and never inline.
 */
package ads.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    public static MainThreadExecutor instance = new MainThreadExecutor();
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
