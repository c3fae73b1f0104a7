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

public class CariPasienActivity extends d.d_2 implements PatientAdapter.OnPatientClickListener {

    public static final int VISIBLE_VALUE = 0;
    public TextInputEditText etSearch, etSearchById, etSearchByDob;
    public TextInputLayout tilDob;
    public ApiRequest apiRequest;
    public RequestBody requestBody;
    public String searchName, searchDob, searchId;
    public RecyclerView rvPasien;
    public ProgressBar progressBar;
    public LinearLayout layoutEmpty, layoutStart;
    public ImageView btnBack, ivEmpty;
    public TextView tvEmpty, tvResultName, tvResultDob, tvResultId;
    public Button btnSearch;
    public CardView cvResearch, cvSearch;
    public Calendar calendar;
    public String formattedDate;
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

        etSearch = (TextInputEditText) findViewById(R.id_2.etSearch);
        etSearchById = (TextInputEditText) findViewById(R.id_2.etSearchById);
        etSearchByDob = (TextInputEditText) findViewById(R.id_2.etSearchByDob);
        rvPasien = (RecyclerView) findViewById(R.id_2.recyclerViewPasien);
        progressBar = (ProgressBar) findViewById(R.id_2.progressBar);
        layoutEmpty = (LinearLayout) findViewById(R.id_2.layoutEmpty);
        layoutStart = (LinearLayout) findViewById(R.id_2.layoutStart);
        ivEmpty = (ImageView) findViewById(R.id_2.ivEmpty);
        tvEmpty = (TextView) findViewById(R.id_2.tvEmpty);
        btnBack = (ImageView) findViewById(R.id_2.btn_back_menu);
        btnSearch = (Button) findViewById(R.id_2.btnSearchPatient);
        tilDob = (TextInputLayout) findViewById(R.id_2.tilDob);
        cvResearch = (CardView) findViewById(R.id_2.cvResearch);
        cvSearch = (CardView) findViewById(R.id_2.cvSearch);
        tvResultName = (TextView) findViewById(R.id_2.tvResultName);
        tvResultDob = (TextView) findViewById(R.id_2.tvResultDob);
        tvResultId = (TextView) findViewById(R.id_2.tvResultId);

        btnBack.setOnClickListener(new ActivityClickListener(this));

        apiRequest = new ApiRequest();

        patients = new ArrayList<>();

        this.rvPasien.setVisibility(LinearLayout.GONE);
        this.layoutStart.setVisibility(LinearLayout.GONE);

        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = dateFormat.format(calendar.getTime());

        searchName = "";
        searchDob = "";
        searchId = "";

        locale = new Locale("", "");
        displayDateFormat= new SimpleDateFormat("dd-MM-yyyy", locale);

        etSearch.addTextChangedListener(new CariPasienTextWatcher(this));
        etSearchById.addTextChangedListener(new PatientSearchTextWatcher(this));

        etSearchByDob.setOnFocusChangeListener(FocusClickListener.instance);

        etSearchByDob.setInputType(InputType.TYPE_NULL);
        etSearchByDob.setOnClickListener(new MultiActionClickListener(this));

        tilDob.setEndIconOnClickListener(new ButtonClickListener(this));

        btnSearch.setOnClickListener(new MultiClickListener(this));

        cvResearch.setOnClickListener(new DialogClickListener(this));
    }

    public final void setTextOrHide(TextInputEditText etSearch, TextView view) {
        if (Objects.requireNonNull(etSearch.getText()).toString().isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(Objects.requireNonNull(etSearch.getText()).toString());
            view.setVisibility(View.VISIBLE);
        }
    }

}
