/*
 * Runs a three-step form that books a home-service schedule: patient details first, then doctor,
 * contract and tests, then date, hour and address. onCreate binds the views, reads a parent order
 * from the intent when isChild is set, and sends the contract and officer-hour requests. onClick
 * and onBackPressed move currentStep between "a", "b" and "c", checking the form with
 * validatePatientForm or validateTestSelection, and updateStepVisibility then redraws the step.
 * Every network call reuses the single request object, so each call overwrites some P values and
 * keeps the rest from the call before. Once the schedule exists, onScheduleCreated sends one save
 * per test and educate test, and onScheduleItemSaved counts them down until finishWithSchedule
 * returns RESULT_OK.
 */
package com.elvarix.prodiahomeservicev2.schedules;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import factory.ParamFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TestResultAdapter;
import app.callbacks.CallbackRouter;
import calendar.ContractLoadCallback;
import calendar.EducateSaveCallback;
import calendar.NewPatientCallback;
import calendar.PatientTypeChangeListener;
import calendar.PpCheckChangeListener;
import calendar.TestLoadCallback;
import calendar.TestSaveCallback;
import app.listeners.ApiRequestLists;
import app.listeners.ChatClickListenerGalleryAlt;
import app.listeners.NoteConfirmListener;
import app.listeners.PageClickListener;
import app.listeners.ScreenActionClickListener;
import app.network.ApiClient;

import appsupport.DebouncedClickListener;
import appsupport.JwtUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elvarix.prodiahomeservicev2.CariAlamatActivity;
import com.elvarix.prodiahomeservicev2.CariPasienActivity;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.SearchTestActivity;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.Contract;
import com.elvarix.prodiahomeservicev2.model.OutletHour;
import com.elvarix.prodiahomeservicev2.model.OutletHourResponse;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.SearchPatient;
import com.elvarix.prodiahomeservicev2.model.Test;
import com.elvarix.prodiahomeservicev2.model.TestEducate;
import com.tiper.MaterialSpinner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.SessionManager;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * Most state lives in public fields, and the listener and callback classes are built with this
 * activity. The static helpers below reach the same state through an activity argument.
 */
public class CreateScheduleActivity extends AppCompatActivity implements View.OnClickListener, TestResultAdapter.TestResultListener {

    /**
     * Returned as request_code by finishWithSchedule when the launching intent carried none.
     */
    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Set from the intent for a child order, and from the gender spinner when the new-patient form
     * is read.
     */
    public String gender = "";
    public EditText newPatientNameInput, newPatientDobInput, newPatientPhoneInput, newPatientAddressInput, newPatientNoteInput;
    public LinearLayout menuPatientInfo, menuDoctorTest, menuScheduleLocation, menuPatientInfoActive, menuDoctorTestActive, menuScheduleLocationActive, menuPatientInfoInactive, menuDoctorTestInactive, menuScheduleLocationInactive, hourLayout2;
    public RelativeLayout layoutExistingPatient, layoutNewPatient, layoutPatientInfo, layoutDoctorTest, layoutScheduleLocation;
    /**
     * Values of the parent order, read from the intent extras in onCreate; they stay null when the
     * intent has no extras.
     */
    public String orderId, hourId, hourLabel, addressLat, addressLong;
    public EditText patientIdInput, patientNameInput, patientDobInput, patientPhoneInput, patientAddressInput, patientNoteInput, doctorInput;
    public TextInputEditText childHourInput;
    public CheckBox ppCheckBox;
    public Button nextButton, registerButton, loadTestButton;
    public TextInputEditText chooseTestInput, amountInput, dateInput, phoneInput, hpInput, addressInput, addressDetailInput, noteInput;
    /**
     * Shared by every request this screen sends. Each call rewrites some P values on request and
     * replaces Param1 and Param2 on requestBody, and any value a call does not set stays from the
     * previous call.
     */
    public RequestBody requestBody;
    public ApiRequest request;
    public TestResultAdapter testAdapter;
    public CardView searchCard;


    public MaterialSpinner genderSpinner, contractSpinner, hourSpinner1, hourSpinner2;
    public ConstraintLayout hourEmptyLayout1, hourEmptyLayout2;
    public TextInputLayout hourLayout;

    public ProgressBar testLoadProgress;
    public RecyclerView testRecycler;
    public RadioGroup patientTypeGroup;
    /**
     * selectedTests backs the list on screen and the amount total. availableTests is checked for
     * null before the test search opens. pendingTests is sent as the educate list in
     * onScheduleCreated.
     */
    public ArrayList<Test> selectedTests, availableTests, pendingTests;
    /**
     * Taken once in onCreate from the device clock.
     */
    public String todayDate;
    public int currentYear, currentMonth, currentDay;
    public Calendar calendar;
    public DatePickerDialog datePicker;
    public ArrayList<OutletHour> outletHours;

    /**
     * contractIds is indexed by the contract spinner's position, so it must stay in the same order
     * as the spinner's items. hourIds1 and hourIds2 follow hourLabels1 and hourLabels2 one to one,
     * as loadOutletHours fills them.
     */
    public String[] contractNames = {};
    public String[] hourLabels1 = {};
    public String[] hourLabels2 = {};
    public String[] contractIds = {};
    public String[] hourIds1 = {};
    public String[] hourIds2 = {};
    public ArrayList<Contract> contracts;


    public String[] genderOptions;
    public ArrayList<TestEducate> testEducates;

