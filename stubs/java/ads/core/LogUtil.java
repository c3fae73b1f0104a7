// Stand-in for Google Analytics' logger (not served).
package ads.core;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void error(String message) {
        Log.e("GAv4", message);
    }

    public static void info(String message) {
        Log.i("GAv4", message);
    }
}
