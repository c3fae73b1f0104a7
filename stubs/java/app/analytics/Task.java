// Stand-in for the measurement service task state (play-services-measurement, not served).
package app.analytics;

public class Task {
    public AnalyticsService service;
    public Object current;
    public int updates;
    public int serviceCalls;
    public final SessionState sessionState = new SessionState();
    public final Prefs prefs = new Prefs();
    public final Logger log = new Logger();

    public void update() {
        updates++;
    }

    public SessionState getSessionState() {
        return sessionState;
    }

    public Prefs getPrefs() {
        return prefs;
    }

    public void recordServiceCall() {
        serviceCalls++;
    }

    public Logger getLog() {
        return log;
    }

    public static class SessionState {
        public final Prefs.StringPref appInstanceId = new Prefs.StringPref();
    }
}
