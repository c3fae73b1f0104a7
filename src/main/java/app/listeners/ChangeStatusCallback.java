/*
 * Retrofit callback for the test-status change request sent from TestConditionActivity. A 2xx
 * reply closes the activity with RESULT_OK and hands back the request_code it was started with.
 * Any other HTTP reply opens the relogin dialog, and a transport failure only shows a toast.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import appsupport.JwtUtils;

import com.elvarix.prodiahomeservicev2.TestConditionActivity;
import com.elvarix.prodiahomeservicev2.model.ChangeStatusResponse;

/**
 * Handles test-status update response in {@link TestConditionActivity}.
 */
public class ChangeStatusCallback implements Callback<ChangeStatusResponse> {

    public final TestConditionActivity activity;

    public ChangeStatusCallback(TestConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ChangeStatusResponse> call, Response<ChangeStatusResponse> response) {
        if (response.isSuccessful()) {
            // Reads the first response1 entry and ignores the result; a null body or an empty list
            // throws here, before any result is set.
            response.body().getResponse1().get(0).getMessage();

            Intent resultIntent = new Intent();
            // The caller gets back the same request_code it launched with, or 0 when the launching
            // intent carried none.
            resultIntent.putExtra("request_code", activity.getIntent().getIntExtra("request_code", 0));
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        } else {
            JwtUtils.showReloginDialog(activity);
        }
    }

    @Override
    public void onFailure(Call<ChangeStatusResponse> call, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
    }
}
