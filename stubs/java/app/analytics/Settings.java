// Stand-in for the measurement Settings (play-services-measurement, not served).
package app.analytics;

public class Settings {}
