package app.order.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;

/**
 * Applies the date picked in the TO field of the upcoming orders, then reloads them.
 */
public final class UpcomingToDateListener implements DatePickerDialog.OnDateSetListener {

  public final UpcomingOrderFragment fragment;
  public final SimpleDateFormat dateFormat;

  @Override
  public void onDateSet(DatePicker view, int year, int month, int day) {
    fragment.setPickedDate(false, dateFormat, year, month, day);
  }

  public UpcomingToDateListener(UpcomingOrderFragment fragment, SimpleDateFormat dateFormat) {
    this.fragment = fragment;
    this.dateFormat = dateFormat;
  }
}
