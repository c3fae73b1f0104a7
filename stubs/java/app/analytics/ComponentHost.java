// Stand-in for the measurement ComponentHost (play-services-measurement, not served).
package app.analytics;

public class ComponentHost {}
