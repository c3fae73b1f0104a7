package app.calendar;

import android.widget.Toast;

import com.elvarix.prodiahomeservicev2.model.CreateSchedule;
import com.elvarix.prodiahomeservicev2.model.CreateScheduleResponse;
import com.elvarix.prodiahomeservicev2.model.ResponseCreateSchedule;
import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;

import appsupport.JwtUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply to create_schedule. On success the schedule's tests and educate tests are sent for the
 * patient of the new order (its HS_ID goes along as the order); ERROR and FAILED show the server's
 * message and leave the form as it is.
 */
public class CreateScheduleCallback implements Callback<CreateScheduleResponse> {
    public final CreateScheduleActivity activity;

    public CreateScheduleCallback(CreateScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CreateScheduleResponse> call, Response<CreateScheduleResponse> response) {
        if (!response.isSuccessful() || response.body() == null) {
            JwtUtils.showReloginDialog(activity);
            return;
        }
        CreateScheduleResponse body = response.body();
        ResponseCreateSchedule status = body.getResponse1().isEmpty() ? new ResponseCreateSchedule() : body.getResponse1().get(0);
        if (status.getCekStatus().equals("ERROR") || status.getCekStatus().equals("FAILED")) {
            Toast.makeText(activity.getApplicationContext(), status.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // A child order is the CHILD_HS_ID of the reply, any other order its PARENT_HS_ID. A new
        // patient gets an id from the server, found in the order row of the reply.
        String hsId = activity.isChild && status.getChildHsId() != null && !status.getChildHsId().isEmpty()
                ? status.getChildHsId() : status.getParentHsId();
        String patientId = activity.patientId;
        for (CreateSchedule schedule : body.getSchedules()) {
            if (schedule.getPATIENT_ID() != null && !schedule.getPATIENT_ID().isEmpty()) {
                patientId = schedule.getPATIENT_ID();
                break;
            }
        }
        activity.onScheduleCreated(patientId, hsId, status.getMessage());
    }

    @Override
    public void onFailure(Call<CreateScheduleResponse> call, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
    }
}
