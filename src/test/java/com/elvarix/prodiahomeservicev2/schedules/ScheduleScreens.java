/*
 * Static helpers that let the schedule tests drive Robolectric activities: polling for async
 * replies, running the main looper, reading the intent a screen started for a result, building
 * that screen and passing its result back. tapDay taps a CompactCalendarView day by computing the
 * cell's place in a fixed 700-pixel layout. PlaceGeocoder shadows Geocoder with an in-memory place
 * table, so address lookups answer from the places a test registers.
 */
package com.elvarix.prodiahomeservicev2.schedules;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.StartFlow;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Driving the schedule screens under Robolectric: waiting for replies, hopping between screens. */
public final class ScheduleScreens {
    private ScheduleScreens() {
    }

    /**
     * Polls the condition through StartFlow.waitFor with a limit of 20000 and returns its final
     * answer, so callers wrap it in assertTrue.
     */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        return StartFlow.waitFor(condition, 20000);
    }

    /** Room's multi-instance invalidation binds its service; Robolectric needs the binder given. */
    public static void serveRoom(android.app.Application app) {
        StartFlow.serveRoom(app);
    }

    public static void idle() {
        StartFlow.idle();
    }

    /** Lets more than the Register button's 2 s debounce pass. */
    public static void passDebounce() {
        // idleFor moves the main looper's clock forward three seconds and runs each task that
        // falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The intent the screen just launched for a result, with its class checked. */
    public static Intent launched(Activity host, Class<?> expected) {
        // getNextStartedActivityForResult consumes the launch it returns, so each call reads the
        // next one; the assert message names the class actually launched.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("nothing launched from " + host.getClass().getSimpleName(), started);
        assertTrue(started.intent.getComponent().getClassName(), started.intent.getComponent().getClassName().equals(expected.getName()));
        return started.intent;
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible before the
        // instance is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the finished screen's result back to the screen that launched it. */
    public static void answer(Activity host, Intent launched, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " has not finished", finished.isFinishing());
        // The host matches the result to its request by the launching intent; idle then runs
        // whatever the host posted while handling it.
        shadowOf(host).receiveResult(launched, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    public static List<View> rows(RecyclerView list) {
        return StartFlow.rows(list, 6000);
    }

    public static void type(EditText field, String text) {
        // Setting the text fires the field's watchers, and idle lets their posted work run before
        // the caller reads the outcome.
        field.setText(text);
        idle();
    }

    public static String date(int dayOffset) {
        Calendar day = Calendar.getInstance();
        // Calendar.add carries over month and year ends, so an offset past the month's last day
        // lands in the next month; a negative offset goes back.
        day.add(Calendar.DATE, dayOffset);
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(day.getTime());
    }

    /** Taps the calendar's cell of a dd-MM-yyyy day (its month is scrolled to first). */
    public static void tapDay(CompactCalendarView calendar, String ddMMyyyy) throws ParseException {
        Calendar target = Calendar.getInstance();
        target.setTime(new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(ddMMyyyy));
        Calendar shown = Calendar.getInstance();
        shown.setTime(calendar.getFirstDayOfCurrentMonth());
        // Months are compared as one number, year times 12 plus the zero-based month, so the loop
        // scrolls one month per step in the needed direction and rereads the shown month after
        // each scroll.
        int want = target.get(Calendar.YEAR) * 12 + target.get(Calendar.MONTH);
        while (shown.get(Calendar.YEAR) * 12 + shown.get(Calendar.MONTH) != want) {
            if (shown.get(Calendar.YEAR) * 12 + shown.get(Calendar.MONTH) < want) {
                calendar.scrollRight();
            } else {
                calendar.scrollLeft();
            }
            idle();
            shown.setTime(calendar.getFirstDayOfCurrentMonth());
        }
        // 100 x 100 px per day cell (7 columns, 7 rows with the day names on top).
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 700);
        // Measuring, laying out and drawing into a bitmap gives the view a rendered grid at this
        // size before it is touched.
        calendar.draw(new Canvas(Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888)));
        // Columns start on Sunday: a month whose first day is a Friday (DAY_OF_WEEK 6) gives
        // firstColumn 5, so day 5 falls in cell 4 + 5 = 9, column 2 of grid row 1, tapped at x 250
        // and at y 250, since y skips the day-name row.
        int firstColumn = (shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 7) % 7;
        int cell = target.get(Calendar.DAY_OF_MONTH) - 1 + firstColumn;
        float x = (cell % 7) * 100 + 50;
        float y = (cell / 7 + 1) * 100 + 50;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a single tap at the cell centre.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        calendar.dispatchTouchEvent(down);
        calendar.dispatchTouchEvent(up);
        idle();
    }

    /**
     * The platform Geocoder as the test sets it up: named places, and for any position the
     * address of the nearest named place.
     */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static, so every Geocoder shares it; entries are keyed by lower-cased name in insertion
         * order, and a repeated name replaces the stored address but keeps its earlier position.
         */
        public static final Map<String, Address> PLACES = new LinkedHashMap<>();

        public static void add(String name, double lat, double lng, String street, String number, String line) {
            Address address = new Address(Locale.getDefault());
            address.setFeatureName(name);
            address.setLatitude(lat);
            address.setLongitude(lng);
            address.setThoroughfare(street);
            address.setSubThoroughfare(number);
            address.setAddressLine(0, line);
            PLACES.put(name.toLowerCase(Locale.ROOT), address);
        }

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so code that checks isPresent goes on to use it.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address best = null;
            double bestDistance = Double.MAX_VALUE;
            for (Address a : PLACES.values()) {
                // Distance is the plain hypotenuse of the degree differences; the strict less-than
                // keeps the earliest added place on a tie.
                double d = Math.hypot(a.getLatitude() - latitude, a.getLongitude() - longitude);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = a;
                }
            }
            List<Address> found = new ArrayList<>();
            if (best != null) {
                // A new Address takes the nearest place's names and line but the queried
                // coordinates, leaving the stored entry as it was; with no places the list comes
                // back empty.
                Address at = new Address(Locale.getDefault());
                at.setFeatureName(best.getFeatureName());
                at.setThoroughfare(best.getThoroughfare());
                at.setSubThoroughfare(best.getSubThoroughfare());
                at.setAddressLine(0, best.getAddressLine(0));
                at.setLatitude(latitude);
                at.setLongitude(longitude);
                found.add(at);
            }
            return found;
        }

        @Implementation
        protected void getFromLocationName(String name, int maxResults, Geocoder.GeocodeListener listener) {
            List<Address> found = new ArrayList<>();
            for (Map.Entry<String, Address> e : PLACES.entrySet()) {
                // A case-insensitive substring match on the keys; only the first match in
                // insertion order is returned, and the listener is called at once, with an empty
                // list when nothing matches.
                if (e.getKey().contains(name.toLowerCase(Locale.ROOT))) {
                    found.add(e.getValue());
                    break;
                }
            }
            listener.onGeocode(found);
        }
    }
}
