package account;

import android.app.Activity;

import app.dialog.MessageDialog;

/**
 * The officer's account actions on the profile tab. logoutDialog is filled and shown by
 * ActivityClickListener each time logout is tapped.
 */
public class AccountMenu {
    public final Activity activity;
    public final MessageDialog logoutDialog;

    public AccountMenu(Activity activity) {
        this.activity = activity;
        this.logoutDialog = new MessageDialog(activity);
    }
}
