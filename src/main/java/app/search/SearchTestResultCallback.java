/*
 * Serves two unrelated roles, chosen by the constructor used: grouping metadata rows from a cursor
 * into a map, or handling results from screens launched by the test search activity. On request
 * code 104 it hands the final selection to the activity's own caller and closes it. On 103 it
 * applies one test's add, remove or other change to the selected, cart, educate, non-educate and
 * catalogue lists held by the activity, changing them in place, then redraws the visible list and
 * summary.
 */
package app.search;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.adapters.TestResultAdapter;
import app.listeners.SearchTestDetailRetryCallback;
import app.network.ApiClient;

import com.elvarix.prodiahomeservicev2.SearchTestActivity;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.DetailTest3;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SearchTestResultCallback implements EventStore.Function, ActivityResultCallback {
    /**
     * Holds either the activity or the metadata map; each interface method casts it to the type it
     * needs, so an instance must only be used through the interface matching its constructor, or
     * the cast throws ClassCastException.
     */
    public final Object target;

    public SearchTestResultCallback(SearchTestActivity searchTestActivity) {
        this.target = searchTestActivity;
    }

    public SearchTestResultCallback(Map metadataById) {
        this.target = metadataById;
    }

    // Collects the key/value pair of each row into a set kept per id.
    @Override
    public Object apply(Object obj) {
        // Rows are read as column 0 id, 1 key and 2 value from the cursor's current position to
        // its end, and the cursor is not closed here; a set is created only on the first row seen
        // for each id.
        Map metadataById = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            // The id is boxed to Long, so the map must be keyed by Long for later rows of the same
            // id to find their set.
            long id = cursor.getLong(0);
            Set set = (Set) metadataById.get(id);
            if (set == null) {
                set = new HashSet<>();
                metadataById.put(id, set);
            }
            set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }

    // Request code 103 returns a test toggled on the detail screen, 104 returns the final selection.
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        boolean alreadySelected;
        boolean duplicateSelected = false;
        SearchTestActivity searchTestActivity = (SearchTestActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        // Any result code other than RESULT_OK is ignored.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();
            // A missing request code reads as 0, which matches neither 103 nor 104, so the result
            // is dropped.
            int requestCode = data.getIntExtra("request_code", 0);
            if (requestCode != 103) {
                if (requestCode == 104) {
                    ArrayList resultTests = data.getParcelableArrayListExtra("dataResultTest");
                    Intent intent = new Intent();
                    // Passes on the request code this activity was itself started with, so its
                    // caller can tell which request the selected tests answer.
                    intent.putExtra("request_code", searchTestActivity.getIntent().getIntExtra("request_code", 0));
                    intent.putParcelableArrayListExtra("SelectedTests", resultTests);
                    searchTestActivity.setResult(Activity.RESULT_OK, intent);
                    searchTestActivity.finish();
                }
            } else {
                // isRemove is checked before isAdd, so it wins when both are set; with neither set
                // only the educate list is rebuilt.
                boolean isRemove = data.getBooleanExtra("isRemove", false);
                boolean isAdd = data.getBooleanExtra("isAdd", false);
                Test test = (Test) data.getParcelableExtra("selectTest");
                if (isRemove) {
                    // Only a test returned with checked equal to the string "true" is removed; any
                    // other text counts as unchecked and nothing changes.
                    if (test.getChecked().equals("true")) {
                        if (test.getEducateData().equals("false")) {
                            // The first selected entry with the same id and educate flag is
                            // dropped from both lists; breaking right after the removal stops the
                            // for-each before it steps on the changed list and throws
                            // ConcurrentModificationException.
                            for (Test item : searchTestActivity.selectedTests) {
                                if (item.getTEST_ID().equals(test.getTEST_ID()) && item.getEducateData().equals(test.getEducateData())) {
                                    searchTestActivity.nonEducateTests.remove(item);
                                    searchTestActivity.selectedTests.remove(item);
                                    // The adapter's own list is edited only while the non-educate
                                    // search box is empty.
                                    if (EditTextUtil.textEquals(searchTestActivity.searchNonEducateInput, "")) {
                                        TestResultAdapter testResultAdapter = searchTestActivity.cartAdapter;
                                        testResultAdapter.tests.remove(item);
                                        testResultAdapter.notifyDataSetChanged();
                                    }
                                    break;
                                }
                            }
                            // Every catalogue entry with the same id and a non-"true" educate flag
                            // is unchecked so it shows as available again.
                            for (Test item : searchTestActivity.availableTests) {
                                if (!item.getEducateData().equals("true") && item.getTEST_ID().equals(test.getTEST_ID()) && item.getEducateData().equals(test.getEducateData())) {
                                    item.setChecked("false");
                                }
                            }
                        } else {
                            // An educate test stays in selectedTests: each matching entry is only
                            // unchecked and marked educated.
                            for (Test item : searchTestActivity.selectedTests) {
                                if (item.getEducateData().equals("true") && item.getTEST_ID().equals(test.getTEST_ID()) && item.getEducateData().equals(test.getEducateData())) {
                                    item.setChecked("false");
                                    item.setIsEducated("true");
                                }
                            }
                        }
                        // Educate mode shows educateTests while its search box is empty and
                        // filteredTests once it has text; outside educate mode the same rule picks
                        // nonEducateTests.
                        if (searchTestActivity.educateMode) {
                            if (EditTextUtil.textEquals(searchTestActivity.searchEducateInput, "")) {
                                searchTestActivity.setResultList(searchTestActivity.educateTests);
                            } else {
                                searchTestActivity.setResultList(searchTestActivity.filteredTests);
                            }
                        } else if (EditTextUtil.textEquals(searchTestActivity.searchNonEducateInput, "")) {
                            searchTestActivity.setResultList(searchTestActivity.nonEducateTests);
                        } else {
                            searchTestActivity.setResultList(searchTestActivity.filteredTests);
                        }
                        // Only the first cart entry with the same id is removed, whatever its
                        // educate flag.
                        for (Test item : searchTestActivity.cartTests) {
                            if (item.getTEST_ID().equals(test.getTEST_ID())) {
                                searchTestActivity.cartTests.remove(item);
                                break;
                            }
                        }
                        // Iterator.remove deletes every panel detail whose panel id equals the
                        // test id in one pass without a concurrent modification error.
                        Iterator<DetailTest3> detailIterator = searchTestActivity.panelDetails.iterator();
                        while (detailIterator.hasNext()) {
                            if (detailIterator.next().getPANEL_ID().equals(test.getTEST_ID())) {
                                detailIterator.remove();
                            }
                        }
                    }
                } else if (isAdd) {
                    // Adding happens only for a test returned unchecked; an already checked one
                    // changes no list.
                    if (test.getChecked().equals("false")) {
                        // alreadySelected ends true on the first selected entry with the same name
                        // and educate flag, and false when the scan runs out.
                        Iterator<Test> selectedIterator = searchTestActivity.selectedTests.iterator();
                        while (true) {
                            if (!selectedIterator.hasNext()) {
                                alreadySelected = false;
                                break;
                            }
                            Test next = selectedIterator.next();
                            if (next.getTEST_NAME().equals(test.getTEST_NAME()) && next.getEducateData().equals(test.getEducateData())) {
                                alreadySelected = true;
                                break;
                            } else if (next.getTEST_NAME().equals(test.getTEST_NAME()) && next.getEducateData().equals(test.getEducateData())) {
                                alreadySelected = false;
                                duplicateSelected = true;
                                break;
                            }
                        }
                        // The activity's shared apiRequest and requestBody fields are overwritten
                        // with this test's id and the contract id before the detail request is
                        // queued with SearchTestDetailRetryCallback, after the progress dialog is
                        // shown.
                        String testId = test.getTEST_ID();
                        searchTestActivity.progressDialog.show();
                        Param1 param = new Param1();
                        param.setType("01");
                        param.setAppId("APP_ID_PLACEHOLDER");
                        param.setParamIn("2");
                        param.setParamOut("4");
                        param.setAction("get_test_detail");
                        searchTestActivity.apiRequest.setP1(testId);
                        searchTestActivity.apiRequest.setP2(searchTestActivity.contractId);
                        ArrayList<ApiRequest> requests = new ArrayList<>();
                        requests.add(searchTestActivity.apiRequest);
                        searchTestActivity.requestBody.setParam1(param);
                        searchTestActivity.requestBody.setParam2(requests);
                        ApiClient.buildLegacyApi(searchTestActivity).fetchTestDetail(searchTestActivity.requestBody).enqueue(new SearchTestDetailRetryCallback(searchTestActivity));
                        // Worked cases: a non-educate test not yet selected goes into both
                        // selectedTests and cartTests; one already selected goes into cartTests
                        // only unless duplicateSelected is set; an educate test goes into
                        // cartTests only, never into selectedTests here.
                        if (!test.getEducateData().equals("true") && !alreadySelected) {
                            searchTestActivity.selectedTests.add(test);
                            searchTestActivity.cartTests.add(test);
                        } else if (!test.getEducateData().equals("true") && !duplicateSelected) {
                            searchTestActivity.cartTests.add(test);
                        }
                        if (test.getEducateData().equals("true")) {
                            searchTestActivity.cartTests.add(test);
                        }
                        // Both split lists are rebuilt from selectedTests alone, so entries not in
                        // the selection drop out; the matching entry is checked, and also marked
                        // educated when its flag is "true".
                        searchTestActivity.educateTests = new ArrayList<>();
                        searchTestActivity.nonEducateTests = new ArrayList<>();
                        for (Test item : searchTestActivity.selectedTests) {
                            if (item.getEducateData().equals("true")) {
                                if (item.getTEST_ID().equals(test.getTEST_ID()) && item.getEducateData().equals(test.getEducateData())) {
                                    item.setChecked("true");
                                    item.setIsEducated("true");
                                }
                                searchTestActivity.educateTests.add(item);
                            } else {
                                if (item.getTEST_ID().equals(test.getTEST_ID()) && item.getEducateData().equals(test.getEducateData())) {
                                    item.setChecked("true");
                                }
                                searchTestActivity.nonEducateTests.add(item);
                            }
                        }
                        for (Test item : searchTestActivity.availableTests) {
                            if (!item.getEducateData().equals("true") && item.getTEST_ID().equals(test.getTEST_ID()) && item.getEducateData().equals(test.getEducateData())) {
                                item.setChecked("true");
                            }
                        }
                        if (searchTestActivity.educateMode) {
                            if (EditTextUtil.textEquals(searchTestActivity.searchEducateInput, "")) {
                                searchTestActivity.setResultList(searchTestActivity.educateTests);
                            } else {
                                searchTestActivity.setResultList(searchTestActivity.filteredTests);
                            }
                        } else if (EditTextUtil.textEquals(searchTestActivity.searchNonEducateInput, "")) {
                            searchTestActivity.setResultList(searchTestActivity.nonEducateTests);
                        } else {
                            searchTestActivity.setResultList(searchTestActivity.filteredTests);
                        }
                    }
                } else {
                    // With neither flag set, only educateTests is rebuilt, marking the matching
                    // entry educated; nonEducateTests is kept and the visible list changes only in
                    // educate mode.
                    searchTestActivity.educateTests = new ArrayList<>();
                    for (Test item : searchTestActivity.selectedTests) {
                        if (item.getEducateData().equals("true")) {
                            if (item.getTEST_ID().equals(test.getTEST_ID()) && item.getEducateData().equals(test.getEducateData())) {
                                item.setIsEducated("true");
                            }
                            searchTestActivity.educateTests.add(item);
                        }
                    }
                    if (searchTestActivity.educateMode) {
                        if (EditTextUtil.textEquals(searchTestActivity.searchEducateInput, "")) {
                            searchTestActivity.setResultList(searchTestActivity.educateTests);
                        } else {
                            searchTestActivity.setResultList(searchTestActivity.filteredTests);
                        }
                    }
                }
                // Runs after every 103 result, including ones that changed no list.
                searchTestActivity.refreshSummary();
            }
        }
    }
}
