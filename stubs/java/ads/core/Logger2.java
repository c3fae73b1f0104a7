// Stand-in for the Mobile Ads SDK's level-only logger (not served; the messages were stripped).
package ads.core;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable("Ads", level);
    }

    public static void log(int level) {
        if (isLoggable(level)) {
            Log.println(level, "Ads", "event at level " + level);
        }
    }
}
