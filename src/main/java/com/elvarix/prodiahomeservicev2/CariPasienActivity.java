/*
 * Patient search screen that binds its views, hides the result list and start layout, and sets up
 * dates and empty queries. The search itself is handled by listener objects, each built with this
 * activity; every field is public, so those listeners can reach the activity's views, queries and
 * data. Name and ID fields each get a text watcher, and the birth-date field opens a picker
 * instead of a keyboard. The search button, the end icon of the date layout and the re-search card
 * each get their own listener.
 */
package com.elvarix.prodiahomeservicev2;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PatientAdapter;
import app.listeners.ActivityClickListener;
import app.listeners.ButtonClickListener;
import app.listeners.CariPasienTextWatcher;
import app.listeners.DialogClickListener;
import app.listeners.FocusClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.MultiClickListener;
import app.listeners.PatientSearchTextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.SearchPatient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class CariPasienActivity extends AppCompatActivity implements PatientAdapter.OnPatientClickListener {

    /**
     * Zero is the same value as View.VISIBLE.
     */
    public static final int VISIBLE_VALUE = 0;
    public TextInputEditText searchEditText, searchByIdEditText, searchByDobEditText;
    public TextInputLayout tilDob;
    public ApiRequest apiRequest;
    public RequestBody requestBody;
    public String dobQuery, idQuery, nameQuery;
    public RecyclerView patientRecyclerView;
    public ProgressBar progressBar;
    public LinearLayout emptyLayout, startLayout;
    public ImageView btnBack, emptyImage;
    public TextView emptyTextView, resultNameTextView, resultDobTextView, resultIdTextView;
    public Button btnSearch;
    public CardView researchCard, searchCard;
    public Calendar calendar;
    public String formattedDate;
    /**
     * Starts empty and is shared with the adapter through this public field.
     */
    public ArrayList<SearchPatient> patients;
    public PatientAdapter adapter;
    public Locale locale;
    public DatePickerDialog datePickerDialog;
    public SimpleDateFormat dateFormat, displayDateFormat;
    public Date selectedDate = null;

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cari_pasien);

        searchEditText = (TextInputEditText) findViewById(R.id.etSearch);
        searchByIdEditText = (TextInputEditText) findViewById(R.id.etSearchById);
        searchByDobEditText = (TextInputEditText) findViewById(R.id.etSearchByDob);
        patientRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewPasien);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        emptyLayout = (LinearLayout) findViewById(R.id.layoutEmpty);
        startLayout = (LinearLayout) findViewById(R.id.layoutStart);
        emptyImage = (ImageView) findViewById(R.id.ivEmpty);
        emptyTextView = (TextView) findViewById(R.id.tvEmpty);
        btnBack = (ImageView) findViewById(R.id.btn_back_menu);
        btnSearch = (Button) findViewById(R.id.btnSearchPatient);
        tilDob = (TextInputLayout) findViewById(R.id.tilDob);
        researchCard = (CardView) findViewById(R.id.cvResearch);
        searchCard = (CardView) findViewById(R.id.cvSearch);
        resultNameTextView = (TextView) findViewById(R.id.tvResultName);
        resultDobTextView = (TextView) findViewById(R.id.tvResultDob);
        resultIdTextView = (TextView) findViewById(R.id.tvResultId);

        btnBack.setOnClickListener(new ActivityClickListener(this));

        apiRequest = new ApiRequest();

        patients = new ArrayList<>();

        // The list and start layout stay hidden until a search or listener shows them.
        this.patientRecyclerView.setVisibility(LinearLayout.GONE);
        this.startLayout.setVisibility(LinearLayout.GONE);

        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // formattedDate starts as today's date in day-month-four-digit-year form with dashes.
        formattedDate = dateFormat.format(calendar.getTime());

        // Empty strings mean "no filter" until the watchers or picker fill them.
        dobQuery = "";
        idQuery = "";
        nameQuery = "";

        // A locale with empty language and country equals Locale.ROOT, so the display format does
        // not follow the device locale.
        locale = new Locale("", "");
        displayDateFormat= new SimpleDateFormat("dd-MM-yyyy", locale);

        searchEditText.addTextChangedListener(new CariPasienTextWatcher(this));
        searchByIdEditText.addTextChangedListener(new PatientSearchTextWatcher(this));

        // A single shared listener instance is used rather than one per activity.
        searchByDobEditText.setOnFocusChangeListener(FocusClickListener.instance);

        // TYPE_NULL keeps the soft keyboard from opening, so the date can only be set through the
        // click listener below.
        searchByDobEditText.setInputType(InputType.TYPE_NULL);
        searchByDobEditText.setOnClickListener(new MultiActionClickListener(this));

        tilDob.setEndIconOnClickListener(new ButtonClickListener(this));

        btnSearch.setOnClickListener(new MultiClickListener(this));

        researchCard.setOnClickListener(new DialogClickListener(this));
    }

    /**
     * Shows the field's text in view, or hides view when the field is empty: "abc" is shown as
     * "abc", and "" gives GONE. requireNonNull throws if the field has no Editable.
     */
    public final void setTextOrHide(TextInputEditText etSearch, TextView view) {
        if (Objects.requireNonNull(etSearch.getText()).toString().isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(Objects.requireNonNull(etSearch.getText()).toString());
            view.setVisibility(View.VISIBLE);
        }
    }

}
