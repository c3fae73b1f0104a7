/*
 * Writes the time picked for sampling into the delivery-note dialog's samplingTimeInput, padding
 * both parts to two digits, so 14 and 7 show as "14:07".
 */
package app.dialog;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class SamplingTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final SuratJalanDialog dialog;

    public SamplingTimeSetListener(SuratJalanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hours, int minutes) {
        this.dialog.samplingTimeInput.setText(String.format("%02d:%02d", hours, minutes));
    }
}
