package app.order.ui;

import android.app.DatePickerDialog;

import app.listeners.CalendarMillisUtil;
import app.listeners.DateFieldFormatter;

/**
 * Finished orders (FINISH: at the branch, complete or cancelled), by default over the 14 days up
 * to today. Picking either date reloads the page.
 */
public class FinishOrderFragment extends RangeOrderFragment {

    @Override
    public void reload() {
        fetchOrders(buildRequest(fromDate, toDate, nik, outletId, "", "", "FINISH"));
    }

    @Override
    public DatePickerDialog.OnDateSetListener dateSetListener(boolean from) {
        return (picker, year, month, day) -> {
            calendar.set(year, month, day);
            if (from) {
                DateFieldFormatter.setFormattedDate(calendar, isoDateFormat, fromDateField);
                fromDate = fromDateField.getText().toString();
                fromMillis = CalendarMillisUtil.toMillis(calendar);
            } else {
                DateFieldFormatter.setFormattedDate(calendar, isoDateFormat, toDateField);
                toDate = toDateField.getText().toString();
                toMillis = CalendarMillisUtil.toMillis(calendar);
            }
            reload();
        };
    }
}
