// Stand-in for the measurement worker handler base (play-services-measurement, not served).
package app.analytics;

public class HandlerBase {
}
