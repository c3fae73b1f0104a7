package error;

import android.app.Activity;

import app.dialog.MessageDialog;
import app.listeners.MultiActionClickListener;
import session.SessionManager;

/**
 * The "login again" dialog of one screen, kept so the screen can close it when it is destroyed.
 * show() shows it (once); its only button ends the session and opens the login screen.
 */
public class ErrorDialogHelper {
    public final Activity activity;
    public MessageDialog dialog;

    public ErrorDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) return;
        dialog = new MessageDialog(activity);
        dialog.title = "Silahkan login ulang.";
        dialog.confirmText = "Yes";
        dialog.confirmListener = new MultiActionClickListener(new SessionManager(activity));
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
