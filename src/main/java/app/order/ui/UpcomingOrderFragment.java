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
 * The home page of the order tabs: upcoming orders (UPCOMING) from fromDate to toDate,
 * by default the coming 7 days. Both pickers start at today (minDate); the TO picker also stops at
 * maxDate, 30 days ahead. The FROM field opens through DialogClickListener with UpcomingFromDateListener,
 * the TO field through MultiClickListener with UpcomingToDateListener, and a swipe reloads through
 * UpcomingRefreshListener.
 */
public class UpcomingOrderFragment extends OrderListFragment {
    public SimpleDateFormat dateFormat;
    public String fromDate, toDate;
    public DatePickerDialog datePickerDialog;
    public long minDate, maxDate;

    @Override
    public void setUpDates() {
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", new Locale("in", "ID"));
        Calendar calendar = Calendar.getInstance();
        // A second back, so today itself stays selectable.
        minDate = calendar.getTimeInMillis() - 1000;
        fromDate = dateFormat.format(calendar.getTime());
        fromDateField.setText(fromDate);

        calendar.add(Calendar.DATE, 7);
        toDate = dateFormat.format(calendar.getTime());
        toDateField.setText(toDate);
        calendar.add(Calendar.DATE, 23);
        maxDate = calendar.getTimeInMillis();

        fromDateField.setOnClickListener(new DialogClickListener(this));
        toDateField.setOnClickListener(new MultiClickListener(this));
        swipeRefresh.setOnRefreshListener(new UpcomingRefreshListener(this));
    }

    @Override
    public void reload() {
        fetchOrders(createOrderRequest(fromDate, toDate, nik, outletId, "", "", "UPCOMING"));
    }

    /**
     * Same request shape as the other pages; kind is "UPCOMING" from this page.
     */
    public final ApiRequest createOrderRequest(String fromDate, String toDate, String nik, String outletId, String origin, String assignCode, String kind) {
        return buildRequest(fromDate, toDate, nik, outletId, origin, assignCode, kind);
    }

    /**
     * Shows the picked day in the FROM field (from) or the TO field, keeps it as fromDate or
     * toDate and reloads the page. month is zero-based, as Calendar.set expects.
     */
    public final void setPickedDate(boolean from, SimpleDateFormat format, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        if (from) {
            fromDateField.setText(format.format(calendar.getTime()));
            fromDate = fromDateField.getText().toString();
        } else {
            toDateField.setText(format.format(calendar.getTime()));
            toDate = toDateField.getText().toString();
        }
        reload();
    }
}
