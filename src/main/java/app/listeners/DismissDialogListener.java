/*
 * Closes a MessageDialog on click. The kind passed to the constructor picks a branch, but every
 * branch dismisses the same dialog, so any int value behaves the same.
 */
package app.listeners;

import android.view.View;

import app.dialog.MessageDialog;

public final class DismissDialogListener implements View.OnClickListener{
    public final int kind;

    public final MessageDialog messageDialog;

    public DismissDialogListener(MessageDialog messageDialog, int i) {
        this.kind = i;
        this.messageDialog = messageDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.messageDialog.dismiss();
                return;
            default:
                this.messageDialog.dismiss();
                return;
        }
    }
}
