package app.listeners;

import android.view.View;

import com.elvarix.prodiahomeservicev2.SuratJalanDetailActivity;
import com.elvarix.prodiahomeservicev2.logbook.fragments.DetailLogbookFragment;

import app.dialog.ConditionNoteDialog;
import logbook.LogBookViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several screens. {@code kind} selects the action:
 * finish the surat jalan detail activity, dismiss the condition note dialog
 * or download the logbook.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * kind is fixed by the constructor used, so each cast below matches the type stored in target.
     * Every value other than 0 or 1 takes the logbook branch.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((SuratJalanDetailActivity) target).finish();
                return;
            case 1:
                ((ConditionNoteDialog) target).dismiss();
                return;
            default: {
                DetailLogbookFragment fragment = (DetailLogbookFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LogBookViewModel viewModel = fragment.viewModel;
                // An unset viewModel or hsId ends in throw null, which raises a
                // NullPointerException instead of downloading.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String hsID = fragment.hsId;
                if (hsID == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hsID");
                    throw null;
                }
                viewModel.downloadLogBook(hsID, false);
                return;
            }
        }
    }

    /** Finish the host Activity (surat-jalan detail). */
    public DialogActionClickListener(SuratJalanDetailActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    /** Dismiss the host dialog (condition note). */
    public DialogActionClickListener(ConditionNoteDialog dialog) {
        this.kind = 1;
        this.target = dialog;
    }

    /** Download the logbook. */
    public DialogActionClickListener(DetailLogbookFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }
}
