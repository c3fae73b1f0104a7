/*
 * Loads the test conditions for the order detail screen and sets hasTestConditions. A FAILED first
 * status forces the flag to false even though the returned list is still stored. Otherwise the
 * flag is true only for a non-empty list. HTTP errors offer the relogin dialog, and no path here
 * dismisses a loading dialog.
 */
package app.order.ui;

import retrofit2.Call;
import retrofit2.Callback;

import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.model.Response;
import com.elvarix.prodiahomeservicev2.model.TestConditionResponse;

import java.util.ArrayList;

public class TestConditionCallback implements Callback<TestConditionResponse> {

  public final DetailOrderActivity activity;

  @Override
  public void onResponse(Call<TestConditionResponse> apiCall,
      retrofit2.Response<TestConditionResponse> response) {
    if (response.isSuccessful()) {
      // This is stored before the status check, so testConditions holds whatever the server sent
      // even when the flag ends up false.
      activity.testConditions = response.body().getTestConditions();

      ArrayList<Response> responses = response.body().getResponse1();
      if (responses.get(0).getCekStatus().equals("FAILED")) {
        activity.hasTestConditions = false;
      } else {
        activity.hasTestConditions = response.body().getTestConditions().size() > 0;
      }
    } else {
      if (!activity.isFinishing()) {
        activity.reloginDialog.show();
      }
    }
  }

  @Override
  public void onFailure(Call<TestConditionResponse> apiCall, Throwable t) {
    // hasTestConditions keeps its previous value on failure, and the officer is told.
    t.getMessage();
    Toast.makeText(activity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi",
        Toast.LENGTH_SHORT).show();
  }

  public TestConditionCallback(DetailOrderActivity activity) {
    this.activity = activity;
  }
}
