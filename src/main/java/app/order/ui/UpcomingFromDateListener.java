package app.order.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;

/**
 * Applies the date picked in the FROM field of the upcoming orders, then reloads them.
 */
public final class UpcomingFromDateListener implements DatePickerDialog.OnDateSetListener {

  public final UpcomingOrderFragment fragment;
  public final SimpleDateFormat dateFormat;

  @Override
  public void onDateSet(DatePicker view, int year, int month, int day) {
    fragment.setPickedDate(true, dateFormat, year, month, day);
  }

  public UpcomingFromDateListener(UpcomingOrderFragment fragment, SimpleDateFormat dateFormat) {
    this.fragment = fragment;
    this.dateFormat = dateFormat;
  }
}
