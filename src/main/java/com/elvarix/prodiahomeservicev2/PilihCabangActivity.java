/*
 * Lets a logged-in officer pick an outlet after login. onCreate reads the LoginResponse passed
 * under "LOGINDATA", greets the officer, starts loadOutlets with the officer id, and wires the
 * buttons and the version label. loadOutlets posts an outlet_by_officer_id request and blocks the
 * screen with a dialog until the reply comes. It then fills the spinner from the returned outlets
 * and saves the first outlet's radius and coordinates into the session preferences. Pressing back
 * asks for confirmation through a dialog instead of leaving at once.
 */
package com.elvarix.prodiahomeservicev2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import factory.ParamFactory;

import app.dialog.MessageDialog;
import app.listeners.ActivityClickListener;
import app.listeners.DialogActionListener;
import app.listeners.DismissDialogListener;
import app.listeners.FinishClickListener;
import app.listeners.MultiActionListener;
import app.network.ApiClient;

import appsupport.JwtUtils;

import base.BaseActivity;

import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.LoginResponse;
import com.elvarix.prodiahomeservicev2.model.Outlet;
import com.elvarix.prodiahomeservicev2.model.OutletResponse;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.tiper.MaterialSpinner;

import session.SessionManager;

import java.util.ArrayList;
import java.util.Objects;

