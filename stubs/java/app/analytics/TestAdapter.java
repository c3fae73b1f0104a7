// Stand-in for the measurement TestAdapter (play-services-measurement, not served).
package app.analytics;

public class TestAdapter {}
