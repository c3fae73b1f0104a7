// Stand-in for the Mobile Ads SDK's future callback list (not served): runnables queued until the
// future completes, then posted to the main thread once.
package ads.core;

import java.util.ArrayList;
import java.util.List;

public class CallbackQueue {
    public final Object lock = new Object();
    public boolean executed;
    public List<Runnable> pending = new ArrayList<>();

    public void runAll() {
        List<Runnable> toRun;
        synchronized (lock) {
            if (executed) {
                return;
            }
            executed = true;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            com.google.android.gms.ads.internal.util.client.b_2.a.post(runnable);
        }
    }
}
