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
import dialog.PermissionRequestDialog;
import gps.LocationSettingsListener;
import app.listeners.NoteConfirmListener;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import n7.g_2;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

import client.tasks.l_2;

import session.DeviceRegistration;
import session.SessionManager;

public class LoginActivity extends d.d_2 implements pub.devrel.easypermissions.a_2.a_3, GpsCheckDialog.GpsDialogListener, PermissionRequestDialog.Listener {

    public static final int DEFAULT_VALUE = 0;

    public TextView versionTextView;
    public TextInputEditText nikField, passwordField;

    public String nik, password;
    public ProgressDialog progressDialog;

    public LocationRequest locationRequest;
    public GpsCheckDialog permissionHelper;

    public SessionManager sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        new ApiRequest();
        new RequestBody();

        sessionManager = new SessionManager(getApplicationContext());

        nikField = (TextInputEditText)findViewById(R.id_2.field_nik);
        passwordField = (TextInputEditText)findViewById(R.id_2.field_password);
        versionTextView = (TextView)findViewById(R.id_2.tv_version);

        // Load the stored registration id, creating and saving a new one on first launch
        Context applicationContext = getApplicationContext();
        synchronized (DeviceRegistration.class) {
            if (DeviceRegistration.regId == null) {
                SharedPreferences preferences = applicationContext.getSharedPreferences("ah_firebase", 0);
                DeviceRegistration.regId = preferences.getString("regId", "");
                if (DeviceRegistration.regId.equals("")) {
                    String generatedId;
                    synchronized (DeviceRegistration.class) {
                        generatedId = UUID.randomUUID().toString();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("regId", generatedId);
                        editor.commit();
                    }
                    DeviceRegistration.regId = generatedId;
                }
            }
        }

        locationRequest = LocationRequest.E();
        locationRequest.U0(100);
        locationRequest.T0(5000L);
        locationRequest.S0(2000L);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        if (locationRequest != null) {
            requests.add(locationRequest);
        }

        Context settingsContext = getApplicationContext();
        com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.d_3> locationApi = n7.e_2.a;
        b_2<com.google.android.gms.common.api.a_2.d_2.d_3> settingsClient = new g_2(settingsContext);
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest(requests, true, false, null);

        l_2.a_2 builder = new l_2.a_2<>();
        builder.a = new h2.g_2(settingsRequest);
        builder.d = 2426;
        settingsClient.c(0, builder.a()).b(new LocationSettingsListener(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("");
        progressDialog.setMessage("Loading...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);

        Button loginButton = (Button)findViewById(R.id_2.btn_login);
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

        if(!pub.devrel.easypermissions.a_2.a(this, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.VIBRATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
                        )) {
            new PermissionRequestDialog(this, this).show();
        }
    }

    @Override
    public void onBackPressed(){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        pub.devrel.easypermissions.a_2.b(requestCode, permissions, grantResults, this);
    }

    @Override
    public void i(int requestCode, List<String> perms) {

    }

    @Override
    public void e(int requestCode, List<String> perms) {
        String rationale = null,
                title = null,
                positiveButton = null,
                negativeButton = null;

        // Any permission whose rationale may no longer be shown counts as permanently denied
        ze.d_2<? extends Activity> helper = ze.d_2.c(this);
        boolean permanentlyDenied = false;
        for (String perm : perms) {
            if (!helper.d(perm)) {
                permanentlyDenied = true;
                break;
            }
        }

        if (permanentlyDenied) {
            AppSettingsDialog dialog = new AppSettingsDialog(this, -1,
                    TextUtils.isEmpty(rationale) ? getString(R.string.rationale_ask_again) : null,
                    TextUtils.isEmpty(title) ? getString(R.string.title_settings_dialog) : null,
                    TextUtils.isEmpty(positiveButton) ? getString(android.R.string.ok) : null,
                    TextUtils.isEmpty(negativeButton) ? getString(android.R.string.cancel) : null,
                    16061, 0, null);

            Intent intent = new Intent(dialog.i, AppSettingsDialogHolderActivity.class);
            intent.putExtra("extra_app_settings", dialog);
            Object host = dialog.h;
            if (host instanceof Activity) {
                ((Activity) host).startActivityForResult(intent, dialog.f);
            } else if (host instanceof Fragment) {
                ((Fragment) host).startActivityForResult(intent, dialog.f);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10001 && resultCode == RESULT_OK) {
            Toast.makeText(this, "GPS is turned on", Toast.LENGTH_SHORT).show();
        }

    }
}
