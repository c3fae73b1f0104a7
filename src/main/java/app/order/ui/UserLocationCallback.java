package app.order.ui;

import af.b_2;
import af.d_2;
import af.z_2;

import com.elvarix.prodiahomeservicev2.home.HomeActivity;
import com.elvarix.prodiahomeservicev2.model.UserLocationResponse;

/**
 * Handles the user-location reply for HomeActivity.
 */
public class UserLocationCallback implements d_2<UserLocationResponse> {

  public final HomeActivity activity;

  @Override
  public void a(b_2<UserLocationResponse> apiCall,
      z_2<UserLocationResponse> response) {
    if (response.a()) {
      // A null body is ignored. Otherwise the first response entry must exist.
      if (response.b != null) {
        String status = response.b.getResponse1().get(0).getCekStatus();
        response.b.getResponse1().get(0).getMessage();

        // Locations are read only for statuses other than "ERROR" and "FAILED". The list must then
        // hold at least one entry.
        if (!status.equals("ERROR") && !status.equals("FAILED")) {
          response.b.getUserLocations().get(0).getLatitude();
          response.b.getUserLocations().get(0).getLongitude();
        }
      }
    } else {
      // Not called once the activity is finishing.
      if (!activity.isFinishing()) {
        activity.locationHelper.h();
      }
    }
  }

  @Override
  public void b(b_2<UserLocationResponse> apiCall, Throwable t) {
    t.getMessage();
  }

  public UserLocationCallback(HomeActivity activity) {
    this.activity = activity;
  }
}
