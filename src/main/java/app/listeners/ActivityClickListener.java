/*
 * Routes one click handler to one of three screens. Each constructor stores a kind code and a
 * target, and onClick switches on that code to cast the target back. Kind 0 closes the patient
 * search screen. Kind 1 opens the login screen and closes the branch picker. Kind 2 fills the
 * account menu's logout dialog with its question, button texts and listeners, then shows it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.elvarix.prodiahomeservicev2.CariPasienActivity;
import com.elvarix.prodiahomeservicev2.LoginActivity;
import com.elvarix.prodiahomeservicev2.PilihCabangActivity;
import account.AccountMenu;
import app.dialog.MessageDialog;

import java.util.Objects;

public final class ActivityClickListener implements View.OnClickListener{
    /**
     * Set once by the constructor to 0, 1 or 2. It decides how target is cast in onClick, so it
     * must agree with the target's real type or the cast fails.
     */
    public final int kind;

    public final Object target;

    public ActivityClickListener(CariPasienActivity cariPasienActivity) {
        this.kind = 0;
        this.target = cariPasienActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CariPasienActivity activity = (CariPasienActivity) this.target;
                activity.finish();
                return;
            case 1:
                PilihCabangActivity pilihCabangActivity = (PilihCabangActivity) this.target;
                Objects.requireNonNull(pilihCabangActivity);
                pilihCabangActivity.startActivity(new Intent(pilihCabangActivity, LoginActivity.class));
                // Finishing after starting login takes the branch picker off the back stack, so
                // Back from login does not return to it.
                pilihCabangActivity.finish();
                return;
            default:
                AccountMenu accountMenu = (AccountMenu) this.target;
                MessageDialog logoutDialog = accountMenu.logoutDialog;
                // The No button gets a MultiClickListener built from the account menu. That
                // listener takes its AccountMenu branch, which only dismisses this same logout
                // dialog.
                MultiClickListener dismissListener = new MultiClickListener(accountMenu);
                LogoutConfirmListener logoutListener = new LogoutConfirmListener(accountMenu);
                logoutDialog.title = "Anda yakin ingin keluar dari akun ini?";
                logoutDialog.denyText = "No";
                logoutDialog.confirmText = "Yes";
                logoutDialog.denyListener = dismissListener;
                logoutDialog.confirmListener = logoutListener;
                accountMenu.logoutDialog.show();
                return;
        }
    }

    public ActivityClickListener(PilihCabangActivity pilihCabangActivity) {
        this.kind = 1;
        this.target = pilihCabangActivity;
    }

    public ActivityClickListener(AccountMenu accountMenu) {
        this.kind = 2;
        this.target = accountMenu;
    }
}
