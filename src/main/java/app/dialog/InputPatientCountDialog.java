/*
 * Lets the user set a patient count for one home-service order, saves it to the local database and
 * marks that step done on the parent OrderCloseDialog. onCreate loads every saved count, wires the
 * stepper buttons and a text watcher that keeps count in step with the typed text, and pre-fills
 * the field when a saved row has the same hsId. onClick steps the count up or down. On submit it
 * validates, inserts or updates the row, and pushes the completed flag to the parent before
 * dismissing.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.elvarix.prodiahomeservicev2.model.local.JumlahPasien;

import app.search.EditTextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InputPatientCountDialog extends Dialog implements View.OnClickListener {

    public String hsId;
    public ImageView imgClose, btnCountDown, btnCountUp;
    public EditText etPatientCount;
    public Button btnSubmit;
    public HomeServiceDatabase database;

    public List<JumlahPasien> patientCounts = new ArrayList<>();
    public JumlahPasien patientCount = new JumlahPasien();
    /**
     * exists is set when a saved row matches hsId and makes submit update instead of insert;
     * complete stays null until submit.
     */
    public Boolean exists = false, complete;
    public PatientCountListener mListener;
    /**
     * Mirrors the text field: it starts at 1, and the watcher sets it to 0 whenever the field is
     * empty or "0".
     */
    public int count = 1;

    public interface PatientCountListener {
    }

    public InputPatientCountDialog(Context context,
                                   PatientCountListener listener,
                                   String hsId) {
        super(context);
        mListener = listener;
        this.hsId = hsId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_jumlah_pasien);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        database = HomeServiceDatabase.getInstance(getContext());
        patientCounts = database.jumlahPasienDao().getAll();

        imgClose = findViewById(R.id.ivClose);
        etPatientCount = findViewById(R.id.etJumlahPasien);
        btnCountUp = findViewById(R.id.btn_count_up);
        btnCountDown = findViewById(R.id.btn_count_down);
        btnSubmit = findViewById(R.id.btnSubmit);

        // This runs before the watcher is attached, so this first write does not pass through it;
        // count is already 1.
        etPatientCount.setText(String.valueOf(count));
        etPatientCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty or "0" text gives 0, and any other text is parsed, so "12" gives 12. Every
                // setText in onClick and in the saved-row loop also passes through here.
                count = EditTextUtil.textEquals(etPatientCount, "") || EditTextUtil.textEquals(etPatientCount, "0")
                        ? 0 : Integer.parseInt(etPatientCount.getText().toString());
            }
        });

        imgClose.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnCountUp.setOnClickListener(this);
        btnCountDown.setOnClickListener(this);

        // Runs after the watcher is attached, so showing a saved value also updates count; if
        // several rows share the hsId, the last one's value stays.
        if (patientCounts != null)
            for (JumlahPasien patientCount : patientCounts) {
                if (patientCount.getHsId().equals(hsId)) {
                    exists = true;
                    etPatientCount.setText(patientCount.getJumlahPasien());
                }
            }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_count_up:
                etPatientCount.setText(
                        String.valueOf(++count));
                break;
            case R.id.btn_count_down:
                // The down button never goes below 1: at 1 it just rewrites "1". Typing can still
                // reach 0, which submit rejects.
                if (count > 1) {
                    --count;
                }
                etPatientCount.setText(String.valueOf(count));
                break;
            case R.id.btnSubmit:
                // Zero, which an emptied field also produces through the watcher, stops here with
                // a toast and leaves the dialog open.
                if (count == 0) {
                    Toast.makeText(getContext(), "Jumlah Pasien Kurang Dari 1",
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                complete = !Objects.requireNonNull(etPatientCount.getText()).toString().isEmpty();
                if (!complete) {
                    Toast.makeText(getContext(),
                            "Isi Hasil Pemeriksaan Lebih Dulu",
                            Toast.LENGTH_LONG).show();
                    break;
                }
                patientCount.setHsId(hsId);
                patientCount.setJumlahPasien(etPatientCount.getText().toString());
                patientCount.setComplete(complete);
                // An existing row for this hsId is updated; otherwise a new row is inserted.
                if (!exists)
                    database.jumlahPasienDao().insert(patientCount);
                else
                    database.jumlahPasienDao().update(patientCount);
                // Update the parent dialog's state directly
                OrderCloseDialog closeDialog = (OrderCloseDialog) mListener;
                // The cast above requires the listener given to the constructor to be an
                // OrderCloseDialog. The flag is set before updateCloseButton so that the button
                // sees the new value.
                closeDialog.patientComplete = complete;
                closeDialog.updateCloseButton();
                closeDialog.checkPatientCount.setVisibility(
                        !complete ? View.GONE : View.VISIBLE);
            // A successful submit falls through to this case, so saving also closes the dialog.
            case R.id.ivClose:
                dismiss();
                break;
        }
    }
}
