package ads.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;

import androidx.collection.SimpleArrayMap;

import adapi.AdErrorCode;
import adapi.AdSizeInfo;
import adapi.Gender;
import adevents.AdEventListener;
import castsupport.ReceiverSession;

import com.google.android.gms.ads.internal.client.AdRequestParcel;
import com.google.android.gms.ads.internal.client.AdSizeParcel;
import com.google.android.gms.ads.internal.formats.e_2;
import com.google.android.gms.ads.internal.formats.g_2;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.internal.c4_2;
import com.google.android.gms.internal.d3_2;
import com.google.android.gms.internal.f2_2;
import com.google.android.gms.internal.g5_2;
import com.google.android.gms.internal.ia_2;
import com.google.android.gms.internal.k2_2;
import com.google.android.gms.internal.l3_2;
import com.google.android.gms.internal.n5_2;
import com.google.android.gms.internal.xa_2;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.api.model.GetTokenResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mediation.MediationAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsGlueTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stateChangesBecomeListenerCalls() {
        final List<String> events = new ArrayList<>();
        ia_2 owner = new ia_2();
        owner.e = new AdEventListener() {
            @Override public void onLoaded() { events.add("loaded"); }
            @Override public void onLeft() { events.add("left"); }
            @Override public void onOpened() { events.add("opened"); }
            @Override public void onClosed() { events.add("closed"); }
        };
        new EventDispatchTask(owner, 0, 1).run();
        new EventDispatchTask(owner, 1, 1).run();
        new EventDispatchTask(owner, 1, 2).run();
        new EventDispatchTask(owner, 2, 3).run();
        new EventDispatchTask(owner, 3, 1).run();
        assertEquals(Arrays.asList("loaded", "left", "opened", "closed", "left"), events);
    }

    @Test
    public void mediationParcelsConvertAndFailuresReachTheListener() {
        assertSame(AdSizeInfo.IAB_MRECT, ParcelConverter.toAdSize(new AdSizeParcel("300x250_as", 250, 300)));
        AdSizeInfo custom = ParcelConverter.toAdSize(new AdSizeParcel("400x80", 80, 400));
        assertEquals(400, custom.size.width);
        assertEquals("400x80", custom.size.format);

        AdRequestParcel parcel = new AdRequestParcel();
        parcel.b = 86400000L;
        parcel.d = 2;
        parcel.e = Arrays.asList("lab", "lab", "home");
        parcel.f = true;
        MediationAdRequest request = ParcelConverter.toAdRequest(parcel);
        assertEquals(Gender.FEMALE, request.gender);
        assertEquals(2, request.keywords.size());
        assertEquals(86400000L, request.birthday.getTime());
        assertTrue(request.isTesting);

        final List<Integer> codes = new ArrayList<>();
        MediationAdapter adapter = new MediationAdapter(codes::add);
        new RemoteCallTask(adapter, AdErrorCode.NO_FILL).run();
        new ResultDispatchTask(adapter, AdErrorCode.INVALID_REQUEST).run();
        new RemoteCallTask(adapter, AdErrorCode.INTERNAL_ERROR).run();
        assertEquals(Arrays.asList(3, 1, 0), codes);
    }

    @Test
    public void nativeTemplateAdAnswersOverBinder() throws Exception {
        SimpleArrayMap<String, n5_2> images = new SimpleArrayMap<>();
        images.put("logo", null);
        SimpleArrayMap<String, String> texts = new SimpleArrayMap<>();
        texts.put("headline", "Cek lab di rumah");
        texts.put("cta", "Pesan");
        e_2 ad = new e_2("10063170", images, texts);
        ad.f = new g_2();
        String descriptor = "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd";

        Parcel reply = call(ad, 3, descriptor, null);
        reply.readException();
        assertEquals(Arrays.asList("logo", "headline", "cta"), reply.createStringArrayList());
        reply = call(ad, 1, descriptor, "headline");
        reply.readException();
        assertEquals("Cek lab di rumah", reply.readString());
        reply = call(ad, 4, descriptor, null);
        reply.readException();
        assertEquals("10063170", reply.readString());
        call(ad, 5, descriptor, "cta");
        call(ad, 6, descriptor, null);
        assertEquals(Arrays.asList("cta"), ad.f.clickedAssets);
        assertEquals(1, ad.f.impressions);
        assertSame(ad, ad.queryLocalInterface(descriptor));
    }

    private static Parcel call(e_2 ad, int code, String descriptor, String arg) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        if (arg != null) {
            data.writeString(arg);
        }
        data.setDataPosition(0);
        Parcel reply = Parcel.obtain();
        assertTrue(ad.transact(code, data, reply, 0));
        reply.setDataPosition(0);
        return reply;
    }

    @Test
    public void queueSeedDecodesItsThreeFields() throws Exception {
        AdRequestParcel request = new AdRequestParcel();
        request.d = 1;
        request.e = Arrays.asList("a");
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel);
        String seed = Base64.encodeToString("https://ads.example/q".getBytes(StandardCharsets.UTF_8), 0)
                + "\u0000" + "4" + "\u0000" + Base64.encodeToString(parcel.marshall(), 0);
        parcel.recycle();

        QueueSeed parsed = QueueSeed.parse(seed);
        assertEquals("https://ads.example/q", parsed.url);
        assertEquals(4, parsed.index);
        assertEquals(1, parsed.adRequest.d);
        assertEquals(Arrays.asList("a"), parsed.adRequest.e);
        try {
            QueueSeed.parse("only\u0000two");
            fail();
        } catch (IOException expected) {
        }
        try {
            QueueSeed.parse("x\u0000NaN\u0000y");
            fail();
        } catch (IOException expected) {
            assertEquals("Malformed QueueSeed encoding.", expected.getMessage());
        }
    }

    @Test
    public void signalsReadPreferencesAndCollectValues() throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("ads_signals", Context.MODE_PRIVATE);
        prefs.edit().putString("gads:sdk_version", "21.0").apply();
        StringPreference version = new StringPreference(0, "gads:sdk_version", "none");
        StringPreference missing = new StringPreference(0, "gads:absent", "none");
        assertEquals("21.0", new AdRequestCallable(new g5_2(prefs), version).call());
        assertEquals("none", missing.readFrom(prefs));

        SignalCollector collector = new SignalCollector();
        version.value = "21.0";
        collector.stringSignals.add(version);
        collector.stringSignals.add(new StringPreference(0, "k", null));
        assertEquals(Arrays.asList("21.0"), collector.collectNonNullValues());
        assertEquals("2", UrlUtils.getUrlParameter("a=1&b=2", "b"));
        assertNull(UrlUtils.getUrlParameter("", null));
    }

    @Test
    public void adIdClientAndVersionSignalAreSetUp() {
        c4_2 state = new c4_2(context, true);
        new ClientInitTask(state).run();
        assertTrue(state.g.started);
        assertEquals(30000L, state.g.timeoutMillis);
        new VersionInfoTask(state).run();
        assertTrue(state.j.startsWith(context.getPackageName() + ":"));
    }

    @Test
    public void analyticsTrackerIsBuiltOnce() {
        GoogleAnalyticsHelper helper = new GoogleAnalyticsHelper(context);
        analytics.Tracker tracker = helper.getTracker("UA-1-1");
        assertSame(tracker, helper.getTracker("UA-2-2"));
        assertEquals("UA-1-1", tracker.trackingId);
        assertTrue(tracker.initialized);
        assertTrue(helper.tracker.configured);
        assertEquals(3, com.google.android.gms.analytics.internal.d_2.a.getLogLevel());
    }

    @Test
    public void tagManagerPiecesLoadCompareAndTimeOut() throws Exception {
        File dir = context.getCacheDir();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "container.bin"))) {
            out.write(new byte[]{7, 8});
        }
        f2_2 loaded = new f2_2();
        new SavedResourceLoader(new k2_2(dir), "container.bin", loaded).run();
        assertArrayEquals(new byte[]{7, 8}, (byte[]) loaded.loaded);
        f2_2 missing = new f2_2();
        new SavedResourceLoader(new k2_2(dir), "absent.bin", missing).run();
        assertEquals(0, missing.failureStatus);
        assertEquals(1, missing.failureSource);

        assertTrue(new DoubleLessThanComparator().c(1.0, 2.0));
        assertFalse(new DoubleLessThanComparator().c(2.0, 2.0));
        assertFalse(new LogGate().isLoggable(2));

        final int[] timeouts = {0};
        l3_2 connection = new l3_2();
        connection.k = new l3_2.Log() {
            @Override public boolean c() { return false; }
            @Override public void b(String message, Object extra) { }
        };
        connection.a = new l3_2.c_2(() -> timeouts[0]++);
        new ConnectTimeoutTask(connection).run();
        connection.b = true;
        new ConnectTimeoutTask(connection).run();
        assertEquals(1, timeouts[0]);

        final int[] releases = {0};
        xa_2 holder = new xa_2();
        holder.k = () -> releases[0]++;
        holder.l = 1;
        new ReleaseTask(holder).run();
        holder.l = 2;
        new ReleaseTask(holder).run();
        assertEquals(1, releases[0]);
    }

    @Test
    public void castProviderBuildsTheCategoryAndSessions() {
        CastOptions options = new CastOptions("4f8b3483", Arrays.asList("urn:x-cast:com.example"), true);
        CastSessionProvider provider = new CastSessionProvider(context, options, null);
        assertEquals("com.google.android.gms.cast.CATEGORY_CAST/4F8B3483/urn:x-cast:com.example", provider.b);
        ReceiverSession session = (ReceiverSession) provider.a("s-1");
        assertEquals("s-1", session.sessionId);
        assertSame(options, session.options);
        assertTrue(provider.b());
        assertEquals("com.google.android.gms.cast.CATEGORY_CAST/4F8B3483",
                new CastSessionProvider(context, new CastOptions("4F8B3483", new ArrayList<>(), false), null).b);
        try {
            new CastSessionProvider(context, new CastOptions(null, new ArrayList<>(), false), null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void firebaseAuthKeepsOneInstancePerAppAndNotifiesListeners() {
        q9.d_2 app = new q9.d_2(context, "[DEFAULT]", "key-1");
        FirebaseAuth auth = FirebaseAuth.getInstance(app);
        assertTrue(auth instanceof FirebaseAuthWrapper);
        assertSame(auth, FirebaseAuth.getInstance(app));
        assertSame(auth, app.auth);

        final int[] notified = {0};
        auth.b.add(firebaseAuth -> notified[0]++);
        d3_2 user = new d3_2("uid-1", new GetTokenResponse("t1"));
        auth.c(user, true, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notified[0]);
        assertEquals("t1", app.lastToken.getToken());
        assertSame(user, auth.d.c());

        auth.b(user, new GetTokenResponse("t2"), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, notified[0]);
        assertEquals("t2", app.lastToken.getToken());
    }
}
