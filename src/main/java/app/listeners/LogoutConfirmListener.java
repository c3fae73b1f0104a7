package app.listeners;

import android.view.View;

import account.AccountMenu;
import session.SessionManager;

/**
 * "Yes" of the logout confirm: closes the dialog, ends the session on the server and here, and
 * opens the login screen.
 */
public final class LogoutConfirmListener implements View.OnClickListener {
    public final AccountMenu accountMenu;

    public LogoutConfirmListener(AccountMenu accountMenu) {
        this.accountMenu = accountMenu;
    }

    @Override
    public void onClick(View view) {
        accountMenu.logoutDialog.dismiss();
        new SessionManager(accountMenu.activity).handleClick();
    }
}
