/*
 * Edits the surat jalan data for one hsId: two readings of date, time and temperature plus a
 * sampling time, prefilled from a locally stored SuratJalan with the same hsId. Date fields open
 * DatePickerDialogs and time fields open TimePickerDialogs, each handing the pick to a listener
 * class that receives this dialog. Submit checks that all seven fields are filled, copies them
 * into apiRequest and suratJalan, and enqueues the legacy update call with
 * SuratJalanUpdateCallback. On a SUCCESS status that callback marks delivery complete on the
 * OrderCloseDialog host, dismisses this dialog and inserts or updates suratJalan according to
 * isExisting.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import factory.ParamFactory;

import app.listeners.DateSetListener;
import app.network.ApiClient;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.SuratJalanDetailActivity;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.elvarix.prodiahomeservicev2.model.local.SuratJalan;

import session.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SuratJalanDialog extends Dialog implements View.OnClickListener {

    /**
     * Declares no methods; SuratJalanUpdateCallback casts listener to OrderCloseDialog to mark
     * delivery complete.
     */
    public interface SuratJalanDialogListener {
    }

    public static final int DEFAULT_VALUE = 0;
    /**
     * The first reading (date1, time1, temp1) comes from dateInput, timeInput and tempInput; the
     * second (date2, time2, temp2) comes from the inputs suffixed 1.
     */
    public String hsId, date1 = "", time1 = "", temp1 = "", date2 = "", time2 = "", temp2 = "", samplingTime = "";
    public RequestBody requestBody;
    public ApiRequest apiRequest;
    public SuratJalanDialogListener listener;
    public TimePickerDialog timePickerDialog;
    public ImageView closeButton, downloadButton;
    public EditText dateInput, timeInput, tempInput, date1Input, time1Input, temp1Input, samplingTimeInput;
    public Button submitButton;
    public HomeServiceDatabase database;
    public List<SuratJalan> suratJalanList = new ArrayList<>();
    /**
     * Filled on each valid submit, but written to the database only by SuratJalanUpdateCallback
     * after a SUCCESS status.
     */
    public SuratJalan suratJalan = new SuratJalan();
    /**
     * Set in onCreate when a stored row has this hsId; the callback reads it to choose update over
     * insert.
     */
    public Boolean isExisting = false;
    /**
     * Set once in onCreate and used as the opening date of the second date picker, while the first
     * picker reads a fresh Calendar on each click.
     */
    public int year, month, day;
    /**
     * timeCalendar is set in onCreate and supplies the opening hour and minute of all three time
     * pickers.
     */
    public Calendar calendar, timeCalendar;
    public DatePickerDialog datePickerDialog;

    public SuratJalanDialog(Context context, SuratJalanDialogListener listener, String hsId) {
        super(context);
        this.listener = (SuratJalanDialogListener) listener;
        this.hsId = hsId;
    }

    @SuppressLint({"NonConstantResourceId", "DefaultLocale", "SetTextI18n"})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivDownload: {
                // Opens the order's surat jalan document, as the surat jalan list does.
                Intent intent = new Intent(getContext(), SuratJalanDetailActivity.class);
                intent.putExtra("OrderId", hsId);
                intent.putExtra("dataFrom", "SURAT_JALAN");
                getContext().startActivity(intent);
                break;
            }
            case R.id.btnSubmit:
                date1 = dateInput.getText().toString();
                time1 = timeInput.getText().toString();
                temp1 = tempInput.getText().toString();
                date2 = date1Input.getText().toString();
                time2 = time1Input.getText().toString();
                temp2 = temp1Input.getText().toString();
                samplingTime = samplingTimeInput.getText().toString();

                // If any of the seven fields is empty, only a toast is shown; nothing is sent and
                // suratJalan is left as it was.
                if (date1.isEmpty() || time1.isEmpty() || temp1.isEmpty() || date2.isEmpty() || time2.isEmpty() || temp2.isEmpty() || samplingTime.isEmpty()) {
                    Toast.makeText(getContext(), "Isi Form Surat Jalan Lebih Dulu", Toast.LENGTH_LONG).show();
                } else {
                    // Parameter order is hsId, first date, first time, first temperature, second
                    // date, second time, second temperature, sampling time.
                    apiRequest.setP1(hsId);
                    apiRequest.setP2(date1);
                    apiRequest.setP3(time1);
                    apiRequest.setP4(temp1);
                    apiRequest.setP5(date2);
                    apiRequest.setP6(time2);
                    apiRequest.setP7(temp2);
                    apiRequest.setP8(samplingTime);

                    suratJalan.setHsId(hsId);
                    suratJalan.setJamSampling(samplingTime);
                    suratJalan.setTanggal1(date1);
                    suratJalan.setTanggal2(date2);
                    suratJalan.setWaktu1(time1);
                    suratJalan.setWaktu2(time2);
                    suratJalan.setSuhu1(temp1);
                    suratJalan.setSuhu2(temp2);
                    // Marked complete before the request runs; if the server does not return
                    // SUCCESS, it is not stored.
                    suratJalan.setComplete(true);

                    // A new RequestBody is built per submit, but the same apiRequest object is
                    // reused and overwritten each time.
                    requestBody = new RequestBody();
                    // ParamFactory builds the param1 header from fixed arguments; apiRequest is
                    // the only entry in param2.
                    Param1 param1 = ParamFactory.create("01", "93E0F51031", "8", "1", "update_surat_jalan");
                    ArrayList<ApiRequest> param2 = new ArrayList<>();
                    param2.add(apiRequest);
                    requestBody.setParam1(param1);
                    requestBody.setParam2(param2);

                    // The call is asynchronous, so the dialog stays open here. The callback
                    // dismisses it only on SUCCESS, shows a relogin dialog on a non-successful
                    // HTTP reply, and shows a toast on failure.
                    ApiClient.buildLegacyApi(getContext()).updateSuratJalan(requestBody)
                            .enqueue(new SuratJalanUpdateCallback(SuratJalanDialog.this));
                }
                break;
            case R.id.etTanggal: {
                // A fresh Calendar opens this picker on today's date, and the same Calendar and
                // the dd-MM-yyyy format go to DateSetListener.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                Locale locale = new Locale("in", "ID"); // in - Indonesia
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", locale);
                datePickerDialog = new DatePickerDialog(getContext(),
                        new DateSetListener(SuratJalanDialog.this, calendar, dateFormat),
                        year, month, day);
                // Days before today are disabled, so neither date can lie in the past.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.setTitle("Select date");
                datePickerDialog.show();
                break;
            }
            case R.id.etWaktu:
                // is24HourView is false, so the picker shows 12-hour time with AM/PM; each time
                // field uses its own listener class, each given this dialog.
                int hour = timeCalendar.get(Calendar.HOUR_OF_DAY);
                int minute = timeCalendar.get(Calendar.MINUTE);
                timePickerDialog = new TimePickerDialog(getContext(), new FirstTimeSetListener(SuratJalanDialog.this), hour, minute, false);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
                break;
            case R.id.etTanggal1:
                Locale locale1 = new Locale("in", "ID"); // in - Indonesia
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy", locale1);
                // Unlike the first picker, this one opens on the year, month and day saved in
                // onCreate.
                datePickerDialog = new DatePickerDialog(getContext(),
                        new DatePickerListener(SuratJalanDialog.this, dateFormat1),
                        year, month, day);
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.setTitle("Select date");
                datePickerDialog.show();
                break;
            case R.id.etWaktu1:
                int hour1 = timeCalendar.get(Calendar.HOUR_OF_DAY);
                int minute1 = timeCalendar.get(Calendar.MINUTE);
                timePickerDialog = new TimePickerDialog(getContext(), new SecondTimeSetListener(SuratJalanDialog.this), hour1, minute1, false);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
                break;
            case R.id.etWaktuSampling:
                int hour2 = timeCalendar.get(Calendar.HOUR_OF_DAY);
                int minute2 = timeCalendar.get(Calendar.MINUTE);
                timePickerDialog = new TimePickerDialog(getContext(), new SamplingTimeSetListener(SuratJalanDialog.this), hour2, minute2, false);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView; window features cannot be requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_surat_jalan);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        new SessionManager(getContext());
        closeButton = findViewById(R.id.ivClose);
        downloadButton = findViewById(R.id.ivDownload);
        dateInput = findViewById(R.id.etTanggal);
        timeInput = findViewById(R.id.etWaktu);
        tempInput = findViewById(R.id.etSuhu);
        date1Input = findViewById(R.id.etTanggal1);
        time1Input = findViewById(R.id.etWaktu1);
        temp1Input = findViewById(R.id.etSuhu1);
        submitButton = findViewById(R.id.btnSubmit);
        samplingTimeInput = findViewById(R.id.etWaktuSampling);

        closeButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        dateInput.setOnClickListener(this);
        date1Input.setOnClickListener(this);
        timeInput.setOnClickListener(this);
        time1Input.setOnClickListener(this);
        samplingTimeInput.setOnClickListener(this);

        // apiRequest, timeCalendar and year/month/day are first set here, so onClick depends on
        // onCreate having run.
        apiRequest = new ApiRequest();
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        timeCalendar = Calendar.getInstance();

        database = HomeServiceDatabase.getInstance(getContext());
        // All stored rows are scanned without a break; if several share this hsId, the last one
        // fills the inputs.
        suratJalanList = database.suratJalanDao().getAll();

        if (suratJalanList != null) {
            for (SuratJalan suratJalan : suratJalanList) {
                if (suratJalan.getHsId().equals(hsId)) {
                    isExisting = true;
                    samplingTimeInput.setText(suratJalan.getJamSampling());
                    // Tanggal1, Waktu1 and Suhu1 refill the first-reading inputs, and the 2 fields
                    // refill the inputs suffixed 1, matching how submit saves them.
                    dateInput.setText(suratJalan.getTanggal1());
                    date1Input.setText(suratJalan.getTanggal2());
                    timeInput.setText(suratJalan.getWaktu1());
                    time1Input.setText(suratJalan.getWaktu2());
                    tempInput.setText(suratJalan.getSuhu1());
                    temp1Input.setText(suratJalan.getSuhu2());
                }
            }
        }
    }
}
