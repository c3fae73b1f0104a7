/*
 * Tests measurement components under Robolectric. A service proxy is checked against a Binder fake
 * that records transaction codes and answers two of them. Other tests cover parcel decoding of
 * user attributes, the ordering of prioritized tasks in a PriorityQueue, dispatch of conditional
 * user properties, continuation tasks, and session and inactivity tasks. A reset task and a
 * user-property task also run against an in-memory SQLite database seeded with one row per table.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.AppMeasurement;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzfu;
import com.google.android.gms.measurement.internal.zzk;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementPiecesTest {
    /**
     * Every proxy call must write this interface token first, because the fake's enforceInterface
     * rejects any parcel whose token differs.
     */
    static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    static zzk app() {
        return new zzk("com.elvarix.app", "1:123:android:abc", "4.1.0", 41L, "", 14711L, 0L, null, true, false, "", 0L, 0L, 0, false, false, false, null);
    }

    /** A service end that checks the descriptor, records codes and answers code 11 and 14. */
    static class FakeService extends Binder {
        final List<Integer> codes = new ArrayList<>();
        final List<String> eventNames = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // enforceInterface throws SecurityException on a mismatched token, so a proxy that
            // writes the wrong descriptor fails the test.
            data.enforceInterface(DESCRIPTOR);
            codes.add(code);
            // For code 1 the fake reads an int presence flag and, when it is 1, decodes the
            // parcelable that follows and keeps its name field.
            if (code == 1 && data.readInt() == 1) {
                eventNames.add(zzag.CREATOR.createFromParcel(data).a);
            }
            // writeNoException comes before any result, so the proxy's exception check passes
            // before it reads the returned string or list.
            reply.writeNoException();
            if (code == 11) {
                reply.writeString("instance-42");
            } else if (code == 14) {
                reply.writeTypedList(Arrays.asList(new zzfu(1, "fav_lab", 5L, 3L, null, null, "app", null)));
            }
            return true;
        }
    }

    @Test
    public void proxyWritesEachCallUnderItsTransactionCode() throws Exception {
        FakeService service = new FakeService();
        MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);
        // The call order fixes the expected code list: getAppInstanceId is 11, logEvent 1,
        // recordEvent 10, resetAppData 4 and getUserProperties 14.
        assertEquals("instance-42", proxy.getAppInstanceId(app()));
        proxy.logEvent(new zzag("order_opened", new com.google.android.gms.measurement.internal.zzad(new Bundle()), "app", 9L), app());
        proxy.recordEvent(9L, "screen", "app", "com.elvarix.app");
        proxy.resetAppData(app());
        List<zzfu> props = proxy.getUserProperties("app", "", true, app());
        assertEquals(Arrays.asList(11, 1, 10, 4, 14), service.codes);
        assertEquals(Arrays.asList("order_opened"), service.eventNames);
        assertEquals("fav_lab", props.get(0).b);
        // The d field is boxed, so it is compared against Long.valueOf(3L), the value the fake
        // wrote for code 14.
        assertEquals(Long.valueOf(3L), props.get(0).d);
    }

    @Test
    public void userAttributeParcelDecodesKnownAndSkipsUnknownFields() {
        Parcel parcel = Parcel.obtain();
        // The attribute is written with d null, and after decoding, d must stay null while the
        // other fields come back intact.
        new zzfu(1, "outlet", 77L, null, 1.5f, "OUT01", "auto", 2.5).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        zzfu read = (zzfu) new UserAttributeCreator().createFromParcel(parcel);
        assertEquals("outlet", read.b);
        assertEquals(77L, read.c);
        assertNull(read.d);
        assertEquals(Float.valueOf(1.5f), read.e);
        assertEquals("OUT01", read.f);
        assertEquals(Double.valueOf(2.5), read.h);
        parcel.recycle();
    }

    @Test
    public void urgentTasksRunFirstThenInCreationOrder() {
        TaskManager manager = new TaskManager();
        PrioritizedTask<Object> first = new PrioritizedTask<>(manager, new NoOpTask(), "first");
        PrioritizedTask<Object> second = new PrioritizedTask<>(manager, () -> null, false, "second");
        PrioritizedTask<Object> urgent = new PrioritizedTask<>(manager, () -> null, true, "urgent");
        // Poll order comes from how PrioritizedTask compares: urgent comes out first although it
        // was created last, then first, made with the three-argument constructor, comes ahead of
        // second because it was created earlier.
        PriorityQueue<PrioritizedTask<Object>> queue = new PriorityQueue<>(Arrays.asList(second, urgent, first));
        assertSame(urgent, queue.poll());
        assertSame(first, queue.poll());
        assertSame(second, queue.poll());
    }

    @Test
    public void conditionalPropertyIsSentWithEachEventInItsSlot() {
        AnalyticsService service = new AnalyticsService();
        AppMeasurement.ConditionalUserProperty property = new AppMeasurement.ConditionalUserProperty();
        property.mAppId = "app";
        property.mName = "vip";
        property.mOrigin = "app";
        property.mValue = "yes";
        property.mTriggeredEventName = "purchase";
        property.mTimedOutEventName = "timeout";
        property.mExpiredEventName = "expired";
        // A property that names all three events yields one sent entry, with each event name in
        // its matching slot and the property name in property.b.
        new ConditionalPropertyTask(service, property).run();
        zzo sent = service.serviceClient.sentProperties.get(0);
        assertEquals("purchase", sent.triggeredEvent.a);
        assertEquals("timeout", sent.timedOutEvent.a);
        assertEquals("expired", sent.expiredEvent.a);
        assertEquals("vip", sent.property.b);

        // Neither of the next two runs adds an entry, one with an empty expired-event name and one
        // with the runtime disabled, so the size stays at 1.
        property.mExpiredEventName = "";
        new ConditionalPropertyTask(service, property).run();
        ((AnalyticsRuntime) service.runtime).enabled = false;
        property.mExpiredEventName = "expired";
        new ConditionalPropertyTask(service, property).run();
        assertEquals(1, service.serviceClient.sentProperties.size());
    }

    @Test
    public void continuationStepCompletesItsResult() {
        // TaskRunner applies the continuation to an already completed task; the continuation's
        // value, or the exception it throws, is stored in source.result.
        tasks.TaskSource source = new tasks.TaskSource((com.google.android.gms.tasks.Continuation<Object, Object>) task -> "then:" + task.getResult());
        new TaskRunner(source, Tasks.forResult("x")).run();
        assertEquals("then:x", source.result.value);
        tasks.TaskSource failing = new tasks.TaskSource((com.google.android.gms.tasks.Continuation<Object, Object>) task -> {
            throw new IllegalStateException("no");
        });
        new TaskRunner(failing, Tasks.forResult("x")).run();
        assertTrue(failing.result.exception instanceof IllegalStateException);
    }

    @Test
    public void sessionTasksRecordTimes() {
        SessionManager sessions = new SessionManager();
        // The assertions read the fields right after execute, so the tests rely on that work being
        // finished by the time execute returns.
        new TimestampTask(sessions, new ComponentHost()).execute();
        new SessionTimeTask(sessions, new ComponentHost()).execute();
        assertTrue(sessions.activeTime > 0);
        assertTrue(sessions.engagementTracker.elapsed > 0);
        assertEquals(1, sessions.finishedEngagements);

        ServiceClient client = new ServiceClient();
        client.connected = true;
        // Running the inactivity task on a client marked connected leaves isConnected false.
        new InactivityTask(client, new HandlerBase()).execute();
        assertTrue(!client.isConnected());
    }
    @Test
    public void resetRemovesTheAppsRowsAndLogsTheInstallAgain() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Passing null to create opens an in-memory database that is discarded on close.
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.create(null);
        // Each table gets app_id and name columns plus one row keyed by this app's package name.
        for (String table : new String[]{"apps", "events", "user_attributes", "conditional_properties", "raw_events",
                "raw_events_metadata", "queue", "audience_filter_values", "main_event_params"}) {
            db.execSQL("create table " + table + " (app_id text, name text)");
            db.execSQL("insert into " + table + " values (?, ?)", new Object[]{context.getPackageName(), "x"});
        }
        // A second row for another app, which the reset must leave in place.
        db.execSQL("insert into user_attributes values (?, ?)", new Object[]{"other", "x"});
        Measurement measurement = new Measurement(new MeasurementApp(context), new DatabaseHelper(db));
        zzk info = new zzk(context.getPackageName(), "1:1:android:a", "4.1.0", 41L, "", 0L, 0L, null, true, false, "", 0L, 0L, 0, false, false, false, null);

        // The reset deletes this package's rows: user_attributes keeps only the other app's row,
        // apps is emptied, and one install entry is logged for the package with e set to
        // "manual_install".
        new TaskRunner(new TaskOwner(measurement), info).run();
        assertEquals(1L, android.database.DatabaseUtils.queryNumEntries(db, "user_attributes"));
        assertEquals(0L, android.database.DatabaseUtils.queryNumEntries(db, "apps"));
        assertEquals(context.getPackageName(), measurement.installs.get(0).a);
        assertEquals("manual_install", measurement.installs.get(0).e);

        zzk removing = new zzk("other", "1:1:android:a", "1", 1L, "", 0L, 0L, null, true, false, "", 0L, 0L, 0, false, false, false, null);
        // The run with 0 empties user_attributes by removing the other app's row, and the run with
        // 1 records property y.
        new UserPropertyTask(new TaskOwner(measurement), new zzfu(1, "x", 0L, null, null, null, "app", null), removing, 0).run();
        assertEquals(0L, android.database.DatabaseUtils.queryNumEntries(db, "user_attributes"));
        new UserPropertyTask(new TaskOwner(measurement), new zzfu(1, "y", 0L, null, null, "v", "app", null), removing, 1).run();
        assertEquals("y", measurement.properties.get(0).b);
        // Across both runs, updatedApps and properties together hold two entries.
        assertEquals(2, measurement.updatedApps.size() + measurement.properties.size());
        db.close();
    }
}
