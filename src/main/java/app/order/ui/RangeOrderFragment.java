package app.order.ui;

import android.app.DatePickerDialog;
import android.view.View;

import app.listeners.CalendarMillisUtil;
import app.util.DateParts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * An order page over a FROM..TO range (pick-up and finished orders), by default the 14 days up to
 * today. The FROM picker cannot go past the TO day and the TO picker not before the FROM day; what a
 * picked day does is the page's dateSetListener.
 */
public abstract class RangeOrderFragment extends OrderListFragment implements View.OnClickListener {
    public Calendar calendar;
    public SimpleDateFormat isoDateFormat;
    public String fromDate, toDate;
    public Long fromMillis, toMillis;
    public DatePickerDialog datePickerDialog;

    @Override
    public void setUpDates() {
        calendar = Calendar.getInstance();
        isoDateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));
        toDateField.setText(isoDateFormat.format(calendar.getTime()));
        toDate = toDateField.getText().toString();
        toMillis = CalendarMillisUtil.toMillis(calendar);

        calendar.add(Calendar.DATE, -14);
        fromDateField.setText(isoDateFormat.format(calendar.getTime()));
        fromDate = fromDateField.getText().toString();
        fromMillis = CalendarMillisUtil.toMillis(calendar);

        fromDateField.setOnClickListener(this);
        toDateField.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this::reload);
    }

    /**
     * What picking a day in the FROM field (from) or the TO field does.
     */
    public abstract DatePickerDialog.OnDateSetListener dateSetListener(boolean from);

    @Override
    public void onClick(View v) {
        boolean from = v == fromDateField;
        Date date = null;
        try {
            date = isoDateFormat.parse(from ? fromDate : toDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // DateParts gives a 1-based month; the picker wants it 0-based.
        datePickerDialog = new DatePickerDialog(requireContext(), dateSetListener(from),
                DateParts.getYear(date), DateParts.getMonth(date) - 1, DateParts.getDay(date));
        datePickerDialog.setTitle("Pilih Tanggal");
        if (from) {
            datePickerDialog.getDatePicker().setMaxDate(toMillis);
        } else {
            datePickerDialog.getDatePicker().setMinDate(fromMillis);
        }
        datePickerDialog.show();
    }
}
