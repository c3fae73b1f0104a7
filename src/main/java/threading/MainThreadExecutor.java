/*
 * Runs each command by posting it to a Handler. The constructor chosen fixes whether that handler
 * is bound to a given Looper or to the main Looper.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import handlers.LooperHandler;

import java.util.concurrent.Executor;

import mainthread.MainLooperHandler;

public class MainThreadExecutor implements Executor
{
    public final Handler handler;

    // 0: handler on the given looper, 1: handler on the main looper
    public final int mode;

    public MainThreadExecutor(Looper looper)
    {
        mode = 0;

        handler = new LooperHandler(looper);
    }

    public MainThreadExecutor()
    {
        mode = 1;

        handler = new MainLooperHandler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable command)
    {
        // Both branches post the same way, so mode only reflects which handler type was built, not
        // how commands are queued.
        switch (mode)
        {
            case 0:
                handler.post(command);
                break;

            default:
                handler.post(command);
                break;
        }
    }
}
