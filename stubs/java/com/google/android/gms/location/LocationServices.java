// Stand-in for play-services-location's LocationServices entry point. Where the Google Play
// services app is installed it hands out the served clients exactly as the library does; where it
// is missing (as under Robolectric), the served fused location client never answers, so a client
// answering from the platform LocationManager is handed out instead. The settings and geofencing
// clients are always the served ones.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.location.zzbp;
import com.google.android.gms.internal.location.zzbz;
import com.google.android.gms.internal.location.zzce;

public class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = zzbp.zzb;

    private LocationServices() {
    }

    private static boolean playServicesPresent(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return playServicesPresent(activity) ? new zzbp(activity) : new PlatformLocationClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return playServicesPresent(context) ? new zzbp(context) : new PlatformLocationClient(context);
    }

    public static GeofencingClient getGeofencingClient(Activity activity) {
        return new zzbz(activity);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new zzbz(context);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        return new zzce(activity);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new zzce(context);
    }
}
