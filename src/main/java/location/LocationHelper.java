/*
 * Requests high-accuracy fused location updates for an activity. For each fix it writes the
 * coordinates into Home's latitude and longitude fields and posts them to the server together with
 * the logged-in officer's NIK. The client and callback are static, so a new start first removes
 * the updates registered by the previous call. Updates arrive on the main looper, which lets show
 * set view text directly. show does nothing when HomeActivity.instance is null.
 */
package location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import factory.ParamFactory;

import com.elvarix.prodiahomeservicev2.home.HomeActivity;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

import app.network.ApiClient;
import app.order.ui.UserLocationCallback;
import session.SessionManager;

/**
 * Foreground location mode of the settings sheet: fused location updates while the app runs,
 * shown in Home's settings sheet.
 */
public class LocationHelper {
    /**
     * This single holder carries the methods, so callers reach them as
     * LocationHelper.Companion.startLocationUpdates(...).
     */
    public static final Companion Companion = new Companion();

    /**
     * The client and callback of the running updates are kept across calls so that a later start
     * can unregister the earlier one.
     */
    public static FusedLocationProviderClient client;
    public static LocationCallback callback;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The permission lint is suppressed because the check below comes first; without fine
         * location permission the method returns and no updates start.
         */
        @SuppressLint("MissingPermission")
        public void startLocationUpdates(Activity activity) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            LocationRequest request = LocationRequest.create();
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Updates are requested every 10000 ms (10 s) but accepted as often as every 5000 ms
            // (5 s).
            request.setInterval(10000L);
            request.setFastestInterval(5000L);
            // Removing the previous callback before replacing it keeps two live registrations from
            // each sending the location.
            if (client != null && callback != null) {
                client.removeLocationUpdates(callback);
            }
            client = LocationServices.getFusedLocationProviderClient(activity);
            callback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult result) {
                    // Only the most recent location of a possibly batched result is used, and a
                    // result without one is skipped.
                    Location location = result.getLastLocation();
                    if (location != null) show(location);
                }
            };
            // Delivering on the main looper keeps the callback on the UI thread, where show sets
            // TextView text.
            client.requestLocationUpdates(request, callback, Looper.getMainLooper());
        }

        /**
         * Writes the position into Home's settings sheet, when Home is up, and sends it as the
         * officer's location (update_user_location), answered to UserLocationCallback.
         */
        public void show(Location location) {
            HomeActivity home = HomeActivity.instance;
            // The text views are written only when Home and both views exist; the upload below
            // needs only Home, which it uses as its context.
            if (home != null && home.txtLatitude != null && home.txtLongitude != null) {
                home.txtLatitude.setText(String.valueOf(location.getLatitude()));
                home.txtLongitude.setText(String.valueOf(location.getLongitude()));
            }
            if (home != null) sendUserLocation(home, location);
        }

        private void sendUserLocation(HomeActivity home, Location location) {
            ApiRequest apiRequest = new ApiRequest();
            // P1 is the officer's NIK from the session, and it is null when no login has been
            // stored.
            apiRequest.setP1(new SessionManager(home).getUserDetails().get(SessionManager.KEY_NIK));
            apiRequest.setP2(String.valueOf(location.getLatitude()));
            apiRequest.setP3(String.valueOf(location.getLongitude()));
            ArrayList<ApiRequest> param2 = new ArrayList<>();
            param2.add(apiRequest);
            RequestBody requestBody = new RequestBody();
            // param1 is built by ParamFactory and names the update_user_location action; param2 is
            // a one-element list holding the request built above.
            requestBody.setParam1(ParamFactory.create("01", "YOUR_APP_ID", "3", "1", "update_user_location"));
            requestBody.setParam2(param2);
            // The call runs asynchronously, and its answer goes to UserLocationCallback bound to
            // Home.
            ApiClient.buildLegacyApi(home).fetchUserLocation(requestBody).enqueue(new UserLocationCallback(home));
        }
    }
}
