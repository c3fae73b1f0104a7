/*
 * Routes clicks for three screens through one listener class. The constructor that is used fixes
 * kind, and onClick switches on kind to cast target back to the matching type. Kinds 0 and 1 close
 * the search-test or chat activity. Any other kind moves from the logbook detail fragment to the
 * logbook form.
 */
package app.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.elvarix.prodiahomeservicev2.SearchTestActivity;
import com.elvarix.prodiahomeservicev2.chat.ChatActivity;
import com.elvarix.prodiahomeservicev2.logbook.fragments.DetailLogbookFragment;
import com.elvarix.prodiahomeservicev2.model.LogBook;

import app.callbacks.ActionDetailLogbookToFormLogbook;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Held as Object so one class can serve every target. The casts in onClick hold only because
     * each constructor pairs kind with its own target type.
     */
    public final Object target;
    public final int kind;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                SearchTestActivity it = (SearchTestActivity) target;
                it.finish();
                return;
            }
            case 1: {
                ChatActivity chatActivity = (ChatActivity) target;
                chatActivity.finish();
                return;
            }
            default: {
                DetailLogbookFragment fragment = (DetailLogbookFragment) target;
                String hsID = fragment.hsId;
                boolean fromHistory = fragment.getArgs().getHasInput();
                // Passes a null LogBook, the fragment's hsId and its hasInput flag, followed by
                // true and null, to the generated action.
                ActionDetailLogbookToFormLogbook action = new ActionDetailLogbookToFormLogbook((LogBook) null, hsID, fromHistory, true, null);
                NavController nav = FragmentKt.findNavController(fragment);
                nav.navigate(action);
            }
        }
    }

    public ActionClickListener(SearchTestActivity target) {
        kind = 0;
        this.target = target;
    }

    public ActionClickListener(ChatActivity target) {
        kind = 1;
        this.target = target;
    }

    public ActionClickListener(DetailLogbookFragment target) {
        kind = 2;
        this.target = target;
    }
}
