/*
 * Tests PilihCabangActivity in the state login leaves it: open(nik) stores the server's token for
 * that officer, decodes LOGINDATA from it, builds the screen and waits for the outlet loading to
 * end. Three officers cover the cases: HS001 with two outlets, HS003 with none, and HS002 for
 * logout and the exit dialog. Results are read from the session preferences, the next started
 * activity and toasts.
 */
package com.elvarix.prodiahomeservicev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;
import com.elvarix.prodiahomeservicev2.model.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.MessageDialog;
import appsupport.JwtUtils;
import session.SessionManager;

/** Outlet choice after login: the officer's outlets, saving the session, logout and exit. */
@RunWith(RobolectricTestRunner.class)
public class PilihCabangActivityTest extends StartFlow.Served {
    /** Opens the screen as login does: token stored, LOGINDATA decoded from it. */
    private PilihCabangActivity open(String nik) throws InterruptedException {
        // The token is stored under user_token before the screen is built, just as after a real
        // login.
        String token = server.tokenFor(nik);
        app.getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE).edit().putString("user_token", token).commit();
        LoginResponse loginData = JwtUtils.parseLoginResponse(token);
        Intent intent = new Intent(app, PilihCabangActivity.class).putExtra("LOGINDATA", loginData);
        PilihCabangActivity activity = Robolectric.buildActivity(PilihCabangActivity.class, intent).setup().get();
        // Waits up to 8 s for the loading dialog to close, so the outlet list is in place before
        // the tests read it.
        StartFlow.waitFor(() -> !activity.loadingDialog.isShowing(), 8000);
        return activity;
    }

    @Test
    public void chosenOutlet_isSavedInSession_andHomeOpens() throws Exception {
        PilihCabangActivity activity = open("HS001");
        assertEquals("Hi, Budi Santoso", ((android.widget.TextView) activity.findViewById(R.id.text_selamat)).getText().toString());
        // Two outlets fill the spinner, and the no-outlet layout stays gone.
        assertEquals(2, activity.outletSpinner.getAdapter().getCount());
        assertEquals(View.GONE, activity.noOutletLayout.getVisibility());

        // Index 1 selects the second of the two outlets, OUT02, so the radius 10 and the latitude
        // starting with -6.914 saved below must be its own.
        activity.outletSpinner.setSelection(1);
        activity.findViewById(R.id.btn_simpan_cabang).performClick();

        SharedPreferences prefs = app.getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE);
        // Saving marks the session logged in and copies the officer's id and name from LOGINDATA.
        assertTrue(prefs.getBoolean("IsLoggedIn", false));
        assertEquals("HS001", prefs.getString("NikEmailUser", null));
        assertEquals("Budi Santoso", prefs.getString("NameMitra", null));
        assertEquals("OUT02", prefs.getString("OutletId", null));
        assertEquals("SampleLab Bandung", prefs.getString("OutletName", null));
        // The chosen outlet's area, not the first outlet's.
        assertEquals("10", prefs.getString("radius", null));
        assertTrue(prefs.getString("key_latitude", "").startsWith("-6.914"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void officerWithoutOutlet_isTold_andCannotSave() throws Exception {
        PilihCabangActivity activity = open("HS003");
        // An officer without an outlet gets a toast at load time and an empty, non-null outletIds
        // array.
        assertEquals("User tidak terdaftar di outlet manapun", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.outletIds.length);
        // Saving with nothing to choose is refused: the session stays logged out and the screen
        // stays open.
        activity.findViewById(R.id.btn_simpan_cabang).performClick();
        assertEquals("Silahkan pilih outlet", ShadowToast.getTextOfLatestToast());
        assertFalse(app.getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE).getBoolean("IsLoggedIn", false));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void logout_goesBackToLogin_backAsksBeforeLeaving() throws Exception {
        PilihCabangActivity activity = open("HS002");
        activity.findViewById(R.id.btn_logout).performClick();
        // Logout starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A fresh screen is opened for the back-button checks.
        activity = open("HS002");
        activity.onBackPressed();
        MessageDialog exit = (MessageDialog) ShadowDialog.getLatestDialog();
        assertNotNull(exit);
        // btn_deny closes the exit dialog and keeps the screen open; btn_confirm on a second
        // dialog finishes it.
        exit.findViewById(R.id.btn_deny).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // Each back press makes a new dialog, so the latest one is read again.
        exit = (MessageDialog) ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
    }
}
