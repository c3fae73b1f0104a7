/*
 * Drives the Schedule tab of a logged-in HomeActivity under Robolectric. setUp selects the
 * schedule item, waits for the fragment's adapter and for its progress bar to hide, and the tests
 * then read the fragment's fields (orders, calendarView, tvDate, chatData) directly. Days are
 * ScheduleScreens.date offsets from today, so the expected HS IDs depend on the order data the
 * test environment provides for those days. Chat notices go out as synchronous local broadcasts
 * with the action "ChatData", so their effect is visible after one idle.
 */
package app.calendar;

import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.await;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.idle;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;
import com.elvarix.prodiahomeservicev2.model.ChatData;
import com.elvarix.prodiahomeservicev2.model.Order;
import com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import session.SessionManager;

/** The Schedule tab: dots on the days with visits, the chosen day's visits, and what its rows open. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleCalendarFragmentTest extends StartFlow.LoggedIn {
    private HomeActivity home;
    private ScheduleCalendarFragment calendar;

    @Before
    public void setUp() throws InterruptedException {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.bottomNavigation.setSelectedItemId(R.id.schedule);
        // The bottom-navigation change commits its fragment transaction asynchronously, so the
        // looper must run before the fragment is looked up in home_container.
        idle();
        calendar = (ScheduleCalendarFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // Waiting on both the adapter and the hidden progress bar means the first day's load has
        // finished, so tests can read calendar.orders without racing the request.
        assertTrue(await(() -> calendar.adapter != null && calendar.progressBar.getVisibility() == View.GONE));
    }

    /**
     * Parses the dd-MM-yyyy string for today plus offset days into a Date at local midnight, the
     * form calendarView.getEvents takes here; a string in any other form makes parse throw.
     */
    private static java.util.Date day(int offset) throws Exception {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(ScheduleScreens.date(offset));
    }

    /**
     * Keeps the HS IDs in list order, so an equals check on the result tests order as well as
     * content.
     */
    private List<String> shownOrders() {
        List<String> ids = new ArrayList<>();
        for (Order order : calendar.orders) {
            ids.add(order.getHS_ID());
        }
        return ids;
    }

    @Test
    public void dotsMarkTheDaysWithVisitsAndATappedDayListsItsVisits() throws Exception {
        // Before any tap, the header shows today's date.
        assertEquals(ScheduleScreens.date(0), calendar.tvDate.getText().toString());
        // Today's visits of this officer at this outlet (HS1009 is at the other outlet).
        assertTrue(shownOrders().containsAll(List.of("HS1001", "HS1002", "HS1003")));
        assertFalse(shownOrders().contains("HS1009"));
        // HS1004 belongs to tomorrow (the last tap below lists it), so it must not leak into
        // today's list.
        assertFalse(shownOrders().contains("HS1004"));
        // Dots for other days arrive asynchronously, so this waits for tomorrow's event. The
        // lambda can't throw the checked exception from day(), hence the rethrow as
        // AssertionError.
        assertTrue(await(() -> {
            try {
                return !calendar.calendarView.getEvents(day(1)).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
        // Today has a dot and day +20 has none, which sets up the empty-day case below.
        assertFalse(calendar.calendarView.getEvents(day(0)).isEmpty());
        assertTrue(calendar.calendarView.getEvents(day(20)).isEmpty());

        ScheduleScreens.tapDay(calendar.calendarView, ScheduleScreens.date(20));
        assertEquals(ScheduleScreens.date(20), calendar.tvDate.getText().toString());
        // An empty day shows layoutEmpty rather than an empty list, and its load must have
        // finished.
        assertTrue(await(() -> calendar.layoutEmpty.getVisibility() == View.VISIBLE && calendar.progressBar.getVisibility() == View.GONE));
        assertEquals(View.GONE, calendar.recyclerView.getVisibility());

        ScheduleScreens.tapDay(calendar.calendarView, ScheduleScreens.date(1));
        // Waiting for exactly [HS1004] also proves today's three orders were replaced, not
        // appended to.
        assertTrue(await(() -> calendar.recyclerView.getVisibility() == View.VISIBLE && shownOrders().equals(List.of("HS1004"))));
    }

    @Test
    public void aRowOpensItsOrderAndAChatNoticeMarksItsRowUnread() throws InterruptedException {
        // Row 0 corresponds to HS1001, as the intent extra checked below confirms.
        View first = rows(calendar.recyclerView).get(0);
        first.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailOrderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("HS1001", opened.getStringExtra("HS_ID"));

        // A notice for HS1003 with a new room should turn that order unread with a chat count of 1
        // and leave the other orders read.
        ChatData notice = new ChatData();
        notice.hsId = "HS1003";
        notice.roomId = "RM-NEW";
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("ChatData").putExtra("data", notice));
        idle();
        // Looks up by HS ID rather than by index, because only membership of today's list was
        // asserted.
        Order third = calendar.orders.get(shownOrders().indexOf("HS1003"));
        assertFalse(third.getIsRead());
        assertEquals(Integer.valueOf(1), third.getCountChat());
        assertTrue(calendar.orders.get(0).getIsRead());
    }

    /** With the outlet's setting under key empty, "create schedule" only shows the outlet toast. */
    private void createScheduleIsRefusedWithout(String key) {
        // commit() writes the empty value synchronously, so the click right after already sees it.
        SessionManager.editor.putString(key, "").commit();
        calendar.getView().findViewById(R.id.btnCreateNewSchedule).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Longitude & Latitude Outlet Belum Terisi"));
        // No activity was started for result, so the create-schedule screen never opened.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }

    @Test
    public void createScheduleNeedsTheOutletsPosition() {
        createScheduleIsRefusedWithout("key_latitude");
    }

    @Test
    public void createScheduleNeedsTheOutletsRadius() {
        // Emptying the radius alone is enough to refuse, so each setting is checked separately.
        createScheduleIsRefusedWithout("radius");
    }

    @Test
    public void aChatNoticeNoLongerReachesTheTabOnceAnotherTabIsShown() {
        // Once the profile tab is shown, the notice sent afterwards must leave chatData null.
        // Because sendBroadcastSync delivers at once, no idle is needed before the check.
        home.bottomNavigation.setSelectedItemId(R.id.profile);
        idle();
        ChatData notice = new ChatData();
        notice.hsId = "HS1003";
        notice.roomId = "RM-NEW";
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("ChatData").putExtra("data", notice));
        assertNull(calendar.chatData);
    }
}
