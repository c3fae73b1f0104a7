/*
 * Shows one patient's details read-only. onCreate binds the text views, takes the Patient passed
 * in the "pasien" extra and copies its fields into them, then wires the back button.
 */
package com.elvarix.prodiahomeservicev2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.listeners.ChatClickListenerGalleryAlt;
import app.listeners.PageClickListener;

import base.BaseActivity;

import com.elvarix.prodiahomeservicev2.model.Patient;

public class PatientDetailActivity extends BaseActivity {
    /**
     * Set only from the "pasien" extra, so it stays null when the activity is started without
     * extras.
     */
    public Patient patient;
    public TextView
            patientNameText,
            noteText,
            dobText,
            patientIdText,
            addressText,
            phoneText,
            hpText,
            genderText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_detail);

        patientNameText = findViewById(R.id.text_patient_name);
        addressText = findViewById(R.id.text_address);
        phoneText = findViewById(R.id.text_phone);
        hpText = findViewById(R.id.text_hp);
        noteText = findViewById(R.id.text_note);
        dobText = findViewById(R.id.text_patient_dob);
        patientIdText = findViewById(R.id.text_patient_id);
        genderText = findViewById(R.id.text_patient_gender);

        // This is the first click listener on the back button. It is replaced further down,
        // because a view holds only one click listener.
        ImageView backButton = findViewById(R.id.btn_back_menu);
        backButton.setOnClickListener(new ChatClickListenerGalleryAlt(this));

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // extras.get returns Object, so the value stored under "pasien" must be a Patient or
            // this cast throws ClassCastException.
            patient = (Patient) extras.get("pasien");
        }

        // The "pasien" extra must be present, because every getter below is called on this object.
        // Only the name is checked for null. The other values go straight to setText, and a
        // TextView shows a null as empty text.
        if (patient.getPATIENT_NAME() != null)
            patientNameText.setText(patient.getPATIENT_NAME());

        addressText.setText(patient.getADDRESS());
        phoneText.setText(patient.getPHONE());
        hpText.setText(patient.getHP());
        noteText.setText(patient.getNOTE());
        dobText.setText(patient.getDOB());
        patientIdText.setText(patient.getPATIENT_ID());
        genderText.setText(patient.getJenisKelamin());

        // Looks up the same btn_back_menu view again. setOnClickListener keeps only the latest
        // listener, so clicks go to PageClickListener and not to the listener set above.
        ImageView backBtn = findViewById(R.id.btn_back_menu);
        backBtn.setOnClickListener(new PageClickListener(this));
    }
}
