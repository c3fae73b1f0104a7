package app.listeners;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.print.PrintManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.elvarix.prodiahomeservicev2.PatientDetailActivity;
import com.elvarix.prodiahomeservicev2.SuratJalanDetailActivity;
import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;

import android.app.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.adapters.FilePrintAdapter;
import app.chat.attachment.UploadOptionsSheet;

/**
 * Click listener for several screens. kind selects the branch, and target is cast to the type its
 * constructor took: 0 opens the camera of the chat upload sheet (asking for the permission
 * first), 1 prints the document of the surat jalan / nota screen.
 */
public final class PageClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                UploadOptionsSheet sheet = (UploadOptionsSheet) target;
                if (ContextCompat.checkSelfPermission(sheet.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    sheet.launchCamera();
                } else {
                    sheet.permissionLauncher.launch(sheet.cameraPermissions[0]);
                }
            } break;
            case 1: {
                SuratJalanDetailActivity activity = (SuratJalanDetailActivity) target;
                // Only a document that has been downloaded and shown can be printed.
                if (activity.pdfFile == null) {
                    Toast.makeText(activity, "Dokumen belum tersedia", Toast.LENGTH_SHORT).show();
                    return;
                }
                PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);
                printManager.print(activity.titleText.getText().toString(), new FilePrintAdapter(activity, activity.pdfFile), null);
            } break;
            case 2: {
                // Date of birth of a new patient on the schedule form, written as dd-MM-yyyy; a
                // birth date cannot lie after today.
                CreateScheduleActivity activity = (CreateScheduleActivity) target;
                Calendar birth = Calendar.getInstance();
                DatePickerDialog picker = new DatePickerDialog(activity, (datePicker, year, month, day) -> {
                    birth.set(year, month, day);
                    activity.newPatientDobInput.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(birth.getTime()));
                }, birth.get(Calendar.YEAR), birth.get(Calendar.MONTH), birth.get(Calendar.DAY_OF_MONTH));
                picker.getDatePicker().setMaxDate(System.currentTimeMillis());
                picker.show();
            } break;
            case 3: {
                ((PatientDetailActivity) target).finish();
            } break;
        }
    }

    public PageClickListener(CreateScheduleActivity target) {
        kind = 2;
        this.target = target;
    }

    public PageClickListener(PatientDetailActivity target) {
        kind = 3;
        this.target = target;
    }

    public PageClickListener(UploadOptionsSheet target) {
        kind = 0;
        this.target = target;
    }

    public PageClickListener(SuratJalanDetailActivity target) {
        kind = 1;
        this.target = target;
    }
}
