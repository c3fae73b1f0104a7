/*
 * Login screen that prepares the device and permissions before the user signs in. onCreate makes
 * sure a registration id is present, then checks the location settings for a high-accuracy request
 * and lets LocationSettingsListener handle the outcome. It also builds a progress dialog that
 * cannot be dismissed, hands the login button to NoteConfirmListener and shows the app version.
 * Each onResume checks the runtime permissions again, and EasyPermissions sends denials back to
 * this activity, which offers the app settings screen when a denial is permanent.
 */
package com.elvarix.prodiahomeservicev2;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.dialog.GpsCheckDialog;
import app.dialog.PermissionDialog;
import gps.LocationSettingsListener;
import app.listeners.NoteConfirmListener;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import androidx.appcompat.app.AppCompatActivity;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import session.DeviceRegistration;
import session.SessionManager;

public class LoginActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, GpsCheckDialog.GpsDialogListener, PermissionDialog.Listener {


    public TextView versionTextView;
    /**
     * nik, password and progressDialog are public so listeners given this activity can read and
     * show them.
     */
    public TextInputEditText nikField, passwordField;

    public String nik, password;
    public ProgressDialog progressDialog;

    public LocationRequest locationRequest;
    public GpsCheckDialog gpsDialog;

    public SessionManager sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        sessionManager = new SessionManager(getApplicationContext());

        nikField = (TextInputEditText)findViewById(R.id.field_nik);
        passwordField = (TextInputEditText)findViewById(R.id.field_password);
        versionTextView = (TextView)findViewById(R.id.tv_version);

        // Load the stored registration id, creating and saving a new one on first launch
        Context applicationContext = getApplicationContext();
        // The static id is loaded only once per process; later launches reuse it without reading
        // preferences.
        synchronized (DeviceRegistration.class) {
            if (DeviceRegistration.regId == null) {
                SharedPreferences preferences = applicationContext.getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
                DeviceRegistration.regId = preferences.getString("regId", "");
                // No stored id (or an empty one) means first launch, so a random UUID is created
                // and stored.
                if (DeviceRegistration.regId.equals("")) {
                    String generatedId;
                    synchronized (DeviceRegistration.class) {
                        generatedId = UUID.randomUUID().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("regId", generatedId);
                        // commit writes synchronously, so the id is on disk before the static
                        // field is set.
                        editor.commit();
                    }
                    DeviceRegistration.regId = generatedId;
                }
            }
        }

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000L);
        locationRequest.setFastestInterval(2000L);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        if (locationRequest != null) {
            requests.add(locationRequest);
        }

        Context settingsContext = getApplicationContext();
        // setAlwaysShow(true) asks the settings check to always show its resolution dialog when
        // location is off.
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).setAlwaysShow(true).build();

        LocationServices.getSettingsClient(settingsContext).checkLocationSettings(settingsRequest).addOnCompleteListener(new LocationSettingsListener(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("");
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);

        Button loginButton = (Button)findViewById(R.id.btn_login);
        loginButton.setOnClickListener(new NoteConfirmListener(this));

        PackageManager manager = getApplicationContext().getPackageManager();
        PackageInfo info = null;
        String packageName = getApplicationContext().getPackageName();
        try {
            info = manager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = "IT Development Acme. Versi " + info.versionName;
        versionTextView.setText(version);
    }

    @Override
    public void onResume() {
        super.onResume();

        // hasPermissions is true only when every listed permission is granted, so a single missing
        // one brings up the dialog on every resume.
        if(!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.VIBRATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
                        )) {
            new PermissionDialog(this, this).show();
        }
    }

    @Override
    public void onBackPressed(){
        // Back sends the app to the home screen instead of finishing, so the user cannot go back
        // past the login screen.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions calls back into onPermissionsGranted or onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        String rationale = null,
                title = null,
                positiveButton = null,
                negativeButton = null;

        // Any permission whose rationale may no longer be shown counts as permanently denied
        PermissionHelper<? extends Activity> helper = PermissionHelper.newInstance(this);
        boolean permanentlyDenied = false;
        for (String perm : perms) {
            // shouldShowRequestPermissionRationale returns false after "don't ask again", so one
            // such permission is enough to open the settings dialog.
            if (!helper.shouldShowRequestPermissionRationale(perm)) {
                permanentlyDenied = true;
                break;
            }
        }

        if (permanentlyDenied) {
            new AppSettingsDialog.Builder(this).setRationale(rationale).setTitle(title)
                    .setPositiveButton(positiveButton).setNegativeButton(negativeButton).build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10001 is the only request code handled here; other results, and a cancelled GPS prompt,
        // pass silently.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            Toast.makeText(this, "GPS is turned on", Toast.LENGTH_SHORT).show();
        }

    }
}
