package app.listeners;

import android.view.View;

import com.elvarix.prodiahomeservicev2.LoginActivity;
import com.elvarix.prodiahomeservicev2.SuratJalanDetailActivity;
import com.elvarix.prodiahomeservicev2.logbook.fragments.DetailLogbookFragment;
import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;

import android.widget.Toast;

import app.dialog.ConditionNoteDialog;

import app.network.ApiClient;

/**
 * Confirm-button listener for several screens. kind selects the branch, and target is cast to the
 * type its constructor took. Kind 0 (LoginActivity) logs the officer in.
 */
public final class NoteConfirmListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                LoginActivity activity = (LoginActivity) target;
                activity.nik = String.valueOf(activity.nikField.getText()).trim();
                activity.password = String.valueOf(activity.passwordField.getText());
                // Both fields are required; the server is asked only when both are filled.
                if (activity.nik.isEmpty()) {
                    activity.nikField.setError("NIK harus diisi");
                    activity.nikField.requestFocus();
                    return;
                }
                if (activity.password.isEmpty()) {
                    activity.passwordField.setError("Password harus diisi");
                    activity.passwordField.requestFocus();
                    return;
                }
                activity.progressDialog.show();
                ApiClient.buildLegacyApi(activity).refreshToken(activity.nik, activity.password)
                        .enqueue(new LoginCallback(activity));
            } break;
            case 1: {
                // Retry on the document screen: the same request as on opening, by the same extra.
                SuratJalanDetailActivity activity = (SuratJalanDetailActivity) target;
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.emptyLayout.setVisibility(View.GONE);
                if ("SURAT_JALAN".equals(activity.dataFrom)) {
                    ApiClient.buildLegacyApi(activity).getSuratJalanByHsId(activity.orderId)
                            .enqueue(new SuratJalanCallback(activity));
                } else {
                    activity.downloadNota(activity.orderId);
                }
            } break;
            case 2: {
                // Share on the logbook detail: the link is fetched, and the download-success
                // observer shares it (flag true).
                DetailLogbookFragment fragment = (DetailLogbookFragment) target;
                fragment.viewModel.downloadLogBook(fragment.hsId, true);
            } break;
            case 3: {
                // "Ya" of a test condition's note: the row's answer and this note are kept for the
                // order, and the row shows the note.
                ConditionNoteDialog dialog = (ConditionNoteDialog) target;
                String note = String.valueOf(dialog.noteInput.getText());
                dialog.callback.saveAnswer(dialog.questionId, dialog.question, dialog.answer, dialog.answerId, note);
                dialog.listener.onDialogPositiveClick(note);
                dialog.dismiss();
            } break;
            case 4: {
                // Tap on the first hour's "no hours" row of the schedule form.
                Toast.makeText((CreateScheduleActivity) target, "Jadwal sudah penuh", Toast.LENGTH_SHORT).show();
            } break;
        }
    }

    public NoteConfirmListener(SuratJalanDetailActivity target) {
        kind = 1;
        this.target = target;
    }

    public NoteConfirmListener(DetailLogbookFragment target) {
        kind = 2;
        this.target = target;
    }

    public NoteConfirmListener(ConditionNoteDialog target) {
        kind = 3;
        this.target = target;
    }

    public NoteConfirmListener(CreateScheduleActivity target) {
        kind = 4;
        this.target = target;
    }

    public NoteConfirmListener(LoginActivity target) {
        kind = 0;
        this.target = target;
    }
}
