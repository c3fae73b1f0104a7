package app.search;

import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.order.ui.UpcomingOrderFragment;

import transport.DroppedEvent;

/**
 * The target is cast to EventStore in apply and to UpcomingOrderFragment in onRefresh.
 */
public final class UpcomingRefreshListener implements EventStore.Function, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public UpcomingRefreshListener(UpcomingOrderFragment upcomingOrderFragment) {
        this.target = upcomingOrderFragment;
    }

    public UpcomingRefreshListener(EventStore eventStore) {
        this.target = eventStore;
    }

    // Records the count of each row as events dropped for being too old.
    @Override
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            // Column 0 holds the count and column 1 the source.
            int count = cursor.getInt(0);
            String source = cursor.getString(1);
            eventStore.recordDropped(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, source);
        }
        return null;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        UpcomingOrderFragment upcomingOrderFragment = (UpcomingOrderFragment) this.target;
        // Reloads with the fragment's current dates, nik and outlet, two empty strings and the fixed
        // status "UPCOMING".
        upcomingOrderFragment.fetchOrders(upcomingOrderFragment.createOrderRequest(upcomingOrderFragment.fromDate, upcomingOrderFragment.toDate, upcomingOrderFragment.nik, upcomingOrderFragment.outletId, "", "", "UPCOMING"));
    }
}