    /**
     * Passed to the test search as its current selection; it is reset together with selectedTests
     * on each load and kept in step with it on removal.
     */
    public ArrayList<Test> selectedTestsForSearch;
    /**
     * Set only when Load Test is pressed, so validateTestSelection sees a contract only after
     * tests were loaded for it.
     */
    public String selectedContractId;
    public SearchPatient selectedPatient;
    /**
     * Patient values read from whichever form is active; validatePatientForm checks them before
     * the user may leave step "a".
     */
    public String patientId = "",
            patientName = "",
            patientDob = "",
            patientAddress = "",
            patientPhone = "";
    /**
     * Both come from the session in onCreate; userNik is also sent with each test save and educate
     * save.
     */
    public String userNik = "";
    public String orderDate = "";
    public String outletId = "";
    public String orderAddress = "";

    /**
     * Chooses which of the two patient forms the capture and validation methods read.
     */
    public Boolean isNewPatient = false;
    public Boolean isSearchDone = false;
    // "a" = patient info, "b" = doctor and tests, "c" = schedule and location
    public String currentStep = "a";
    /**
     * True for an order attached to an existing one. The date, address and hour then come from the
     * intent and are locked on screen.
     */
    public Boolean isChild = false;

    public String doctorName = "";
    public String contractIdValue = "";
    public String phone = "";
    public String mobile = "";
    public String addressNote = "";
    public String remarks = "";
    public String secondTime = "";
    public String address = "";
    public String amountTextValue = "";
    /**
     * Results of the last validation. The validate methods return nothing, so callers run one and
     * then read these fields.
     */
    public Boolean patientValid = true;
    public Boolean testsValid = true;
    public Boolean hourValid = true;
    public Boolean hasTests = false;

    /**
     * Every screen opened from here returns through this launcher, and each intent carries a
     * request_code extra.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    // Step "c" as Register reads it (DebouncedClickListener): the date and its weekday, the hour
    // id, and for a child order the parent order's id; hasSecondTime follows the round-trip box.
    public String serviceDate = "";
    public String serviceDay = "";
    public String serviceTime = "";
    public String scheduleId = "";
    public Boolean hasSecondTime = false;
    public Boolean formValid = false;
    // Test saves still awaiting their reply after the schedule was created, and the server's
    // message about the schedule.
    public int pendingSaves = 0;
    public String savedMessage = "";

    public CreateScheduleActivity() {
        // Registering here, before the activity starts, is what the Activity Result API requires.
        // Results from all three launched screens go to one CallbackRouter.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new CallbackRouter(this)
        );
    }

    /**
     * Copies step "b" into fields for validateTestSelection. contractIdValue comes from the
     * contract used in the last Load Test, not from the spinner's current position, and hasTests
     * is false while selectedTests is null or empty.
     */
    public final void captureTestFormState() {
        this.doctorName = this.doctorInput.getText().toString();
        this.contractIdValue = this.selectedContractId;
        this.amountTextValue = this.amountInput.getText().toString();
        this.hasTests = selectedTests != null && !selectedTests.isEmpty();
    }

    /**
     * Reads the new-patient form into the patient fields. patientId is cleared so that an earlier
     * existing-patient choice is not carried over, and gender is taken from the spinner's selected
     * item.
     */
    public final void captureNewPatientForm() {
        this.patientId = "";
        this.patientName = this.newPatientNameInput.getText().toString();
        this.patientDob = this.newPatientDobInput.getText().toString();
        this.gender = (String) genderSpinner.getSelectedItem();
        this.newPatientPhoneInput.getText().toString();
        this.patientAddress = this.newPatientAddressInput.getText().toString();
        this.newPatientNoteInput.getText().toString();
    }

    /**
     * Reads the existing-patient fields, which fillPatientFields fills from a search result and
     * which stay disabled for typing.
     */
    public final void captureExistingPatientForm() {
        this.patientId = this.patientIdInput.getText().toString();
        this.patientName = this.patientNameInput.getText().toString();
        this.patientDob = this.patientDobInput.getText().toString();
        this.patientPhoneInput.getText().toString();
        this.patientAddress = this.patientAddressInput.getText().toString();
        this.patientNoteInput.getText().toString();
    }

    /**
     * Shows a patient chosen in the search; the phone and mobile numbers are also copied into the
     * step "c" fields.
     */
    public final void fillPatientFields(SearchPatient patient) {
        patientIdInput.setText(patient.getPATIENT_ID());
        patientNameInput.setText(patient.getPATIENT_NAME());
        patientDobInput.setText(patient.getDOB());

        // Joins whichever numbers are present: PHONE "111" with HP "222" gives "111 / 222", only
        // HP "222" gives "222", and both empty leave the field empty.
        String labelText = "";
        if(!patient.getPHONE().isEmpty() && !patient.getHP().isEmpty()){
            labelText = patient.getPHONE() + " / " + patient.getHP();
        }
        else if(patient.getPHONE().isEmpty() && !patient.getHP().isEmpty()){
            labelText = patient.getHP();
        }
        else if(!patient.getPHONE().isEmpty() && patient.getHP().isEmpty()){
            labelText = patient.getPHONE();
        }
        patientPhoneInput.setText(labelText);

        patientAddressInput.setText(patient.getADDRESS());
        patientNoteInput.setText(patient.getNOTE());

        hpInput.setText(patient.getHP());
        phoneInput.setText(patient.getPHONE());
    }

