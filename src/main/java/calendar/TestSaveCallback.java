/*
 * Reports the result of saving one test and then always calls onScheduleItemSaved. The activity's
 * count of answered items therefore moves on whether the save worked or not. testId is used only
 * to name the test in the toasts.
 */
package calendar;

import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.model.ChangeStatusResponse;
import com.elvarix.prodiahomeservicev2.model.Response;
import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Reply to create_schedule_test for one test of the new schedule. A refusal names the test; either
 * way the item counts as answered, and the screen closes when the last one is.
 */
public class TestSaveCallback implements Callback<ChangeStatusResponse> {
    public final CreateScheduleActivity activity;
    public final String testId;

    public TestSaveCallback(CreateScheduleActivity activity, String testId) {
        this.activity = activity;
        this.testId = testId;
    }

    @Override
    public void onResponse(Call<ChangeStatusResponse> call, retrofit2.Response<ChangeStatusResponse> response) {
        // An HTTP error, a missing body and an empty status list all give the same "not saved"
        // toast naming testId.
        if (!response.isSuccessful() || response.body() == null || response.body().getResponse1().isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "Test " + testId + " gagal disimpan", Toast.LENGTH_SHORT).show();
        } else {
            Response status = response.body().getResponse1().get(0);
            // ERROR and FAILED both show the server's message. Any other status, such as SUCCESS,
            // is silent.
            if (status.getCekStatus().equals("ERROR") || status.getCekStatus().equals("FAILED")) {
                Toast.makeText(activity.getApplicationContext(), "Test " + testId + ": " + status.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        // This is called after every branch, including refusals. Without it, the screen would keep
        // waiting for a test that has already answered.
        activity.onScheduleItemSaved();
    }

    @Override
    public void onFailure(Call<ChangeStatusResponse> call, Throwable t) {
        // A network failure also counts as answered, so the screen can still close after the last
        // item.
        Toast.makeText(activity.getApplicationContext(), "Test " + testId + " gagal disimpan", Toast.LENGTH_SHORT).show();
        activity.onScheduleItemSaved();
    }
}
