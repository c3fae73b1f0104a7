// Stand-in for Google Tag Manager's logger (not served).
package ads.core;

import android.util.Log;

public final class SimpleLog {
    private SimpleLog() {
    }

    public static void info(String message) {
        Log.i("GoogleTagManager", message);
    }

    public static void warn(String message) {
        Log.w("GoogleTagManager", message);
    }
}
