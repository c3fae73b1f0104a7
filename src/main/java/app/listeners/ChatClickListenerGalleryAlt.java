package app.listeners;

import android.view.View;

import com.elvarix.prodiahomeservicev2.PatientDetailActivity;
import com.elvarix.prodiahomeservicev2.SuratJalanDetailActivity;
import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;

import android.app.DatePickerDialog;

import java.text.SimpleDateFormat;

import app.chat.attachment.UploadOptionsSheet;
import documents.DocumentHelper;

/**
 * Click listener for several screens. kind selects the branch, and target is cast to the type its
 * constructor took: 0 opens the document picker of the chat upload sheet (images and PDFs), 1
 * saves the surat jalan / nota document into Downloads.
 */
public final class ChatClickListenerGalleryAlt implements View.OnClickListener {

    public final Object target;
    public final int kind;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                UploadOptionsSheet sheet = (UploadOptionsSheet) target;
                sheet.galleryLauncher.launch(new String[]{"image/*", "application/pdf"});
            } break;
            case 1: {
                SuratJalanDetailActivity activity = (SuratJalanDetailActivity) target;
                // Same file names as the share icon (ScreenActionClickListener kind 0).
                if ("SURAT_JALAN".equals(activity.dataFrom)) {
                    DocumentHelper.INSTANCE.download(activity, activity.linkDownload, "Surat Jalan_" + activity.orderId + ".pdf", null, "Surat Jalan", 1, 1);
                } else {
                    DocumentHelper.INSTANCE.download(activity, activity.linkDownload, "Nota Sementara_" + activity.orderId + ".pdf", null, "Nota Sementara", 1, 2);
                }
            } break;
            case 2: {
                // Service date of the schedule form: the picker starts on today, and
                // DateSetListener writes the picked day into the field.
                CreateScheduleActivity activity = (CreateScheduleActivity) target;
                activity.datePicker = new DatePickerDialog(activity,
                        new DateSetListener(activity, activity.calendar, new SimpleDateFormat("dd-MM-yyyy")),
                        activity.currentYear, activity.currentMonth, activity.currentDay);
                activity.datePicker.show();
            } break;
            case 3: {
                ((PatientDetailActivity) target).finish();
            } break;
        }
    }

    public ChatClickListenerGalleryAlt(CreateScheduleActivity target) {
        kind = 2;
        this.target = target;
    }

    public ChatClickListenerGalleryAlt(PatientDetailActivity target) {
        kind = 3;
        this.target = target;
    }

    public ChatClickListenerGalleryAlt(UploadOptionsSheet target) {
        kind = 0;
        this.target = target;
    }

    public ChatClickListenerGalleryAlt(SuratJalanDetailActivity target) {
        kind = 1;
        this.target = target;
    }
}
