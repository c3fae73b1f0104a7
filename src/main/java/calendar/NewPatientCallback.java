package calendar;

import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;

import app.calendar.CreateScheduleCallback;

/**
 * Reply to create_schedule_new_patient (also used for a child order). It is read like
 * create_schedule's reply: the new patient's id comes from the order row.
 */
public class NewPatientCallback extends CreateScheduleCallback {

    public NewPatientCallback(CreateScheduleActivity activity) {
        super(activity);
    }
}
