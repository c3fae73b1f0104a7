/*
 * Consumes fused location results for the order detail screen. Each result is stored on the
 * activity, and its coordinates go to an order task run on the UI thread. When the order has
 * destination coordinates and the map exists, the camera moves, the map is cleared and a route is
 * drawn from the new position to the destination.
 */
package app.order.ui;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.home.OrderTaskRunner;

public class LocationResultCallback extends LocationCallback {

  public final DetailOrderActivity activity;

  @Override
  public void onLocationResult(LocationResult locationResult) {
    super.onLocationResult(locationResult);

    activity.currentLocation = locationResult.getLastLocation();

    // The runner receives longitude first, then latitude, both as decimal strings.
    activity.runOnUiThread(
        new OrderTaskRunner(activity, String.valueOf(locationResult.getLastLocation().getLongitude()),
            String.valueOf(locationResult.getLastLocation().getLatitude())));

    // Camera and route work is skipped entirely when either destination coordinate string is
    // empty.
    if (!activity.order.getADDRESS_LONG().isEmpty() && !activity.order.getADDRESS_LAT().isEmpty()) {
      double latitude = locationResult.getLastLocation().getLatitude();
      double longitude = locationResult.getLastLocation().getLongitude();
      // The destination LatLng is rebuilt from the activity's stored coordinates on every result.
      LatLng cameraTarget = new LatLng(activity.destinationLat, activity.destinationLng);
      activity.destinationLatLng = cameraTarget;
      // The first fix with a map centres the camera on the destination, later ones on the
      // previous position
      if (activity.isFirstLocation && activity.googleMap != null) {
        activity.isFirstLocation = false;
      } else {
        cameraTarget = activity.currentLatLng;
      }
      GoogleMap googleMap = activity.googleMap;
      if (googleMap != null) {
        // Zoom 15 is applied on every result, which overrides any zoom the user set.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(cameraTarget, 15.0F);
        googleMap.moveCamera(cameraUpdate);
        GoogleMap mapToClear = activity.googleMap;
        // The map is cleared before drawRoute, so each fix draws onto an empty map.
        mapToClear.clear();
        // This is recorded after the camera move and before drawRoute, which gets it as the route
        // start.
        activity.currentLatLng = new LatLng(latitude, longitude);
        activity.drawRoute(activity.currentLatLng, activity.destinationLatLng);
      }
    }
  }

  public LocationResultCallback(DetailOrderActivity activity) {
    this.activity = activity;
  }
}
