// Stand-in for the measurement flag set (play-services-measurement, not served).
package app.analytics;

public class Flags {
    public static final Flag installTimeFlag = new Flag("measurement.install_time");

    public static class Flag {
        public final String name;

        public Flag(String name) {
            this.name = name;
        }
    }
}
