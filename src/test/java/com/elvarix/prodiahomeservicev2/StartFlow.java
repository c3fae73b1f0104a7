package com.elvarix.prodiahomeservicev2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.MultiInstanceInvalidationService;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the screen tests share: the stub server the app is pointed at, the session, Room's service,
 * and waiting for the app's threads (OkHttp, the splash thread).
 */
public final class StartFlow {
    private StartFlow() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; false when the time is up. */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** The next activity started from the application or from the given activity, waiting for it. */
    public static Intent nextActivity(Application app, Activity from, long millis) throws InterruptedException {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = from != null ? shadowOf(from).getNextStartedActivity() : null;
            if (i == null) i = shadowOf(app).getNextStartedActivity();
            found[0] = i;
            return i != null;
        }, millis);
        return found[0];
    }

    /** Starts the stub server and points the app's three addresses at it. */
    public static StubServer startServer(Application app) {
        StubServer server = StubServer.start();
        server.pointApp(app);
        return server;
    }

    /** Room's multi-instance invalidation binds its service: hand Robolectric the real one. */
    public static void serveRoom(Application app) {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MultiInstanceInvalidationService.class),
                Robolectric.buildService(MultiInstanceInvalidationService.class).create().get().onBind(new Intent()));
    }

    /** The Room database is a process-wide singleton: closes it, so the next test gets a fresh one. */
    public static void resetDatabase() throws ReflectiveOperationException {
        Field instance = HomeServiceDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        HomeServiceDatabase db = (HomeServiceDatabase) instance.get(null);
        if (db != null) {
            db.close();
        }
        instance.set(null, null);
    }

    /** waitFor with 10 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 10000);
    }

    /** Picks a day (today + dayOffset) in the DatePickerDialog the field opens, as the officer does. */
    public static void pickDate(View field, int dayOffset) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, dayOffset);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** What a pull on the list does: the refresh spinner shows and the page's refresh listener runs. */
    public static void pullToRefresh(SwipeRefreshLayout swipe) {
        try {
            Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) field.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out 1080 wide and height high and returns the rows it shows. */
    public static List<View> rows(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Base of a screen test: app, and the stub server it is pointed at, started before and stopped after each test. */
    public abstract static class Served {
        protected Application app;
        protected StubServer server;

        @Before
        public void startStubServer() {
            app = RuntimeEnvironment.getApplication();
            server = startServer(app);
        }

        @After
        public void stopStubServer() {
            server.stop();
        }
    }

    /** Served, with officer HS001 logged in at outlet OUT01, Room's service handed over and the database dropped after each test. */
    public abstract static class LoggedIn extends Served {
        @Before
        public void logInOfficer() {
            server.logIn(app, "HS001", "OUT01");
            serveRoom(app);
        }

        @After
        public void dropDatabase() throws ReflectiveOperationException {
            resetDatabase();
        }
    }
}
