/*
 * onCreate wires the views and buttons, then loadOrderDetail fetches the order. A successful reply
 * sets order, fills the screen through showOrder, and starts four reads (patient, tests, test
 * conditions, child orders) whose replies can come back in any order. order is null until that
 * reply, and most actions read it. Status steps need currentLocation, which the location updates
 * started by showOrder provide. onPause stops the updates and onResume starts them again. Closing
 * the order goes through openCloseOrder and closeOrder, which read saved values from the Room
 * database. When reschedule or test conditions return RESULT_OK, resultLauncher loads the order
 * again.
 */
package com.elvarix.prodiahomeservicev2.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import factory.ParamFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.elvarix.prodiahomeservicev2.PatientDetailActivity;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.RescheduleActivity;
import com.elvarix.prodiahomeservicev2.SuratJalanDetailActivity;
import com.elvarix.prodiahomeservicev2.TestConditionActivity;
import com.elvarix.prodiahomeservicev2.chat.ChatActivity;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.ChangeStatusResponse;
import com.elvarix.prodiahomeservicev2.model.ChildOrder;
import com.elvarix.prodiahomeservicev2.model.ChildOrderResponse;
import com.elvarix.prodiahomeservicev2.model.Order;
import com.elvarix.prodiahomeservicev2.model.OrderDetailResponse;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.Patient;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.Status;
import com.elvarix.prodiahomeservicev2.model.Test;
import com.elvarix.prodiahomeservicev2.model.TestConditions;
import com.elvarix.prodiahomeservicev2.model.TestResponse;
import com.elvarix.prodiahomeservicev2.model.local.HasilPemeriksaan;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.elvarix.prodiahomeservicev2.model.local.JumlahPasien;
import com.elvarix.prodiahomeservicev2.model.local.PaymentValidation;
import com.elvarix.prodiahomeservicev2.model.local.RoomChat;

import app.adapters.ActionClickListener;
import app.adapters.ChildOrderAdapter;
import app.adapters.MultiActionClickListener;
import app.adapters.TestAdapter;
import app.dialog.BluetoothConnectDialog;
import app.dialog.LoadingDialog;
import app.dialog.MessageDialog;
import app.dialog.OrderCloseDialog;
import app.listeners.ApiRequestLists;
import app.network.ApiClient;
import app.order.phone.PhoneListSheet;
import app.order.ui.LocationResultCallback;
import app.order.ui.PatientCallback;
import app.order.ui.StatusCallback;
import app.order.ui.TestConditionCallback;
import base.BaseActivity;
import error.ErrorDialogHelper;
import session.SessionManager;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One order, opened with HS_ID from the order lists, the calendar, the history, a child order row
 * or a push (which also sets isNotif). The screen follows the order through its statuses
 * (SCHEDULED, PROCESS, ARRIVED, COLLECTED, AT_BRANCH) with one action button, closes it through the
 * OrderCloseDialog checklist, and offers call, chat, reschedule, test conditions, patient card,
 * label printing and the nota. While the order is open the device location is followed: every fix
 * is sent along with a status change, moves the map and updates the distance to the patient.
 */
