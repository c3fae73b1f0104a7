package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Date listener for FROM date field in {@link OrderHistoryFragment}.
 */
public final class FromDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final OrderHistoryFragment fragment;

    public FromDateSetListener(OrderHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Writes into the fragment's shared calendar. fromMillis becomes the picked day and sets
        // the earliest day the TO picker allows. The list then reloads for the new range.
        fragment.calendar.set(year, monthOfYear, dayOfMonth);
        DateFieldFormatter.setFormattedDate(fragment.calendar, fragment.inFormat, fragment.fromDateField);
        fragment.fromDateText = fragment.fromDateField.getText().toString();
        fragment.fromMillis = CalendarMillisUtil.toMillis(fragment.calendar);
        fragment.loadHistory(
                fragment.buildRequest(fragment.fromDateText, fragment.toDateText, fragment.nik, fragment.outletId, "", ""));
    }
}
