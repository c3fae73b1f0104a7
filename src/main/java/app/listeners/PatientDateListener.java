package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvarix.prodiahomeservicev2.CariPasienActivity;

/**
 * Writes the picked birth date into the DOB search field. The picker's 0-based month is what
 * Calendar.set expects.
 */
public final class PatientDateListener implements DatePickerDialog.OnDateSetListener{
    public final CariPasienActivity activity;

    public PatientDateListener(CariPasienActivity activity) {
        this.activity = activity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        CariPasienActivity activity = this.activity;
        activity.calendar.set(i, i2, i3);
        activity.searchByDobEditText.setText(activity.displayDateFormat.format(activity.calendar.getTime()));
        // formattedDate and dobQuery both receive the same displayed date text.
        activity.formattedDate = activity.searchByDobEditText.getText().toString();
        activity.dobQuery = activity.searchByDobEditText.getText().toString();
    }
}
