// Stand-in for the measurement upload job runner (play-services-measurement, not served).
package app.analytics;

public class UploadJobRunner {
    public final Object callback;

    public UploadJobRunner(Object callback) {
        this.callback = callback;
    }
}
