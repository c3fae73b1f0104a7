/*
 * Tests LoginActivity against the running server of StartFlow.Served. launchWithPermissions grants
 * every listed permission before the activity is built, so the permission gate stays shut, while
 * the gate test builds the activity without them. Outcomes are read from the next started
 * activity, the session preferences, toasts and field errors. The location-settings paths are
 * driven by handing LocationSettingsListener already finished Tasks.
 */
package com.elvarix.prodiahomeservicev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.model.LoginResponse;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.GpsCheckDialog;
import app.dialog.PermissionDialog;
import gps.LocationSettingsListener;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import session.SessionManager;

/** Login: the permission gate, the location settings prompt, and the login against the server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends StartFlow.Served {
    /**
     * Granted all together in launchWithPermissions; the gate test depends on none of them being
     * granted.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE, Manifest.permission.VIBRATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private LoginActivity launchWithPermissions() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Permissions are granted before setup(), because the gate is shown during setup when they
        // are missing.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void login_storesToken_andOpensOutletChoiceWithLoginData() throws Exception {
        LoginActivity login = launchWithPermissions();
        login.nikField.setText("HS001");
        login.passwordField.setText("rahasia1");
        login.findViewById(R.id.btn_login).performClick();

        // nextActivity waits up to 8 s for the login round trip to start the next screen.
        Intent next = StartFlow.nextActivity(app, login, 8000);
        assertNotNull("login never moved on", next);
        assertEquals(PilihCabangActivity.class.getName(), next.getComponent().getClassName());
        // LOGINDATA travels as a Serializable LoginResponse.
        LoginResponse data = (LoginResponse) next.getSerializableExtra("LOGINDATA");
        assertEquals("HS001", data.getOfficerId());
        assertEquals("Budi Santoso", data.getOfficerName());
        // The stored user_token decodes with JwtUtils back to the same officer id, so the token
        // itself carries the login data.
        String token = app.getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE).getString("user_token", null);
        assertEquals("HS001", appsupport.JwtUtils.parseLoginResponse(token).getOfficerId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPassword_showsServerMessage_emptyFieldsAskNothing() throws Exception {
        LoginActivity login = launchWithPermissions();
        // With both fields empty only the NIK error is checked; the password error is checked once
        // NIK is filled.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("NIK harus diisi", String.valueOf(login.nikField.getError()));
        login.nikField.setText("HS001");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Password harus diisi", String.valueOf(login.passwordField.getError()));
        // Neither empty-field attempt may reach the server, as shown by there being no
        // auth/refresh_token request.
        assertFalse(server.requests().contains("auth/refresh_token"));

        login.passwordField.setText("salah");
        login.findViewById(R.id.btn_login).performClick();
        // waitFor polls for up to 8 s for the toast carrying the server's wrong-password message.
        assertTrue(StartFlow.waitFor(() -> "NIK atau password salah".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A failed login starts no screen and must close its progress dialog.
        assertFalse(login.progressDialog.isShowing());
    }

    @Test
    public void missingPermissions_showGate_whoseButtonAsksForThem() {
        // Built without granting PERMISSIONS, so the gate dialog opens during setup.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        PermissionDialog gate = (PermissionDialog) ShadowDialog.getLatestDialog();
        gate.findViewById(R.id.btn_allow_permission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
        assertNotNull(request);
        // The gate's button requests the permissions with request code 121 and dismisses itself.
        assertEquals(121, request.requestCode);
        assertFalse(gate.isShowing());

        // Refused for good (no rationale may be shown any more): the app settings screen is offered.
        int[] denied = new int[request.requestedPermissions.length];
        // Every requested permission is reported as denied, one entry per requested name, under
        // the same code 121.
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        login.onRequestPermissionsResult(121, request.requestedPermissions, denied);
        ShadowActivity.IntentForResult settings = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.intent.getComponent().getClassName());
        // The settings offer opens as an activity for result, under the library's default request
        // code.
        assertEquals(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, settings.requestCode);
    }

    @Test
    public void locationOff_showsGpsDialog_whoseButtonAsksToTurnItOn() {
        LoginActivity login = launchWithPermissions();
        // Android 12 and later require a PendingIntent to state its mutability, hence
        // FLAG_IMMUTABLE.
        PendingIntent resolution = PendingIntent.getActivity(app, 0, new Intent("android.settings.LOCATION_SOURCE_SETTINGS"),
                PendingIntent.FLAG_IMMUTABLE);
        // RESOLUTION_REQUIRED carrying a resolution is the resolvable case, which makes the
        // listener show gpsDialog.
        ApiException off = new ResolvableApiException(new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, null, resolution));
        new LocationSettingsListener(login).onComplete(Tasks.<LocationSettingsResponse>forException(off));
        // idle() runs what the listener posted before the dialog is checked.
        StartFlow.idle();
        assertTrue(login.gpsDialog.isShowing());
        login.gpsDialog.findViewById(R.id.tvAktifkan).performClick();
        assertFalse(login.gpsDialog.isShowing());
        // The dialog's button starts the resolution for result with request code 10001.
        assertEquals(10001, shadowOf(login).getNextStartedActivityForResult().requestCode);

        // A device that can't change its settings only says so; other failures don't prompt at all.
        login.gpsDialog = null;
        // gpsDialog is cleared first, so the dialog read next is the one this failure creates.
        new LocationSettingsListener(login).onComplete(Tasks.<LocationSettingsResponse>forException(
                new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE))));
        GpsCheckDialog unavailable = login.gpsDialog;
        // This dialog's button only shows a toast.
        unavailable.findViewById(R.id.tvAktifkan).performClick();
        assertEquals("Device does not have location", ShadowToast.getTextOfLatestToast());
        login.gpsDialog = null;
        new LocationSettingsListener(login).onComplete(Tasks.<LocationSettingsResponse>forException(
                new ApiException(new Status(17))));
        // gpsDialog was cleared before this call, so null proves that no dialog was created.
        assertNull(login.gpsDialog);
    }
}
