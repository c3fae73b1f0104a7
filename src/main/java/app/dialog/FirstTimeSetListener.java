/*
 * Writes the time chosen in a time picker into the delivery-note dialog's timeInput as two-digit
 * hours and minutes, so 9 and 5 become "09:05".
 */
package app.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class FirstTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final SuratJalanDialog dialog;

    public FirstTimeSetListener(SuratJalanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hours, int minutes) {
        this.dialog.timeInput.setText(String.format("%02d:%02d", hours, minutes));
    }
}
