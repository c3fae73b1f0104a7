/*
 * Drives the test-detail screen under Robolectric, starting from the test search screen that setUp
 * reaches through the schedule form. Helpers pick a result row by name prefix and open the detail
 * from it, waiting until the detail reply has filled the benefit text. The tests check a packet's
 * content and folding sections, the add result handed back to search, and removal of a chosen test
 * from the selected-tests review. A last test covers the load callback's handling of a reply with
 * an empty body. Each screen is built on its own from the intent its launcher recorded, so results
 * are passed back by hand.
 */
package com.elvarix.prodiahomeservicev2.schedules;

import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.answer;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.await;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.launched;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.open;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.rows;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.SearchTestActivity;
import com.elvarix.prodiahomeservicev2.model.DetailTestResponse;
import com.elvarix.prodiahomeservicev2.model.Test;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.calendar.DetailTestLoadCallback;
import bindings.DetailTestViewHolder;
import retrofit2.Response;
import testinfo.PrepListAdapter;
import testinfo.TestInfoAdapter;

/** The test detail, opened from the test search and from the selected-tests list. */
@RunWith(RobolectricTestRunner.class)
public class DetailTestActivityTest extends StartFlow.LoggedIn {
    /**
     * The search screen that every test starts from; setUp builds a fresh one each time.
     */
    private SearchTestActivity search;

    @Before
    public void setUp() throws InterruptedException {
        // Each step waits on the one before: contracts must load before the first is selected, and
        // availableTests must be non-null before the choose-test input can launch the search
        // screen for a result.
        CreateScheduleActivity form = open(CreateScheduleActivity.class, new Intent(app, CreateScheduleActivity.class).putExtra("request_code", 101));
        assertTrue(await(() -> form.contractNames.length > 0));
        form.contractSpinner.setSelection(0);
        form.loadTestButton.performClick();
        assertTrue(await(() -> form.availableTests != null));
        form.chooseTestInput.performClick();
        search = open(SearchTestActivity.class, launched(form, SearchTestActivity.class));
    }

