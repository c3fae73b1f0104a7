package com.elvarix.prodiahomeservicev2.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;

import location.LocationHelper;

/**
 * Receives the background location updates delivered by broadcast (action UPDATE_LOCATION) and
 * shows the latest position like the foreground mode does.
 */
public class MyLocationService extends BroadcastReceiver {
    public static final String ACTION_PROCESS_UPDATE = "com.elvarix.homeservice.UPDATE_LOCATION";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_PROCESS_UPDATE.equals(intent.getAction())) return;
        LocationResult result = LocationResult.extractResult(intent);
        if (result == null) return;
        Location location = result.getLastLocation();
        if (location != null) LocationHelper.Companion.show(location);
    }
}
