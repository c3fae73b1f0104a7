/*
 * Click listener for two targets. Kind 0 dismisses a MessageDialog, and any other kind moves the
 * logbook detail fragment to the history list by action id. The constructor that is used selects
 * the kind.
 */
package app.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.logbook.fragments.DetailLogbookFragment;

import app.dialog.MessageDialog;

public final class NavClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MessageDialog it = (MessageDialog) target;
                it.dismiss();
            } break;
            default: {
                DetailLogbookFragment fragment = (DetailLogbookFragment) target;
                NavController nav = FragmentKt.findNavController(fragment);
                // Passes no arguments and no NavOptions, so the history screen opens with its
                // defaults.
                nav.navigate(R.id.action_detailLogbookFragment_to_historyLogbookFragment, null, null);
            }
        }
    }

    public NavClickListener(DetailLogbookFragment target) {
        kind = 1;
        this.target = target;
    }

    public NavClickListener(MessageDialog target) {
        kind = 0;
        this.target = target;
    }
}
