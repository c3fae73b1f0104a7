package app.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The Home tab: three order pages in a ViewPager2, each loading its kind of orders for a date range. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabsFragmentTest {
    private Application app;
    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.start();
        server.pointApp(app);
        server.logIn(app, "HS001", "OUT01");
        // Room's multi-instance invalidation binds its service: hand it the real one.
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, androidx.room.MultiInstanceInvalidationService.class),
                Robolectric.buildService(androidx.room.MultiInstanceInvalidationService.class).create().get().onBind(new Intent()));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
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

    private OrderTabsFragment tabs() {
        return (OrderTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private OrderListFragment page(int position) throws InterruptedException {
        OrderTabsFragment tabs = tabs();
        tabs.viewPager.setCurrentItem(position, false);
        final OrderListFragment[] found = new OrderListFragment[1];
        assertTrue(await(() -> {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                if (f.isResumed() && f instanceof OrderListFragment && "f" .concat(String.valueOf(position)).equals(f.getTag())) {
                    found[0] = (OrderListFragment) f;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    private static List<String> shownIds(OrderListFragment page) {
        List<String> ids = new ArrayList<>();
        RecyclerView list = page.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ids.add(((TextView) list.getChildAt(i).findViewById(R.id.text_hs_id)).getText().toString());
        }
        return ids;
    }

    /** What a pull on the list does: the refresh spinner shows and the page's refresh listener runs. */
    static void pullToRefresh(SwipeRefreshLayout swipe) {
        try {
            java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) field.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks a day in the DatePickerDialog the field opens, i.e. as the officer does. */
    private static void pickDate(View field, int dayOffset) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, dayOffset);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void pagesLoadTheirOrdersForTheDateRangeAndARowOpensTheDetail() throws InterruptedException {
        TabLayout tabLayout = tabs().tabLayout;
        assertEquals(3, tabLayout.getTabCount());
        assertEquals("Pick Up", tabLayout.getTabAt(0).getText().toString());
        assertEquals("Upcoming", tabLayout.getTabAt(1).getText().toString());
        assertEquals("Selesai", tabLayout.getTabAt(2).getText().toString());
        ViewPager2 pager = tabs().viewPager;
        assertEquals(1, pager.getCurrentItem());

        // Upcoming, today .. today+7: the officer's OPEN/SCHEDULED orders at OUT01.
        OrderListFragment upcoming = page(1);
        assertTrue(await(() -> upcoming.orderCountText.getText().toString().equals("3")));
        assertEquals(List.of("HS1001", "HS1002", "HS1004"), shownIds(upcoming));
        assertEquals("UPCOMING", server.requestBodies("order_list").get(0)
                .getAsJsonArray("PARAM2").get(0).getAsJsonObject().get("P7").getAsString());

        // Pick up, the 14 days up to today: the orders under way.
        OrderListFragment pickUp = page(0);
        assertTrue(await(() -> pickUp.orderCountText.getText().toString().equals("2")));
        assertEquals(List.of("HS1003", "HS1008"), shownIds(pickUp).stream().sorted().collect(java.util.stream.Collectors.toList()));

        // Finished: at branch, complete and cancelled.
        OrderListFragment finish = page(2);
        assertTrue(await(() -> finish.orderCountText.getText().toString().equals("3")));

        // A range with no orders empties the page.
        pickDate(finish.toDateField, 20);
        pickDate(finish.fromDateField, 10);
        assertTrue(await(() -> finish.orderCountText.getText().toString().equals("0")
                && finish.emptyLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, finish.recyclerView.getVisibility());
        assertEquals(server.date(10), finish.fromDateField.getText().toString());

        // A row opens the detail screen of its order.
        OrderListFragment upcomingAgain = page(1);
        assertTrue(await(() -> upcomingAgain.orderCountText.getText().toString().equals("3")));
        shownIds(upcomingAgain);
        upcomingAgain.recyclerView.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DetailOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("HS1001", started.getStringExtra("HS_ID"));
    }

    @Test
    public void upcomingRangeFollowsBothPickersAndSwipeReloads() throws InterruptedException {
        UpcomingOrderFragment upcoming = (UpcomingOrderFragment) page(1);
        assertTrue(await(() -> upcoming.orderCountText.getText().toString().equals("3")));

        // TO through MultiClickListener/ScheduleDateListener, FROM through DialogClickListener/UpcomingDateListener.
        pickDate(upcoming.toDateField, 1);
        assertTrue(await(() -> upcoming.orderCountText.getText().toString().equals("3")));
        pickDate(upcoming.fromDateField, 1);
        assertTrue(await(() -> upcoming.orderCountText.getText().toString().equals("1")));
        assertEquals(List.of("HS1004"), shownIds(upcoming));

        int before = server.requestCount("order_list");
        pullToRefresh(upcoming.swipeRefresh);
        assertTrue(server.awaitRequests("order_list", before + 1, 5000));
        assertTrue(await(() -> !upcoming.swipeRefresh.isRefreshing()));
        com.google.gson.JsonObject sent = server.requestBodies("order_list").get(before)
                .getAsJsonArray("PARAM2").get(0).getAsJsonObject();
        assertEquals(server.date(1), sent.get("P1").getAsString());
        assertEquals(server.date(1), sent.get("P2").getAsString());
        assertEquals("HS001", sent.get("P3").getAsString());
        assertEquals("OUT01", sent.get("P4").getAsString());
    }
}
