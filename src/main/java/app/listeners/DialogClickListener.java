/*
 * Handles clicks for five targets with one listener class, chosen by the kind code that each
 * constructor stores with its target. onClick casts target back and does one of five things. It
 * resets the patient search screen, dismisses the phone list sheet, or requests runtime
 * permissions for the login screen. It can also open a from-date picker on the upcoming orders
 * list, or re-request the profile picture.
 */
package app.listeners;

import android.Manifest;
import android.app.DatePickerDialog;
import android.view.View;

import com.elvarix.prodiahomeservicev2.CariPasienActivity;
import com.elvarix.prodiahomeservicev2.LoginActivity;

import app.dialog.PermissionDialog;
import app.network.ApiClient;
import app.order.phone.PhoneListSheet;
import app.order.ui.UpcomingFromDateListener;
import app.order.ui.UpcomingOrderFragment;
import app.profile.ProfileCallback;
import app.profile.ProfileFragment;
import app.util.DateParts;
import pub.devrel.easypermissions.EasyPermissions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class DialogClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                CariPasienActivity activity = (CariPasienActivity) target;
                // Shows the search card and hides every result view and the empty state, which
                // returns the screen to its search form.
                activity.searchCard.setVisibility(View.VISIBLE);
                activity.researchCard.setVisibility(View.GONE);
                activity.patientRecyclerView.setVisibility(View.GONE);
                activity.resultNameTextView.setVisibility(View.GONE);
                activity.resultDobTextView.setVisibility(View.GONE);
                activity.resultIdTextView.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.GONE);

            } break;
            case 1: {
                PhoneListSheet sheet = (PhoneListSheet) target;
                sheet.dismiss();
            } break;
            case 2: {
                final PermissionDialog it = (PermissionDialog) target;
                LoginActivity listener = (LoginActivity) it.listener;
                Objects.requireNonNull(listener);
                // All eight permissions are checked together. If any is missing, the whole set is
                // requested with request code 121 and the rationale text.
                String[] perms = {Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.VIBRATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (!EasyPermissions.hasPermissions(listener, perms)) {
                    EasyPermissions.requestPermissions(listener, "All permissions are required in order to run this applications.", 121, perms);
                }
                // The dialog is dismissed whether or not a request was made. With EasyPermissions
                // the result reaches the login activity later.
                it.dismiss();
            } break;
            case 3: {
                final UpcomingOrderFragment fragment = (UpcomingOrderFragment) target;
                Objects.requireNonNull(fragment);
                Date cDate = null;
                try {
                    // If parsing fails, the exception is only printed and cDate stays null when it
                    // is passed to DateParts.
                    cDate = fragment.dateFormat.parse(fragment.fromDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int day = DateParts.getDay(cDate);
                int month = DateParts.getMonth(cDate);
                int year = DateParts.getYear(cDate);
                final Locale localeID = new Locale("in", "ID");
                // This dd-MM-yyyy format goes to UpcomingFromDateListener. It is separate from
                // fragment.dateFormat, which parses fromDate above.
                final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", localeID);
                // DatePickerDialog takes a 0-based month, so the DateParts month is decremented; a
                // month value of 3 opens on index 2.
                fragment.datePickerDialog = new DatePickerDialog(fragment.getContext(), new UpcomingFromDateListener(fragment, dateFormat), year, month - 1, day);
                fragment.datePickerDialog.setTitle("Pilih Tanggal");
                // minDate sets the earliest day that can be picked. This branch sets no maximum.
                fragment.datePickerDialog.getDatePicker().setMinDate(fragment.minDate);
                fragment.datePickerDialog.show();
            } break;
            default: {
                ProfileFragment fragment = (ProfileFragment) target;
                // The profile is requested again after the loader starts and the retry dialog
                // closes. ProfileCallback handles the reply.
                fragment.loader.start();
                fragment.retryDialog.dismiss();
                // Builds a new legacy API client from the fragment's context for each retry,
                // requests the picture for officerId, and lets ProfileCallback handle the reply.
                ApiClient.buildLegacyApi(fragment.getContext()).getProfilePicture(fragment.officerId).enqueue(new ProfileCallback(fragment));
            } break;
        }
    }

    public DialogClickListener(CariPasienActivity target) {
        kind = 0;
        this.target = target;
    }

    public DialogClickListener(PhoneListSheet target) {
        kind = 1;
        this.target = target;
    }

    public DialogClickListener(PermissionDialog target) {
        kind = 2;
        this.target = target;
    }

    public DialogClickListener(UpcomingOrderFragment target) {
        kind = 3;
        this.target = target;
    }

    public DialogClickListener(ProfileFragment target) {
        kind = 4;
        this.target = target;
    }
}