    /**
     * Turns all existing-patient fields on or off together; onCreate turns them off, so they
     * change only through a search result.
     */
    public final void setPatientFieldsEnabled(Boolean enable) {
        patientIdInput.setEnabled(enable);
        patientNameInput.setEnabled(enable);
        patientDobInput.setEnabled(enable);
        patientPhoneInput.setEnabled(enable);
        patientAddressInput.setEnabled(enable);
        patientNoteInput.setEnabled(enable);
    }

    /**
     * Adds getNet() of every selected test and formats the sum in the Indonesian locale, which
     * gives rupiah. Nets of 50000 and 25000 give the currency string for 75000, and an empty list
     * gives zero. selectedTests must be non-null; Load Test sets it before its first call.
     */
    public String formatTotalAmount() {
        double total = 0;
        for(Test item : selectedTests) total = total + item.getNet();
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
        return numberFormat.format(total);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_schedule);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        request = new ApiRequest();
        requestBody = new RequestBody();

        // A child order arrives with the parent's date, hour, address, coordinates and gender.
        // Without extras these fields keep their defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isChild = extras.getBoolean("isChild",false);
            orderId = extras.getString("orderId","");
            orderDate = extras.getString("tanggal","");
            hourId = extras.getString("jamid","");
            hourLabel = extras.getString("jam","");
            orderAddress = extras.getString("alamat","");
            addressLat = extras.getString("addressLat","");
            addressLong = extras.getString("addressLong","");
            gender = extras.getString("gender","");
        }

        ImageView backButton = findViewById(R.id.btn_back_menu);
        backButton.setOnClickListener(this);

        layoutExistingPatient = findViewById(R.id.layoutPasienLama);
        layoutNewPatient = findViewById(R.id.layoutPasienBaru);
        patientTypeGroup = findViewById(R.id.btnPasien);
        RadioButton patientTypeButtonOld = findViewById(R.id.btnPasienLama);
        RadioButton patientTypeButtonNew = findViewById(R.id.btnPasienBaru);
        RelativeLayout layoutIdPasien = findViewById(R.id.layoutIdPasien);

        childHourInput = findViewById(R.id.etJamChild);
        hourLayout = findViewById(R.id.spinnerJam);

        testLoadProgress = findViewById(R.id.loadTestProgressBar);

        menuPatientInfo = findViewById(R.id.menuInfoPasien);
        menuDoctorTest = findViewById(R.id.menuDokterTest);
        menuScheduleLocation = findViewById(R.id.menuJadwalLokasi);

        menuPatientInfoActive = findViewById(R.id.menuInfoPasienActive);
        menuDoctorTestActive = findViewById(R.id.menuDokterTestActive);
        menuScheduleLocationActive = findViewById(R.id.menuJadwalLokasiActive);

        menuPatientInfoInactive = findViewById(R.id.menuInfoPasienNonActive);
        menuDoctorTestInactive = findViewById(R.id.menuDokterTestNonActive);
        menuScheduleLocationInactive = findViewById(R.id.menuJadwalLokasiNonActive);

        layoutPatientInfo = findViewById(R.id.layoutInfoPasien);
        layoutDoctorTest = findViewById(R.id.layoutDokterTest);
        layoutScheduleLocation = findViewById(R.id.layoutJadwalLokasi);

        LinearLayout layoutGender = findViewById(R.id.layoutGender);

        searchCard = findViewById(R.id.cvSearch);

        menuPatientInfo.setOnClickListener(this);
        menuDoctorTest.setOnClickListener(this);
        menuScheduleLocation.setOnClickListener(this);
        searchCard.setOnClickListener(this);

        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // The outlet id and user id from the session feed the contract request and the hour
        // request below.
        SessionManager sessionManager = new SessionManager(this);
        HashMap<String, String> userDetails = sessionManager.getUserDetails();
        outletId = userDetails.get("OutletId");
        userNik = userDetails.get("NikEmailUser");

        patientIdInput = findViewById(R.id.etIdPasien);
        patientNameInput = findViewById(R.id.etNama);
        patientDobInput = findViewById(R.id.etDOB);
        patientPhoneInput = findViewById(R.id.etTelporHP);
        patientAddressInput = findViewById(R.id.etAlamatPasien);
        patientNoteInput = findViewById(R.id.etCatatanPasien);

        newPatientNameInput = findViewById(R.id.etNamaNew);
        newPatientDobInput = findViewById(R.id.etDOBNew);
        genderSpinner = findViewById(R.id.etGender);
        newPatientPhoneInput = findViewById(R.id.etTelporHPNew);
        newPatientAddressInput = findViewById(R.id.etAlamatPasienNew);
        newPatientNoteInput = findViewById(R.id.etCatatanPasienNew);

        contractSpinner = findViewById(R.id.spin_kontrak);
        contractSpinner.clearFocus();
        loadTestButton = findViewById(R.id.buttonLoadTest);
        testRecycler = findViewById(R.id.rvTest);
        chooseTestInput = findViewById(R.id.btnChooseTest);

        amountInput = findViewById(R.id.tietAmount);
        doctorInput = findViewById(R.id.etDokter);

        loadTestButton.setOnClickListener(this);
        chooseTestInput.setOnClickListener(this);

        dateInput = findViewById(R.id.tvCalendar);
        phoneInput = findViewById(R.id.tvTelp);
        hpInput = findViewById(R.id.tvHp);
        addressInput = findViewById(R.id.tvAddress);
        addressDetailInput = findViewById(R.id.tvDetailAdd);
        noteInput = findViewById(R.id.tvNote);

        hourSpinner1 = findViewById(R.id.spin_jam1);
        hourSpinner2 = findViewById(R.id.spin_jam2);
        hourEmptyLayout1 = findViewById(R.id.spin_jam1_empty);
        hourEmptyLayout2 = findViewById(R.id.spin_jam2_empty);

        hourLayout2 = findViewById(R.id.layoutJam2);

        ppCheckBox = findViewById(R.id.checkboxPP);
        nextButton = findViewById(R.id.buttonNext);
        registerButton = findViewById(R.id.btnRegister);

        nextButton.setOnClickListener(this);

        addressInput.setOnClickListener(this);

        // The existing-patient fields only take values from a search result.
        setPatientFieldsEnabled(false);

        patientTypeGroup.setOnCheckedChangeListener(new PatientTypeChangeListener(this));
        ppCheckBox.setOnCheckedChangeListener(new PpCheckChangeListener(this));

        hourEmptyLayout1.setOnClickListener(new NoteConfirmListener(this));
        hourEmptyLayout2.setOnClickListener(new ScreenActionClickListener(this));

        // Today's date as dd-MM-yyyy is the default service date and the date the hour list is
        // requested for.
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        todayDate = dateFormat.format(calendar.getTime());

        // A child order keeps the parent's date; any other order starts on today.
        if(isChild){
            dateInput.setText(orderDate);
        }
        else{
            dateInput.setText(todayDate);
        }

        dateInput.getText().toString();

        dateInput.setOnClickListener(new ChatClickListenerGalleryAlt(this));
        newPatientDobInput.setOnClickListener(new PageClickListener(this));

        // The contracts for the outlet are requested with the outlet id as P1, and the reply goes
        // to ContractLoadCallback.
        String p1Contract = outletId;

        request.setP1(p1Contract);

        ArrayList<ApiRequest> listRequestContract = new ArrayList<>();
        listRequestContract.add(request);

        Param1 param1Contract = ParamFactory.create("01", "YOUR_API_TOKEN", "1", "2", "get_contract");

        requestBody.setParam1(param1Contract);
        requestBody.setParam2(listRequestContract);

        ApiClient.buildLegacyApi(this).fetchContract(requestBody).enqueue(new ContractLoadCallback(this));

        // Hours are always requested for today's date, also for a child order whose date came from
        // the intent. The call reuses request, so it overwrites P1 with the user id.
        loadOutletHours(userNik, outletId, todayDate);


        // A child order keeps the parent's address and hour. The date and address are locked, and
        // the hour appears as text in place of the first hour spinner.
        if(isChild){
            addressInput.setText(orderAddress);
            dateInput.setEnabled(false);
            dateInput.setClickable(false);
            addressInput.setEnabled(false);
            childHourInput.setText(hourLabel);
            hourLayout.setVisibility(View.VISIBLE);
            hourEmptyLayout1.setVisibility(View.GONE);
            hourSpinner1.setVisibility(View.GONE);
        }
        else{
            hourLayout.setVisibility(View.GONE);
            hourSpinner1.setVisibility(View.VISIBLE);
        }


        genderOptions = getApplicationContext().getResources().getStringArray(R.array.list_gender);
        ArrayAdapter<String> adapterOptions = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_list_item_1, genderOptions);
        genderSpinner.setAdapter(adapterOptions);

        registerButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Asks for the officer hours of the outlet on orderDate and loads them into both hour
     * spinners. The parameters shadow the fields of the same names.
     */
    public final void loadOutletHours(String userNik, String outletId, String orderDate) {
        String p1OutletHour = userNik;
        String p2OutletHour = outletId;
        String p3OutletHour = orderDate;

        request.setP1(p1OutletHour);
        request.setP2(p2OutletHour);
        request.setP3(p3OutletHour);

        ArrayList<ApiRequest> listRequestOutletHour = new ArrayList<>();
        listRequestOutletHour.add(request);

        Param1 param1OutletHour = ParamFactory.create("01", "YOUR_API_TOKEN", "3", "2", "hs_officer_available_hours");

        requestBody.setParam1(param1OutletHour);
        requestBody.setParam2(listRequestOutletHour);

        Call<OutletHourResponse> callOutletHour = ApiClient.buildLegacyApi(this).fetchOutletHours(requestBody);

        callOutletHour.enqueue(new Callback<OutletHourResponse>() {
            @Override
            public void onResponse(Call<OutletHourResponse> apiCall, Response<OutletHourResponse> response) {
                if(response.isSuccessful()){
                    // Only the first status entry is checked; "ERROR" shows a toast and leaves the
                    // spinners as they were.
                    if(response.body().getResponse1().get(0).getCekStatus().equals("ERROR")){
                        Toast.makeText(getApplicationContext(), "Response Status is " + response.body().getResponse1().get(0).getCekStatus(), Toast.LENGTH_SHORT).show();
                    }
                    else{
                        outletHours = response.body().getOutletHours();

                        // Labels and ids share index i, so a spinner position maps to its hour id.
                        // If outletHours is null, size() throws before any array is replaced, and
                        // the catch keeps the old arrays and adapters.
                        try{
                            hourLabels1 = new String[outletHours.size()];
                            hourIds2 = new String[outletHours.size()];
                            hourIds1 = new String[outletHours.size()];
                            hourLabels2 = new String[outletHours.size()];

                            for(int i=0; i<outletHours.size(); i++){
                                hourLabels1[i] = outletHours.get(i).getJAM();
                                hourLabels2[i] = outletHours.get(i).getJAM();

                                hourIds1[i] = outletHours.get(i).getHOUR_ID();
                                hourIds2[i] = outletHours.get(i).getHOUR_ID();
                            }

                            // An empty list shows the placeholder in place of the spinner; each
                            // spinner is handled on its own.
                            if(hourLabels1.length == 0){
                                hourEmptyLayout1.setVisibility(View.VISIBLE);
                                hourSpinner1.setVisibility(View.GONE);
                            }
                            else{
                                hourEmptyLayout1.setVisibility(View.GONE);
                                hourSpinner1.setVisibility(View.VISIBLE);
                            }

                            if(hourLabels2.length == 0){
                                hourEmptyLayout2.setVisibility(View.VISIBLE);
                                hourSpinner2.setVisibility(View.GONE);
                            }
                            else{
                                hourEmptyLayout2.setVisibility(View.GONE);
                                hourSpinner2.setVisibility(View.VISIBLE);
                            }


                            // A child order shows its hour as text, so the first spinner and its
                            // placeholder stay hidden whatever the list holds.
                            if(isChild){
                                hourEmptyLayout1.setVisibility(View.GONE);
                                hourSpinner1.setVisibility(View.GONE);
                            }

                            ArrayAdapter<String> adapterOutletHourSpinner1 = new ArrayAdapter<>(CreateScheduleActivity.this, R.layout.dropdown_item, hourLabels1);
                            hourSpinner1.setAdapter(adapterOutletHourSpinner1);
                            adapterOutletHourSpinner1.getPosition(hourLabel);

                            ArrayAdapter<String> adapterOutletHourSpinner2 = new ArrayAdapter<>(CreateScheduleActivity.this, R.layout.dropdown_item, hourLabels2);
                            hourSpinner2.setAdapter(adapterOutletHourSpinner2);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                else{
                    // Any non-2xx reply, not only an expired session, opens the re-login dialog.
                    JwtUtils.showReloginDialog(CreateScheduleActivity.this);
                }
            }

            @Override
            public void onFailure(Call<OutletHourResponse> apiCall, Throwable t) {
                // Network or conversion failures show the throwable's message.
                Toast.makeText(CreateScheduleActivity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Handles the back icon, the three step tabs, the search and address cards, Choose Test,
        // Load Test and Next. Cases that change the step end with break and fall through to
        // updateStepVisibility, which also sets Next and Register for the new step. Cases that
        // open a screen or load data return early without a redraw.
        Intent intent;
        switch (view.getId()){
            case R.id.btn_back_menu:
                finish();
                return;
            case R.id.menuInfoPasien:
                currentStep = "a";
                nextButton.setVisibility(View.GONE);
                registerButton.setVisibility(View.VISIBLE);
                break;
            // From "a" the patient form must pass first. From "c" the user steps back without
            // checks. From "b" the screen is only redrawn.
            case R.id.menuDokterTest:
                if(currentStep.equals("a")) {
                    if(isNewPatient)captureNewPatientForm();
                    else captureExistingPatientForm();
                    validatePatientForm(patientName, patientDob,gender);
                    if(!patientValid) break;
                    currentStep = "b";
                    nextButton.setVisibility(View.VISIBLE);
                    registerButton.setVisibility(View.GONE);
                }
                else if(currentStep.equals("c")) {
                    currentStep = "b";
                    nextButton.setVisibility(View.GONE);
                    registerButton.setVisibility(View.VISIBLE);
                }
                break;
            // From "a" this jumps straight to "c" after only the patient form is checked. From "b"
            // the test step must pass first.
            case R.id.menuJadwalLokasi:
                if(currentStep.equals("a")) {
                    if(isNewPatient)captureNewPatientForm();
                    else captureExistingPatientForm();
                    validatePatientForm(patientName, patientDob,gender);
                    if(!patientValid) break;
                    currentStep = "c";
                    nextButton.setVisibility(View.VISIBLE);
                    registerButton.setVisibility(View.GONE);
                }
                else if(currentStep.equals("b")) {
                    captureTestFormState();
                    validateTestSelection(contractIdValue,hasTests,amountTextValue);
                    if(!testsValid) break;
                    currentStep = "c";
                    nextButton.setVisibility(View.GONE);
                    registerButton.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cvSearch:
                // The result of the patient search comes back through activityLauncher, tagged
                // with request_code 100.
                intent = new Intent(this.getApplicationContext(), CariPasienActivity.class);
                intent.putExtra("request_code",100);
                activityLauncher.launch(intent, null);
                return;
            case R.id.tvAddress:
                intent = new Intent(this.getApplicationContext(), CariAlamatActivity.class);
                intent.putExtra("request_code",102);
                activityLauncher.launch(intent, null);
                return;
            case R.id.btnChooseTest:
                // Blocked while a test load is running or before any load has filled
                // availableTests. The contract id sent is read from the spinner's current
                // position.
                if(testLoadProgress.getVisibility() == View.VISIBLE) {
                    Toast.makeText(getApplicationContext(), "Load Test Terlebih Dahulu", Toast.LENGTH_SHORT).show();
                }
                else if(availableTests == null){
                    Toast.makeText(getApplicationContext(), "Load Test Terlebih Dahulu", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(this.getApplicationContext(), SearchTestActivity.class);
                    intent.putParcelableArrayListExtra("key", availableTests);
                    intent.putParcelableArrayListExtra("selectedTest", selectedTestsForSearch);
                    intent.putExtra("request_code", 101);
                    intent.putExtra("contractId", contractIds[contractSpinner.getSelection()]);
                    activityLauncher.launch(intent, null);
                }
                return;
            case R.id.buttonLoadTest:
                if (contractSpinner.getSelectedItem() == null) {
                    Toast.makeText(getApplicationContext(), "Kontrak harus di pilih!", Toast.LENGTH_SHORT).show();
                }
                else{
                    // Starting a load clears the chosen tests, redraws the empty list and resets
                    // the amount to zero. Only then is get_test sent, with the contract id as P1
                    // and an empty P2.
                    selectedContractId = contractIds[contractSpinner.getSelection()];
                    testLoadProgress.setVisibility(View.VISIBLE);

                    selectedTests = new ArrayList<>();
                    selectedTestsForSearch = new ArrayList<>();
                    setupTestList(selectedTests);

                    String totalAmount = formatTotalAmount();
                    amountInput.setText(totalAmount);

                    String p1 = selectedContractId;
                    String p2 = "";

                    Param1 param1 = ParamFactory.create("01", "YOUR_API_TOKEN", "2", "2", "get_test");

                    request.setP1(p1);
                    request.setP2(p2);

                    ArrayList<ApiRequest> listRequest = new ArrayList<>();
                    listRequest.add(request);

                    requestBody.setParam1(param1);
                    requestBody.setParam2(listRequest);

                    ApiClient.buildLegacyApi(this).fetchTests(requestBody).enqueue(new TestLoadCallback(this));
                }
                return;
            case R.id.buttonNext:
                // Next runs the same checks as the tabs: "a" needs a valid patient to reach "b",
                // and "b" needs a valid contract, tests and amount to reach "c". In "c" Next is
                // hidden, so a click there only redraws.
                if (currentStep.equals("a")) {
                    if (isNewPatient) {
                        captureNewPatientForm();
                    } else {
                        captureExistingPatientForm();
                    }

                    validatePatientForm(patientName, patientDob, gender);
                    if (!patientValid) break;
                    currentStep = "b";
                    nextButton.setVisibility(View.VISIBLE);
                    registerButton.setVisibility(View.GONE);
                } else if (currentStep.equals("b")) {
                    captureTestFormState();
                    validateTestSelection(contractIdValue, hasTests, amountTextValue);
                    if (!testsValid) break;
                    currentStep = "c";
                    nextButton.setVisibility(View.GONE);
                    registerButton.setVisibility(View.VISIBLE);
                }
                break;
            default:
                return;
        }
        updateStepVisibility();
    }

    /**
     * Sends one create_schedule_test request per selected test and one add_test_educated request
     * per educate test, all at once without waiting for replies. Each request gets a new
     * RequestBody but carries the same activity.request object, whose P values are rewritten on
     * every pass. The educate requests therefore still hold P5 to P9 from the last test.
     */
    public static void submitSelectedTests(
            CreateScheduleActivity activity, ArrayList<Test> selectedTests, String idPasien, String orderType, ArrayList<Test> selectedEduc
    ) {
        for (int i = 0; i < selectedTests.size(); i++) {

            Test test = selectedTests.get(i);
            String testId = test.getTEST_ID();
            String panelId = test.getPANEL_ID();
            String contractId = test.getCONTRACT_ID();
            String discountId = test.getDISCOUNT_ID();
            String percentage = test.getPERCENTAGE();
            String net = test.getNET();
            String patientId = idPasien;
            String specId = orderType;
            String userNik = activity.userNik;

            ApiRequest apiRequest = activity.request;
            apiRequest.setP1(patientId);

            // A test id containing PST or BDL is sent with "-" as P2, so TEST_ID "PST01" sends "-"
            // while "T123" sends "T123". The panel id goes in P3 either way.
            if (testId.contains("PST") || testId.contains("BDL")) {
                apiRequest.setP2("-");
            } else {
                apiRequest.setP2(testId);
            }

            apiRequest.setP3(panelId);
            apiRequest.setP4(contractId);
            apiRequest.setP5(discountId);
            apiRequest.setP6(percentage);
            apiRequest.setP7(net);
            apiRequest.setP8(specId);
            apiRequest.setP9(userNik);

            // A new RequestBody per pass gives each call its own Param1 and Param2 list, but every
            // list holds the same ApiRequest.
            activity.requestBody = new RequestBody();

            Param1 param1TestItem = ParamFactory.create("01", "YOUR_API_TOKEN", "9", "1", "create_schedule_test");
            ArrayList<ApiRequest> requestList = new ArrayList<>();
            requestList.add(apiRequest);

            activity.requestBody.setParam1(param1TestItem);
            activity.requestBody.setParam2(requestList);

            ApiClient.buildLegacyApi(activity).createScheduleTest(activity.requestBody).enqueue(new TestSaveCallback(activity, testId));
        }
        // Educate tests follow, with the test id in P1, the product type in P2, the patient id in
        // P3 and the user in P4.
        for (int i = 0; i < selectedEduc.size(); i++) {

            Test test = selectedEduc.get(i);
            String testId = test.getTEST_ID();
            String productId = test.getProductType();
            String userNik = activity.userNik;

            ApiRequest apiRequest = activity.request;
            apiRequest.setP1(testId);
            apiRequest.setP2(productId);
            apiRequest.setP3(idPasien);
            apiRequest.setP4(userNik);

            activity.requestBody = new RequestBody();

            Param1 param1EduItem = ParamFactory.create("01", "YOUR_API_TOKEN", "4", "1", "add_test_educated");
            ArrayList<ApiRequest> requestList = new ArrayList<>();
            requestList.add(apiRequest);

            activity.requestBody.setParam1(param1EduItem);
            activity.requestBody.setParam2(requestList);

            ApiClient.buildLegacyApi(activity).addTestEducated(activity.requestBody).enqueue(new EducateSaveCallback(activity, testId));
        }
    }
    /**
     * Fills P1 to P16 of the shared activity.request in order and returns that same object rather
     * than a new one.
     */
    public static ApiRequest buildTestRequest(CreateScheduleActivity activity, String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12, String p13, String p14, String p15, String p16) {
        ApiRequest apiRequest = activity.request;
        apiRequest.setP1(p1);
        apiRequest.setP2(p2);
        apiRequest.setP3(p3);
        apiRequest.setP4(p4);
        apiRequest.setP5(p5);
        apiRequest.setP6(p6);
        apiRequest.setP7(p7);
        apiRequest.setP8(p8);
        apiRequest.setP9(p9);
        apiRequest.setP10(p10);
        apiRequest.setP11(p11);
        apiRequest.setP12(p12);
        apiRequest.setP13(p13);
        apiRequest.setP14(p14);
        apiRequest.setP15(p15);
        apiRequest.setP16(p16);
        return apiRequest;
    }

    /**
     * Adds P15 to P20 to a prepared request and sends create_schedule_new_patient. If apiRequest
     * is the object built by buildTestRequest, its P15 and P16 are replaced here. The reply goes
     * to NewPatientCallback.
     */
    public static void submitNewPatient(
            CreateScheduleActivity activity,
            ApiRequest apiRequest, String p15, String p16, String p17, String p18, String p19, String p20
    ) {
        apiRequest.setP15(p15);
        apiRequest.setP16(p16);
        apiRequest.setP17(p17);
        apiRequest.setP18(p18);
        apiRequest.setP19(p19);
        apiRequest.setP20(p20);

        activity.requestBody = new RequestBody();

        Param1 param1NewPatient = ParamFactory.create("01", "YOUR_API_TOKEN", "20", "2", "create_schedule_new_patient");
        ArrayList<ApiRequest> listRequestNewPatient = ApiRequestLists.wrapInList(apiRequest);

        activity.requestBody.setParam1(param1NewPatient);
        activity.requestBody.setParam2(listRequestNewPatient);

        ApiClient.buildLegacyApi(activity).createScheduleNewPatient(activity.requestBody).enqueue(new NewPatientCallback(activity));
    }

    /**
     * Checks the name, then the date of birth, then, for a new patient only, the gender. The first
     * empty value gets focus on the form in use, a toast, and patientValid set to false.
     * TextUtils.isEmpty treats null as empty, so an unset value fails too.
     */
    public final void validatePatientForm(String patientName, String patientDob, String gender) {
        if (TextUtils.isEmpty(patientName)) {
            (isNewPatient ? newPatientNameInput : patientNameInput).requestFocus();
            Toast.makeText(this.getApplicationContext(), "Isi nama terlebih dahulu", Toast.LENGTH_SHORT).show();
            patientValid = false;
        } else {
            patientValid = true;
            if (TextUtils.isEmpty(patientDob)) {
                (isNewPatient ? newPatientDobInput : patientDobInput).requestFocus();
                Toast.makeText(this.getApplicationContext(), "Isi tanggal lahir terlebih dahulu", Toast.LENGTH_SHORT).show();
                patientValid = false;
            } else {
                patientValid = true;
                // Gender is only required for a new patient
                if(isNewPatient){
                    if (TextUtils.isEmpty(gender)) {
                        genderSpinner.requestFocus();
                        Toast.makeText(this.getApplicationContext(), "Pilih jenis kelamin terlebih dahulu", Toast.LENGTH_SHORT).show();
                        patientValid = false;
                    } else {
                        patientValid = true;
                    }
                }
            }
        }
    }
    /**
     * Checks the contract id, then that tests were chosen, then the amount text, and stops at the
     * first failure. The result is stored in testsValid, and a null contract id counts as missing.
     */
    public final void validateTestSelection(String contractId, Boolean hasTests, String amountText) {
        if (TextUtils.isEmpty(contractId)) {
            contractSpinner.requestFocus();
            Toast.makeText(this.getApplicationContext(), "Pilih kontrak terlebih dahulu", Toast.LENGTH_SHORT).show();
            testsValid = false;
        } else {
            testsValid = true;
            if (!hasTests) {
                Toast.makeText(this.getApplicationContext(), "Pilih tes terlebih dahulu", Toast.LENGTH_SHORT).show();
                testsValid = false;
            } else {
                testsValid = true;
                if (TextUtils.isEmpty(amountText)) {
                    amountInput.requestFocus();
                    Toast.makeText(this.getApplicationContext(), "Isi harga terlebih dahulu", Toast.LENGTH_SHORT).show();
                    testsValid = false;
                } else {
                    testsValid = true;
                }
            }
        }
    }



    /**
     * Shows the layout and active tab of currentStep and the inactive tabs of the other two steps.
     * Next shows in "a" and "b", Register only in "c". A step value outside these three changes
     * nothing.
     */
    public final void updateStepVisibility() {
        switch (currentStep) {
            case "a":
                layoutPatientInfo.setVisibility(View.VISIBLE);
                layoutDoctorTest.setVisibility(View.GONE);
                layoutScheduleLocation.setVisibility(View.GONE);

                menuPatientInfoActive.setVisibility(View.VISIBLE);
                menuPatientInfoInactive.setVisibility(View.GONE);
                menuDoctorTestActive.setVisibility(View.GONE);
                menuDoctorTestInactive.setVisibility(View.VISIBLE);

                menuScheduleLocationActive.setVisibility(View.GONE);
                menuScheduleLocationInactive.setVisibility(View.VISIBLE);

                nextButton.setVisibility(View.VISIBLE);
                registerButton.setVisibility(View.GONE);

                break;
            case "b":
                layoutPatientInfo.setVisibility(View.GONE);
                layoutDoctorTest.setVisibility(View.VISIBLE);
                layoutScheduleLocation.setVisibility(View.GONE);

                menuPatientInfoActive.setVisibility(View.GONE);
                menuPatientInfoInactive.setVisibility(View.VISIBLE);
                menuDoctorTestActive.setVisibility(View.VISIBLE);
                menuDoctorTestInactive.setVisibility(View.GONE);

                menuScheduleLocationActive.setVisibility(View.GONE);
                menuScheduleLocationInactive.setVisibility(View.VISIBLE);

                nextButton.setVisibility(View.VISIBLE);
                registerButton.setVisibility(View.GONE);

                break;
            case "c":
                layoutPatientInfo.setVisibility(View.GONE);
                layoutDoctorTest.setVisibility(View.GONE);
                layoutScheduleLocation.setVisibility(View.VISIBLE);

                menuPatientInfoActive.setVisibility(View.GONE);
                menuPatientInfoInactive.setVisibility(View.VISIBLE);
                menuDoctorTestActive.setVisibility(View.GONE);
                menuDoctorTestInactive.setVisibility(View.VISIBLE);

                menuScheduleLocationActive.setVisibility(View.VISIBLE);
                menuScheduleLocationInactive.setVisibility(View.GONE);

                nextButton.setVisibility(View.GONE);
                registerButton.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * Taps on a test need no action on this screen.
     */
    @Override
    public void onTestOpened(Test test) {

    }

    @Override
    public void onTestSelected(Test test) {

    }

    /**
     * Builds a new adapter over data each time, so the adapter holds the list passed in; Load Test
     * passes selectedTests itself.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void setupTestList(ArrayList<Test> data) {
        testAdapter = new TestResultAdapter(data, this, false, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        testRecycler.setLayoutManager(linearLayoutManager);
        testRecycler.setAdapter(testAdapter);
        testAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEducateClicked(Test test) {

    }

    /**
     * ArrayList.remove drops the first equal element and leaves a list unchanged when none is
     * found. Removing from all three lists therefore works whether or not the adapter shares
     * selectedTests. The amount is then recomputed from the tests that remain.
     */
    @Override
    public void onTestRemoved(Test test) {

        selectedTests.remove(test);
        selectedTestsForSearch.remove(test);

        TestResultAdapter adapter = testAdapter;
        adapter.tests.remove(test);
        adapter.notifyDataSetChanged();

        amountInput.setText(formatTotalAmount());
    }

    /**
     * The Register button. Its checks and the request are in DebouncedClickListener.onClick, which
     * reaches the form through activity.
     */
    public static class SubmitClickListener extends DebouncedClickListener {
        public final CreateScheduleActivity activity;

        public SubmitClickListener(CreateScheduleActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The schedule exists on the server: its tests and educate tests are sent for the patient and
     * order, and the screen ends once each of them is answered, at once when there are none.
     */
    public final void onScheduleCreated(String idPasien, String orderType, String message) {
        savedMessage = message;
        // A null list counts as empty, so a schedule with no loaded tests finishes at once.
        ArrayList<Test> tests = selectedTests != null ? selectedTests : new ArrayList<>();
        ArrayList<Test> educated = pendingTests != null ? pendingTests : new ArrayList<>();
        // Three tests and one educate test give 4; each onScheduleItemSaved call lowers the count,
        // and the fourth call ends the screen.
        pendingSaves = tests.size() + educated.size();
        if (pendingSaves == 0) {
            finishWithSchedule();
        } else {
            submitSelectedTests(this, tests, idPasien, orderType, educated);
        }
    }

    /**
     * Called once per saved test or educate test, and the screen ends when the count reaches zero.
     * Extra calls after that push the count below zero and do not finish again.
     */
    public final void onScheduleItemSaved() {
        pendingSaves--;
        if (pendingSaves == 0) {
            finishWithSchedule();
        }
    }

    /**
     * Returns to the calendar with RESULT_OK and the request_code it sent (101), which makes it
     * reload its dots and orders.
     */
    public final void finishWithSchedule() {
        // The server's message is shown only when it is non-empty.
        if (!TextUtils.isEmpty(savedMessage)) {
            Toast.makeText(getApplicationContext(), savedMessage, Toast.LENGTH_SHORT).show();
        }
        Intent data = new Intent();
        // Echoes the caller's request_code, or 0 when none was sent.
        data.putExtra("request_code", getIntent().getIntExtra("request_code", DEFAULT_REQUEST_CODE));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * In "a" Back leaves the screen. In "b" and "c" it moves one step back without any check and
     * redraws.
     */
    @Override
    public void onBackPressed() {
        switch (currentStep) {
            case "a":
                super.onBackPressed();
                finish();
                break;
            case "b":
                currentStep = "a";
                break;
            case "c":
                currentStep = "b";
                break;
        }
        updateStepVisibility();
    }
}
