/*
 * One View.OnClickListener class whose constructor overload fixes kind and target; onClick casts
 * target back to that host type. Kind 0 downloads a PDF from SuratJalanDetailActivity, 1 dismisses
 * UploadOptionsSheet, 2 finishes the activity that hosts HistoryLogbookFragment, and 3 shows a
 * toast on CreateScheduleActivity. kind and target are final, so a given instance always runs the
 * same action.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.chat.attachment.UploadOptionsSheet;
import com.elvarix.prodiahomeservicev2.SuratJalanDetailActivity;
import com.elvarix.prodiahomeservicev2.logbook.fragments.HistoryLogbookFragment;
import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;
import documents.DocumentHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Click listener shared by several screens; {@code kind} selects the action
 * run on the host Activity, Fragment or sheet.
 */
public final class ScreenActionClickListener implements View.OnClickListener {
    /**
     * Ranges from 0 to 3 as set by the constructors; the default branch handles 3.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SuratJalanDetailActivity activity = (SuratJalanDetailActivity) target;
                // dataFrom must be non-null. "SURAT_JALAN" names the file "Surat
                // Jalan_<orderId>.pdf" and passes 1 as the last argument; any other value gives
                // "Nota Sementara_<orderId>.pdf" and passes 2.
                if (activity.dataFrom.equals("SURAT_JALAN")) {
                    // linkDownload is the URL that SuratJalanCallback stores when the fetch
                    // succeeds.
                    DocumentHelper.INSTANCE.download(activity, activity.linkDownload, "Surat Jalan_" + activity.orderId + ".pdf", null, "Surat Jalan", 1, 1);
                } else {
                    DocumentHelper.INSTANCE.download(activity, activity.linkDownload, "Nota Sementara_" + activity.orderId + ".pdf", null, "Nota Sementara", 1, 2);
                }
                return;
            }
            case 1: {
                UploadOptionsSheet sheet = (UploadOptionsSheet) target;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            }
            case 2: {
                HistoryLogbookFragment fragment = (HistoryLogbookFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws if the fragment is no longer attached.
                fragment.requireActivity().finish();
                return;
            }
            default: {
                CreateScheduleActivity activity = (CreateScheduleActivity) target;
                // Only a null check; the toast is the entire action for a full schedule.
                Objects.requireNonNull(activity);
                Toast.makeText(activity, "Jadwal sudah penuh", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /** Download surat jalan / nota sementara from the detail Activity. */
    public ScreenActionClickListener(SuratJalanDetailActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    /** Action of the upload options sheet. */
    public ScreenActionClickListener(UploadOptionsSheet sheet) {
        this.kind = 1;
        this.target = sheet;
    }

    /** Close history logbook fragment — closes the parent Activity. */
    public ScreenActionClickListener(HistoryLogbookFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    /** Schedule full — show toast only. */
    public ScreenActionClickListener(CreateScheduleActivity activity) {
        this.kind = 3;
        this.target = activity;
    }
}
