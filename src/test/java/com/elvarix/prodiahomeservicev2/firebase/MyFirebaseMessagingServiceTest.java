/*
 * Delivers push messages to MyFirebaseMessagingService as a started service with a MESSAGING_EVENT
 * intent, then inspects what it posts. push builds the intent from key and value pairs, and
 * deliver creates and starts the service, then runs the main looper. The shadow notification
 * manager records every notification, so tests check titles, texts, channel and tap intents.
 * Whether anything is posted depends on the login session, and where the tap leads depends on the
 * event and its order id. A last test checks that the home screen stores the messaging token.
 */
package com.elvarix.prodiahomeservicev2.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.SplashActivity;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.model.NotificationData;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.ArrayList;
import java.util.List;

import session.DeviceRegistration;
import session.SessionManager;
import stubserver.StubServer;

/**
 * Push messages delivered to MyFirebaseMessagingService the way the messaging SDK starts it: a
 * service start with the MESSAGING_EVENT intent whose extras are the message.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private Application app;
    /**
     * The shadow records every posted notification, which the tests read back.
     */
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The database binds Room's invalidation service: hand it the real one.
        StartFlow.serveRoom(app);
    }

    private void logIn() {
        // Creates the session the service checks before posting; tests that skip this see messages
        // dropped.
        new SessionManager(app).createLoginSession("HS001", "Budi Santoso", "OUT01", "SampleLab Kramat", null);
    }

    /**
     * Arguments are read as key and value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException. Sender and message id are set on every push.
     */
    private static Intent push(String... keyValues) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        intent.putExtra("from", "1234567890");
        intent.putExtra("google.message_id", "0:1700000000000000%abc");
        for (int i = 0; i < keyValues.length; i += 2) {
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        }
        return intent;
    }

    private static void deliver(Intent intent) {
        // The service is created and started with flags 0 and start id 1, the way a delivered
        // message reaches it.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void orderPushForLoggedInOfficerPostsNotificationThatOpensTheOrder() {
        logIn();
        deliver(push("event_id", "ethos_scheduled", "order_id", "HS1001",
                "title_id", "Order dijadwalkan", "body_id", "Order HS1001 dijadwalkan besok 08:00",
                "customer_name", "Andi"));

        List<Notification> posted = notifications.getAllNotifications();
        // Exactly one notification, carrying the title_id and body_id values as its title and
        // text.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Order dijadwalkan", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Order HS1001 dijadwalkan besok 08:00", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("homeServiceMobileNotification", notification.getChannelId());
        NotificationChannel channel = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("homeServiceMobileNotification");
        // The channel is looked up on the real manager, and its importance must be high.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());

        // The tap starts the order's detail screen, flagged as coming from a notification.
        ShadowPendingIntent tap = shadowOf(notification.contentIntent);
        assertTrue(tap.isActivityIntent());
        Intent opened = tap.getSavedIntent();
        assertEquals(DetailOrderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("HS1001", opened.getStringExtra("HS_ID"));
        assertTrue(opened.getBooleanExtra("isNotif", false));
        // The tap intent also carries the push's fields as a serializable NotificationData,
        // including customer_name.
        NotificationData data = (NotificationData) opened.getSerializableExtra("data");
        assertEquals("Andi", data.customerName);
    }

    @Test
    public void pushesThatPostNothing() {
        // Logged out: the message is dropped.
        deliver(push("event_id", "ethos_scheduled", "order_id", "HS1001",
                "title_id", "Order dijadwalkan", "body_id", "Order HS1001 dijadwalkan"));
        // Nothing is posted while logged out.
        assertEquals(0, notifications.size());

        // Logged in, but a chat message (room_id) is left to the chat screen.
        logIn();
        deliver(push("event_id", "chat", "room_id", "R-1", "order_id", "HS1001",
                "title_id", "Pesan baru", "body_id", "Halo"));
        // Still nothing, since a push with a room id is not posted.
        assertEquals(0, notifications.size());
    }

    @Test
    public void otherEventsAndOrderEventsWithoutOrderOpenTheApp() throws InterruptedException {
        logIn();
        // An empty order_id falls back to the app's start screen instead of an order.
        deliver(push("event_id", "ethos_cancel", "order_id", "",
                "title_id", "Order dibatalkan", "body_id", "Sebuah order dibatalkan"));
        Thread.sleep(5);   // notification ids come from the millisecond clock
        deliver(push("event_id", "promo", "title_id", "Info", "body_id", "Jadwal libur cabang"));

        List<Notification> posted = notifications.getAllNotifications();
        // Two separate notifications, since the pause above gives them different ids.
        assertEquals(2, posted.size());
        for (Notification notification : posted) {
            Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void plainTitleAndBodyPushPostsItsTextAndBroadcastsIt() {
        logIn();
        // Collects every pushNotification broadcast sent through the local broadcast manager.
        List<Intent> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("pushNotification"));

        // Title and body come as notification-message keys rather than the title_id and body_id
        // data keys.
        deliver(push("gcm.notification.title", "Pengumuman", "gcm.notification.body", "Sistem diperbarui malam ini",
                "gcm.n.e", "1"));

        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Pengumuman", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Sistem diperbarui malam ini", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ShadowPendingIntent tap = shadowOf(notification.contentIntent);
        assertTrue(tap.isActivityIntent());
        assertEquals(SplashActivity.class.getName(), tap.getSavedIntent().getComponent().getClassName());

        // The body is also broadcast once, under the message extra.
        assertEquals(1, broadcasts.size());
        assertEquals("Sistem diperbarui malam ini", broadcasts.get(0).getStringExtra("message"));
        assertNotNull(notification.getLargeIcon());
    }

    @Test
    public void homeScreenKeepsTheDeviceTokenAsTheRegistrationId() {
        // This test alone needs a server, started here and stopped in the finally block even if an
        // assertion fails.
        StubServer server = StartFlow.startServer(app);
        try {
            server.logIn(app, "HS001", "OUT01");
            // Setting up the home screen is what fetches and stores the device token.
            Robolectric.buildActivity(HomeActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();

            // getResult throws IllegalStateException if the token task has not completed, so it
            // must be done after the idle.
            String token = FirebaseMessaging.getInstance().getToken().getResult();
            // The same token is kept in the ah_firebase preferences under regId and in
            // DeviceRegistration.regId.
            assertEquals(token, app.getSharedPreferences("ah_firebase", 0).getString("regId", null));
            assertEquals(token, DeviceRegistration.regId);
        } finally {
            server.stop();
        }
    }
}
