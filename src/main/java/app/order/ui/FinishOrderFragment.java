package app.order.ui;

import android.app.DatePickerDialog;
import android.view.View;

import app.listeners.CalendarMillisUtil;
import app.listeners.DateFieldFormatter;
import app.util.DateParts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Finished orders (FINISH: at the branch, complete or cancelled), by default over the 14 days up
 * to today. Picking either date reloads the page.
 */
public class FinishOrderFragment extends OrderListFragment implements View.OnClickListener {
    public Calendar calendar;
    public SimpleDateFormat dateFormat;
    public String fromDate, toDate;
    public Long fromMillis, toMillis;
    public DatePickerDialog datePickerDialog;

    @Override
    public void setUpDates() {
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));
        toDateField.setText(dateFormat.format(calendar.getTime()));
        toDate = toDateField.getText().toString();
        toMillis = CalendarMillisUtil.toMillis(calendar);

        calendar.add(Calendar.DATE, -14);
        fromDateField.setText(dateFormat.format(calendar.getTime()));
        fromDate = fromDateField.getText().toString();
        fromMillis = CalendarMillisUtil.toMillis(calendar);

        fromDateField.setOnClickListener(this);
        toDateField.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this::reload);
    }

    @Override
    public void reload() {
        fetchOrders(buildRequest(fromDate, toDate, nik, outletId, "", "", "FINISH"));
    }

    @Override
    public void onClick(View v) {
        final boolean from = v == fromDateField;
        Date date = null;
        try {
            date = dateFormat.parse(from ? fromDate : toDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datePickerDialog = new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            calendar.set(year, month, day);
            if (from) {
                DateFieldFormatter.setFormattedDate(calendar, dateFormat, fromDateField);
                fromDate = fromDateField.getText().toString();
                fromMillis = CalendarMillisUtil.toMillis(calendar);
            } else {
                DateFieldFormatter.setFormattedDate(calendar, dateFormat, toDateField);
                toDate = toDateField.getText().toString();
                toMillis = CalendarMillisUtil.toMillis(calendar);
            }
            reload();
        }, DateParts.getYear(date), DateParts.getMonth(date) - 1, DateParts.getDay(date));
        datePickerDialog.setTitle("Pilih Tanggal");
        if (from) {
            datePickerDialog.getDatePicker().setMaxDate(toMillis);
        } else {
            datePickerDialog.getDatePicker().setMinDate(fromMillis);
        }
        datePickerDialog.show();
    }
}
