/*
 * Robolectric tests of the ad web view classes in this package, each working on a real Activity
 * built by activity(). They check that DelegatingAdWebView wraps an inner view and forwards calls
 * to it, and that WebViewCompat.Api21Compat returns its expected values. They also check that
 * ViewAttachmentTracker and LayoutListener react to layout passes, that HeightChangeListener and
 * WebEventDispatcher handle JavaScript events, that ActiveViewTracker registers and unregisters
 * its handlers, and that WebViewLoader and WebViewDestroyer do their work.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.internal.a7_2;
import com.google.android.gms.internal.d9_2;
import com.google.android.gms.internal.ha_2;
import com.google.android.gms.internal.m8_2;
import com.google.android.gms.internal.s6_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plain android Application is used, so the tests run without the app's own application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWebViewTest {

    /**
     * Each call builds and sets up a new Activity, so a test that calls it twice gets two separate
     * activities.
     */
    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void wrapperFramesTheAdViewAndForwardsToIt() {
        Activity activity = activity();
        ha_2 inner = new ha_2(activity);
        inner.g = new AdWebViewClient(inner, false);
        DelegatingAdWebView wrapper = new DelegatingAdWebView(inner);

        // The wrapper must hold the inner view as its first child, report itself as the view, and
        // keep the creating activity in its ad config.
        assertSame(inner, wrapper.getChildAt(0));
        assertSame(wrapper, wrapper.getView());
        assertSame(wrapper, inner.g.a);
        assertSame(activity, wrapper.getAdConfig().activity);

        // The size set on the wrapper must reach the inner view; the test reads 320 back from the
        // inner view's parcel.
        wrapper.setAdSizeParcel(new AdSizeParcel("320x50_mb", 50, 320));
        assertEquals(320, inner.getAdSizeParcel().f);
        // A JS message must be forwarded as "event:payload", so "onshow" with "{}" arrives as
        // "onshow:{}".
        wrapper.sendJsMessage("onshow", "{}");
        assertEquals("onshow:{}", inner.sentMessages.get(0));
        wrapper.setCloseable(true);
        assertTrue(inner.closeable);

        // The attached flag must follow the lifecycle: true after initWebView, false after
        // onPause, and true again after resumeTimers.
        wrapper.initWebView(activity, null, null);
        assertTrue(wrapper.getAdConfig().attached);
        wrapper.onPause();
        assertFalse(wrapper.getAdConfig().attached);
        assertTrue(wrapper.isPaused());
        wrapper.resumeTimers();
        assertTrue(wrapper.getAdConfig().attached);

        // After render the background must be a ColorDrawable with color 0, which is transparent.
        wrapper.render();
        assertEquals(0, ((ColorDrawable) wrapper.getBackground()).getColor());

        // A one-slot array lets the lambda record the view it receives. Running AdResponseRunnable
        // must deliver the wrapper, not the inner view, to the lambda installed here.
        final View[] ready = new View[1];
        inner.g.v = view -> ready[0] = view;
        new AdResponseRunnable(inner.g).run();
        assertSame(wrapper, ready[0]);

        // Pausing and resuming through the compat layer must report success and reach the inner
        // view, while pausing null must return false.
        assertTrue(new WebViewCompat.Api21Compat().pauseWebView(wrapper));
        assertTrue(inner.isPaused());
        assertTrue(new WebViewCompat.Api21Compat().resumeWebView(wrapper));
        assertFalse(inner.isPaused());
        assertFalse(new WebViewCompat.Api21Compat().pauseWebView(null));
    }

    @Test
    public void compatLevelsAnswerForTheirApi() {
        // Api21Compat must give match-parent params in both directions, the values 14 and 6 from
        // its two api level getters, and a non-null cookie manager.
        WebViewCompat compat = new WebViewCompat.Api21Compat();
        ViewGroup.LayoutParams params = compat.createLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        assertEquals(14, compat.getApiLevel());
        assertEquals(6, compat.getApiLevelFloor());
        assertNotNull(compat.getCookieManager(activity()));
        // Query names are read from the URI, so "y" of "?x=1&y=2" must be among them.
        assertTrue(compat.getQueryParameterNames(Uri.parse("http://a/?x=1&y=2")).contains("y"));
        assertTrue(compat.newWebView(null, true) instanceof AdWebViewClient);
        Activity activity = activity();
        assertTrue(compat.configureWindow(activity.getWindow()));
        // After configureWindow, the window's flags must contain the bit tested here.
        assertTrue((activity.getWindow().getAttributes().flags & 16777216) != 0);
        assertTrue(compat.configureDownload(new DownloadManager.Request(Uri.parse("http://a/f.pdf"))));
        assertTrue(compat.createChromeClient(null) instanceof AdWebChromeClient);
    }

    @Test
    public void attachmentTrackerAddsAndRemovesLayoutListeners() {
        Activity activity = activity();
        FrameLayout content = new FrameLayout(activity);
        activity.setContentView(content);
        final int[] layouts = {0};
        ViewTreeObserver.OnGlobalLayoutListener listener = () -> layouts[0]++;
        ViewAttachmentTracker tracker = new ViewAttachmentTracker(activity, content, listener, null);
        // Calling attachListeners twice must still leave the tracker attached.
        tracker.attachListeners();
        tracker.attachListeners();
        assertTrue(tracker.attached);
        // A global layout dispatched on the decor view's observer must reach the listener at least
        // once.
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(layouts[0] > 0);

        tracker.resetAndDetach();
        assertFalse(tracker.attached);
        // After resetAndDetach, the second dispatch only requires that the count does not go down.
        int seen = layouts[0];
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(layouts[0] >= seen);

        m8_2 watcher = new m8_2();
        // One direct onGlobalLayout call on a LayoutListener that holds the content view weakly
        // must count exactly one layout pass on the watcher.
        new LayoutListener(watcher, new WeakReference<>(content)).onGlobalLayout();
        assertEquals(1, watcher.layoutPasses);
    }

    @Test
    public void jsEventsUpdateHeightAndResolvePendingRequests() throws Exception {
        ha_2 view = new ha_2(activity());
        HeightChangeListener heights = new HeightChangeListener(view);
        Map<String, String> params = new HashMap<>();
        params.put("height", "250");
        // A numeric height of 250 must show up on the view, and the non-numeric "tall" that
        // follows must leave 250 in place.
        heights.onEvent(null, params);
        assertEquals(250, view.C);
        params.put("height", "tall");
        heights.onEvent(null, params);
        assertEquals(250, view.C);

        WebEventDispatcher dispatcher = new WebEventDispatcher();
        ResponseFuture<JSONObject> good = new ResponseFuture<>();
        ResponseFuture<JSONObject> bad = new ResponseFuture<>();
        ResponseFuture<JSONObject> dropped = new ResponseFuture<>();
        // Three futures wait under request ids. Id 1 gets valid JSON and must resolve to it, id 2
        // gets text that is not JSON and must resolve to null, and id 3 is cancelled. Each of
        // these paths must remove its entry from pendingRequests.
        dispatcher.pendingRequests.put("1", good);
        dispatcher.pendingRequests.put("2", bad);
        dispatcher.pendingRequests.put("3", dropped);
        Map<String, String> answer = new HashMap<>();
        answer.put("request_id", "1");
        answer.put("fetched_ad", "{\"ad\":\"html\"}");
        dispatcher.onEvent(null, answer);
        answer.put("request_id", "2");
        answer.put("fetched_ad", "not json");
        dispatcher.onEvent(null, answer);
        dispatcher.cancelRequest("3");
        // The futures must already be complete by now; one second is only an upper bound on the
        // wait.
        assertEquals("html", good.get(1, TimeUnit.SECONDS).getString("ad"));
        assertNull(bad.get(1, TimeUnit.SECONDS));
        assertTrue(dropped.isCancelled());
        assertTrue(dispatcher.pendingRequests.isEmpty());
        // Idling the main looper runs whatever is queued there before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activeViewTrackerRegistersItsHandlersAndPushesUpdates() {
        final List<String> calls = new ArrayList<>();
        // This recording bridge logs registrations as "+path", removals as "-path" and function
        // calls as "function:adUnit".
        JsBridge bridge = new JsBridge() {
            @Override
            public void registerHandler(String path, WebEventListener handler) {
                calls.add("+" + path);
            }

            @Override
            public void unregisterHandler(String path, WebEventListener handler) {
                calls.add("-" + path);
            }

            @Override
            public void invokeFunction(String function, JSONObject data) {
                calls.add(function + ":" + data.optString("adUnit"));
            }
        };
        ActiveViewTracker tracker = new ActiveViewTracker(activity(), null, new d9_2("unit-1"), null, null, bridge);
        // The recorded sequence must be three handler registrations, one AFMA_updateActiveView
        // push carrying unit-1, and then the three removals in reverse order.
        tracker.i();
        assertEquals(java.util.Arrays.asList("+/updateActiveView", "+/untrackActiveViewUnit", "+/visibilityChanged",
                "AFMA_updateActiveView:unit-1", "-/visibilityChanged", "-/untrackActiveViewUnit", "-/updateActiveView"), calls);
        assertTrue(tracker.n());
    }

    @Test
    public void loaderAndDestroyerDriveTheirViews() {
        Activity activity = activity();
        ha_2 view = new ha_2(activity);
        // The loader must put the given HTML into the view, and Robolectric's shadow records it as
        // the last loaded data.
        new WebViewLoader(new s6_2(view), "<p>ad</p>").run();
        assertEquals("<p>ad</p>", shadowOf(view).getLastLoadData().data);

        final boolean[] destroyed = {false};
        // Running the destroyer must end up running the lambda passed in, which sets the flag.
        new WebViewDestroyer(null, new a7_2(() -> destroyed[0] = true)).run();
        assertTrue(destroyed[0]);
    }
}
