package calendar;

import android.view.View;
import android.widget.CompoundButton;

import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;

/**
 * "Pulang pergi" (round trip) box of step "c": a round trip needs a second hour, so its row shows
 * while the box is checked.
 */
public class PpCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateScheduleActivity activity;

    public PpCheckChangeListener(CreateScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.hasSecondTime = isChecked;
        activity.hourLayout2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
