/*
 * Runs SplashActivity against the stub server and follows what it starts next. launch builds and
 * sets up a fresh splash, and StartFlow.nextActivity waits up to 8 seconds for a start recorded on
 * the splash or the application. The versions given to setAppVersion decide whether
 * CheckVersionDialog appears and whether its remind-later button shows. A seed with another app id
 * makes the version check answer with an error, and the splash then stays put.
 */
package com.elvarix.prodiahomeservicev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.CheckVersionDialog;
import com.google.gson.JsonObject;
import java.lang.reflect.Method;
import stubserver.StubServer;

/** Splash: the version check, the update prompt, and the hand-off to Login or Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends StartFlow.Served {
    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void upToDate_goesOnToLogin_orHomeWhenLoggedIn() throws Exception {
        SplashActivity splash = launch();
        // Without a session the splash goes to Login with FLAG_ACTIVITY_NEW_TASK after asking
        // check_app_version. After logIn, a second splash goes to Home.
        Intent next = StartFlow.nextActivity(app, splash, 8000);
        assertNotNull("splash never moved on", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(server.requests().contains("check_app_version"));

        server.logIn(app, "HS001", "OUT01");
        splash = launch();
        next = StartFlow.nextActivity(app, splash, 8000);
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void updateAvailable_remindLaterGoesOn_okOpensDownload() throws Exception {
        // With these two versions the dialog keeps remind later visible. OK starts an ACTION_VIEW
        // intent for the dialog's download URL, and remind later closes the dialog and lets the
        // splash go on to Login.
        server.setAppVersion("4.2.0", "4.0.0");
        SplashActivity splash = launch();
        assertTrue(StartFlow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckVersionDialog, 5000));
        CheckVersionDialog dialog = (CheckVersionDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.remindLaterButton.getVisibility());

        dialog.okButton.performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(dialog.appVersion.getAPP_DOWNLOAD_URL(), view.getDataString());

        dialog.remindLaterButton.performClick();
        assertFalse(dialog.isShowing());
        Intent next = StartFlow.nextActivity(app, splash, 8000);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void forcedUpdate_hidesRemindLater() throws Exception {
        // With both versions at 5.0.0, remind later is hidden and only OK remains.
        server.setAppVersion("5.0.0", "5.0.0");
        launch();
        assertTrue(StartFlow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckVersionDialog, 5000));
        CheckVersionDialog dialog = (CheckVersionDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.remindLaterButton.getVisibility());
        assertEquals(View.VISIBLE, dialog.okButton.getVisibility());
    }

    @Test
    public void errorStatus_staysWithToast() throws Exception {
        // A server that knows another app id answers check_app_version with CEK_STATUS ERROR.
        server.stop();
        // loadSeed is private and static, so reflection makes it accessible and invokes it with a
        // null target. Its appVersion app id is changed before a new server starts with that seed
        // and the app is pointed at it.
        Method loadSeed = StubServer.class.getDeclaredMethod("loadSeed");
        loadSeed.setAccessible(true);
        JsonObject seed = (JsonObject) loadSeed.invoke(null);
        seed.getAsJsonObject("appVersion").addProperty("app", "another_app");
        server = StubServer.start(seed);
        server.pointApp(app);
        SplashActivity splash = launch();
        // The toast begins with "Response Status is ", and no activity is started within 4
        // seconds.
        assertTrue(StartFlow.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Response Status is "));
        assertNull(StartFlow.nextActivity(app, splash, 4000));
    }
}
