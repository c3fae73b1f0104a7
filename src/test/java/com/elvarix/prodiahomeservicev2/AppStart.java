/*
 * Starts StubServer, points the app at it and gives Robolectric a binder for Room's invalidation
 * service, then follows the launch chain. start() opens the launcher activity, waitForNextActivity
 * runs the main looper and background threads until another activity is requested, record writes
 * out the current screen, and the requested activity is built next. Waiting comes before
 * recording, so data that arrives while the looper runs is already drawn. The server is stopped in
 * a finally block, even when a screen fails to build.
 */
package com.elvarix.prodiahomeservicev2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.MultiInstanceInvalidationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The app's own start, under Robolectric (its host here): the manifest's launcher activity is
 * opened against the stand-in servers, and each screen it goes on to show is kept as a PNG
 * screenshot and a list of its visible texts in target/app-start/, until a screen waits for the
 * user. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start();
        server.pointApp(app);
        // Robolectric binds no service by itself: hand it Room's invalidation service, which the
        // app's database binds (enableMultiInstanceInvalidation).
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MultiInstanceInvalidationService.class),
                Robolectric.buildService(MultiInstanceInvalidationService.class).create().get().onBind(new Intent()));
        // The system property app.start.dir overrides the output folder; mkdirs leaves an existing
        // folder as it is.
        File out = new File(System.getProperty("app.start.dir", "target/app-start"));
        out.mkdirs();
        // The package manager resolves the manifest's launcher activity and sets its component,
        // which activityClass needs.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start and resume and makes it visible before
        // anything is recorded.
        Activity screen = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        try {
            // n caps the run at ten screens, so a chain of activities that keeps starting others
            // still ends; it also numbers the files.
            for (int n = 1; screen != null && n <= 10; n++) {
                Intent next = waitForNextActivity(app, 6000);
                record(screen, n, out);
                // null means six seconds passed with no activity started, so the current screen is
                // taken as the one waiting for input.
                if (next == null) {
                    System.out.println("The app waits for the user on " + screen.getClass().getSimpleName());
                    break;
                }
                screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Only explicit intents work here: the component's class name is loaded by reflection, so
        // getComponent must not be null.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Lets the main looper and the app's threads run, until an activity is started or the time is up. */
    private static Intent waitForNextActivity(Application app, long millis) throws InterruptedException {
        // Polls in 50 ms steps, about 120 rounds for six seconds; each round drains the main
        // looper, then takes the next start request, if any, off the application's queue.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // A request without a component has already been taken off the queue, so it is dropped
            // and the wait goes on.
            if (next != null && next.getComponent() != null) return next;
            // Sleeping in real time lets the app's own threads finish their work, which idle()
            // alone does not wait for.
            Thread.sleep(50);
        }
        // A last drain delivers anything posted during the final round before the screen is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        return null;
    }

    private static void record(Activity screen, int n, File out) throws IOException {
        // Two-digit numbering keeps the files in order: screen 3 showing LoginActivity gives
        // 03-LoginActivity.png and 03-LoginActivity.txt.
        String name = String.format("%02d-%s", n, screen.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        View root = screen.getWindow().getDecorView();
        // Only the most recently created dialog is checked, and only while it still shows; its
        // texts follow a [dialog] marker, and its picture goes to a separate -dialog.png.
        Dialog dialog = ShadowDialog.getLatestDialog();
        collectTexts(root, texts);
        save(root, new File(out, name + ".png"));
        if (dialog != null && dialog.isShowing()) {
            texts.add("[dialog]");
            collectTexts(dialog.getWindow().getDecorView(), texts);
            save(dialog.getWindow().getDecorView(), new File(out, name + "-dialog.png"));
        }
        try (PrintWriter w = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            for (String t : texts) w.println(t);
        }
        System.out.println("== " + name);
        for (String t : texts) System.out.println("   " + t);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden or gone view hides its whole subtree, even children marked visible.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) texts.add(t.toString());
            CharSequence hint = ((TextView) view).getHint();
            // A hint is listed, in parentheses, only when the field is empty: an empty field with
            // hint Password gives (Password).
            if ((t == null || t.length() == 0) && hint != null) texts.add("(" + hint + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth-first in layout order, which is the order written to the
            // .txt file.
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    private static void save(View view, File file) throws IOException {
        // A view that has not been laid out has zero size, and createBitmap rejects a zero width
        // or height, so each side is at least 1 pixel.
        int w = Math.max(view.getWidth(), 1), h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
