/*
 * Handles a status change sent from the test-condition dialog on the order detail screen. Only an
 * exact SUCCESS closes that dialog and reloads the order detail by hsId. Any other status shows
 * the server message, an HTTP error offers the relogin dialog, and a transport failure shows a
 * connection toast.
 */
package app.order.ui;

import retrofit2.Call;
import retrofit2.Callback;

import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.model.ChangeStatusResponse;
import com.elvarix.prodiahomeservicev2.model.Response;

import java.util.ArrayList;

public class StatusCallback implements Callback<ChangeStatusResponse> {

  public final DetailOrderActivity activity;

  @Override
  public void onResponse(Call<ChangeStatusResponse> apiCall,
      retrofit2.Response<ChangeStatusResponse> response) {
    activity.loadingDialog.dismiss();

    if (response.isSuccessful()) {
      ArrayList<Response> responses = response.body().getResponse1();

      // The comparison is case-sensitive and reads only the first response entry.
      if (responses.get(0).getCekStatus().equals("SUCCESS")) {
        activity.testConditionDialog.dismiss();
        // P1 is set to hsId before reuse, so the reused request object asks for this order.
        activity.apiRequest.setP1(activity.hsId);
        activity.loadOrderDetail(activity.apiRequest);
      } else {
        Toast.makeText(activity.getApplicationContext(),
            response.body().getResponse1().get(0).getMessage(), Toast.LENGTH_LONG).show();
      }
    } else {
      if (!activity.isFinishing()) {
        activity.reloginDialog.show();
      }
    }
  }

  @Override
  public void onFailure(Call<ChangeStatusResponse> apiCall, Throwable t) {
    activity.loadingDialog.dismiss();
    Toast.makeText(activity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi",
        Toast.LENGTH_SHORT).show();
  }

  public StatusCallback(DetailOrderActivity activity) {
    this.activity = activity;
  }
}
