// Stand-in for the measurement PrimaryHelper (play-services-measurement, not served).
package app.analytics;

public class PrimaryHelper {}
