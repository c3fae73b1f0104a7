/*
 * Serves clicks from six kinds of target through one View.OnClickListener. Each constructor stores
 * a kind code next to its target, and onClick switches on that code, casts target back and runs
 * that screen's action. The actions clear the date-of-birth search, close the reschedule screen,
 * show a condition's note field, open the app download URL, leave the logbook form by one of three
 * routes, or open the logbook activity from the profile.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.elvarix.prodiahomeservicev2.CariPasienActivity;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.RescheduleActivity;
import com.elvarix.prodiahomeservicev2.SplashActivity;
import com.elvarix.prodiahomeservicev2.logbook.LogbookActivity;
import com.elvarix.prodiahomeservicev2.logbook.fragments.FormLogbookFragment;
import com.elvarix.prodiahomeservicev2.model.LogBook;

import app.adapters.TestConditionAdapter;
import app.callbacks.FormLogbookFragmentDirections;
import app.dialog.CheckVersionDialog;
import app.dialog.CheckVersionDialog.CheckVersionListener;
import app.profile.ProfileFragment;

import java.util.Objects;

public final class ButtonClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    @Override
    public void onClick(View view) {
        // Case 0 uses this empty string to clear the field, then reuses the variable for the
        // values it reads back.
        String text = "";
        switch (kind) {
            case 0: {
                CariPasienActivity activity = (CariPasienActivity) target;
                // Clears the date field, then copies its now-empty text into both formattedDate
                // and dobQuery, so the two end up "".
                activity.searchByDobEditText.setText(text);
                text = activity.searchByDobEditText.getText().toString();
                activity.formattedDate = text;
                text = activity.searchByDobEditText.getText().toString();
                activity.dobQuery = text;
            } break;
            case 1: {
                RescheduleActivity it = (RescheduleActivity) target;
                it.finish();
            } break;
            // Only shows the note layout; this branch does nothing to hide it again.
            case 2: {
                ((TestConditionAdapter.ConditionViewHolder) this.target).noteLayout.setVisibility(View.VISIBLE);
            } break;
            case 3: {
                final CheckVersionDialog dialog = (CheckVersionDialog) target;
                final CheckVersionListener listener = dialog.listener;
                String url = dialog.appVersion.getAPP_DOWNLOAD_URL();
                // The dialog's listener must be the splash activity. Any other listener type makes
                // this cast throw before the intent is sent.
                Activity activity = (SplashActivity) listener;
                Objects.requireNonNull(activity);
                // Opens the download URL with an ACTION_VIEW intent, so whichever installed app
                // handles that URI shows it.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } break;
            case 4: {
                final FormLogbookFragment fragment = (FormLogbookFragment) target;
                // There are three exits. If the form was opened from detail, it returns to detail
                // with the current logBook. Otherwise hasInput chooses between navigating up and
                // opening the history screen.
                if (!fragment.getArgs().getFromDetail()) {
                    boolean fromHistory = fragment.getArgs().getHasInput();
                    NavController nav = FragmentKt.findNavController(fragment);
                    if (!fromHistory) {
                        // With neither fromDetail nor hasInput set, the history screen is opened
                        // by its action id rather than by popping the back stack.
                        nav.navigate(R.id.action_formLogbookFragment_to_historyLogbookFragment, null, null);
                    } else {
                        nav.navigateUp();
                    }
                } else {
                    LogBook logBook = fragment.logBook;
                    // Builds the generated direction from the fragment's current logBook, with
                    // null and false as the remaining arguments.
                    FormLogbookFragmentDirections.ActionFormLogbookFragmentToDetailLogbookFragment direction = FormLogbookFragmentDirections.actionFormLogbookFragmentToDetailLogbookFragment(logBook, null, false);
                    FragmentKt.findNavController(fragment).navigate(direction);
                }
            } break;
            // Kind 5, set by the ProfileFragment constructor, is handled by this default branch.
            default: {
                final ProfileFragment fragment = (ProfileFragment) target;
                Objects.requireNonNull(fragment);
                // requireActivity supplies the Context for the explicit intent and throws if the
                // fragment is not attached.
                Intent intent = new Intent(fragment.requireActivity(), LogbookActivity.class);
                fragment.startActivity(intent);
            }
        }
    }

    public ButtonClickListener(ProfileFragment target) {
        kind = 5;
        this.target = target;
    }

    public ButtonClickListener(CariPasienActivity target) {
        kind = 0;
        this.target = target;
    }
    public ButtonClickListener(RescheduleActivity target) {
        kind = 1;
        this.target = target;
    }

    public ButtonClickListener(FormLogbookFragment target) {
        kind = 4;
        this.target = target;
    }

    public ButtonClickListener(TestConditionAdapter.ConditionViewHolder target) {
        kind = 2;
        this.target = target;
    }

    public ButtonClickListener(CheckVersionDialog target) {
        kind = 3;
        this.target = target;
    }
}
