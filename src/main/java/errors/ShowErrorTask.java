/*
 * Must run on the UI thread, since it hides the spinner view and then shows the message as a short
 * toast.
 */
package errors;

import android.view.View;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.SuratJalanDetailActivity;

/** Stops the spinner and shows the error message. */
public final class ShowErrorTask implements Runnable {
    public final SuratJalanDetailActivity activity;
    public final String message;

    public ShowErrorTask(SuratJalanDetailActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.progressBar.setVisibility(View.GONE);
        // A null message shows an empty toast.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
