/*
 * Drives the Home screen's OrderTabsFragment, a TabLayout over a ViewPager2 holding three
 * OrderListFragment pages: Pick Up, Upcoming and Selesai. The page() helper moves the pager and
 * waits for the resumed child fragment tagged "f" plus the position, which is how ViewPager2's
 * fragment adapter tags its pages. Each page sends an order_list request with its own kind and
 * date range, then shows the returned count and rows. The tests read the bodies the inherited
 * server received to check what was sent. The date pickers and pull-to-refresh each trigger a new
 * load of the same page.
 */
package app.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


/** The Home tab: three order pages in a ViewPager2, each loading its kind of orders for a date range. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabsFragmentTest extends StartFlow.LoggedIn {
    /**
     * A fresh HomeActivity is built before every test, so tab and page state never carries over
     * between tests.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        // setup() takes the activity through resume, and idling the main looper lets the pending
        // fragment transaction put OrderTabsFragment into home_container before any lookup.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private OrderTabsFragment tabs() {
        return (OrderTabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /**
     * Jumps without animation, then polls, because ViewPager2 creates and resumes the page
     * fragment asynchronously.
     */
    private OrderListFragment page(int position) throws InterruptedException {
        OrderTabsFragment tabs = tabs();
        tabs.viewPager.setCurrentItem(position, false);
        final OrderListFragment[] found = new OrderListFragment[1];
        assertTrue(StartFlow.await(() -> {
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                // Requiring isResumed skips a page that is still starting or already being torn
                // down, so the fragment returned is the one on screen.
                if (f.isResumed() && f instanceof OrderListFragment && "f" .concat(String.valueOf(position)).equals(f.getTag())) {
                    found[0] = (OrderListFragment) f;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /**
     * Returns the HS id texts of the rows StartFlow.rows yields within 4000 ms, in the order it
     * yields them.
     */
    private static List<String> shownIds(OrderListFragment page) {
        List<String> ids = new ArrayList<>();
        for (View row : StartFlow.rows(page.recyclerView, 4000)) {
            ids.add(((TextView) row.findViewById(R.id.text_hs_id)).getText().toString());
        }
        return ids;
    }

    @Test
    public void pagesLoadTheirOrdersForTheDateRangeAndARowOpensTheDetail() throws InterruptedException {
        TabLayout tabLayout = tabs().tabLayout;
        assertEquals(3, tabLayout.getTabCount());
        assertEquals("Pick Up", tabLayout.getTabAt(0).getText().toString());
        assertEquals("Upcoming", tabLayout.getTabAt(1).getText().toString());
        assertEquals("Selesai", tabLayout.getTabAt(2).getText().toString());
        ViewPager2 pager = tabs().viewPager;
        // Upcoming, at index 1, is the page shown first, which is why the first order_list request
        // below comes from it.
        assertEquals(1, pager.getCurrentItem());

        // Upcoming, today .. today+7: the officer's OPEN/SCHEDULED orders at OUT01.
        OrderListFragment upcoming = page(1);
        // Waiting for the count text ensures the load has finished before the rows are read.
        assertTrue(StartFlow.await(() -> upcoming.orderCountText.getText().toString().equals("3")));
        assertEquals(List.of("HS1001", "HS1002", "HS1004"), shownIds(upcoming));
        // P7 of the first PARAM2 entry names the kind of orders the page asks for.
        assertEquals("UPCOMING", server.requestBodies("order_list").get(0)
                .getAsJsonArray("PARAM2").get(0).getAsJsonObject().get("P7").getAsString());

        // Pick up, the 14 days up to today: the orders under way.
        OrderListFragment pickUp = page(0);
        assertTrue(StartFlow.await(() -> pickUp.orderCountText.getText().toString().equals("2")));
        // The rows are sorted before comparing, so only which orders appear is checked, not their
        // order.
        assertEquals(List.of("HS1003", "HS1008"), shownIds(pickUp).stream().sorted().collect(java.util.stream.Collectors.toList()));

        // Finished: at branch, complete and cancelled.
        OrderListFragment finish = page(2);
        assertTrue(StartFlow.await(() -> finish.orderCountText.getText().toString().equals("3")));

        // A range with no orders empties the page.
        StartFlow.pickDate(finish.toDateField, 20);
        StartFlow.pickDate(finish.fromDateField, 10);
        assertTrue(StartFlow.await(() -> finish.orderCountText.getText().toString().equals("0")
                && finish.emptyLayout.getVisibility() == View.VISIBLE));
        // With an empty result the list is hidden while emptyLayout is shown.
        assertEquals(View.GONE, finish.recyclerView.getVisibility());
        assertEquals(server.date(10), finish.fromDateField.getText().toString());

        // A row opens the detail screen of its order.
        OrderListFragment upcomingAgain = page(1);
        assertTrue(StartFlow.await(() -> upcomingAgain.orderCountText.getText().toString().equals("3")));
        // Called only to wait until rows are laid out, so getChildAt(0) below is not null.
        shownIds(upcomingAgain);
        upcomingAgain.recyclerView.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(DetailOrderActivity.class.getName(), started.getComponent().getClassName());
        // The detail screen receives the clicked order's id as the HS_ID extra.
        assertEquals("HS1001", started.getStringExtra("HS_ID"));
    }

    @Test
    public void upcomingRangeFollowsBothPickersAndSwipeReloads() throws InterruptedException {
        UpcomingOrderFragment upcoming = (UpcomingOrderFragment) page(1);
        assertTrue(StartFlow.await(() -> upcoming.orderCountText.getText().toString().equals("3")));

        // TO through MultiClickListener/UpcomingToDateListener, FROM through DialogClickListener/UpcomingFromDateListener.
        StartFlow.pickDate(upcoming.toDateField, 1);
        assertTrue(StartFlow.await(() -> upcoming.orderCountText.getText().toString().equals("3")));
        StartFlow.pickDate(upcoming.fromDateField, 1);
        assertTrue(StartFlow.await(() -> upcoming.orderCountText.getText().toString().equals("1")));
        assertEquals(List.of("HS1004"), shownIds(upcoming));

        // The count is taken before the swipe, so the body at index before is the one the refresh
        // sent.
        int before = server.requestCount("order_list");
        StartFlow.pullToRefresh(upcoming.swipeRefresh);
        assertTrue(server.awaitRequests("order_list", before + 1, 5000));
        assertTrue(StartFlow.await(() -> !upcoming.swipeRefresh.isRefreshing()));
        com.google.gson.JsonObject sent = server.requestBodies("order_list").get(before)
                .getAsJsonArray("PARAM2").get(0).getAsJsonObject();
        // The refresh reuses the picked range in P1 and P2, together with the officer in P3 and
        // the outlet in P4, instead of resetting to the default range.
        assertEquals(server.date(1), sent.get("P1").getAsString());
        assertEquals(server.date(1), sent.get("P2").getAsString());
        assertEquals("HS001", sent.get("P3").getAsString());
        assertEquals("OUT01", sent.get("P4").getAsString());
    }
}
