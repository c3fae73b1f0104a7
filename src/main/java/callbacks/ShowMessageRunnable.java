/*
 * Carries one message to show later on the UI thread; run shows it as a short toast if the
 * fragment still has a context.
 */
package callbacks;

import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.logbook.fragments.DetailLogbookFragment;

/** Shows a message of the logbook detail screen on the UI thread. */
public final class ShowMessageRunnable implements Runnable {
    public final DetailLogbookFragment fragment;
    public final String message;

    public ShowMessageRunnable(DetailLogbookFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        // A fragment that is detached by the time this runs has no context, so the toast is
        // skipped.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
