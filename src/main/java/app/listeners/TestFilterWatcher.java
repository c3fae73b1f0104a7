/*
 * Filters SearchTestActivity.availableTests as the user types, matching the query as a
 * case-insensitive substring of each test name. It shows nonEducateTests once the field is empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvarix.prodiahomeservicev2.SearchTestActivity;
import com.elvarix.prodiahomeservicev2.model.Test;

import java.util.ArrayList;

public class TestFilterWatcher implements TextWatcher {
    public final SearchTestActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        if (!s.equals("")) {
            // The query is lower-cased and trimmed, while names are only lower-cased. Typing " hba
            // " matches a test named "HbA1c".
            String query = s.toString().toLowerCase().trim();
            // A new list is created on each change, so the previous matches are dropped rather
            // than narrowed.
            activity.filteredTests = new ArrayList<Test>();
            for (Test test : activity.availableTests) {
                String testName = test.getTEST_NAME().toLowerCase();
                if (testName.contains(query)) activity.filteredTests.add(test);
            }
            activity.setResultList(activity.filteredTests);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When the field is empty, nonEducateTests is shown, not the full availableTests list.
        if (s.toString().equals(""))
            activity.setResultList(activity.nonEducateTests);
    }

    public TestFilterWatcher(SearchTestActivity activity) {
        this.activity = activity;
    }
}
