// Stand-in for the measurement preferences (play-services-measurement, not served).
package app.analytics;

public class Prefs {
    public final LongPref referrerTimestamp = new LongPref();
    public final StringPref appInstanceIdPref = new StringPref();

    /**
     * Held in memory only here; the measurement prefs persist to SharedPreferences.
     */
    public static class LongPref {
        public long value;

        public long get() {
            return value;
        }

        public void set(long value) {
            this.value = value;
        }
    }

    public static class StringPref {
        public String value;

        public String get() {
            return value;
        }

        public void set(String value) {
            this.value = value;
        }
    }
}
