package app.order.ui;

import android.os.RemoteException;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.home.OrderTaskRunner;

/**
 * Each location result stores the current position, runs an OrderTaskRunner on the UI thread, and
 * redraws the route when the order has coordinates.
 */
public class LocationResultCallback extends n7.c_2 {

  public final DetailOrderActivity activity;

  @Override
  public void onLocationResult(LocationResult locationResult) {
    super.onLocationResult(locationResult);

    activity.currentLocation = locationResult.E();

    // The runner takes longitude first, then latitude, both as strings.
    activity.runOnUiThread(
        new OrderTaskRunner(activity, String.valueOf(locationResult.E().getLongitude()),
            String.valueOf(locationResult.E().getLatitude())));

    // The map is only touched when the order has both address coordinates.
    if (!activity.order.getADDRESS_LONG().isEmpty() && !activity.order.getADDRESS_LAT().isEmpty()) {
      double latitude = locationResult.E().getLatitude();
      double longitude = locationResult.E().getLongitude();
      LatLng cameraTarget = new LatLng(activity.destinationLat, activity.destinationLng);
      activity.destinationLatLng = cameraTarget;
      // The first fix centres the camera on the destination, later ones on the previous position
      if (activity.isFirstLocation) {
        activity.isFirstLocation = false;
      } else {
        cameraTarget = activity.currentLatLng;
      }
      q1.p_2 cameraUpdate = c.l_2.d(cameraTarget, 15.0F);
      r7.a_2 googleMap = activity.googleMap;
      // Without a map nothing is drawn and currentLatLng keeps its previous value.
      if (googleMap != null) {
        googleMap.b(cameraUpdate);
        r7.a_2 mapToClear = activity.googleMap;
        try {
          // The map is cleared before drawRoute, so each fix draws onto an empty map. A
          // RemoteException is rethrown wrapped in t7.c_2.
          mapToClear.a.clear();
        } catch (RemoteException e) {
          throw new t7.c_2(e);
        }
        // Set after the camera move, so the camera follows the previous fix and this fix becomes
        // the target next time.
        activity.currentLatLng = new LatLng(latitude, longitude);
        activity.drawRoute(activity.currentLatLng, activity.destinationLatLng);
      }
    }
  }

  public LocationResultCallback(DetailOrderActivity activity) {
    this.activity = activity;
  }
}
