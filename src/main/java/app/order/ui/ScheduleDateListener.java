package app.order.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Applies the date picked in the TO field of the upcoming orders, then reloads them.
 */
public final class ScheduleDateListener implements DatePickerDialog.OnDateSetListener {

  public final UpcomingOrderFragment fragment;
  public final SimpleDateFormat dateFormat;

  @Override
  public void onDateSet(DatePicker view, int year, int month, int day) {
    // month is zero-based, as Calendar.set expects.
    Calendar calendar = Calendar.getInstance();
    calendar.set(year, month, day);
    fragment.toDateField.setText(dateFormat.format(calendar.getTime()));
    fragment.selectedDate = fragment.toDateField.getText().toString();
    fragment.fetchOrders(fragment.createOrderRequest(fragment.orderDate, fragment.selectedDate,
        fragment.nik, fragment.outletId, "", "", "UPCOMING"));
  }

  public ScheduleDateListener(UpcomingOrderFragment fragment, SimpleDateFormat dateFormat) {
    this.fragment = fragment;
    this.dateFormat = dateFormat;
  }
}
