/*
 * Lets one click listener class serve two owners. Each constructor fixes mode and target, and
 * onClick casts target back according to mode, either dismissing the fragment's dialog or
 * finishing the activity.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.elvarix.prodiahomeservicev2.logbook.fragments.FormLogbookFragment;
import com.elvarix.prodiahomeservicev2.profile.ProfileActivity;

public final class FinishOrDismissClickListener implements View.OnClickListener
{
    public final Object target;

    // 0: dismiss the fragment's dialog, 1: finish the activity
    public final int mode;

    public FinishOrDismissClickListener(FormLogbookFragment fragment)
    {
        mode = 0;

        target = fragment;
    }

    public FinishOrDismissClickListener(ProfileActivity profileActivity)
    {
        mode = 1;

        target = profileActivity;
    }

    @Override
    public final void onClick(View v)
    {
        switch (mode)
        {
            case 0:
            {
                FormLogbookFragment fragment = (FormLogbookFragment) target;

                // The dialog field is read at click time, so it must be assigned before the click
                // arrives or dismiss throws NullPointerException.
                Dialog dialog = fragment.dialog;

                dialog.dismiss();

                break;
            }
            default:
            {
                ProfileActivity activity = (ProfileActivity) target;

                activity.finish();

                break;
            }
        }
    }
}
