package app.order.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.listeners.CalendarMillisUtil;
import app.listeners.DateFieldFormatter;

/**
 * Applies the chosen start date, then reloads pick-up orders for the fromDate to toDate range.
 */
public final class StartDatePickerListener implements DatePickerDialog.OnDateSetListener {

  public final PickUpOrderFragment fragment;

  @Override final public void onDateSet(DatePicker view, int year, int month, int day) {
    // month is zero-based for both DatePicker and Calendar, so March arrives as 2. Both pickers
    // share this calendar, so it holds whichever date was set last.
    fragment.calendar.set(year, month, day);
    DateFieldFormatter.setFormattedDate(fragment.calendar, fragment.isoDateFormat, fragment.fromDateField);
    // Read back from the field, so the request uses the text as formatted with isoDateFormat.
    fragment.fromDate = fragment.fromDateField.getText().toString();
    fragment.fromMillis = CalendarMillisUtil.toMillis(fragment.calendar);
    fragment.progressBar.setVisibility(View.VISIBLE);
    fragment.recyclerView.setVisibility(View.GONE);
    fragment.fetchOrders(fragment.fillRequest(fragment.fromDate, fragment.toDate,
        fragment.nik, fragment.outletId,
        "", "", "PICKUP"));
  }

  public StartDatePickerListener(PickUpOrderFragment fragment) {
    this.fragment = fragment;
  }
}
