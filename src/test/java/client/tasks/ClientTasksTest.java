/*
 * Drives the client-side task classes directly, one run() at a time, and checks what they do
 * through a RecordingHandler on the main looper, plain lists filled by callbacks, and the public
 * fields of the objects they act on. Messages only reach the handler once the looper is idled, so
 * the first test drains it before reading anything; the other tests assert right after run(). The
 * referrer and event tests each build a ClientLoader on the Robolectric application, and its event
 * logger, prefs and config hold the state they check.
 */
package client.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.analytics.ClientLoader;
import app.analytics.EventProcessor;
import app.analytics.EventService;
import app.analytics.FeatureFlags;
import app.analytics.Logger;
import app.analytics.ReferrerRequest;
import app.analytics.UploadJobRunner;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.n_2;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The plain Application class is used, so no app-specific startup code runs before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientTasksTest {

    static class RecordingHandler extends Handler {
        final List<Message> messages = new ArrayList<>();

        RecordingHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // Looper recycles a Message once handleMessage returns, so a copy is kept; reading the
            // original's what or obj later could see cleared or reused fields.
            messages.add(Message.obtain(msg));
        }
    }

    @Test
    public void clientWorkRunsUnderItsLockAndFailuresGoToTheHandler() {
        RecordingHandler handler = new RecordingHandler();
        n_2 client = new n_2(new q_2(handler));
        final boolean[] locked = {false};
        new LockedTask(client) {
            @Override
            public void doWork() {
                // Checked from inside doWork, so it proves run() holds the client's lock while the
                // work runs, not merely before or after it.
                locked[0] = ((java.util.concurrent.locks.ReentrantLock) client.b).isHeldByCurrentThread();
            }
        }.run();
        assertTrue(locked[0]);
        // This task throws; run() must not let the exception escape, since the test goes on, and
        // the exception is expected to reach the handler instead.
        new LockedTask(client) {
            @Override
            public void doWork() {
                throw new IllegalStateException("broken");
            }
        }.run();
        // onSignInComplete with null posts a second message to the same handler, after the failure
        // message.
        new WeakResultCallback(client).onSignInComplete(null);
        // Nothing is delivered until the main looper is idled; before this the list is still
        // empty.
        shadowOf(Looper.getMainLooper()).idle();
        // Order follows posting: index 0 is the failure (what 2, carrying the thrown exception
        // itself), index 1 the sign-in result (what 1, carrying a SignInResultTask).
        assertEquals(2, handler.messages.get(0).what);
        assertEquals("broken", ((RuntimeException) handler.messages.get(0).obj).getMessage());
        assertEquals(1, handler.messages.get(1).what);
        assertTrue(handler.messages.get(1).obj instanceof SignInResultTask);
    }

    @Test
    public void connectionFailureRestartsOrIsRecorded() {
        n_2 client = new n_2(new q_2(new RecordingHandler()));
        ConnectionCallbacks callbacks = new ConnectionCallbacks(client);
        // The same callbacks object is driven twice, with l changed between calls: with l true a
        // network error is expected to leave restarts at 2, with l false an internal error is
        // expected to be kept as the very same object in failure.
        client.l = true;
        callbacks.onConnectionFailed(new ConnectionResult(ConnectionResult.NETWORK_ERROR));
        assertEquals(2, client.restarts);
        client.l = false;
        ConnectionResult failure = new ConnectionResult(ConnectionResult.INTERNAL_ERROR);
        callbacks.onConnectionFailed(failure);
        assertSame(failure, client.failure);

        final List<Object> signIns = new ArrayList<>();
        // r gets a non-null object and k gets signIns::add, so whatever onConnected passes on is
        // captured; a WeakResultCallback is expected first.
        client.r = new Object();
        client.k = signIns::add;
        callbacks.onConnected(null);
        assertTrue(signIns.get(0) instanceof WeakResultCallback);
    }

    @Test
    public void lateCallbackGetsTheStagesAlreadyReached() {
        final List<String> stages = new ArrayList<>();
        LifecycleCallback callback = new LifecycleCallback(null) {
            @Override public void onCreate(Bundle state) { stages.add("create:" + (state != null ? state.getString("k") : null)); }
            @Override public void onStart() { stages.add("start"); }
            @Override public void onResume() { stages.add("resume"); }
            @Override public void onStop() { stages.add("stop"); }
        };
        CallbackFragment fragment = new CallbackFragment();
        // Stage 3 with a callback added late: DispatchTask is expected to replay onCreate, onStart
        // and onResume in that order, but not onStop.
        fragment.lifecycleState = 3;
        // The callback's saved state is nested under its own key, cb, the same string passed to
        // DispatchTask, so onCreate gets the inner bundle and reads k as v.
        fragment.savedState = new Bundle();
        Bundle saved = new Bundle();
        saved.putString("k", "v");
        fragment.savedState.putBundle("cb", saved);
        new DispatchTask(fragment, callback, "cb").run();
        assertEquals(Arrays.asList("create:v", "start", "resume"), stages);
    }

    @Test
    public void installReferrerCampaignIsLoggedOnce() {
        ClientLoader loader = new ClientLoader(RuntimeEnvironment.getApplication(), null);
        ReferrerRequest request = new ReferrerRequest(new LoaderHolder(loader), "com.elvarix.app");
        Bundle response = new Bundle();
        response.putLong("install_begin_timestamp_seconds", 1500L);
        response.putLong("referrer_click_timestamp_seconds", 1400L);
        response.putString("install_referrer", "utm_source=google&utm_medium=cpc");
        // The lambda ignores its params and returns the same response each time, so the two runs
        // deliver identical data, and only one campaign may be logged.
        new DispatchTask(request, params -> response, null).run();
        new DispatchTask(request, params -> response, null).run();
        assertEquals(1, loader.eventLogger.logged.size());
        Bundle campaign = loader.eventLogger.logged.get(0);
        // source comes from the utm_source pair inside install_referrer.
        assertEquals("google", campaign.getString("source"));
        // Seconds become milliseconds: the click at 1400 s is logged as 1400000, and the install
        // begin at 1500 s is stored as 1500000.
        assertEquals(1400000L, campaign.getLong("click_timestamp"));
        // _cis marks the campaign as coming from the referrer API, the same value the next test
        // feeds in.
        assertEquals("referrer API", campaign.getString("_cis"));
        assertEquals(1500000L, loader.prefs.referrerTimestamp.get());
    }

    @Test
    public void referrerCampaignEventsAreRenamedWhenFiltered() {
        ClientLoader loader = new ClientLoader(RuntimeEnvironment.getApplication(), null);
        // The flag is switched on by name in the loader's config, which the EventProcessor built
        // from the same loader reads.
        loader.config.enabled.add(FeatureFlags.REFERRER_CAMPAIGN_FILTER.name);
        EventService service = new EventService(new EventProcessor(loader));
        Bundle params = new Bundle();
        params.putString("_cis", "referrer API");
        zzk target = new zzk("com.elvarix.app", "", "", 0L, "", 0L, 0L, null, true, false, "", 0L, 0L, 0, false, false, false, null);
        // With the flag on and _cis set to the referrer API value, a _cmp event is expected to
        // reach the processor as _cmpx, while screen_view with identical params keeps its name;
        // processed is read in dispatch order.
        new DispatchTask(service, new zzag("_cmp", new zzad(params), "auto", 1L), target).run();
        new DispatchTask(service, new zzag("screen_view", new zzad(params), "auto", 1L), target).run();
        assertEquals("_cmpx", service.processor.processed.get(0).a);
        assertEquals("screen_view", service.processor.processed.get(1).a);

        final boolean[] finished = {false};
        // The casts give the lambda its JobCallback type and the null its JobParameters type, so
        // the call binds to one DispatchTask constructor; running it must reach the callback.
        new DispatchTask(new UploadJobRunner((app.analytics.JobCallback) (p, r) -> finished[0] = true), new Logger(), (JobParameters) null).run();
        assertTrue(finished[0]);
    }
}
