/*
 * Turns incoming Firebase Cloud Messaging intents into local broadcasts and system notifications,
 * but only while the session's "IsLoggedIn" preference is true. handleIntent strips the FCM
 * envelope keys from the intent extras. If any data keys remain, they become a JSONObject for
 * handleDataMessage; otherwise the message's notification title and body are used.
 * handleDataMessage maps the data onto NotificationData and picks the screen to open from its
 * event id. Both paths end in showNotification, which posts a high-priority notification and plays
 * the bundled raw notification sound.
 */
package com.elvarix.prodiahomeservicev2.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.collection.ArrayMap;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.elvarix.prodiahomeservicev2.MyApplication;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.SplashActivity;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.model.NotificationData;
import com.elvarix.prodiahomeservicev2.model.NotificationFCM;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;

import java.util.Date;

import com.google.gson.Gson;

import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

import org.json.JSONObject;

import session.SessionManager;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	@Override
	public void onNewToken(String token) {
	}

	@Override
	public void handleIntent(Intent intent) {
		HomeServiceDatabase.getInstance(this);
		NotificationFCM fcm = new NotificationFCM(new RemoteMessage(intent.getExtras()));
		Bundle intentExtras = intent.getExtras();
		ArrayMap<String, String> payload = new ArrayMap<>();
		// Only String extras are copied, and the envelope keys ("google." and "gcm." prefixes,
		// "from", "message_type", "collapse_key") are left out, so payload holds just the sender's
		// data fields.
		for (String key : intentExtras.keySet()) {
			Object value = intentExtras.get(key);
			if (value instanceof String) {
				String stringValue = (String) value;
				if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
					payload.put(key, stringValue);
				}
			}
		}
		SessionManager sessionManager = new SessionManager(getApplicationContext());
		if (sessionManager.preferences.getBoolean("IsLoggedIn", false)) {
			// A non-empty payload is handled as a data message; an empty one means only
			// notification fields arrived, which are read through NotificationFCM.
			if (payload.size() > 0) {
				payload.toString();
				try {
					JSONObject data = new JSONObject(payload);
					handleDataMessage(data);
				} catch (Exception e) {
					e.getMessage();
				}
			} else {
				String message = fcm.getBody();
				NotificationData result = new NotificationData();
				result.titleId = fcm.getTitle();
				result.bodyId = fcm.getBody();

				// The "pushNotification" broadcast carries only the body, under "message", to
				// receivers inside this app.
				Intent pushNotification = new Intent("pushNotification");
				pushNotification.putExtra("message", result.bodyId);
				LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
				showNotification(getApplicationContext(), result, new Intent(this, SplashActivity.class));
			}
		}
	}

	/**
	 * Data messages with a "room_id" key produce nothing here. The rest are parsed by Gson into
	 * NotificationData, and the activity intent chosen from the event id is both broadcast locally
	 * and used as the notification's tap target.
	 */
	public final void handleDataMessage(JSONObject jsonResponse) {
		Intent intentScreen;
		jsonResponse.toString();
		if (!jsonResponse.has("room_id")) {
			try {
				NotificationData notifData = new Gson().fromJson(String.valueOf(jsonResponse), NotificationData.class);
				String messageTitle = notifData.titleId;
				String eventID = notifData.eventId;
				boolean isInBackground = MyApplication.isInBackground;
				// A missing event id is switched on as "" and so, like an unknown one, opens
				// SplashActivity.
				switch (eventID == null ? "" : eventID) {
					case "ethos_open":
					case "ethos_scheduled":
					case "ethos_reschedule":
					case "ethos_officer_assign":
					case "ethos_cancel":
					case "ethos_reminder_scheduled":
					case "ethos_reminder_status": // Order home service notification
						String orderId = notifData.orderId;
						// For example, eventId "ethos_cancel" with orderId "123" opens
						// DetailOrderActivity with HS_ID "123" and isNotif true, while an empty or
						// missing orderId falls back to SplashActivity.
						if (orderId != null && !orderId.isEmpty()) {
							intentScreen = new Intent(this, DetailOrderActivity.class);
							intentScreen.putExtra("HS_ID", orderId);
							intentScreen.putExtra("isNotif", true);
						} else {
							intentScreen = new Intent(this, SplashActivity.class);
						}
						break;

					default:
						intentScreen = new Intent(this, SplashActivity.class);
						break;
				}
				intentScreen.putExtra("data", notifData);
				LocalBroadcastManager.getInstance(this).sendBroadcast(intentScreen);
				showNotification(getApplicationContext(), notifData, intentScreen);
			} catch (Exception e) {
				e.getMessage();
			}
		}

	}


	/**
	 * Does nothing when the body is null or empty. NEW_TASK with CLEAR_TASK makes a tap on the
	 * notification start the target in a fresh task, replacing any existing task of the app.
	 */
	public final void showNotification(Context context, NotificationData result, Intent intent) {
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		if ((!TextUtils.isEmpty(result.bodyId))) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			// The millisecond time cast to int keeps its low 32 bits, so notifications built at
			// different milliseconds usually get different request codes and FLAG_UPDATE_CURRENT
			// does not overwrite an earlier pending intent's extras; FLAG_IMMUTABLE is required
			// from Android 12.
			int NOTIFICATION_ID = (int) (new Date().getTime());
			PendingIntent contentIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

			String NOTIFICATION_CHANNEL_ID = "homeServiceMobileNotification";

			NotificationCompat.Builder builder;
			builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
			Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification");
			NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
			if (result.bodyId != null) {
				inboxStyle.addLine(result.bodyId);
			}
			builder.setSmallIcon(R.mipmap.ic_launcher);
			builder.setTicker(result.titleId);
			builder.setWhen(0);// Set the timestamp for the notification
			builder.setAutoCancel(true);// Set whether the notification should be auto-cancelled when clicked
			builder.setContentTitle(result.titleId);// Set the title for the notification
			builder.setContentIntent(contentIntent);
			builder.setStyle(inboxStyle);
			builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
					R.mipmap.hs_mobile_notification)); // Set the large icon for the notification using the bitmap
			builder.setContentText(result.bodyId);
			// DEFAULT_ALL turns on the default sound, vibration and lights.
			// It also sets the show-lights flag.
			builder.setDefaults(NotificationCompat.DEFAULT_ALL);
			builder.setPriority(NotificationCompat.PRIORITY_MAX);

			long when = System.currentTimeMillis();
			builder.setWhen(when);
			builder.setShowWhen(true);

			Notification notification = builder.build();

			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			//CHECK AND CREATE NOTIFICATION CHANNEL IF REQUIRED
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// From Android 8.0 a notification shows only on an existing channel; creating one
				// whose id already exists keeps its current importance, so this can run on every
				// notification.
				NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
				notificationChannel.setShowBadge(true);
				notificationManager.createNotificationChannel(notificationChannel);
			}

			//NOTIFICATION SHOW
			notificationManager.notify((int) (new Date().getTime()), notification);

			try {
				// Any exception from loading or playing the sound is only printed; the
				// notification is already posted.
				Ringtone ringtone = RingtoneManager.getRingtone(context, Uri.parse("android.resource://" + context.getPackageName() + "/raw/notification"));
				ringtone.play();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
