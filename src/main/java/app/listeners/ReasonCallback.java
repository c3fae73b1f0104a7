/*
 * Handles the reply to the reschedule reasons request. On a successful HTTP reply it stores the
 * list on the activity and builds the reason spinner from it. On an unsuccessful reply it shows
 * the relogin dialog, and on a network failure it shows a connection error toast.
 */
package app.listeners;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.RescheduleActivity;
import com.elvarix.prodiahomeservicev2.model.ReasonResponse;
import appsupport.JwtUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the reason spinner. reasonLabels holds the display text and reasonIds holds the ids
 * at the same index; the submit step reads the ids by spinner position.
 */
public class ReasonCallback implements Callback<ReasonResponse> {

    public final RescheduleActivity activity;

    public ReasonCallback(RescheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReasonResponse> call, Response<ReasonResponse> response) {
        if(response.isSuccessful()){
            // The full list is kept on the activity as well as the two arrays derived from it.
            activity.reasons = response.body().getReasons();
            try{
                // Both arrays are sized from the same list. With three reasons, for example,
                // indexes 0 to 2 of reasonLabels and reasonIds describe the same three reasons.
                activity.reasonLabels = new String[activity.reasons.size()];
                activity.reasonIds = new String[activity.reasons.size()];

                for(int i = 0; i < activity.reasons.size(); i++){
                    activity.reasonLabels[i] = activity.reasons.get(i).getReason();
                    activity.reasonIds[i] = activity.reasons.get(i).getReasonId();
                }
                ArrayAdapter<String> activityAdapter = new ArrayAdapter<>(activity, R.layout.dropdown_item, activity.reasonLabels);
                activity.reasonSpinner.setAdapter(activityAdapter);
            } catch (Exception exception){
                // A failure while filling is printed. Because the adapter is set last, the spinner
                // keeps its earlier entries.
                exception.printStackTrace();
            }
        } else {
            JwtUtils.showReloginDialog(activity);
        }
    }

    @Override
    public void onFailure(Call<ReasonResponse> call, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
    }
}
