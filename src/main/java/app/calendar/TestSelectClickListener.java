/*
 * Click listener for a test on DetailTestActivity, acting by mode. In mode 0 it returns the test
 * to the caller flagged for removal and closes. In any other mode it returns the test with both
 * flags false and closes, unless the screen came from "orderDetail". In that case it closes
 * without setting a result.
 */
package app.calendar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvarix.prodiahomeservicev2.model.Test;
import com.elvarix.prodiahomeservicev2.schedules.DetailTestActivity;

import java.util.Objects;

public final class TestSelectClickListener implements View.OnClickListener {
    /**
     * 0 selects the removal branch; every other value takes the default branch.
     */
    public final int mode;
    public final DetailTestActivity activity;
    public final Test test;

    public TestSelectClickListener(DetailTestActivity activity, Test test, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.test = test;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                // Hand the test back to the caller marked for removal
                Activity activity = this.activity;
                Test test = this.test;
                activity.getIntent().putExtra("selectTest", test);
                activity.getIntent().putExtra("isRemove", true);
                activity.getIntent().putExtra("isAdd", false);
                // This keeps the caller's request code in the returned intent, or 0 if the
                // activity was started without one.
                activity.getIntent().putExtra("request_code", activity.getIntent().getIntExtra("request_code", 0));
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                return;
            }
            default: {
                DetailTestActivity activity = this.activity;
                Test test = this.test;
                // When dataOrigin is "orderDetail", setResult is never called, so the caller
                // receives Android's default RESULT_CANCELED.
                if (!Objects.equals(activity.dataOrigin, "orderDetail")) {
                    // A new intent is used here, so none of the extras this activity was started
                    // with are sent back, unlike the removal branch.
                    Intent intent = new Intent();
                    intent.putExtra("selectTest", test);
                    intent.putExtra("isRemove", false);
                    intent.putExtra("isAdd", false);
                    intent.putExtra("request_code", intent.getIntExtra("request_code", 0));
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                activity.finish();
                return;
            }
        }
    }
}
