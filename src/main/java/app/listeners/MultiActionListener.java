package app.listeners;

import android.view.View;

import com.elvarix.prodiahomeservicev2.PilihCabangActivity;

import app.dialog.MessageDialog;
import bindings.DetailTestViewHolder;
import state.ToggleState;

import com.elvarix.prodiahomeservicev2.R;

/**
 * Click listener for several screens. kind selects the branch; target and extra are cast to the
 * types the constructor took. Kind 0 (PilihCabangActivity, MessageDialog) is the exit confirm:
 * it closes the dialog and the screen.
 */
public final class MultiActionListener implements View.OnClickListener {

    public final Object target;
    public final Object extra;
    public final int kind;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ((MessageDialog) extra).dismiss();
                ((PilihCabangActivity) target).finish();
            } break;
            case 3: {
                // Label of the test detail screen's detail section: shows or collapses the list of
                // tests inside the packet, sharing its state with the section's arrow.
                ToggleState toggle = (ToggleState) target;
                DetailTestViewHolder binding = (DetailTestViewHolder) extra;
                if (toggle.state == 0) {
                    binding.detailLayout.setVisibility(View.VISIBLE);
                    binding.detailArrow.setBackgroundResource(R.drawable.ic_arrow_up);
                    toggle.state = 1;
                } else {
                    binding.detailLayout.setVisibility(View.GONE);
                    binding.detailArrow.setBackgroundResource(R.drawable.ic_arrow_down);
                    toggle.state = 0;
                }
            } break;
            case 7: {
                // Kind 7 (TestAdapter row): TestAdapter.OnTestClickListener declares no callback,
                // so a tap on a test row has nothing to call.
            } break;
        }
    }

    public MultiActionListener(app.adapters.TestAdapter.OnTestClickListener listener, com.elvarix.prodiahomeservicev2.model.Test test) {
        kind = 7;
        this.target = listener;
        this.extra = test;
    }

    public MultiActionListener(ToggleState toggle, DetailTestViewHolder binding) {
        kind = 3;
        this.target = toggle;
        this.extra = binding;
    }

    public MultiActionListener(PilihCabangActivity target, MessageDialog dialog) {
        kind = 0;
        this.target = target;
        this.extra = dialog;
    }
}