    /**
     * Returns the first rendered row whose test name starts with the given text, so a short name
     * can match a longer one listed earlier; when none matches it throws an AssertionError naming
     * the missing row.
     */
    private static View row(androidx.recyclerview.widget.RecyclerView list, String name) {
        for (View row : rows(list)) {
            if (((TextView) row.findViewById(R.id.tvTestName1)).getText().toString().startsWith(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Typing filters the results, and the row's layout1 tap launches the detail for a result; the
     * wait ends once the loading dialog is gone and the reply has filled the benefit text.
     */
    private DetailTestActivity openFromSearch(String name) throws InterruptedException {
        type(search.searchNonEducateInput, name);
        row(search.resultRecyclerView, name).findViewById(R.id.layout1).performClick();
        Intent intent = launched(search, DetailTestActivity.class);
        DetailTestActivity detail = open(DetailTestActivity.class, intent);
        assertTrue(await(() -> !detail.loadingDialog.isShowing() && detail.getBinding().benefitText.getText().length() > 0));
        return detail;
    }

    @org.junit.Test
    public void aPacketShowsItsTestsAndPreparationsTheSectionsFoldAndAddPutsItInTheCart() throws InterruptedException {
        DetailTestActivity detail = openFromSearch("Paket Medical Check Up");
        DetailTestViewHolder b = detail.getBinding();
        assertEquals("Paket Medical Check Up", b.testNameText.getText().toString());
        assertEquals("Pemeriksaan kesehatan dasar dalam satu paket.", b.benefitText.getText().toString());
        assertEquals("Paket berisi glukosa puasa, kolesterol total dan hematologi lengkap.", b.testDescText.getText().toString());
        TestInfoAdapter tests = (TestInfoAdapter) b.valueDetailRecycler.getAdapter();
        // The packet lists three member tests, and because preparations are present the
        // empty-preparations notice stays hidden.
        assertEquals(3, tests.items.size());
        assertEquals("Glukosa Puasa", tests.items.get(0).getTEST_NAME());
        PrepListAdapter preparations = (PrepListAdapter) b.valuePrepareRecycler.getAdapter();
        assertEquals("Puasa 10-12 jam sebelum pengambilan darah", preparations.items.get(0));
        assertEquals(View.GONE, b.emptyPrepText.getVisibility());

        // Each section's arrow and label fold that section only, and share its state.
        b.dropDownDetailIcon.performClick();
        assertEquals(View.GONE, b.valueDetailRecycler.getVisibility());
        assertEquals(View.VISIBLE, b.valuePrepareRecycler.getVisibility());
        b.labelDetail.performClick();
        assertEquals(View.VISIBLE, b.valueDetailRecycler.getVisibility());
        b.labelPrepare.performClick();
        assertEquals(View.GONE, b.valuePrepareRecycler.getVisibility());
        assertEquals(View.VISIBLE, b.valueDetailRecycler.getVisibility());
        b.dropDownPrepareIcon.performClick();
        assertEquals(View.VISIBLE, b.valuePrepareRecycler.getVisibility());
        b.dropDownBenefitIcon.performClick();
        assertEquals(View.GONE, b.benefitText.getVisibility());
        b.labelBenefit.performClick();
        assertEquals(View.VISIBLE, b.benefitText.getVisibility());
        b.labelDescription.performClick();
        assertEquals(View.GONE, b.testDescText.getVisibility());

        // Adding finishes the detail with RESULT_OK, an isAdd flag and request code 103 in the
        // result intent.
        b.addTestButton.performClick();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Intent result = shadowOf(detail).getResultIntent();
        assertTrue(result.getBooleanExtra("isAdd", false));
        assertEquals(103, result.getIntExtra("request_code", 0));
        // The result goes to search by hand, with the detail's own launch intent; the wait also
        // covers the progress dialog that search shows while adding to its cart.
        shadowOf(search).receiveResult(detail.getIntent(), Activity.RESULT_OK, result);
        assertTrue(await(() -> search.cartTests.size() == 1 && !search.progressDialog.isShowing()));
        assertEquals("PST01", search.cartTests.get(0).getTEST_ID());
        assertEquals("Total : 1", search.totalText.getText().toString());
    }

    @org.junit.Test
    public void removingATestFromTheSelectedListUnchecksItThere() throws InterruptedException {
        // Tapping a row's ivDelete1 icon on the search screen puts that test in the cart; the
        // count is read into a local before each tap so the wait's lambda can compare against it.
        for (String name : new String[]{"Glukosa Puasa", "Kolesterol Total"}) {
            int before = search.cartTests.size();
            type(search.searchNonEducateInput, name);
            row(search.resultRecyclerView, name).findViewById(R.id.ivDelete1).performClick();
            assertTrue(await(() -> search.cartTests.size() == before + 1));
        }
        // Finishing the search launches the selected-tests review for a result, listing both
        // chosen tests.
        search.finishButton.performClick();
        Intent reviewIntent = launched(search, TestTerpilihActivity.class);
        TestTerpilihActivity review = open(TestTerpilihActivity.class, reviewIntent);
        assertEquals("Total : 2", review.totalText.getText().toString());

        row(review.recyclerView, "Glukosa Puasa").findViewById(R.id.layout1).performClick();
        Intent detailIntent = launched(review, DetailTestActivity.class);
        // Opened from the review, the detail carries isDataFrom 'testTerpilih', and in that mode
        // its remove button is visible.
        assertEquals("testTerpilih", detailIntent.getStringExtra("isDataFrom"));
        DetailTestActivity detail = open(DetailTestActivity.class, detailIntent);
        assertTrue(await(() -> !detail.loadingDialog.isShowing()));
        assertEquals(View.VISIBLE, detail.getBinding().removeTestButton.getVisibility());
        detail.getBinding().removeTestButton.performClick();
        // answer checks that the detail has finished and passes its result to the review, then
        // runs pending work so the review's list and total refresh.
        answer(review, detailIntent, detail);

        assertEquals("Total : 1", review.totalText.getText().toString());
        assertEquals(1, review.adapter.getItemCount());
        // The review keeps both tests in testResults and marks them with a string flag: the
        // removed one becomes 'false' and the kept one stays 'true', while the adapter holds one
        // item.
        for (Test test : review.testResults) {
            if (test.getTEST_NAME().equals("Glukosa Puasa")) {
                assertEquals("false", test.getChecked());
            } else if (test.getTEST_NAME().equals("Kolesterol Total")) {
                assertEquals("true", test.getChecked());
            }
        }
    }

    @org.junit.Test
    public void aReplyWithoutTheTestsDetailClosesTheLoadingDialog() throws InterruptedException {
        DetailTestActivity detail = openFromSearch("Glukosa Puasa");
        String benefit = detail.getBinding().benefitText.getText().toString();
        // The dialog is reopened by hand, then the callback is invoked directly with a null call
        // and a successful reply whose body is an empty DetailTestResponse.
        detail.loadingDialog.show();
        new DetailTestLoadCallback(detail).onResponse(null, Response.success(new DetailTestResponse()));
        // Such a reply must still close the dialog and must leave the fields shown earlier
        // unchanged.
        assertFalse(detail.loadingDialog.isShowing());
        assertEquals(benefit, detail.getBinding().benefitText.getText().toString());
    }
}
