package calendar;

import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;

/**
 * Reply to add_test_educated for one educate test of the new schedule; read like a test save.
 */
public class EducateSaveCallback extends TestSaveCallback {

    public EducateSaveCallback(CreateScheduleActivity activity, String testId) {
        super(activity, testId);
    }
}
