/*
 * Handles the reply to an order status change on the detail screen. A status of ERROR or FAILED
 * only shows the server message. Any other status is shown and recorded in session preferences as
 * a one-entry JSON list of the transition. The callback then reloads the order detail, or closes
 * the screen when the next status is AT_BRANCH. An HTTP error offers the relogin dialog.
 */
package app.order.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.widget.Toast;

import com.google.gson.Gson;

import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.model.ChangeStatusResponse;
import com.elvarix.prodiahomeservicev2.model.SessionOrderStatus;
import com.elvarix.prodiahomeservicev2.model.Status;
import session.SessionManager;

import java.util.ArrayList;

public class SessionStatusCallback implements Callback<ChangeStatusResponse> {

  public final DetailOrderActivity activity;

  @Override
  public void onResponse(Call<ChangeStatusResponse> apiCall,
      Response<ChangeStatusResponse> response) {
    activity.loadingDialog.dismiss();

    if (response.isSuccessful()) {
      // Only the first entry of response1 decides the outcome.
      String status = response.body().getResponse1().get(0).getCekStatus();

      if (status.equals("ERROR") || status.equals("FAILED")) {
        Toast.makeText(activity.getApplicationContext(), "Response Status is " +
            response.body()
                .getResponse1()
                .get(0)
                .getMessage(), Toast.LENGTH_SHORT)
            .show();
      } else {
        Toast.makeText(activity.getApplicationContext(),
            response.body().getResponse1().get(0).getCekStatus(), Toast.LENGTH_SHORT).show();

        SessionOrderStatus sessionOrderStatus = new SessionOrderStatus();
        sessionOrderStatus.setHs_id(activity.hsId);
        // The transition is recorded as going from the activity's statusTo to its nextStatus.
        sessionOrderStatus.setStatus_from(activity.statusTo);
        sessionOrderStatus.setStatus_to(activity.nextStatus);

        ArrayList<SessionOrderStatus> list = new ArrayList<>();
        list.add(sessionOrderStatus);

        String json = new Gson().toJson(list);

        // The key gets a fresh single-element list each time, replacing any list stored before.
        // commit writes synchronously before the reload or finish below.
        SessionManager.editor.putString("list", json);
        SessionManager.editor.commit();

        // nextStatus is compared with the enum's string form, and AT_BRANCH ends the detail flow.
        if (!activity.nextStatus.equals(Status.AT_BRANCH.toString())) {
          activity.apiRequest.setP1(activity.hsId);
          activity.loadOrderDetail(activity.apiRequest);
        } else {
          activity.finish();
        }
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

  public SessionStatusCallback(DetailOrderActivity activity) {
    this.activity = activity;
  }
}
