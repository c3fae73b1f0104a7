/*
 * Stores the tests of the chosen contract on the schedule screen. It hides the test progress first
 * on every path. Then it asks for login again on an HTTP error or empty body, toasts a server
 * ERROR row, or replaces activity.availableTests.
 */
package calendar;

import android.view.View;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.model.TestResponse;
import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;

import appsupport.JwtUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to get_test for the chosen contract. The tests become availableTests, which lets the
 * "choose test" field open the test search.
 */
public class TestLoadCallback implements Callback<TestResponse> {
    public final CreateScheduleActivity activity;

    public TestLoadCallback(CreateScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TestResponse> call, Response<TestResponse> response) {
        // The progress is hidden before any check, so it goes away whichever branch returns.
        activity.testLoadProgress.setVisibility(View.GONE);
        if (!response.isSuccessful() || response.body() == null) {
            JwtUtils.showReloginDialog(activity);
            return;
        }
        TestResponse body = response.body();
        // Only the first status row decides the outcome; an empty status list is read as success.
        if (!body.getResponse1().isEmpty() && body.getResponse1().get(0).getCekStatus().equals("ERROR")) {
            Toast.makeText(activity.getApplicationContext(), body.getResponse1().get(0).getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // This is replaced only on success, so an error reply or a failure keeps the previous
        // list.
        activity.availableTests = body.getTests();
    }

    @Override
    public void onFailure(Call<TestResponse> call, Throwable t) {
        // The progress is hidden here too, because this path skips onResponse.
        activity.testLoadProgress.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
    }
}
