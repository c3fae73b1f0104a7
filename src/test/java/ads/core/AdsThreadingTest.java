/*
 * Exercises the ads threading helpers under Robolectric: worker pools that hand back AdFutures, a
 * strict-mode wrapper and a WebView settings step that must survive failures, tracking and CSI
 * reporters that send requests to a LocalPingServer, and an executor that posts to the main
 * thread. Background work is observed by blocking on futures or on the server's request queue.
 * Work posted to the main looper runs only when the test idles the Robolectric main looper, so
 * several tests loop, idling and sleeping, until a condition holds or a retry limit runs out.
 */
package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.internal.n_2;
import com.google.android.gms.internal.c6_2;
import com.google.android.gms.internal.h5_2;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsThreadingTest {

    @Test
    public void poolsRunWorkOnNamedThreadsAndHandBackResultsOrFailures() throws Exception {
        // The callable returns the name of the thread it runs on, so the assertion checks that
        // default pool threads carry the "AdWorker(Default) #" prefix.
        AdFuture<String> named = ThreadPools.submitDefault(() -> Thread.currentThread().getName());
        assertTrue(named.get(10, TimeUnit.SECONDS).startsWith("AdWorker(Default) #"));

        AdFuture<Object> failing = ThreadPools.submitDefault(() -> {
            throw new IllegalStateException("boom");
        });
        // An exception thrown inside the task comes back from get wrapped in ExecutionException,
        // with the original exception as its cause.
        try {
            failing.get(10, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException expected) {
            assertEquals("boom", expected.getCause().getMessage());
        }
        assertEquals(Integer.valueOf(3), ThreadPools.submit(ThreadPools.loaderPool, () -> 3).get(10, TimeUnit.SECONDS));
    }

    @Test
    public void failedSettingsStepStillConfiguresTheWebView() {
        // getDir throws on every call, so any settings step that asks this context for a directory
        // fails, while the remaining settings must still be applied.
        Context broken = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getDir(String name, int mode) {
                throw new IllegalStateException("no disk");
            }
        };
        // A callable that throws yields null instead of propagating the exception.
        assertNull(StrictModeUtil.runWithLaxStrictMode(() -> {
            throw new IllegalStateException("fails");
        }));
        WebSettings settings = new WebView(RuntimeEnvironment.getApplication()).getSettings();
        // configureSettings still returns true with the broken context, and the three file-access
        // and media flags asserted below end up false.
        assertTrue(new WebViewCompat.Api21Compat().configureSettings(broken, settings));
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
        assertFalse(settings.getMediaPlaybackRequiresUserGesture());
    }

    @Test
    public void trackingTaskPingsItsUrlAndLeavesTheRegistry() throws Exception {
        try (LocalPingServer server = new LocalPingServer()) {
            AdWebView ad = fakeAd();
            AdWebView other = fakeAd();
            AdTrackingTask task = new AdTrackingTask(ad, new c6_2(), server.url("/click?id=7"));
            // Constructing the task registers it, so findTask finds it by its ad view and returns
            // null for an ad that has no task.
            assertSame(task, n_2.s().findTask(ad));
            assertNull(n_2.s().findTask(other));

            task.getResult();
            assertEquals("/click?id=7", server.next());
            // Removal from the registry can depend on main-looper work, so the loop idles the
            // looper and sleeps, up to 100 rounds of 20 ms, until the task is gone.
            for (int i = 0; i < 100 && n_2.s().tasks.contains(task); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertFalse(n_2.s().tasks.contains(task));

            // Cancelling marks the c6_2 listener's d flag, and a later runTask must send nothing,
            // which the empty 300 ms poll checks; after idling, a second cancelTask returns false
            // because no task is left for that ad.
            AdTrackingTask cancelled = new AdTrackingTask(other, new c6_2(), server.url("/never"));
            assertTrue(n_2.s().cancelTask(other));
            assertTrue(((c6_2) cancelled.listener).d);
            cancelled.runTask();
            assertNull(server.requests.poll(300, TimeUnit.MILLISECONDS));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(n_2.s().cancelTask(other));
        }
    }

    /**
     * The dynamic proxy answers every AdWebView method with null and gives each call a distinct
     * instance to use in registry lookups.
     */
    static AdWebView fakeAd() {
        return (AdWebView) Proxy.newProxyInstance(AdWebView.class.getClassLoader(), new Class<?>[]{AdWebView.class}, (p, m, a) -> null);
    }

    @Test
    public void csiReporterSendsMergedParametersOrLogsThemToAFile() throws Exception {
        try (LocalPingServer server = new LocalPingServer()) {
            // LinkedHashMap keeps insertion order, and the exact query string asserted below
            // depends on that order.
            Map<String, String> global = new LinkedHashMap<>();
            global.put("v", "3");
            global.put("action", "load");
            CsiReporter reporter = new CsiReporter(RuntimeEnvironment.getApplication(), "s1", server.url("/csi"), global);
            Map<String, String> extra = new LinkedHashMap<>();
            extra.put("action", "click");
            extra.put("e", "0");
            // In the expected request the global and extra maps are merged: the shared key action
            // becomes "load,click" with the comma encoded as %2C, e is appended, and it=ttl.12
            // comes from the second queued entry.
            reporter.queue.offer(new h5_2("", extra));
            reporter.queue.offer(new h5_2("ttl.12", extra));
            assertEquals("/csi?v=3&action=load%2Cclick&e=0&it=ttl.12", server.next());

            // mergeParams lets an override map replace a global value, so v becomes 4; when the
            // overrides are null, the global values come through unchanged.
            Map<String, String> replaced = reporter.mergeParams(global, new HashMap<>(Map.of("v", "4")));
            assertEquals("4", replaced.get("v"));
            assertEquals("load", reporter.mergeParams(global, null).get("action"));
        }

        // The flag is global, so the finally block resets it and later tests stay on the HTTP
        // path.
        AdFlags.CSI_FILE_LOGGING.set(Boolean.TRUE);
        try {
            CsiReporter fileReporter = new CsiReporter(RuntimeEnvironment.getApplication(), "s2", "http://csi.example/csi", new HashMap<>());
            fileReporter.queue.offer(new h5_2("a.1", null));
            // With file logging on, the reporter appends the URL and its it parameter to
            // sdk_csi_data.txt in external storage. The test polls up to 200 times for the file,
            // then waits 50 ms more so the write has finished before the file is read.
            File log = new File(Environment.getExternalStorageDirectory(), "sdk_csi_data.txt");
            for (int i = 0; i < 200 && !log.exists(); i++) {
                Thread.sleep(20);
            }
            Thread.sleep(50);
            assertEquals("http://csi.example/csi&it=a.1\n", new String(Files.readAllBytes(log.toPath())));
        } finally {
            AdFlags.CSI_FILE_LOGGING.set(Boolean.FALSE);
        }
    }

    @Test
    public void mainThreadExecutorAlwaysPosts() {
        final boolean[] ran = {false};
        // execute posts even when it is called on the main thread, so ran stays false until the
        // looper is idled.
        MainThreadExecutor.instance.execute(() -> ran[0] = true);
        assertFalse(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }
}
