/*
 * Checks the path from a refused request back to Login. Officer HS001 is logged in at OUT01, and
 * the stub server is told to answer the next outlet_by_officer_id call with 401.
 * PilihCabangActivity is then built with that officer's login data, so its outlet request meets
 * the refusal. After confirming the MessageDialog, the test expects Login started on a cleared
 * task, an auth/kill_session request on the server, and the session flag, token and outlet id gone
 * from the preferences.
 */
package com.elvarix.prodiahomeservicev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.model.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.MessageDialog;
import appsupport.JwtUtils;
import session.SessionManager;

/** A request the server refuses asks to log in again; Yes ends the session and opens Login. */
@RunWith(RobolectricTestRunner.class)
public class ReloginTest extends StartFlow.Served {
    @Test
    public void refusedRequest_yesKillsSession_clearsIt_andOpensLogin() throws Exception {
        server.logIn(app, "HS001", "OUT01");
        // The login data is parsed from the token the server issued to HS001, so the activity gets
        // what a real login would pass it.
        LoginResponse loginData = JwtUtils.parseLoginResponse(server.tokenFor("HS001"));
        // failNext is set before the activity is built, so the refusal is already in place when
        // the activity's first outlet request goes out.
        server.failNext("outlet_by_officer_id", 401);
        Intent intent = new Intent(app, PilihCabangActivity.class).putExtra("LOGINDATA", loginData);
        Robolectric.buildActivity(PilihCabangActivity.class, intent).setup();

        assertTrue(StartFlow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog, 8000));
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();

        // With no activity given, nextActivity looks only at starts recorded on the application
        // and waits up to 8 seconds.
        Intent next = StartFlow.nextActivity(app, null, 8000);
        assertNotNull("relogin never opened Login", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(server.requests().contains("auth/kill_session"));
        SharedPreferences prefs = app.getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("IsLoggedIn", false));
        assertNull(prefs.getString("user_token", null));
        assertNull(prefs.getString("OutletId", null));
    }
}
