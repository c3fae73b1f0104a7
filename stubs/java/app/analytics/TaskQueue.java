// Stand-in for the measurement TaskQueue (play-services-measurement, not served).
package app.analytics;

public class TaskQueue {}
