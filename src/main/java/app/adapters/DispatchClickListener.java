/*
 * Handles four unrelated taps through one View.OnClickListener. Each constructor fixes kind and
 * stores its two arguments in target and extra, and onClick casts them back according to kind.
 * Kind 0 returns a picked patient as the search activity's result and closes it, and kind 1 opens
 * a phone list sheet for the chat presenter's order. Kind 2 closes the logbook form dialog and
 * asks the view model to update the logbook, and kind 3 expands or collapses a test's preparation
 * section. Because the fields are final and set only by the constructors, every kind always
 * arrives with the argument types its branch casts to.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.elvarix.prodiahomeservicev2.CariPasienActivity;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.chat.ChatActivity;
import com.elvarix.prodiahomeservicev2.logbook.fragments.FormLogbookFragment;
import com.elvarix.prodiahomeservicev2.model.SearchPatient;
import bindings.DetailTestViewHolder;
import logbook.LogBookViewModel;
import app.chat.mvp.ChatPresenterImpl;
import app.order.phone.PhoneListSheet;
import state.ToggleState;

public final class DispatchClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs
    public final int kind;

    /**
     * Holds the first constructor argument; its runtime type depends on kind, e.g. a ToggleState
     * for kind 3 or a ChatPresenterImpl for kind 1.
     */
    public final Object target;

    /**
     * Holds the second constructor argument, which onClick casts back together with target.
     */
    public final Object extra;

    @Override
    public final void onClick(View v) {
        // There is no default branch, but the constructors only ever set 0 to 3, so every instance
        // reaches one of the cases.
        switch (kind) {
            case 3: {
                ToggleState togglePrepare = (ToggleState) target;
                DetailTestViewHolder holder = (DetailTestViewHolder) extra;
                // Kotlin null checks: a null argument throws at once, before any view is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(togglePrepare, "$togglePrepare");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
                // Any state other than 0 counts as open. State 0 shows the section, points the
                // arrow up and stores 1; the next tap sees 1, hides it, points the arrow down and
                // stores 0. The ToggleState object is the one passed in, so the flag persists
                // between taps.
                if (togglePrepare.state == 0) {
                    holder.prepareLayout.setVisibility(View.VISIBLE);
                    holder.prepareArrow.setBackgroundResource(R.drawable.ic_arrow_up);
                    togglePrepare.state = 1;
                } else {
                    holder.prepareLayout.setVisibility(View.GONE);
                    holder.prepareArrow.setBackgroundResource(R.drawable.ic_arrow_down);
                    togglePrepare.state = 0;
                }
                return;
            }
            case 2: {
                FormLogbookFragment fragment = (FormLogbookFragment) target;
                String isOneShot = (String) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isOneShot, "$isOneShot");
                // dialog, viewModel and hsID must all be set. If one is null,
                // throwUninitializedPropertyAccessException is called with that field's name.
                Dialog dialog = fragment.dialog;
                // The dialog is dismissed before viewModel and hsID are checked, so a missing one
                // throws after the dialog has already closed.
                if (dialog != null) {
                    dialog.dismiss();
                    LogBookViewModel logBookViewModel = fragment.viewModel;
                    if (logBookViewModel != null) {
                        String currentHsID = fragment.hsID;
                        if (currentHsID != null) {
                            // isOneShot reaches the view model unchanged, paired with the
                            // fragment's hsID as read at tap time.
                            logBookViewModel.updateLogBook(currentHsID, isOneShot);
                            return;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("hsID");
                        // Not reached, because the call above always throws; the throw only ends
                        // this path for the compiler.
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
            case 1: {
                ChatPresenterImpl presenter = (ChatPresenterImpl) target;
                ChatActivity chatActivity = (ChatActivity) extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "presenter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatActivity, "$chatActivity");
                // The sheet receives the presenter's order as it stands at tap time, plus true as
                // its second argument, and is shown under the tag READY_BOOKING.
                new PhoneListSheet(presenter.order, true)
                        .show(chatActivity.getSupportFragmentManager(), "READY_BOOKING");
                return;
            }
            case 0: {
                PatientAdapter.OnPatientClickListener patientClickListener
                        = (PatientAdapter.OnPatientClickListener) target;
                SearchPatient patient = (SearchPatient) extra;
                // The listener must be the CariPasienActivity itself; any other implementation
                // makes this cast throw ClassCastException.
                CariPasienActivity cariPasienActivity = (CariPasienActivity) patientClickListener;
                Intent returnIntent = new Intent();
                // The request code the activity was started with is copied into the result, 0 when
                // the starting intent had none.
                int intExtra = cariPasienActivity.getIntent().getIntExtra("request_code", 0);
                returnIntent.putExtra("request_code", intExtra);
                returnIntent.putExtra("patient", patient);
                // RESULT_OK and the patient extra are delivered to the starting activity once
                // finish() closes this one.
                cariPasienActivity.setResult(Activity.RESULT_OK, returnIntent);
                cariPasienActivity.finish();
                return;
            }
        }
    }

    public DispatchClickListener(PatientAdapter.OnPatientClickListener patientClickListener,
                               SearchPatient patient) {
        this.kind = 0;
        this.target = patientClickListener;
        this.extra = patient;
    }

    public DispatchClickListener(ChatPresenterImpl presenter, ChatActivity chatActivity) {
        this.kind = 1;
        this.target = presenter;
        this.extra = chatActivity;
    }

    public DispatchClickListener(FormLogbookFragment fragment,
                                 String isOneShot) {
        this.kind = 2;
        this.target = fragment;
        this.extra = isOneShot;
    }

    public DispatchClickListener(ToggleState togglePrepare, DetailTestViewHolder holder) {
        this.kind = 3;
        this.target = togglePrepare;
        this.extra = holder;
    }
}
