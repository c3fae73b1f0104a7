/*
 * Writes a date picked for the patient search into the activity's calendar and birth date field.
 * It then stores the displayed text in dobQuery, which the search request sends as P2.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvarix.prodiahomeservicev2.CariPasienActivity;

public final class PatientDateListener implements DatePickerDialog.OnDateSetListener{
    public final CariPasienActivity activity;

    public PatientDateListener(CariPasienActivity activity) {
        this.activity = activity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        CariPasienActivity activity = this.activity;
        // The picker's month is zero-based and is passed to Calendar.set unchanged.
        activity.calendar.set(year, month, dayOfMonth);
        activity.searchByDobEditText.setText(activity.displayDateFormat.format(activity.calendar.getTime()));
        // formattedDate and dobQuery both receive the same displayed date text.
        activity.formattedDate = activity.searchByDobEditText.getText().toString();
        activity.dobQuery = activity.searchByDobEditText.getText().toString();
    }
}
