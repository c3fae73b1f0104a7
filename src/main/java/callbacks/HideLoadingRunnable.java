package callbacks;

import com.elvarix.prodiahomeservicev2.logbook.fragments.DetailLogbookFragment;

/**
 * End of a logbook download on the detail screen, run on the UI thread. The detail screen shows no
 * loading view of its own, so there is nothing to hide.
 */
public final class HideLoadingRunnable implements Runnable {
    public final DetailLogbookFragment fragment;

    public HideLoadingRunnable(DetailLogbookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
    }
}
