/*
 * Dismisses the history fragment's dialog on click; the fragment itself is kept, so its dialog
 * field is read at click time.
 */
package logbookactions;

import android.view.View;

import com.elvarix.prodiahomeservicev2.logbook.fragments.HistoryLogbookFragment;

/** "Cancel" of the logbook history error dialog: closes it. */
public final class CancelClickListener implements View.OnClickListener {
    public final HistoryLogbookFragment fragment;

    public CancelClickListener(HistoryLogbookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();
    }
}
