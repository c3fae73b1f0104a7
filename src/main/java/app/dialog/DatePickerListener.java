/*
 * Applies the date chosen in a date picker to the delivery-note dialog. It sets the dialog's
 * Calendar, has DateFieldFormatter write that Calendar into date1Input with the given format, then
 * copies the field's text into the dialog's date2 string.
 */
package app.dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;

import app.listeners.DateFieldFormatter;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final SuratJalanDialog deliveryNoteDialog;
    public final SimpleDateFormat dateFormat;

    public DatePickerListener(SuratJalanDialog deliveryNoteDialog, SimpleDateFormat dateFormat) {
        this.deliveryNoteDialog = deliveryNoteDialog;
        this.dateFormat = dateFormat;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The picker reports the month zero-based, which matches what Calendar.set expects, so it
        // is passed on unchanged.
        deliveryNoteDialog.calendar.set(year, month, day);
        DateFieldFormatter.setFormattedDate(
                deliveryNoteDialog.calendar,
                dateFormat,
                deliveryNoteDialog.date1Input);
        // Read after the formatter call so that date2 holds the same text the field now shows.
        deliveryNoteDialog.date2 = deliveryNoteDialog.date1Input.getText().toString();
    }
}
