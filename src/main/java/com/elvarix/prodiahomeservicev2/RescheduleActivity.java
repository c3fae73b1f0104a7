/*
 * Reschedules a home-service visit. onCreate reads the visit from the intent extras and the outlet
 * id and user NIK from the session. It also parses the registration date, requests the reason list
 * through ReasonCallback, and decides whether the second-hour picker is shown. A picker result
 * arriving through addressSearchLauncher replaces the address and its coordinates.
 * submitReschedule sends the chosen values and finishes with RESULT_OK plus the caller's
 * request_code when the server reports SUCCESS.
 */
package com.elvarix.prodiahomeservicev2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import factory.ParamFactory;

import app.listeners.ButtonClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.MultiClickListener;
import app.listeners.ReasonCallback;
import app.listeners.RescheduleSubmitListener;
import app.network.ApiClient;

import appsupport.JwtUtils;

import base.BaseActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.ChangeStatusResponse;
import com.elvarix.prodiahomeservicev2.model.OutletHour;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.Reason;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.tiper.MaterialSpinner;

import session.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class RescheduleActivity
        extends BaseActivity {

    /**
     * These start as empty arrays rather than null.
     */
    public String[] hourLabels = new String[0];
    public String[] hourIds = new String[0];
    public String[] secondHourLabels = new String[0];
    public String[] secondHourIds = new String[0];
    public String[] reasonLabels = new String[0];
    public String[] reasonIds = new String[0];

    public String hsId, outletId, userNik, patientName, address, addressDetail,
            addressLat, addressLong, ppFlag, ppId, regDate, selectedDate;
    public TextView hsIdText, patientNameText;
    public MaterialSpinner statusSpinner, reasonSpinner, hourSpinner1, hourSpinner2;
    public DatePickerDialog datePicker;
    public TextInputEditText dateField, addressField, addressDetailField;
    public LinearLayout secondHourLayout;
    /**
     * Holds regDate in milliseconds, parsed in onCreate. It stays null when REGDATE is absent or
     * fails to parse.
     */
    public Long dateMillis;
    public ApiRequest apiRequest;
    public RequestBody requestBody;
    public ArrayList<OutletHour> outletHours;
    public ArrayList<Reason> reasons;
    /**
     * The options appear in statusSpinner in this order, so position 0 is OPEN and position 1 is
     * CANCEL.
     */
    public String[] statusOptions = {"OPEN", "CANCEL"};
    public final static int DEFAULT_VALUE = 0;

    /**
     * Registered as a field initializer so that registration happens before the activity is
     * started, as registerForActivityResult requires.
     */
    public ActivityResultLauncher<Intent> addressSearchLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // Only RESULT_OK is handled, and getData is then used without a null
                            // check, so the picker must return an Intent.
                            Intent data = result.getData();
                            String address = data.getStringExtra("ADDRESS");
                            String provinsi = data.getStringExtra("data_provinsi");
                            String kabupaten = data.getStringExtra("data_kabupaten");
                            String kecamatan = data.getStringExtra("data_kecamatan");
                            String kecamatan2 = data.getStringExtra("data_kecamatan2");
                            String address_latitude = data.getStringExtra("ADDRESS_LAT");
                            String address_longitude = data.getStringExtra("ADDRESS_LONG");
                            String address_elvarix_store = data.getStringExtra("prodiastore_code");

                            if (address != null) {
                                // The address picker returns the whole address line; the new
                                // address is what the submit sends.
                                String addressFull = address;
                                this.address = address;

                                addressField.setText(addressFull);
                                addressField.setHint(R.string.hint_alamat);
                            }

                            // These are overwritten even when ADDRESS is absent, so they can
                            // become null. The second-hour visibility set in onCreate is not
                            // recomputed.
                            addressLat = address_latitude;
                            addressLong = address_longitude;

                        }
                    }
            );
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule);

        apiRequest = new ApiRequest();
        requestBody = new RequestBody();
        SessionManager session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();

        // These come from the OutletId and NikEmailUser keys of the stored user map, and each is
        // null if its key is missing.
        outletId = user.get("OutletId");
        userNik = user.get("NikEmailUser");

        hsIdText = findViewById(R.id.tvHsId);
        patientNameText = findViewById(R.id.tvPatientName);
        secondHourLayout = findViewById(R.id.layoutJam2);
        addressField = findViewById(R.id.field_alamat);
        addressDetailField = findViewById(R.id.field_detail_alamat);
        hourSpinner1 = findViewById(R.id.spin_jam1);
        hourSpinner2 = findViewById(R.id.spin_jam2);
        statusSpinner = findViewById(R.id.field_status);
        reasonSpinner = findViewById(R.id.field_reason_dropdown);

        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, statusOptions);
        statusSpinner.setAdapter(statusAdapter);

        Bundle extras = getIntent().getExtras();
        // Without extras every visit field stays null, but extras is read again below without a
        // check, so this screen must be started with extras.
        if (extras != null) {
            hsId = (String) extras.get("HS_ID");
            String outlet_name = (String) extras.get("OUTLET_NAME");
            patientName = (String) extras.get("PATIENT_NAME");
            address = (String) extras.get("ADDRESS");
            regDate = (String) extras.get("REGDATE");
            addressDetail = (String) extras.get("ADDRESSDETAIL");
            ppFlag = (String) extras.get("PP");
            ppId = (String) extras.get("PP_ID");

            hsIdText.setText(hsId);
            patientNameText.setText(patientName);
            addressField.setText(address);
            addressDetailField.setText(addressDetail);
        }

        if (regDate != null) {
            // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
            // into a later date instead of throwing ParseException.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date date = dateFormat.parse(regDate);
                dateMillis = date.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        dateField = findViewById(R.id.field_tanggal);
        dateField.setOnClickListener(new MultiActionClickListener(this));

        ImageView backBtn = findViewById(R.id.btn_back_menu);
        backBtn.setOnClickListener(new ButtonClickListener(this));

        // loading reason reschedule

        ArrayList<ApiRequest> param2 = new ArrayList<>();
        // apiRequest has no values set yet, so the reason-list request goes out with an empty
        // parameter entry. submitReschedule later reuses the same object.
        param2.add(apiRequest);
        Param1 param1 = ParamFactory.create("01", "YOUR_APP_ID", "0", "1", "get_reason_list");

        requestBody.setParam1(param1);
        requestBody.setParam2(param2);

        // This fires without a loading dialog, so the screen stays usable while the reasons load.
        ApiClient.buildLegacyApi(this).fetchReasons(requestBody).enqueue(new ReasonCallback(this));

        // parseBoolean is true only for "true" in any letter case, and null or any other text
        // gives false. For example, PP "TRUE" with PP_ID "" shows the second hour, while PP "TRUE"
        // with a non-empty PP_ID hides it. When ppPatient is false, ppId is not read. When
        // ppPatient is true, ppId must not be null.
        boolean ppPatient = Boolean.parseBoolean(ppFlag);
        // bikin kondisi jam kedua hanya jika pp_flag == true
        secondHourLayout.setVisibility(ppPatient && ppId.isEmpty() ? View.VISIBLE : View.GONE);

        // The initial coordinates come from the extras, and a picker result overwrites them later.
        addressLat = (String) extras.get("ADDRESSLAT");
        addressLong = (String) extras.get("ADDRESSLONG");

        Button btnAddReschedule = findViewById(R.id.btn_proses_resch);
        btnAddReschedule.setOnClickListener(new RescheduleSubmitListener(this, ppPatient, extras));
        addressField.setOnClickListener(new MultiClickListener(this));

    }
    /**
     * Fills P1 to P11 of apiRequest in parameter order and sends operation reschedule.
     */
    public final void submitReschedule(String hsId, String date, String hourId, String secondHourId,
                                  String userNik, String address, String addressDetail, String addressLat, String
                                          addressLong, String status, String reasonId) {

        // The argument order fixes where each value sits in the request, so callers must pass
        // values in exactly the signature's order.
        apiRequest.setP1(hsId);
        apiRequest.setP2(date);
        apiRequest.setP3(hourId);
        apiRequest.setP4(secondHourId);
        apiRequest.setP5(userNik);
        apiRequest.setP6(address);
        apiRequest.setP7(addressDetail);
        apiRequest.setP8(addressLat);
        apiRequest.setP9(addressLong);
        apiRequest.setP10(status);
        apiRequest.setP11(reasonId);

        ArrayList<ApiRequest> apiRequests = new ArrayList<>();
        apiRequests.add(apiRequest);

        // A fresh body is built on each call while the same apiRequest is reused, so a retry after
        // a failure overwrites every value.
        requestBody = new RequestBody();
        Param1 param1 = ParamFactory.create("01", "YOUR_APP_ID", "11", "1","reschedule");
        requestBody.setParam1(param1);
        requestBody.setParam2(apiRequests);
        ApiClient.buildLegacyApi(this).changeVisitStatus(requestBody).enqueue(new Callback<ChangeStatusResponse>() {
            @Override
            public void onResponse(Call<ChangeStatusResponse> call, Response<ChangeStatusResponse> response) {
                if (response.isSuccessful()) {
                    // The server's first message is shown on every successful HTTP reply, whether
                    // or not the status is SUCCESS. getResponse1 must hold at least one item.
                    Toast t = Toast.makeText(getApplicationContext(),
                            response.body().getResponse1().get(0).getMessage(), Toast.LENGTH_LONG);
                    t.show();
                    // This is an exact, case-sensitive match. Any other status leaves the screen
                    // open, so values can be changed and submitted again.
                    if (response.body().getResponse1().get(0).getCekStatus().equals("SUCCESS")) {
                        Intent resultIntent = new Intent();
                        // Returns the request_code extra the screen was started with, or 0 when
                        // that extra is absent.
                        resultIntent.putExtra("request_code", getIntent().getIntExtra("request_code", 0));
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    }
                } else {
                    // Any non-2xx HTTP reply ends in the relogin dialog, and the screen is not
                    // finished.
                    JwtUtils.showReloginDialog(RescheduleActivity.this);
                }
            }

            @Override
            public void onFailure(Call<ChangeStatusResponse> call, Throwable t) {
                // On a network failure only a toast is shown, and the screen stays open for
                // another try.
                Toast.makeText(getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();

            }
        });
    }

}
