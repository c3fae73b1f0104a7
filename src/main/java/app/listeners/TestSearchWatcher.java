/*
 * Live search over educateTests for SearchTestActivity. On each text change it rebuilds
 * filteredTests from the names that contain the trimmed, lower-cased query, then passes that list
 * to setResultList. When the text equals "", the whole educateTests list is passed instead.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvarix.prodiahomeservicev2.SearchTestActivity;
import com.elvarix.prodiahomeservicev2.model.Test;

import java.util.ArrayList;

public class TestSearchWatcher implements TextWatcher {
    public final SearchTestActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        final ArrayList<Test> tests;
        // A query of only spaces trims to "", and every name contains "", so all educate tests are
        // listed.
        if (!s.equals("")) {
            String query = s.toString().toLowerCase().trim();
            activity.filteredTests = new ArrayList<>();
            for (Test test : activity.educateTests) {
                String testName = test.getTEST_NAME().toLowerCase();
                if (testName.contains(query)) activity.filteredTests.add(test);
            }
            // setResultList receives the new filteredTests list, which the activity also keeps in
            // its filteredTests field.
            tests = activity.filteredTests;
        } else {
            tests = activity.educateTests;
        }
        activity.setResultList(tests);
    }

    @Override
    public void afterTextChanged(Editable s) { }

    public TestSearchWatcher(SearchTestActivity activity) {
        this.activity = activity;
    }
}
