package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Date listener for TO date field in {@link OrderHistoryFragment}.
 */
public final class ToDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final OrderHistoryFragment fragment;

    public ToDateSetListener(OrderHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Shares the fragment's calendar. toMillis now holds the picked TO day and sets the
        // latest day the FROM picker allows. The list then reloads for the new range.
        fragment.calendar.set(year, monthOfYear, dayOfMonth);
        DateFieldFormatter.setFormattedDate(fragment.calendar, fragment.inFormat, fragment.toDateField);
        fragment.toDateText = fragment.toDateField.getText().toString();
        fragment.toMillis = CalendarMillisUtil.toMillis(fragment.calendar);
        fragment.loadHistory(
                fragment.buildRequest(fragment.fromDateText, fragment.toDateText, fragment.nik, fragment.outletId, "", ""));
    }
}
