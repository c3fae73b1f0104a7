/*
 * Exercises SearchTestActivity as CreateScheduleActivity opens it, against a stub server this
 * class starts before and stops after each test. setUp logs in HS001 at OUT01, opens the schedule
 * form with request_code 101, selects the first contract, loads its tests and opens the picker
 * from the form's choose-test input. shown and row read the laid-out result list. The tests cover
 * the two search boxes, refusal of a test already inside a packet in the cart, adding and removing
 * through onTestChecked and onTestRemoved, and how a row's educate button follows the adapter's
 * educatedEnabled flag.
 */
package com.elvarix.prodiahomeservicev2;

import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.await;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.idle;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.launched;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.open;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.rows;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvarix.prodiahomeservicev2.schedules.CreateScheduleActivity;
import com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.adapters.TestResultAdapter;
import app.dialog.MessageDialog;
import stubserver.StubServer;

/** The test picker of the schedule form: search boxes, educate list and the cart's packet rule. */
@RunWith(RobolectricTestRunner.class)
public class SearchTestActivityTest {
    private Application app;
    private StubServer server;
    private SearchTestActivity search;

    @Before
    public void setUp() throws InterruptedException {
        // The class does not extend StartFlow.Served, so it gets the application and starts,
        // points, logs in and stops the server itself.
        app = RuntimeEnvironment.getApplication();
        server = StubServer.start();
        server.pointApp(app);
        server.logIn(app, "HS001", "OUT01");
        ScheduleScreens.serveRoom(app);
        // Opened as the schedule form opens it: contract CT01 and its tests.
        CreateScheduleActivity form = open(CreateScheduleActivity.class, new Intent(app, CreateScheduleActivity.class).putExtra("request_code", 101));
        // The contract names come from the server. The first contract is selected and its tests
        // must arrive before the picker opens, so the picker has a list to show.
        assertTrue(await(() -> form.contractNames.length > 0));
        form.contractSpinner.setSelection(0);
        form.loadTestButton.performClick();
        assertTrue(await(() -> form.availableTests != null));
        form.chooseTestInput.performClick();
        search = open(SearchTestActivity.class, launched(form, SearchTestActivity.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<String> shown() {
        List<String> names = new ArrayList<>();
        for (View row : rows(search.resultRecyclerView)) {
            // The regex strips a trailing price in brackets, so "Kolesterol Total (Rp 50000)" is
            // compared as "Kolesterol Total".
            names.add(((TextView) row.findViewById(R.id.tvTestName1)).getText().toString().replaceAll(" \\(Rp.*\\)$", ""));
        }
        return names;
    }

    private View row(String name) {
        for (View row : rows(search.resultRecyclerView)) {
            // Matching is by prefix, so "Vitamin D" finds "Vitamin D (25-OH)". The first match is
            // returned, and no match fails the test.
            if (((TextView) row.findViewById(R.id.tvTestName1)).getText().toString().startsWith(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void theSearchBoxesFilterTheNonEducateAndTheEducateTests() {
        // "KOL" and "paket" find names written in another case, so the plain search ignores case;
        // "xyz" matches nothing.
        type(search.searchNonEducateInput, "KOL");
        assertEquals(List.of("Kolesterol Total"), shown());
        type(search.searchNonEducateInput, "paket");
        assertEquals(List.of("Paket Medical Check Up"), shown());
        type(search.searchNonEducateInput, "xyz");
        assertEquals(List.of(), shown());
        // Educate tests are not in the plain search; the educate button switches to them.
        type(search.searchNonEducateInput, "vitamin");
        assertEquals(List.of(), shown());
        // The educate button swaps the plain box for the educate box and lists the educate test;
        // "gluk" typed there matches nothing.
        search.educateAttemptButton.performClick();
        assertEquals(View.VISIBLE, search.searchEducateInput.getVisibility());
        assertEquals(View.GONE, search.searchNonEducateInput.getVisibility());
        assertEquals(List.of("Vitamin D (25-OH)"), shown());
        type(search.searchEducateInput, "gluk");
        assertEquals(List.of(), shown());
    }

    @Test
    public void aTestAlreadyInsideAPacketInTheCartIsRefused() throws InterruptedException {
        type(search.searchNonEducateInput, "paket");
        // Clicking ivDelete1 on a result row puts the test in the cart. The wait covers cartTests,
        // panelDetails holding the packet's contents, and the progress dialog closing.
        row("Paket Medical Check Up").findViewById(R.id.ivDelete1).performClick();
        assertTrue(await(() -> search.cartTests.size() == 1 && !search.panelDetails.isEmpty() && !search.progressDialog.isShowing()));
        assertEquals("Total : 1", search.totalText.getText().toString());
        assertEquals(View.VISIBLE, search.finishButton.getVisibility());

        type(search.searchNonEducateInput, "glukosa");
        // Glukosa Puasa is refused here: a MessageDialog with that title shows and the cart still
        // holds only PST01.
        row("Glukosa Puasa").findViewById(R.id.ivDelete1).performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("Test sudah ada dalam keranjang", ((MessageDialog) ShadowDialog.getLatestDialog()).title);
        assertEquals(1, search.cartTests.size());
        assertEquals("PST01", search.cartTests.get(0).getTEST_ID());

        // A test outside the packet is added.
        type(search.searchNonEducateInput, "vitamin");
        // Vitamin D is reached through the educate list and is accepted, so the cart grows to 2.
        search.educateAttemptButton.performClick();
        idle();
        row("Vitamin D").findViewById(R.id.ivDelete1).performClick();
        assertTrue(await(() -> search.cartTests.size() == 2));
        assertEquals("Total : 2", search.totalText.getText().toString());
    }

    private com.elvarix.prodiahomeservicev2.model.Test available(String name) {
        for (com.elvarix.prodiahomeservicev2.model.Test test : search.availableTests) {
            // Names must match exactly, and an unknown name fails the test.
            if (test.getTEST_NAME().equals(name)) return test;
        }
        throw new AssertionError("no test " + name);
    }

    /** Tests checked in the search list (TestListAdapter's rows call onTestChecked) with the boxes empty. */
    @Test
    public void testsAddedWithTheSearchBoxEmptyAreListedAndTakenOutAgain() throws InterruptedException {
        com.elvarix.prodiahomeservicev2.model.Test kolesterol = available("Kolesterol Total");
        com.elvarix.prodiahomeservicev2.model.Test glukosa = available("Glukosa Puasa");
        // Each add is awaited until the cart size grows and the progress dialog has closed before
        // the next one starts.
        search.onTestChecked(kolesterol);
        assertTrue(await(() -> search.cartTests.size() == 1 && !search.progressDialog.isShowing()));
        search.onTestChecked(glukosa);
        assertTrue(await(() -> search.cartTests.size() == 2 && !search.progressDialog.isShowing()));
        assertEquals(List.of("Kolesterol Total", "Glukosa Puasa"), shown());

        // A second onTestChecked on a test already in the cart takes it out, with no wait needed
        // for the list and total to update.
        search.onTestChecked(kolesterol);
        assertEquals(List.of("Glukosa Puasa"), shown());
        assertEquals("Total : 1", search.totalText.getText().toString());

        // onTestRemoved empties the cart, and a total of 0 hides the finish button.
        search.onTestRemoved(glukosa);
        assertEquals("Total : 0", search.totalText.getText().toString());
        assertEquals(View.GONE, search.finishButton.getVisibility());
    }

    @Test
    public void aRowBoundAgainOnceEducateIsNoLongerAllowedTakesClicksOnItsEducateButton() {
        // The first educate test is marked educated and bound in a fresh adapter. The educate
        // button is disabled while educatedEnabled is true and enabled after rebinding the same
        // holder with it false, so each bind must set the button's state rather than keep the
        // previous one.
        com.elvarix.prodiahomeservicev2.model.Test vitamin = search.educateTests.get(0);
        vitamin.setIsEducated("true");
        TestResultAdapter adapter = new TestResultAdapter(new ArrayList<>(List.of(vitamin)), search, true, true);
        TestResultAdapter.TestResultViewHolder holder = (TestResultAdapter.TestResultViewHolder) adapter.onCreateViewHolder(new FrameLayout(search), 0);
        adapter.onBindViewHolder(holder, 0);
        assertFalse(holder.educateButton.isEnabled());
        adapter.educatedEnabled = false;
        adapter.onBindViewHolder(holder, 0);
        assertTrue(holder.educateButton.isEnabled());
    }
}
