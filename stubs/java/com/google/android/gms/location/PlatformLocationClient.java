// Part of the LocationServices stand-in: a fused location client for devices without the Google
// Play services app (as under Robolectric), answering from the platform LocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

@SuppressLint("MissingPermission")
final class PlatformLocationClient implements FusedLocationProviderClient {
    private final LocationManager manager;
    // The platform listener registered for each callback or listener the app passed in.
    private final Map<Object, android.location.LocationListener> registered = new HashMap<>();

    PlatformLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last-known fix over all providers, or null. */
    private Location lastKnown() {
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: nothing known from it
            }
        }
        return best;
    }

    /** GPS when the device has it, else the network provider, else the passive one. */
    private String provider() {
        if (manager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        if (manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        return LocationManager.PASSIVE_PROVIDER;
    }

    private Task<Void> request(LocationRequest request, Object key, android.location.LocationListener listener,
                               Looper looper, Executor executor) {
        removeFor(key);
        try {
            if (executor != null) {
                // Only the request's interval is passed on; its priority, minimum update distance
                // and other limits are ignored, and the provider is chosen by what the device has
                // rather than by the request.
                manager.requestLocationUpdates(provider(), request.getIntervalMillis(), 0f, executor, listener);
            } else {
                manager.requestLocationUpdates(provider(), request.getIntervalMillis(), 0f, listener,
                        looper != null ? looper : Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        registered.put(key, listener);
        return Tasks.forResult(null);
    }

    private Task<Void> removeFor(Object key) {
        android.location.LocationListener listener = registered.remove(key);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private static android.location.LocationListener forward(LocationCallback callback) {
        return location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    }

    private static android.location.LocationListener forward(LocationListener listener) {
        return listener::onLocationChanged;
    }

    @Override
    public Task<Location> getLastLocation() {
        return Tasks.forResult(lastKnown());
    }

    @Override
    public Task<Location> getLastLocation(@NonNull LastLocationRequest request) {
        // The request's limits, such as a maximum age, are ignored here; the newest cached fix of
        // any provider is answered, or null when none is known.
        return Tasks.forResult(lastKnown());
    }

    @Override
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        // The library obtains a fresh fix for this call; this stub answers only the newest cached
        // fix, or null, and ignores the priority and the cancellation token.
        return Tasks.forResult(lastKnown());
    }

    @Override
    public Task<Location> getCurrentLocation(@NonNull CurrentLocationRequest request, CancellationToken token) {
        return Tasks.forResult(lastKnown());
    }

    @Override
    public Task<LocationAvailability> getLocationAvailability() {
        // The library reports whether a fix can be had; here the task always fails.
        return Tasks.forException(new UnsupportedOperationException("no location availability without Play services"));
    }

    @Override
    public Task<Void> flushLocations() {
        // Nothing is batched in this stub, so nothing is delivered; the task just succeeds.
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull LocationCallback callback, Looper looper) {
        return request(request, callback, forward(callback), looper, null);
    }

    @Override
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull LocationListener listener, Looper looper) {
        return request(request, listener, forward(listener), looper, null);
    }

    @Override
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull Executor executor, @NonNull LocationCallback callback) {
        return request(request, callback, forward(callback), null, executor);
    }

    @Override
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull Executor executor, @NonNull LocationListener listener) {
        return request(request, listener, forward(listener), null, executor);
    }

    @Override
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull PendingIntent intent) {
        try {
            manager.requestLocationUpdates(provider(), request.getIntervalMillis(), 0f, intent);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(@NonNull LocationCallback callback) {
        return removeFor(callback);
    }

    @Override
    public Task<Void> removeLocationUpdates(@NonNull LocationListener listener) {
        return removeFor(listener);
    }

    @Override
    public Task<Void> removeLocationUpdates(@NonNull PendingIntent intent) {
        manager.removeUpdates(intent);
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> setMockLocation(@NonNull Location location) {
        // Both mock calls always fail here, where the library can set a mock location or mock
        // mode.
        return Tasks.forException(new UnsupportedOperationException("mock locations need Play services"));
    }

    @Override
    public Task<Void> setMockMode(boolean isMockMode) {
        return Tasks.forException(new UnsupportedOperationException("mock locations need Play services"));
    }

    @Override
    public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
        // Answers null where the library gives the client's API key.
        return null;
    }
}
