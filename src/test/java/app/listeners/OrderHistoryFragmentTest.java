/*
 * Drives the History tab of a logged-in HomeActivity against the test server. setUp selects the
 * tab and takes the fragment from home_container, and the tests wait on loaded(), which reads the
 * count text and the progress bar. Requests to order_history are read back through
 * server.requestBodies, failures are injected with failNext, and date fields are set with
 * StartFlow.pickDate. The count of 7 and the HS IDs are the server's orders for HS001 at OUT01.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.chat.ChatActivity;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.dialog.MessageDialog;

/** The History tab: the officer's orders of a date range, their count, rows and chat button. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryFragmentTest extends StartFlow.LoggedIn {
    private HomeActivity home;
    private OrderHistoryFragment history;

    @Before
    public void setUp() throws InterruptedException {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.bottomNavigation.setSelectedItemId(R.id.history);
        // Idling the main looper lets the tab's fragment transaction commit before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        history = (OrderHistoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /**
     * Searches the rows returned by StartFlow.rows (4000 passed as its second argument) by their
     * HS ID text, and throws naming the ID if none matches.
     */
    private View row(String hsId) {
        for (View row : StartFlow.rows(history.recyclerView, 4000)) {
            if (((TextView) row.findViewById(R.id.text_hs_id)).getText().toString().equals(hsId)) {
                return row;
            }
        }
        throw new AssertionError("no row " + hsId);
    }

    /**
     * Requires both the count and a hidden progress bar, so a count left from an earlier load
     * doesn't pass while a reload is still running.
     */
    private boolean loaded(String count) {
        return history.orderCountText.getText().toString().equals(count) && history.progressBar.getVisibility() == View.GONE;
    }

    @Test
    public void rangeLoadsTheOrdersAnEmptyRangeShowsTheEmptyViewAndRowsOpenDetailAndChat() throws InterruptedException {
        // Default range: the 14 days up to today; every order of HS001 at OUT01 in it.
        assertEquals(server.date(-14), history.fromDateField.getText().toString());
        assertEquals(server.date(0), history.toDateField.getText().toString());
        assertTrue(StartFlow.await(() -> loaded("7")));
        assertEquals(View.VISIBLE, history.recyclerView.getVisibility());
        assertEquals(View.GONE, history.emptyLayout.getVisibility());

        // A row opens the order's detail.
        row("HS1005").performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailOrderActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("HS1005", detail.getStringExtra("HS_ID"));

        // Chat is open for a visited order and opens the chat screen; an OPEN order's stays closed.
        View chat = row("HS1005").findViewById(R.id.cl_btn_chat);
        assertTrue(chat.isEnabled());
        chat.performClick();
        Intent chatIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        assertEquals("HS1005", chatIntent.getStringExtra("hsId"));
        assertNotNull(chatIntent.getStringExtra("roomId"));
        assertFalse(row("HS1002").findViewById(R.id.cl_btn_chat).isEnabled());

        // TO first (its minimum is FROM), then FROM (its maximum is TO): a range with no orders.
        StartFlow.pickDate(history.toDateField, 20);
        StartFlow.pickDate(history.fromDateField, 10);
        // After both picks the list reloads; a count of 0 brings in the empty view in place of the
        // list.
        assertTrue(StartFlow.await(() -> loaded("0")));
        assertEquals(View.VISIBLE, history.emptyLayout.getVisibility());
        assertEquals(View.GONE, history.recyclerView.getVisibility());
        // The last order_history request carries the picked range as P1 and P2, and HS001 and
        // OUT01 as P3 and P4.
        com.google.gson.JsonObject sent = lastSent();
        assertEquals(server.date(10), sent.get("P1").getAsString());
        assertEquals(server.date(20), sent.get("P2").getAsString());
        assertEquals("HS001", sent.get("P3").getAsString());
        assertEquals("OUT01", sent.get("P4").getAsString());
    }

    /**
     * Reads the first object of PARAM2 in the latest order_history body; bodies.size() - 1 throws
     * if no request was recorded.
     */
    private com.google.gson.JsonObject lastSent() {
        List<com.google.gson.JsonObject> bodies = server.requestBodies("order_history");
        return bodies.get(bodies.size() - 1).getAsJsonArray("PARAM2").get(0).getAsJsonObject();
    }

    @Test
    public void aRejectedRequestShowsTheErrorAndTheReloginDialogAndSwipeReloads() throws InterruptedException {
        assertTrue(StartFlow.await(() -> loaded("7")));

        // A non-2xx reply has no body: the page still shows its error and asks to log in again.
        server.failNext("order_history", 500);
        // The count taken before the pull lets awaitRequests wait for exactly one new request
        // (before + 1) within 5000 ms.
        int before = server.requestCount("order_history");
        StartFlow.pullToRefresh(history.swipeRefresh);
        assertTrue(server.awaitRequests("order_history", before + 1, 5000));
        // The failure path must show the empty layout and also stop the refresh spinner.
        assertTrue(StartFlow.await(() -> history.emptyLayout.getVisibility() == View.VISIBLE && !history.swipeRefresh.isRefreshing()));
        assertEquals("Terjadi kesalahan, coba lagi", history.emptyText.getText().toString());
        Dialog relogin = ShadowDialog.getLatestDialog();
        assertTrue(relogin instanceof MessageDialog && relogin.isShowing());
        // The relogin prompt is dismissed before the next pull.
        relogin.dismiss();

        // The next pull loads the range again.
        StartFlow.pullToRefresh(history.swipeRefresh);
        // failNext affected only one request, so this pull gets the 7 orders back and the list is
        // shown again.
        assertTrue(StartFlow.await(() -> loaded("7") && history.recyclerView.getVisibility() == View.VISIBLE));
    }
}
