// Stand-in for the measurement SecondaryHelper (play-services-measurement, not served).
package app.analytics;

public class SecondaryHelper {}
