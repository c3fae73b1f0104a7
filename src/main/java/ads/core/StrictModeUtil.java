/*
 * Runs a Callable with the current thread's StrictMode policy widened to permit disk reads and
 * writes. The original policy is restored in finally, so the change never outlives the call,
 * whether it returns or throws. Any Throwable from the callable is logged and passed to
 * ExceptionReporter, and null is returned in its place.
 */
package ads.core;

import android.util.Log;
import androidx.annotation.Keep;
import android.os.StrictMode;

import com.google.android.gms.internal.e9_2;

import java.util.concurrent.Callable;

/**
  * Performs an action with a thread policy that permits disk reads and writes.
  */
@Keep
public class StrictModeUtil {
    public static <Result> Result runWithLaxStrictMode(Callable<Result> callable) {
        StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
        try {
            // The Builder starts from the existing policy, so its other checks stay in force.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
            return callable.call();
        } catch (Throwable th) {
            Logger2.log(Log.ERROR);
            e9_2 info = com.google.android.gms.ads.internal.n_2.h();
            new ExceptionReporter(info.l, info.m, null, null).report(th, "StrictModeUtil.runWithLaxStrictMode");
            // A failure returns null, which callers cannot tell apart from a callable that
            // legitimately returned null.
            return null;
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }
}
