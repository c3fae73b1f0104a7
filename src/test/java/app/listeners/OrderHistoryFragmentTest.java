package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.chat.ChatActivity;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.dialog.MessageDialog;
import stubserver.StubServer;

/** The History tab: the officer's orders of a date range, their count, rows and chat button. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryFragmentTest {
    private Application app;
    private StubServer server;
    private HomeActivity home;
    private OrderHistoryFragment history;

    @Before
    public void setUp() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.start();
        server.pointApp(app);
        server.logIn(app, "HS001", "OUT01");
        // Room's multi-instance invalidation binds its service: hand it the real one.
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, androidx.room.MultiInstanceInvalidationService.class),
                Robolectric.buildService(androidx.room.MultiInstanceInvalidationService.class).create().get().onBind(new Intent()));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.bottomNavigation.setSelectedItemId(R.id.history);
        shadowOf(Looper.getMainLooper()).idle();
        history = (OrderHistoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The Room database is a process-wide singleton: start each test with a fresh one.
        java.lang.reflect.Field instance = com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase db =
                (com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase) instance.get(null);
        if (db != null) {
            db.close();
        }
        instance.set(null, null);
    }

    static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    private List<View> rows() {
        RecyclerView list = history.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private View row(String hsId) {
        for (View row : rows()) {
            if (((TextView) row.findViewById(R.id.text_hs_id)).getText().toString().equals(hsId)) {
                return row;
            }
        }
        throw new AssertionError("no row " + hsId);
    }

    private static void pickDate(View field, int dayOffset) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, dayOffset);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private boolean loaded(String count) {
        return history.orderCountText.getText().toString().equals(count) && history.progressBar.getVisibility() == View.GONE;
    }

    @Test
    public void rangeLoadsTheOrdersAnEmptyRangeShowsTheEmptyViewAndRowsOpenDetailAndChat() throws InterruptedException {
        // Default range: the 14 days up to today; every order of HS001 at OUT01 in it.
        assertEquals(server.date(-14), history.fromDateField.getText().toString());
        assertEquals(server.date(0), history.toDateField.getText().toString());
        assertTrue(await(() -> loaded("7")));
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
        pickDate(history.toDateField, 20);
        pickDate(history.fromDateField, 10);
        assertTrue(await(() -> loaded("0")));
        assertEquals(View.VISIBLE, history.emptyLayout.getVisibility());
        assertEquals(View.GONE, history.recyclerView.getVisibility());
        com.google.gson.JsonObject sent = lastSent();
        assertEquals(server.date(10), sent.get("P1").getAsString());
        assertEquals(server.date(20), sent.get("P2").getAsString());
        assertEquals("HS001", sent.get("P3").getAsString());
        assertEquals("OUT01", sent.get("P4").getAsString());
    }

    private com.google.gson.JsonObject lastSent() {
        List<com.google.gson.JsonObject> bodies = server.requestBodies("order_history");
        return bodies.get(bodies.size() - 1).getAsJsonArray("PARAM2").get(0).getAsJsonObject();
    }

    @Test
    public void aRejectedRequestShowsTheErrorAndTheReloginDialogAndSwipeReloads() throws InterruptedException {
        assertTrue(await(() -> loaded("7")));

        // A non-2xx reply has no body: the page still shows its error and asks to log in again.
        server.failNext("order_history", 500);
        int before = server.requestCount("order_history");
        pullRefresh();
        assertTrue(server.awaitRequests("order_history", before + 1, 5000));
        assertTrue(await(() -> history.emptyLayout.getVisibility() == View.VISIBLE && !history.swipeRefresh.isRefreshing()));
        assertEquals("Terjadi kesalahan, coba lagi", history.emptyText.getText().toString());
        Dialog relogin = ShadowDialog.getLatestDialog();
        assertTrue(relogin instanceof MessageDialog && relogin.isShowing());
        relogin.dismiss();

        // The next pull loads the range again.
        pullRefresh();
        assertTrue(await(() -> loaded("7") && history.recyclerView.getVisibility() == View.VISIBLE));
    }

    private void pullRefresh() {
        try {
            java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            history.swipeRefresh.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) field.get(history.swipeRefresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
