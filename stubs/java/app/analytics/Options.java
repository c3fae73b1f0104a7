// Stand-in for the measurement Options (play-services-measurement, not served).
package app.analytics;

public class Options {}