public class PilihCabangActivity
        extends BaseActivity
{
    public MaterialSpinner outletSpinner;
    public RelativeLayout noOutletLayout;
    public String officerName, officerId, outletId, profPic;
    public TextView logoutButton, versionText;
    public LoginResponse loginResponse;
    public ApiRequest apiRequest;
    public RequestBody requestBody;
    /**
     * These are parallel arrays filled in loadOutlets: index i of outletNames is spinner row i,
     * and index i of outletIds is that outlet's id. They start empty so they are not null before
     * the reply arrives.
     */
    public String[] outletNames = new String[0];
    public String[] outletIds = new String[0];
    public ArrayList<Outlet> outlets;
    public ProgressDialog loadingDialog;
    public SessionManager session;

    /**
     * super is not called, so back does not close the screen directly. The Yes button hands the
     * dialog to MultiActionListener, and No dismisses it.
     */
    @Override
    public void onBackPressed() {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.title = "Anda yakin ingin keluar dari aplikasi ini?";
        messageDialog.denyText = "No";
        messageDialog.confirmText = "Yes";
        messageDialog.denyListener = new DismissDialogListener(messageDialog,0);
        messageDialog.confirmListener = new MultiActionListener(this,messageDialog);

        messageDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pilih_cabang);

        Button saveButton;
        apiRequest = new ApiRequest();
        requestBody = new RequestBody();

        Intent intent = getIntent();
        // The extra is required, because every getter below is called on it without a null check.
        loginResponse = (LoginResponse) intent.getSerializableExtra("LOGINDATA");

        officerName = loginResponse.getOfficerName();
        officerId = loginResponse.getOfficerId();
        profPic = loginResponse.getProfPic();
        loginResponse.getCn();
        loginResponse.getTitle();
        loginResponse.getDept();

        TextView nameText = findViewById(R.id.text_selamat);
        String selamat = "Hi, " + officerName;
        nameText.setText(selamat);

        outletSpinner = findViewById(R.id.spin_outlet);
        outletSpinner.clearFocus();
        noOutletLayout = findViewById(R.id.btn_outlet);

        // The outlet request is enqueued here, before session is assigned below. Retrofit delivers
        // the callback on the main thread after onCreate returns, and by then session is set.
        loadOutlets(officerId);

        // User Session Manager Class
        session = new SessionManager(getApplicationContext());

        versionText = findViewById(R.id.tv_version);
        logoutButton = findViewById(R.id.btn_logout);

        PackageManager manager = getApplicationContext().getPackageManager();
        String packageName = getApplicationContext().getPackageName();
        PackageInfo info = null;
        try {
            // Flags 0 asks only for the basic package info, which is enough for versionName.
            info = manager.getPackageInfo(packageName, 0);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String versionIndent = "IT Development Sentralab. Versi " + info.versionName;
        versionText.setText(versionIndent);
        saveButton = findViewById(R.id.btn_simpan_cabang);
        saveButton.setOnClickListener(new DialogActionListener(this));
        // noOutletLayout is made visible only when the outlet list comes back empty, so this
        // listener can only be reached in that case.
        noOutletLayout.setOnClickListener(new FinishClickListener(this));
        logoutButton.setOnClickListener(new ActivityClickListener(this));
    }
    public final void loadOutlets(String officerId) {
        apiRequest.setP1(officerId);
        // A fresh body is built on each call, while the apiRequest field is reused and only
        // updated with the new officer id.
        requestBody = new RequestBody();
        Param1 param1 = ParamFactory.create("01", "YOUR_APP_ID","1","1","outlet_by_officer_id");
        ArrayList<ApiRequest> param2 = new ArrayList<>();
        param2.add(apiRequest);
        requestBody.setParam1(param1);
        requestBody.setParam2(param2);
        loadingDialog = new ProgressDialog(this);

        loadingDialog.setTitle("");
        loadingDialog.setMessage("Loading...");
        loadingDialog.setIndeterminate(false);
        // The dialog is not cancelable, so the user cannot dismiss it. Each callback branch
        // dismisses it instead.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        ApiClient.buildLegacyApi(this).getOutlets(requestBody).enqueue(new Callback<OutletResponse>() {
            @Override
            public void onResponse(Call<OutletResponse> call, Response<OutletResponse> response) {
                if (response.isSuccessful()) {
                    loadingDialog.dismiss();
                    outlets = response.body().getOutlets();
                    // Visibility depends only on whether the list is empty. A reply holding only a
                    // FAILED status item is non-empty, so the spinner stays visible while the
                    // toast below is shown.
                    if(outlets.isEmpty()){
                        noOutletLayout.setVisibility(View.VISIBLE);
                        outletSpinner.setVisibility(View.GONE);
                    }
                    else {
                        noOutletLayout.setVisibility(View.GONE);
                        outletSpinner.setVisibility(View.VISIBLE);
                    }
                    // Only the first item's status is checked. getCekStatus must not return null
                    // here, since contains is called on it.
                    if (outlets.size() != 0 && !outlets.get(0).getCekStatus().contains("FAILED")) {
                        try {
                            outletNames = new String[outlets.size()];
                            outletIds = new String[outlets.size()];
                            for (int i = 0; i < outlets.size(); i++) {
                                outletNames[i] = outlets.get(i).getOutletName();
                                outletIds[i] = outlets.get(i).getOutletId();
                            }
                            // The adapter uses outletNames in list order. For example, three
                            // outlets give two arrays of length 3, and spinner row 2 lines up with
                            // outletIds[2].
                            ArrayAdapter<String> outletAdapter = new ArrayAdapter<>(PilihCabangActivity.this, R.layout.row_item_text, outletNames);
                            outletSpinner.setAdapter(outletAdapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The session gets the first outlet's radius and coordinates, not those of
                        // the outlet selected in the spinner.
                        Outlet item = response.body().getOutlets().get(0);
                        String radius = item.getRadius();
                        String latitude = item.getLatitude();
                        String longitude = item.getLongitude();
                        // This throws if session has not been assigned. The values are written
                        // through the static SessionManager.editor, not through session.
                        Objects.requireNonNull(session);
                        SessionManager.editor.putString("radius", radius);
                        SessionManager.editor.putString("key_latitude", latitude);
                        SessionManager.editor.putString("key_longitude", longitude);
                        SessionManager.editor.commit();
                    } else {
                        Toast.makeText(getApplicationContext(), "User tidak terdaftar di outlet manapun", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    // Any non-2xx HTTP reply ends in the relogin dialog.
                    loadingDialog.dismiss();
                    JwtUtils.showReloginDialog(PilihCabangActivity.this);
                }
            }
            @Override
            public void onFailure(Call<OutletResponse> call, Throwable t) {
                // On a network or conversion failure no retry is made, and the spinner and
                // no-outlet views keep their earlier visibility.
                Toast.makeText(getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }
        });
    }
}
