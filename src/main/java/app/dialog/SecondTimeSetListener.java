/*
 * Writes the time chosen in a time picker into the delivery-note dialog's time1Input as two-digit
 * hours and minutes, so 0 and 30 become "00:30".
 */
package app.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class SecondTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final SuratJalanDialog dialog;

    public SecondTimeSetListener(SuratJalanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hours, int minutes) {
        this.dialog.time1Input.setText(String.format("%02d:%02d", hours, minutes));
    }
}
