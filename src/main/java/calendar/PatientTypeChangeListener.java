package calendar;

import android.view.View;
import android.widget.RadioGroup;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;

/**
 * Existing / new patient choice of step "a": shows the matching form and records which one the
 * schedule is for.
 */
public class PatientTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final CreateScheduleActivity activity;

    public PatientTypeChangeListener(CreateScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.isNewPatient = checkedId == R.id.btnPasienBaru;
        activity.layoutNewPatient.setVisibility(activity.isNewPatient ? View.VISIBLE : View.GONE);
        activity.layoutExistingPatient.setVisibility(activity.isNewPatient ? View.GONE : View.VISIBLE);
    }
}
