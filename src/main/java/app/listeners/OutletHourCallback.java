/*
 * Receives the outlet hours reply for the reschedule screen and fills two pairs of parallel
 * arrays, labels and ids, one pair per hour spinner. It then sets both spinners' adapters. An
 * unsuccessful HTTP reply shows the relogin dialog. A reply whose first status reads ERROR shows a
 * toast with that status, and a network failure shows a connection error toast.
 */
package app.listeners;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.RescheduleActivity;
import com.elvarix.prodiahomeservicev2.model.OutletHourResponse;
import com.elvarix.prodiahomeservicev2.model.Response;
import appsupport.JwtUtils;
import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;

public class OutletHourCallback implements Callback<OutletHourResponse> {

    public final RescheduleActivity activity;

    public OutletHourCallback(RescheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OutletHourResponse> call, retrofit2.Response<OutletHourResponse> response) {
        if(response.isSuccessful()){
            // Only the first status entry is read, and this lookup sits outside the try below.
            ArrayList<Response> responses = response.body().getResponse1();

            if(responses.get(0).getCekStatus().equals("ERROR")){
                Toast.makeText(activity.getApplicationContext(), "Response Status is " + response.body().getResponse1().get(0).getCekStatus(), Toast.LENGTH_SHORT).show();
            } else {
                activity.outletHours = response.body().getOutletHours();
                try {
                    // All four arrays are sized to the hour count, so index i is shared.
                    // hourLabels[i] holds JAM and hourIds[i] holds the matching HOUR_ID, so
                    // spinner position 2 maps to hourIds[2]. RescheduleSubmitListener relies on
                    // this to turn a position into an id.
                    activity.hourLabels = new String[activity.outletHours.size()];
                    activity.hourIds = new String[activity.outletHours.size()];

                    activity.secondHourLabels = new String[activity.outletHours.size()];
                    activity.secondHourIds = new String[activity.outletHours.size()];

                    for(int i = 0; i < activity.outletHours.size(); i++){
                        activity.hourLabels[i] = activity.outletHours.get(i).getJAM();
                        activity.secondHourLabels[i] = activity.outletHours.get(i).getJAM();

                        activity.hourIds[i] = activity.outletHours.get(i).getHOUR_ID();
                        activity.secondHourIds[i] = activity.outletHours.get(i).getHOUR_ID();
                    }
                    // The adapters wrap the label arrays, so each spinner's selected item is the
                    // JAM text.
                    ArrayAdapter<String> activityAdapter = new ArrayAdapter<>(activity, R.layout.dropdown_item, activity.hourLabels);
                    activity.hourSpinner1.setAdapter(activityAdapter);

                    ArrayAdapter<String> activityAdapter2 = new ArrayAdapter<>(activity, R.layout.dropdown_item, activity.secondHourLabels);
                    activity.hourSpinner2.setAdapter(activityAdapter2);
                } catch (Exception exception){
                    // An exception while filling is printed and the remaining steps are skipped. A
                    // spinner that was not reached keeps its earlier adapter.
                    exception.printStackTrace();
                }
            }
        } else {
            JwtUtils.showReloginDialog(activity);
        }
    }

    @Override
    public void onFailure(Call<OutletHourResponse> call, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
    }
}
