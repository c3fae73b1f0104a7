package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.PilihCabangActivity;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;
import com.elvarix.prodiahomeservicev2.model.Outlet;

import app.dialog.MessageDialog;

import session.SessionManager;

/**
 * Dialog and screen action listener. kind selects the branch, and target is cast to the type its
 * constructor took. Kind 0 (PilihCabangActivity) saves the chosen outlet into the session and
 * opens Home.
 */
public final class DialogActionListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                PilihCabangActivity activity = (PilihCabangActivity) target;
                int i = activity.outletSpinner.getSelection();
                if (i < 0 || i >= activity.outletIds.length) {
                    Toast.makeText(activity, "Silahkan pilih outlet", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.session.createLoginSession(activity.loginResponse.getOfficerId(), activity.officerName,
                        activity.outletIds[i], activity.outletNames[i], activity.profPic);
                // The load stored outlet 0's area; the chosen outlet's replaces it.
                if (activity.outlets != null && i < activity.outlets.size()) {
                    Outlet outlet = activity.outlets.get(i);
                    SessionManager.editor.putString(SessionManager.KEY_RADIUS, outlet.getRadius());
                    SessionManager.editor.putString(SessionManager.KEY_LATITUDE, outlet.getLatitude());
                    SessionManager.editor.putString(SessionManager.KEY_LONGITUDE, outlet.getLongitude());
                    SessionManager.editor.commit();
                }
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
            } break;
            case 1: {
                // "Yes" on the chat screen's relogin dialog.
                ((SessionManager) target).handleClick();
            } break;
            case 2: {
                // "Ok" of a notice that only has to close (e.g. the test detail's "already in the
                // cart").
                ((MessageDialog) target).dismiss();
            } break;
        }
    }

    public DialogActionListener(MessageDialog target) {
        kind = 2;
        this.target = target;
    }

    public DialogActionListener(SessionManager target) {
        kind = 1;
        this.target = target;
    }

    public DialogActionListener(PilihCabangActivity target) {
        kind = 0;
        this.target = target;
    }
}
