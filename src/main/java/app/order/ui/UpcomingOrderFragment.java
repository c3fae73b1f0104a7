package app.order.ui;

import android.app.DatePickerDialog;

import app.listeners.DialogClickListener;
import app.listeners.MultiClickListener;
import app.search.UpcomingRefreshListener;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The home page of the order tabs: upcoming orders (UPCOMING) from orderDate to selectedDate,
 * by default the coming 7 days. Both pickers start at today (minDate); the TO picker also stops at
 * maxDate, 30 days ahead. The FROM field opens through DialogClickListener with UpcomingDateListener,
 * the TO field through MultiClickListener with ScheduleDateListener, and a swipe reloads through
 * UpcomingRefreshListener.
 */
public class UpcomingOrderFragment extends OrderListFragment {
    public static final int DEFAULT_INDEX = 0;

    public SimpleDateFormat dateFormat;
    public String orderDate, selectedDate;
    public DatePickerDialog datePickerDialog;
    public long minDate, maxDate;

    @Override
    public void setUpDates() {
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));
        Calendar calendar = Calendar.getInstance();
        // A second back, so today itself stays selectable.
        minDate = calendar.getTimeInMillis() - 1000;
        orderDate = dateFormat.format(calendar.getTime());
        fromDateField.setText(orderDate);

        calendar.add(Calendar.DATE, 7);
        selectedDate = dateFormat.format(calendar.getTime());
        toDateField.setText(selectedDate);
        calendar.add(Calendar.DATE, 23);
        maxDate = calendar.getTimeInMillis();

        fromDateField.setOnClickListener(new DialogClickListener(this));
        toDateField.setOnClickListener(new MultiClickListener(this));
        swipeRefresh.setOnRefreshListener(new UpcomingRefreshListener(this));
    }

    @Override
    public void reload() {
        fetchOrders(createOrderRequest(orderDate, selectedDate, nik, outletId, "", "", "UPCOMING"));
    }

    /**
     * Same request shape as the other pages; kind is "UPCOMING" from this page.
     */
    public final ApiRequest createOrderRequest(String fromDate, String toDate, String nik, String outletId, String origin, String assignCode, String kind) {
        return buildRequest(fromDate, toDate, nik, outletId, origin, assignCode, kind);
    }

    /**
     * Shows the picked day in the FROM field (from) or the TO field, keeps it as orderDate or
     * selectedDate and reloads the page. month is zero-based, as Calendar.set expects.
     */
    public final void setPickedDate(boolean from, SimpleDateFormat format, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        if (from) {
            fromDateField.setText(format.format(calendar.getTime()));
            orderDate = fromDateField.getText().toString();
        } else {
            toDateField.setText(format.format(calendar.getTime()));
            selectedDate = toDateField.getText().toString();
        }
        reload();
    }
}
