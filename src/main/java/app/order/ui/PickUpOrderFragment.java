package app.order.ui;

import android.app.DatePickerDialog;

import com.elvarix.prodiahomeservicev2.model.ApiRequest;

/**
 * Orders the officer is working on (PICKUP), by default over the 14 days up to today. The FROM
 * picker cannot go past the TO day and the TO picker not before the FROM day; both reload through
 * Start/EndDatePickerListener.
 */
public class PickUpOrderFragment extends RangeOrderFragment {

    @Override
    public void reload() {
        fetchOrders(fillRequest(fromDate, toDate, nik, outletId, "", "", "PICKUP"));
    }

    /**
     * Same request shape as the other pages; kind is "PICKUP" from this page.
     */
    public final ApiRequest fillRequest(String fromDate, String toDate, String nik, String outletId, String origin, String assignCode, String kind) {
        return buildRequest(fromDate, toDate, nik, outletId, origin, assignCode, kind);
    }

    @Override
    public DatePickerDialog.OnDateSetListener dateSetListener(boolean from) {
        return from ? new StartDatePickerListener(this) : new EndDatePickerListener(this);
    }
}
