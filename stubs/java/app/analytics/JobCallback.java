// Stand-in for the measurement job-service callback (play-services-measurement, not served).
package app.analytics;

import android.app.job.JobParameters;

public interface JobCallback {
    void jobFinished(JobParameters params, boolean reschedule);
}
