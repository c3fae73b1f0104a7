/*
 * Handles the test detail screen's result for the selected-tests screen and keeps the activity's
 * two lists in step. testResults holds items with a checked flag, and selectedTests holds the
 * current selection. Tests are matched by TEST_ID. After a removal or an addition, the adapter is
 * rebuilt from selectedTests and the price and count labels are refreshed.
 */
package search;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elvarix.prodiahomeservicev2.model.Test;
import com.elvarix.prodiahomeservicev2.schedules.TestTerpilihActivity;

import java.util.Iterator;

/**
 * Result of a test detail opened from the selected-tests list (request code 103). A removed test is
 * unchecked and leaves the selection; an added one is checked and joins it. The list, total and
 * price are then redrawn.
 */
public final class DetailResultCallback implements ActivityResultCallback<ActivityResult> {
    public final TestTerpilihActivity activity;

    public DetailResultCallback(TestTerpilihActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // Only an OK result whose data is tagged with request code 103 is handled; anything else,
        // a cancelled detail included, leaves both lists untouched.
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getIntExtra("request_code", 0) != 103) {
            return;
        }
        Test test = data.getParcelableExtra("selectTest");
        if (test == null) {
            return;
        }
        // If neither flag is set, the else branch below returns before anything is redrawn.
        boolean isRemove = data.getBooleanExtra("isRemove", false);
        boolean isAdd = data.getBooleanExtra("isAdd", false);
        // The detail screen hands back a copy, so the lists are matched by TEST_ID.
        if (isRemove) {
            // Every item with the matching id is unchecked, so duplicates are all cleared.
            for (Test item : activity.testResults) {
                if (item.getTEST_ID().equals(test.getTEST_ID())) {
                    item.setChecked("false");
                }
            }
            // An iterator is used because removing from the list inside a for-each loop would
            // throw ConcurrentModificationException.
            Iterator<Test> iterator = activity.selectedTests.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getTEST_ID().equals(test.getTEST_ID())) {
                    iterator.remove();
                }
            }
        } else if (isAdd) {
            // added ends up as the last matching item of testResults. If none matches, the
            // returned copy itself is checked and appended, so the selection can still refer to
            // it.
            Test added = null;
            for (Test item : activity.testResults) {
                if (item.getTEST_ID().equals(test.getTEST_ID())) {
                    item.setChecked("true");
                    added = item;
                }
            }
            if (added == null) {
                test.setChecked("true");
                activity.testResults.add(test);
                added = test;
            }
            // This check keeps selectedTests from holding the same id twice: adding a test that is
            // already selected only rechecks it in testResults.
            boolean selected = false;
            for (Test item : activity.selectedTests) {
                if (item.getTEST_ID().equals(test.getTEST_ID())) {
                    selected = true;
                }
            }
            if (!selected) {
                activity.selectedTests.add(added);
            }
        } else {
            return;
        }
        activity.setupAdapter(activity.selectedTests);
        activity.priceText.setText(activity.formatTotalPrice());
        // The total is the size of the selection, so three selected tests give "Total : 3".
        activity.totalText.setText("Total : " + activity.selectedTests.size());
    }
}
