// Stand-in for the measurement logger: one channel per level, over android.util.Log (play-services-measurement, not served).
package app.analytics;

import android.util.Log;

public class Logger {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel info = new Channel(Log.INFO);
    public final Channel warn = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    /** Keeps app ids out of logs: only a marker, never the id itself. */
    public static Object maskId(String id) {
        return id == null ? null : "<appId:" + id.length() + ">";
    }

    public static class Channel {
        public final int level;

        public Channel(int level) {
            this.level = level;
        }

        public void log(String message) {
            Log.println(level, "FA", message);
        }

        public void log(String message, Object value) {
            Log.println(level, "FA", message + ": " + value);
        }

        public void log(String message, Object value1, Object value2) {
            Log.println(level, "FA", message + ": " + value1 + ", " + value2);
        }

        public void logWith(String message, Object value) {
            log(message, value);
        }

        public void logValue(String message, Object value) {
            log(message, value);
        }
    }
}
