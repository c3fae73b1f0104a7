// Stand-in for the measurement wall clock (play-services-measurement, not served).
package app.time;

public class WallClock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
