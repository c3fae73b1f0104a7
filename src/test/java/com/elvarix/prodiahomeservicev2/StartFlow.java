package com.elvarix.prodiahomeservicev2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waiting for the app's threads (OkHttp, the splash thread) from the start-flow tests. */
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
}