public class DetailOrderActivity extends BaseActivity implements ChildOrderAdapter.ClickListener,
        OrderCloseDialog.CloseOrderListener, OnMapReadyCallback, TestAdapter.OnTestClickListener {

    /**
     * These codes let onRequestPermissionsResult tell the location answer from the Bluetooth
     * answer.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 1002;
    public static final int REQUEST_BLUETOOTH_PERMISSION = 1003;
    /**
     * These are put into the launched intents as request_code; resultLauncher itself checks only
     * the result code.
     */
    public static final int REQUEST_RESCHEDULE = 105;
    public static final int REQUEST_TEST_CONDITION = 106;

    /**
     * statusTo holds the order's status as set by showOrder. nextStatus is the status the status
     * button moves the order to, or null when no step is offered. userNik is the officer id read
     * from the session.
     */
    public String hsId, userNik, statusTo, nextStatus;
    /**
     * Patient data for the label, filled by PatientCallback: gender label, gender code and date of
     * birth.
     */
    public String gender, genderCode, birthDate;
    /**
     * Set from the launching intent; only onBackPressed reads it.
     */
    public boolean isNotif;
    /**
     * Null until a fix is known. confirmStatusChange refuses to send a status step without it.
     */
    public Location currentLocation;
    /**
     * Shared by loadOrderDetail, sendSampleStatus and closeOrder. Each one sets only the P fields
     * it uses, so values set by an earlier call stay on the object and are sent along.
     */
    public ApiRequest apiRequest = new ApiRequest();
    /**
     * Each request rebuilds this before sending; only the latest body is kept.
     */
    public RequestBody requestBody;
    public Dialog loadingDialog;
    public Dialog testConditionDialog;
    public OrderCloseDialog orderCloseDialog;
    public View mainProgress, contentLayout;
    public Patient patient;
    public ArrayList<TestConditions> testConditions = new ArrayList<>();
    /**
     * Read by confirmStatusChange: when this is true and the order is ARRIVED, the test-condition
     * reminder replaces the plain yes/no dialog.
     */
    public boolean hasTestConditions;
    public Order order;
    /**
     * Parsed in showOrder from ADDRESS_LAT and ADDRESS_LONG. destinationLatLng stays null when
     * either is empty or unparsable, and the map marker and the distance task then do nothing.
     */
    public double destinationLat, destinationLng;
    public LatLng destinationLatLng, currentLatLng;
    public boolean isFirstLocation = true;
    public GoogleMap googleMap;
    public ErrorDialogHelper reloginDialog;
    public HomeServiceDatabase database;

    public FusedLocationProviderClient locationClient;
    public LocationResultCallback locationCallback;
    /**
     * Stops startLocationUpdates from registering twice. onPause clears it after removing the
     * updates, so onResume can register again.
     */
    public boolean locationRequested;

    public TextView hsIdText, bookingCodeText, statusText, patientNameText, addressText, addressDetailText,
            scheduleText, outletText, noteText, totalText, paymentStatusText, distanceText, patientCountText,
            childOrderLabel;
    public Button statusButton, closeOrderButton, rescheduleButton, testConditionButton, patientButton,
            printButton, notaButton;
    public View callButton, chatButton;
    public RecyclerView childOrderList, testList;
    public ChildOrderAdapter childOrderAdapter;
    /**
     * TestAdapter keeps this list object. loadTests clears and refills it in place rather than
     * replacing it.
     */
    public final ArrayList<Test> tests = new ArrayList<>();
    public TestAdapter testAdapter;

    /**
     * Reschedule and test conditions answer RESULT_OK with their request_code; the order is then
     * loaded again.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Any other result, such as the user backing out, leaves the screen as it is.
                if (result.getResultCode() == RESULT_OK) {
                    apiRequest.setP1(hsId);
                    loadOrderDetail(apiRequest);
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_order);

        hsId = getIntent().getStringExtra("HS_ID");
        isNotif = getIntent().getBooleanExtra("isNotif", false);
        // The officer's id, sent as P2 of the status step and of close_order.
        userNik = new SessionManager(this).getUserDetails().get("NikEmailUser");

        database = HomeServiceDatabase.getInstance(this);
        reloginDialog = new ErrorDialogHelper(this);
        loadingDialog = new LoadingDialog(this);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationResultCallback(this);

        mainProgress = findViewById(R.id.mainProgress);
        contentLayout = findViewById(R.id.layoutContent);
        hsIdText = findViewById(R.id.tvHsId);
        bookingCodeText = findViewById(R.id.tvBookingCode);
        statusText = findViewById(R.id.tvStatus);
        patientNameText = findViewById(R.id.tvPatientName);
        addressText = findViewById(R.id.tvPatientAddress);
        addressDetailText = findViewById(R.id.tvAddressDetail);
        scheduleText = findViewById(R.id.tvSchedule);
        outletText = findViewById(R.id.tvOutlet);
        noteText = findViewById(R.id.tvNote);
        totalText = findViewById(R.id.tvTotal);
        paymentStatusText = findViewById(R.id.tvPaymentStatus);
        distanceText = findViewById(R.id.tvJarak);
        patientCountText = findViewById(R.id.tvJumlahPasien);
        childOrderLabel = findViewById(R.id.tvChildOrder);
        childOrderList = findViewById(R.id.rvChildOrder);
        testList = findViewById(R.id.rvTest);
        statusButton = findViewById(R.id.btnStatus);
        closeOrderButton = findViewById(R.id.btnCloseOrder);
        rescheduleButton = findViewById(R.id.btnReschedule);
        testConditionButton = findViewById(R.id.btnTestCondition);
        patientButton = findViewById(R.id.btnPatientDetail);
        printButton = findViewById(R.id.btnPrint);
        notaButton = findViewById(R.id.btnNota);
        callButton = findViewById(R.id.btnCall);
        chatButton = findViewById(R.id.btnChat);
        ImageView backButton = findViewById(R.id.btn_back_menu);

        childOrderList.setLayoutManager(new LinearLayoutManager(this));
        testList.setLayoutManager(new LinearLayoutManager(this));
        testAdapter = new TestAdapter(tests, this);
        testList.setAdapter(testAdapter);
        backButton.setOnClickListener(v -> onBackPressed());
        statusButton.setOnClickListener(v -> confirmStatusChange());
        closeOrderButton.setOnClickListener(v -> openCloseOrder());
        rescheduleButton.setOnClickListener(v -> openReschedule());
        testConditionButton.setOnClickListener(v -> openTestConditions());
        patientButton.setOnClickListener(v -> openPatientDetail());
        printButton.setOnClickListener(v -> openPrintDialog());
        notaButton.setOnClickListener(v -> openNota());
        // order is read when the button is tapped, not now, so the sheet gets whatever order has
        // been loaded by then.
        callButton.setOnClickListener(v -> new PhoneListSheet(order, true).show(getSupportFragmentManager(), "READY_BOOKING"));
        chatButton.setOnClickListener(v -> openChat());

        // The map and the order reply can arrive in either order. onMapReady and showOrder each
        // add the patient marker when the other side is already there.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }

        // The content stays hidden until showOrder runs on a successful reply.
        contentLayout.setVisibility(View.GONE);
        apiRequest.setP1(hsId);
        loadOrderDetail(apiRequest);
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        // If the order arrived first, showOrder could not place the marker, so it is placed here.
        googleMap = map;
        if (destinationLatLng != null) {
            googleMap.addMarker(new MarkerOptions().position(destinationLatLng).title(order.getPATIENT_NAME()));
        }
    }

    /**
     * Loads the order (order_detail_by_order_id, P1 hsId) and then its patient, tests, test
     * conditions and child orders. The patient reply ends the loading.
     */
    public void loadOrderDetail(ApiRequest request) {
        mainProgress.setVisibility(View.VISIBLE);
        requestBody = new RequestBody();
        Param1 param1 = ParamFactory.create("01", "YOUR_APP_ID", "1", "2", "order_detail_by_order_id");
        requestBody.setParam1(param1);
        // The single request is wrapped in a one-element list as Param2.
        requestBody.setParam2(ApiRequestLists.wrapInList(request));

        ApiClient.buildLegacyApi(this).fetchOrderDetail(requestBody).enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
                // A reply that lands after the screen has started finishing is dropped, so no
                // views or dialogs are touched.
                if (isFinishing()) {
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    // An empty status list is read as no status, so it takes the not-found branch
                    // rather than reading index 0.
                    String cekStatus = response.body().getResponse1().isEmpty()
                            ? "" : response.body().getResponse1().get(0).getCekStatus();
                    // The screen loads only on SUCCESS with at least one order, and only the first
                    // order is used.
                    if (cekStatus.equals("SUCCESS") && !response.body().getOrders().isEmpty()) {
                        order = response.body().getOrders().get(0);
                        // showOrder runs first because loadPatient reads order.getPATIENT_ID().
                        // The four reads then run side by side, and their replies may come back in
                        // any order.
                        showOrder();
                        loadPatient();
                        loadTests();
                        loadTestConditions();
                        loadChildOrders();
                    } else {
                        // On every path except success the progress is hidden here. The not-found
                        // text is used when the server sends no message row.
                        mainProgress.setVisibility(View.GONE);
                        String message = response.body().getResponse1().isEmpty()
                                ? "Order tidak ditemukan" : response.body().getResponse1().get(0).getMessage();
                        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    }
                } else {
                    mainProgress.setVisibility(View.GONE);
                    // An HTTP error or a missing body opens the login-again dialog.
                    reloginDialog.show();
                }
            }

            @Override
            public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
                mainProgress.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the screen from order and picks the actions its status allows.
     */
    public void showOrder() {
        // Every field comes from order, so this must run only after order is set.
        contentLayout.setVisibility(View.VISIBLE);
        String status = order.getSTATUS();
        hsIdText.setText(order.getHS_ID());
        bookingCodeText.setText(order.getBOOKING_CODE());
        statusText.setText(status);
        patientNameText.setText(order.getPATIENT_NAME());
        addressText.setText(order.getADDRESS());
        addressDetailText.setText(order.getADDRESS_DETAIL());
        scheduleText.setText(order.getSCHEDULE_DATE() + " " + order.getJAM());
        outletText.setText(order.getOUTLET_NAME());
        noteText.setText(order.getNOTE());
        totalText.setText(order.getTotalOmsetInRupiah());
        paymentStatusText.setText(order.getPAYMENT_STATUS());
        patientCountText.setText(order.getJUM_PATIENT());
        // The label data until the patient reply (PatientCallback) sets them again.
        if (order.getPATIENT_DETAIL() != null) {
            genderCode = order.getPATIENT_DETAIL().getGender();
            birthDate = order.getPATIENT_DETAIL().getDOB();
        }

        // The next step of the visit; OPEN and RESCHEDULE go through the reschedule screen, and
        // AT_BRANCH is closed through the checklist.
        statusTo = status;
        // For example, SCHEDULED gives PROCESS, and the button shows "Berangkat ke Lokasi". OPEN,
        // AT_BRANCH, COMPLETE and CANCEL give null, which hides the button.
        nextStatus = nextStatusOf(status);
        if (nextStatus != null) {
            statusButton.setVisibility(View.VISIBLE);
            statusButton.setText(actionLabelOf(nextStatus));
        } else {
            statusButton.setVisibility(View.GONE);
        }
        // Only AT_BRANCH shows the close button; nextStatusOf offers no step for that status.
        closeOrderButton.setVisibility(status.equals(Status.AT_BRANCH.toString()) ? View.VISIBLE : View.GONE);
        boolean beforeVisit = status.equals(Status.OPEN.toString()) || status.equals(Status.SCHEDULED.toString())
                || status.equals(Status.RESCHEDULE.toString());
        rescheduleButton.setVisibility(beforeVisit ? View.VISIBLE : View.GONE);
        // Test conditions can be opened in any status except COMPLETE and CANCEL.
        boolean closed = status.equals(Status.COMPLETE.toString()) || status.equals(Status.CANCEL.toString());
        testConditionButton.setVisibility(closed ? View.GONE : View.VISIBLE);
        notaButton.setVisibility(status.equals(Status.COMPLETE.toString()) ? View.VISIBLE : View.GONE);
        // Chat as in the order list: every status but OPEN, RESCHEDULE and CANCEL.
        chatButton.setEnabled(!(status.equals(Status.OPEN.toString()) || status.equals(Status.RESCHEDULE.toString())
                || status.equals(Status.CANCEL.toString())));

        // Both coordinates must be present. destinationLatLng is set only when both parse, and a
        // parse failure is printed and skipped.
        if (!order.getADDRESS_LAT().isEmpty() && !order.getADDRESS_LONG().isEmpty()) {
            try {
                destinationLat = Double.parseDouble(order.getADDRESS_LAT());
                destinationLng = Double.parseDouble(order.getADDRESS_LONG());
                destinationLatLng = new LatLng(destinationLat, destinationLng);
                if (googleMap != null) {
                    // The marker is added here only if the map is already ready; otherwise
                    // onMapReady adds it.
                    googleMap.addMarker(new MarkerOptions().position(destinationLatLng).title(order.getPATIENT_NAME()));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Location updates start here rather than in onCreate because they need the order. Later
        // calls return at once while updates are registered.
        startLocationUpdates();
    }

    /** The status an order moves to from status, or null when the screen offers no step. */
    public static String nextStatusOf(String status) {
        // Each visit status maps to the next one, in the order SCHEDULED, PROCESS, ARRIVED,
        // COLLECTED, AT_BRANCH. Any other value gives null.
        if (status.equals(Status.SCHEDULED.toString())) return Status.PROCESS.toString();
        if (status.equals(Status.PROCESS.toString())) return Status.ARRIVED.toString();
        if (status.equals(Status.ARRIVED.toString())) return Status.COLLECTED.toString();
        if (status.equals(Status.COLLECTED.toString())) return Status.AT_BRANCH.toString();
        return null;
    }

    /**
     * Any value not matched above falls through to the last label, which is the one AT_BRANCH
     * gets.
     */
    public static String actionLabelOf(String next) {
        if (next.equals(Status.PROCESS.toString())) return "Berangkat ke Lokasi";
        if (next.equals(Status.ARRIVED.toString())) return "Sampai di Lokasi";
        if (next.equals(Status.COLLECTED.toString())) return "Sampel Sudah Diambil";
        return "Sampai di Cabang";
    }

    /** A one-parameter read of the main API: action with P1 p1. */
    public static RequestBody readRequest(String action, String p1) {
        // A fresh ApiRequest is made each time, so these reads never touch the shared apiRequest.
        ApiRequest request = new ApiRequest();
        request.setP1(p1);
        RequestBody body = new RequestBody();
        body.setParam1(ParamFactory.create("01", "YOUR_APP_ID", "1", "2", action));
        body.setParam2(ApiRequestLists.wrapInList(request));
        return body;
    }

    /**
     * This reads order, so it runs only after the order reply; PatientCallback handles the answer.
     */
    public void loadPatient() {
        ApiClient.buildLegacyApi(this).fetchPatient(readRequest("get_patient_by_id", order.getPATIENT_ID()))
                .enqueue(new PatientCallback(this));
    }

    /**
     * The order's tests (get_order_test, P1 hsId), listed with TestAdapter.
     */
    public void loadTests() {
        ApiClient.buildLegacyApi(this).fetchTestList(readRequest("get_order_test", hsId)).enqueue(new Callback<TestResponse>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<TestResponse> call, Response<TestResponse> response) {
                // The list is cleared even on an error reply, so a failed refresh shows no tests
                // rather than the previous ones.
                tests.clear();
                if (response.isSuccessful() && response.body() != null) {
                    tests.addAll(response.body().getTests());
                }
                // The whole list may have changed, so the adapter is told to redraw everything.
                testAdapter.notifyDataSetChanged();
            }

            // A network failure leaves the current list and adapter untouched.
            @Override
            public void onFailure(Call<TestResponse> call, Throwable t) {
            }
        });
    }

    public void loadTestConditions() {
        ApiClient.buildLegacyApi(this).fetchTestConditions(readRequest("test_conditions", hsId))
                .enqueue(new TestConditionCallback(this));
    }

    /**
     * Child orders (get_child_order) are listed under the order; a row opens that order.
     */
    public void loadChildOrders() {
        ApiClient.buildLegacyApi(this).fetchChildOrders(readRequest("get_child_order", hsId)).enqueue(new Callback<ChildOrderResponse>() {
            @Override
            public void onResponse(Call<ChildOrderResponse> call, Response<ChildOrderResponse> response) {
                // A new adapter is made on each reply. An error reply gives an empty list, which
                // hides both the label and the list.
                ArrayList<ChildOrder> children = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null) {
                    children.addAll(response.body().getChildOrders());
                }
                childOrderAdapter = new ChildOrderAdapter(children, DetailOrderActivity.this);
                childOrderList.setAdapter(childOrderAdapter);
                childOrderLabel.setVisibility(children.isEmpty() ? View.GONE : View.VISIBLE);
                childOrderList.setVisibility(children.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<ChildOrderResponse> call, Throwable t) {
                // On a network failure the section is hidden, even if an earlier reply had filled
                // it.
                childOrderLabel.setVisibility(View.GONE);
                childOrderList.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks before moving the order one step. The change sends the current location, so it waits
     * for the first fix. At ARRIVED with test conditions to fill, the test-condition reminder comes
     * first.
     */
    public void confirmStatusChange() {
        // Without a fix, the step is refused and the updates are started if they are not running.
        // The user taps again once a fix has arrived.
        if (currentLocation == null) {
            Toast.makeText(this, "Menunggu lokasi perangkat, coba lagi", Toast.LENGTH_SHORT).show();
            startLocationUpdates();
            return;
        }
        // statusTo is the current status, so this catches only the ARRIVED to COLLECTED step.
        if (hasTestConditions && statusTo.equals(Status.ARRIVED.toString())) {
            MessageDialog dialog = new MessageDialog(this);
            dialog.title = "Pastikan kondisi tes pasien sudah diisi sebelum mengambil sampel.";
            dialog.confirmText = "Lanjut";
            // Confirming the reminder sends the step at once through sendSampleStatus, without the
            // second yes/no dialog.
            dialog.confirmListener = v -> sendSampleStatus();
            dialog.denyText = "Isi Kondisi Tes";
            dialog.denyListener = v -> {
                dialog.dismiss();
                openTestConditions();
            };
            // Kept in a field so the reminder can be closed after the reply, outside this method.
            testConditionDialog = dialog;
            dialog.show();
            return;
        }
        MessageDialog dialog = new MessageDialog(this);
        dialog.title = "Ubah status order menjadi " + nextStatus + "?";
        dialog.confirmText = "Ya";
        // MultiActionClickListener carries out the change when the user confirms; the empty string
        // is passed to it as given.
        dialog.confirmListener = new MultiActionClickListener(this, "", dialog);
        dialog.denyText = "Tidak";
        dialog.denyListener = v -> dialog.dismiss();
        dialog.show();
    }

    /**
     * The ARRIVED to COLLECTED step sent from the test-condition reminder; StatusCallback closes
     * the reminder and reloads.
     */
    public void sendSampleStatus() {
        apiRequest.setP1(hsId);
        // currentLocation is not null here, because confirmStatusChange checks it before this path
        // can start. P3 is sent empty, and P4 and P5 are the fix's latitude and longitude as
        // decimal strings.
        apiRequest.setP2(userNik);
        apiRequest.setP3("");
        apiRequest.setP4(String.valueOf(currentLocation.getLatitude()));
        apiRequest.setP5(String.valueOf(currentLocation.getLongitude()));
        loadingDialog.show();
        requestBody = new RequestBody();
        requestBody.setParam1(ParamFactory.create("01", "YOUR_APP_ID", "5", "1", "change_status"));
        requestBody.setParam2(ApiRequestLists.wrapInList(apiRequest));
        ApiClient.buildLegacyApi(this).changeSampleStatus(requestBody).enqueue(new StatusCallback(this));
    }

    public void openCloseOrder() {
        // birthDate may still hold the order's own value if the patient reply has not arrived yet.
        orderCloseDialog = new OrderCloseDialog(this, this,
                order.getPERLAKUAN_HASIL(), order.getORDER_SOURCE(),
                order.getTOTAL_OMSET(), hsId,
                order.getPPNTerhutangInRupiah(), order.getAPDFeeInRupiah(),
                order.getServiceInRupiah(), order.getTransportFeeInRupiah(),
                birthDate, order.getTotalOmsetInRupiah());
        // A checklist opened again takes the treatment result and payment already kept in Room.
        HasilPemeriksaan examResult = database.hasilPemeriksaanDao().getHasilPemeriksaanByHsId(hsId);
        // When nothing is stored for hsId, the dialog keeps its own defaults for these fields.
        if (examResult != null) {
            orderCloseDialog.treatmentResult = examResult.getHasil();
        }
        PaymentValidation payment = database.paymentValidationDao().getPaymentByHsId(hsId);
        if (payment != null) {
            orderCloseDialog.amount = payment.getAmount();
            orderCloseDialog.paymentMethod = payment.getPayment();
        }
        orderCloseDialog.show();
    }

    /**
     * Sends close_order with the checklist's values: the treatment result, the amount and the
     * payment method, plus the stored patient count. On success the "done" dialog leads home.
     */
    public void closeOrder(String orderNumber, String status, String note) {
        // The patient count comes from Room. When none is stored, P6 is sent as an empty string.
        JumlahPasien patientCount = database.jumlahPasienDao().getJumlahPasienByHsId(hsId);
        apiRequest.setP1(hsId);
        apiRequest.setP2(userNik);
        apiRequest.setP3(orderNumber);
        apiRequest.setP4(status);
        apiRequest.setP5(note);
        apiRequest.setP6(patientCount != null ? patientCount.getJumlahPasien() : "");
        loadingDialog.show();
        requestBody = new RequestBody();
        requestBody.setParam1(ParamFactory.create("01", "YOUR_APP_ID", "6", "1", "close_order"));
        requestBody.setParam2(ApiRequestLists.wrapInList(apiRequest));
        ApiClient.buildLegacyApi(this).closeOrder(requestBody).enqueue(new Callback<ChangeStatusResponse>() {
            @Override
            public void onResponse(Call<ChangeStatusResponse> call, Response<ChangeStatusResponse> response) {
                loadingDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // Only the first status row decides the outcome. Any status other than SUCCESS
                    // shows the server's message and leaves the checklist open.
                    if (response.body().getResponse1().get(0).getCekStatus().equals("SUCCESS")) {
                        if (orderCloseDialog != null) {
                            orderCloseDialog.dismiss();
                        }
                        MessageDialog doneDialog = new MessageDialog(DetailOrderActivity.this);
                        doneDialog.title = "Order " + hsId + " selesai.";
                        doneDialog.confirmText = "OK";
                        doneDialog.confirmListener = new ActionClickListener(DetailOrderActivity.this, doneDialog);
                        doneDialog.show();
                    } else {
                        Toast.makeText(getApplicationContext(), response.body().getResponse1().get(0).getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                } else if (!isFinishing()) {
                    // On an HTTP error or a missing body, the login-again dialog is shown only
                    // while the screen is not finishing.
                    reloginDialog.show();
                }
            }

            @Override
            public void onFailure(Call<ChangeStatusResponse> call, Throwable t) {
                loadingDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The label printer's dialog; from Android 12 the Bluetooth scan and connect permissions are
     * asked for first, and the dialog opens once they are granted.
     */
    public void openPrintDialog() {
        String[] bluetooth = {Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        // Below Android 12 these are not runtime permissions, so the check is skipped and the
        // dialog opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && (ContextCompat.checkSelfPermission(this, bluetooth[0]) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, bluetooth[1]) != PackageManager.PERMISSION_GRANTED)) {
            // The method returns here, and onRequestPermissionsResult calls it again once both are
            // granted. A denial leaves the dialog closed.
            ActivityCompat.requestPermissions(this, bluetooth, REQUEST_BLUETOOTH_PERMISSION);
            return;
        }
        // genderCode and birthDate come from the order at first, and from the patient reply once
        // it arrives.
        new BluetoothConnectDialog(this, hsId, birthDate, genderCode, order.getPATIENT_NAME()).show();
    }

    public void openReschedule() {
        Intent intent = new Intent(this, RescheduleActivity.class);
        intent.putExtra("HS_ID", hsId);
        intent.putExtra("OUTLET_NAME", order.getOUTLET_NAME());
        intent.putExtra("PATIENT_NAME", order.getPATIENT_NAME());
        intent.putExtra("ADDRESS", order.getADDRESS());
        intent.putExtra("REGDATE", order.getSCHEDULE_DATE());
        intent.putExtra("ADDRESSDETAIL", order.getADDRESS_DETAIL());
        // PP is sent in lower case, so TRUE becomes true. A null PP_ID is sent as an empty string.
        intent.putExtra("PP", order.getPULANG_PERGI().toLowerCase(Locale.ROOT));
        intent.putExtra("PP_ID", order.getPP_ID() == null ? "" : order.getPP_ID());
        intent.putExtra("ADDRESSLAT", order.getADDRESS_LAT());
        intent.putExtra("ADDRESSLONG", order.getADDRESS_LONG());
        intent.putExtra("request_code", REQUEST_RESCHEDULE);
        resultLauncher.launch(intent);
    }

    public void openTestConditions() {
        Intent intent = new Intent(this, TestConditionActivity.class);
        intent.putExtra("HS_ID", hsId);
        intent.putExtra("request_code", REQUEST_TEST_CONDITION);
        resultLauncher.launch(intent);
    }

    public void openPatientDetail() {
        Intent intent = new Intent(this, PatientDetailActivity.class);
        // Falls back to the order's embedded patient while the patient reply has not filled
        // patient.
        intent.putExtra("pasien", patient != null ? patient : order.getPATIENT_DETAIL());
        startActivity(intent);
    }

    public void openNota() {
        Intent intent = new Intent(this, SuratJalanDetailActivity.class);
        intent.putExtra("OrderId", hsId);
        intent.putExtra("dataFrom", "NOTA");
        startActivity(intent);
    }

    /**
     * The chat room of a round trip (PULANG_PERGI "TRUE" with a PP_ID) is the PP_ID's, as in the
     * order list.
     */
    public void openChat() {
        // For example, PULANG_PERGI "TRUE" with PP_ID set looks up the room by PP_ID, and anything
        // else looks it up by hsId. The comparison is case-sensitive. When no room is stored,
        // roomId is sent empty.
        boolean roundTrip = order.getPULANG_PERGI().equals("TRUE") && order.getPP_ID() != null
                && !order.getPP_ID().isEmpty();
        RoomChat roomChat = database.roomChatDao().getRoomChatByHsId(roundTrip ? order.getPP_ID() : hsId);
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("hsId", hsId);
        intent.putExtra("roomId", roomChat != null ? roomChat.getRoomId() : "");
        intent.putExtra("order", order);
        startActivity(intent);
    }

    /**
     * Follows the device while the screen is open; needs the order (for its coordinates) and the
     * location permission.
     */
    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // order is null until showOrder has run, and locationRequested is true while updates are
        // registered; either ends the call.
        if (order == null || locationRequested) {
            return;
        }
        // Only the fine permission is checked, but both fine and coarse are requested. A grant
        // comes back through onRequestPermissionsResult, which calls this again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }
        locationRequested = true;
        locationClient.getLastLocation().addOnSuccessListener(location -> {
            // The cached last fix is used only if no fix has arrived yet, so it never replaces a
            // newer fix from the updates.
            if (location != null && currentLocation == null) {
                currentLocation = location;
            }
        });
        // High accuracy, asked for every 5 seconds, with no more than one fix every 2 seconds.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000)
                .setMinUpdateIntervalMillis(2000)
                .build();
        // Fixes are delivered on the main looper, so the callback can update views directly.
        locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For location, only the first result is checked; that is the fine permission, which was
        // requested first.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
        // Both Bluetooth results must be granted, in the order scan, connect.
        if (requestCode == REQUEST_BLUETOOTH_PERMISSION && grantResults.length == 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            openPrintDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startLocationUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop while the screen is not in front. Clearing the flag lets onResume register
        // them again.
        locationClient.removeLocationUpdates(locationCallback);
        locationRequested = false;
    }

    /**
     * Marks the patient and the way from the current position to the patient's address.
     */
    public void drawRoute(LatLng current, LatLng destination) {
        // Nothing is drawn before the map is ready or without parsed patient coordinates.
        if (googleMap == null || destination == null) {
            return;
        }
        // The route is a single straight line of width 8 between the two points, not a road route.
        googleMap.addMarker(new MarkerOptions().position(destination).title(order.getPATIENT_NAME()));
        googleMap.addMarker(new MarkerOptions().position(current).title("Posisi Anda"));
        googleMap.addPolyline(new PolylineOptions().add(current, destination)
                .color(ContextCompat.getColor(this, R.color.route_line)).width(8f));
    }

    /**
     * Straight-line distance from a fix (longitude, latitude) to the patient's address, shown under
     * the address. Started by OrderTaskRunner for every fix.
     */
    @SuppressLint("StaticFieldLeak")
    public class OrderRequestTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // Null when the order has no usable coordinates; onPostExecute then leaves the text as
            // it is.
            if (destinationLatLng == null) {
                return null;
            }
            // params are read as longitude first, then latitude, so callers must pass them in that
            // order.
            double longitude = Double.parseDouble(params[0]);
            double latitude = Double.parseDouble(params[1]);
            float[] result = new float[1];
            Location.distanceBetween(latitude, longitude, destinationLat, destinationLng, result);
            // distanceBetween gives metres, which are shown in kilometres with one decimal. For
            // example, 2345 m gives "2.3 km". Locale.ROOT keeps the decimal separator a dot.
            return String.format(Locale.ROOT, "%.1f km", result[0] / 1000f);
        }

        @Override
        protected void onPostExecute(String distance) {
            // A null result from doInBackground leaves the last distance shown.
            if (distance != null) {
                distanceText.setText(distance);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Opened from a push, the screen has no list behind it: back goes to the home screen on
        // the history tab.
        if (isNotif) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("isNotif", true);
            // NEW_TASK together with CLEAR_TASK drops the whole task, so back from the home screen
            // does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed so they do not outlive the destroyed window.
        reloginDialog.dismiss();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
