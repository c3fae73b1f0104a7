/*
 * Receives the result of an activity launched from DetailTestActivity. When the result is OK and
 * tagged with request code 103, it copies the selected test and its isRemove and isAdd flags onto
 * this activity's own intent. It then returns that intent as this activity's result and finishes,
 * passing the choice one level further back.
 */
package app.calendar;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elvarix.prodiahomeservicev2.model.Test;
import com.elvarix.prodiahomeservicev2.schedules.DetailTestActivity;

import java.util.Objects;

public final class TestResultCallback implements ActivityResultCallback<ActivityResult> {
    public final DetailTestActivity activity;

    public TestResultCallback(DetailTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        DetailTestActivity activity = this.activity;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // An OK result must carry an intent; if it is null, requireNonNull throws a
            // NullPointerException.
            Objects.requireNonNull(data);
            // A missing request_code reads as 0, so such results, like any other code, are ignored
            // and the activity stays open.
            if (data.getIntExtra("request_code", 0) == 103) {
                boolean isRemove = data.getBooleanExtra("isRemove", false);
                boolean isAdd = data.getBooleanExtra("isAdd", false);
                Test selectTest = data.getParcelableExtra("selectTest");
                activity.getIntent().putExtra("selectTest", selectTest);
                activity.getIntent().putExtra("isRemove", isRemove);
                activity.getIntent().putExtra("isAdd", isAdd);
                // This keeps the request code the activity was started with, so its caller sees
                // its own code rather than 103.
                activity.getIntent().putExtra("request_code", activity.getIntent().getIntExtra("request_code", 0));
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
            }
        }
    }
}
