/*
 * Receives error messages as an androidx Observer and turns each usable one into a single-button
 * message dialog on the logbook detail fragment. It does so by rewriting the fragment's shared
 * dialog builder and applying it to the fragment's dialog.
 */
package handlers;

import androidx.lifecycle.Observer;

import com.elvarix.prodiahomeservicev2.logbook.fragments.DetailLogbookFragment;

import app.listeners.NavClickListener;

/** Shows a logbook request's error in the detail screen's message dialog (OK closes it). */
public final class ErrorMessageObserver implements Observer<String> {
    public final DetailLogbookFragment fragment;

    public ErrorMessageObserver(DetailLogbookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String message) {
        // Null or empty messages are ignored, and so is a fragment that is no longer attached to
        // an activity, so no dialog is built without a window.
        if (message == null || message.isEmpty() || fragment.getActivity() == null) {
            return;
        }
        fragment.dialogBuilder.title = message;
        fragment.dialogBuilder.confirmText = "OK";
        fragment.dialogBuilder.confirmListener = new NavClickListener(fragment.dialog);
        // The builder is shared with the fragment's other dialogs, so the deny text and listener
        // are cleared here to keep values from an earlier use out of this dialog.
        fragment.dialogBuilder.denyText = null;
        fragment.dialogBuilder.denyListener = null;
        fragment.dialog.applyBuilder(fragment.dialogBuilder).show();
    }
}
