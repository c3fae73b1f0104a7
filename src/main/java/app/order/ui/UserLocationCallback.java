/*
 * Receives the user location reply for the home activity. Its only visible effect is the relogin
 * dialog on an HTTP error, shown unless the activity is finishing. Successful replies and
 * transport failures leave the activity untouched.
 */
package app.order.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.elvarix.prodiahomeservicev2.home.HomeActivity;
import com.elvarix.prodiahomeservicev2.model.UserLocationResponse;

public class UserLocationCallback implements Callback<UserLocationResponse> {

  public final HomeActivity activity;

  @Override
  public void onResponse(Call<UserLocationResponse> apiCall,
      Response<UserLocationResponse> response) {
    if (response.isSuccessful()) {
      if (response.body() != null) {
        // With a non-null body, response1 must hold at least one entry, or get(0) throws.
        // userLocations must too, unless the status is ERROR or FAILED.
        String status = response.body().getResponse1().get(0).getCekStatus();
        response.body().getResponse1().get(0).getMessage();

        if (!status.equals("ERROR") && !status.equals("FAILED")) {
          response.body().getUserLocations().get(0).getLatitude();
          response.body().getUserLocations().get(0).getLongitude();
        }
      }
    } else {
      if (!activity.isFinishing()) {
        activity.reloginDialog.show();
      }
    }
  }

  @Override
  public void onFailure(Call<UserLocationResponse> apiCall, Throwable t) {
    t.getMessage();
  }

  public UserLocationCallback(HomeActivity activity) {
    this.activity = activity;
  }
}
