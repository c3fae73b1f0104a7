// Stand-in for the measurement app state (play-services-measurement, not served).
package app.analytics;

import android.content.Context;

public class MeasurementApp {
    public final Context context;
    public AppConfig config = new AppConfig();
    public final Logger log = new Logger();
    public final MeasurementUtils utils = new MeasurementUtils();
    public final LogFormatter formatter = new LogFormatter();

    public MeasurementApp(Context context) {
        this.context = context;
    }

    public Logger logger() {
        return log;
    }

    public MeasurementUtils getUtils() {
        return utils;
    }

    public LogFormatter getFormatter() {
        return formatter;
    }
}
