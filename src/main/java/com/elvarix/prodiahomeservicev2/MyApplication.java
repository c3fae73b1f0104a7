package com.elvarix.prodiahomeservicev2;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class MyApplication extends Application implements LifecycleObserver {

    /**
     * True from the process-wide ON_STOP until the next ON_START, so it reflects the whole app
     * rather than any single activity.
     */
    public static boolean isInBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        // Daftarkan observer untuk memonitor siklus hidup aplikasi
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        // Aplikasi berpindah ke latar belakang
        isInBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Aplikasi berpindah ke latar depan
        isInBackground = false;
    }
}
