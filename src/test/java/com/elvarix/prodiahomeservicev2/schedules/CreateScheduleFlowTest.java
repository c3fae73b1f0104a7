/*
 * Robolectric end-to-end tests book a home-service visit through CreateScheduleActivity against a
 * StubServer started for each test and logged in as officer HS001 of outlet OUT01, with a granted
 * location permission, a fixed last-known GPS fix and a shadow geocoder seeded with two places.
 * Private helpers drive the form's steps (patient "a", tests "b", date, hour and address "c") by
 * opening each sub-activity the form launches, acting on it, and handing its result back with
 * answer. The tests then inspect the request bodies the form sent, reading P-numbered parameters
 * through p, and the orders and patients the server kept. One test runs from the calendar tab and
 * back; the others cover a new patient and Register's validation and repeat-click guard.
 */
package com.elvarix.prodiahomeservicev2.schedules;

import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.answer;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.await;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.idle;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.launched;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.open;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.rows;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.elvarix.prodiahomeservicev2.CariAlamatActivity;
import com.elvarix.prodiahomeservicev2.CariPasienActivity;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.SearchTestActivity;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivityTest;
import com.elvarix.prodiahomeservicev2.home.HomeActivity;
import com.google.android.libraries.places.compat.ui.PlaceAutocompleteFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.calendar.ScheduleCalendarFragment;
import stubserver.StubServer;

/**
 * Booking a home-service visit from the Schedule tab: patient, tests, date/hour/address, Register,
 * and the new visit in the calendar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScheduleScreens.PlaceGeocoder.class)
public class CreateScheduleFlowTest {
    /**
     * Both fields are rebuilt in setUp, so no server state carries from one test to the next.
     */
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The server is started and the app pointed at it before logging in, so the session is
        // stored for that server.
        server = StubServer.start();
        server.pointApp(app);
        server.logIn(app, "HS001", "OUT01");
        ScheduleScreens.serveRoom(app);
        // The permission plus a last-known GPS fix at the first seeded place's coordinates let
        // location lookups find a position without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.186486);
        here.setLongitude(106.834091);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // PLACES is static and would keep entries from an earlier test, so it is cleared before
        // seeding.
        ScheduleScreens.PlaceGeocoder.PLACES.clear();
        ScheduleScreens.PlaceGeocoder.add("SampleLab Kramat", -6.186486, 106.834091, "Jl. Kramat Raya", "150", "Jl. Kramat Raya No.150, Jakarta Pusat");
        // Monas is the place the tests pick; its latitude -6.175392 is what create_schedule's P10
        // is later checked against.
        ScheduleScreens.PlaceGeocoder.add("Monas", -6.175392, 106.827153, "Jl. Medan Merdeka", "1", "Monas, Jl. Medan Merdeka, Jakarta Pusat");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Step "a" by search: the patient whose name has the text is picked from the results. */
    private void pickExistingPatient(CreateScheduleActivity form, String name) throws InterruptedException {
        form.searchCard.performClick();
        Intent search = launched(form, CariPasienActivity.class);
        CariPasienActivity finder = open(CariPasienActivity.class, search);
        // A dd-MM-yyyy string selects the date-of-birth search; any other text is typed as a name.
        if (name.matches("\\d\\d-\\d\\d-\\d{4}")) {
            finder.searchByDobEditText.performClick();
            DatePickerDialog dialog = (DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            String[] dmy = name.split("-");
            // DatePickerDialog months are zero-based, so "12-05-1985" becomes updateDate(1985, 4,
            // 12).
            dialog.updateDate(Integer.parseInt(dmy[2]), Integer.parseInt(dmy[1]) - 1, Integer.parseInt(dmy[0]));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
            assertEquals(name, finder.searchByDobEditText.getText().toString());
        } else {
            type(finder.searchEditText, name);
        }
        finder.btnSearch.performClick();
        // Results arrive asynchronously; the first row is picked once at least one exists, and
        // answer then returns the finder's result to the form for the launched intent.
        assertTrue(await(() -> finder.patientRecyclerView.getAdapter() != null && finder.patientRecyclerView.getAdapter().getItemCount() > 0));
        rows(finder.patientRecyclerView).get(0).performClick();
        answer(form, search, finder);
    }

    /**
     * Step "b": contract CT01, its tests, the named tests checked in the test search and, unless
     * null, the educate test marked as educated.
     */
    private void chooseTests(CreateScheduleActivity form, String educated, String... names) throws InterruptedException {
        // The contract names are loaded asynchronously; the first entry is selected before loading
        // its tests.
        assertTrue(await(() -> form.contractNames.length > 0));
        form.contractSpinner.setSelection(0);
        form.loadTestButton.performClick();
        assertTrue(await(() -> form.availableTests != null));
        form.chooseTestInput.performClick();
        Intent searchIntent = launched(form, SearchTestActivity.class);
        SearchTestActivity search = open(SearchTestActivity.class, searchIntent);
        for (String name : names) {
            // The cart size is taken before each click, so every named test must add exactly one
            // entry.
            int before = search.cartTests.size();
            type(search.searchNonEducateInput, name);
            View row = null;
            for (View r : rows(search.resultRecyclerView)) {
                // Of the rows whose name starts with the text, the last one in the list is used.
                if (((TextView) r.findViewById(R.id.tvTestName1)).getText().toString().startsWith(name)) {
                    row = r;
                }
            }
            // Clicking ivDelete1 on a result row is what puts the test into the cart, as the size
            // check below confirms.
            row.findViewById(R.id.ivDelete1).performClick();
            assertTrue(await(() -> search.cartTests.size() == before + 1));
        }
        if (educated != null) {
            // After educateAttemptButton the result rows are scanned again, and the matching
            // test's btnEducated is clicked and must then read "Educated".
            search.educateAttemptButton.performClick();
            for (View r : rows(search.resultRecyclerView)) {
                if (((TextView) r.findViewById(R.id.tvTestName1)).getText().toString().startsWith(educated)) {
                    r.findViewById(R.id.btnEducated).performClick();
                    assertEquals("Educated", ((TextView) r.findViewById(R.id.btnEducated)).getText().toString());
                }
            }
        }
        search.finishButton.performClick();
        Intent reviewIntent = launched(search, TestTerpilihActivity.class);
        TestTerpilihActivity review = open(TestTerpilihActivity.class, reviewIntent);
        // The review total counts only the named tests; the educated one does not add to it.
        assertEquals("Total : " + names.length, review.totalText.getText().toString());
        review.finishButton.performClick();
        // Results are handed back innermost first: the review to the search, then the search to
        // the form.
        answer(search, reviewIntent, review);
        answer(form, searchIntent, search);
    }

    /** Step "c" date through the picker, dayOffset days from today; the hours are then those of that day. */
    private void pickDate(CreateScheduleActivity form, int dayOffset) throws InterruptedException {
        // The form asks for today's hours when it opens; let that answer land first, so that it
        // cannot overwrite the picked day's hours.
        assertTrue(await(() -> server.requestCount("hs_officer_available_hours") > 0));
        // The sleep lets the earlier response finish and idle runs its main-thread callback before
        // the picker is opened.
        Thread.sleep(300);
        idle();
        form.dateInput.performClick();
        DatePickerDialog dialog = (DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Today plus dayOffset days; Calendar.add rolls over month and year ends.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, dayOffset);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The request count and the current adapter are recorded before OK, so the wait below only
        // passes on a later request that installed a new adapter.
        int asked = server.requestCount("hs_officer_available_hours");
        Object shownHours = form.hourSpinner1.getAdapter();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ScheduleScreens.date(dayOffset), form.dateInput.getText().toString());
        // the picked day's answer sets a new adapter: wait for it, not for an earlier day's hours
        assertTrue(await(() -> server.requestCount("hs_officer_available_hours") > asked
                && form.hourSpinner1.getAdapter() != shownHours && form.hourIds1.length > 0
                && form.hourSpinner1.getAdapter() != null && form.hourSpinner1.getAdapter().getCount() == form.hourIds1.length));
        // P3 of the newest hours request must be the picked day in the same format as the date
        // field.
        JsonObject sent = last(server.requestBodies("hs_officer_available_hours"));
        assertEquals(ScheduleScreens.date(dayOffset), p(sent, 3));
    }

    /** The address picker: the place is searched, and "Pilih lokasi" returns it to the form. */
    private void pickAddress(Activity form, String place) throws InterruptedException {
        // Assumes the caller has just made the form launch CariAlamatActivity.
        Intent pickerIntent = launched(form, CariAlamatActivity.class);
        CariAlamatActivity picker = open(CariAlamatActivity.class, pickerIntent);
        assertTrue(await(() -> picker.googleMap != null));
        // The autocomplete fragment's view is used as the search field; the IME search action
        // starts the lookup that the PlaceGeocoder shadow answers, and the picker's address label
        // must then show the place name.
        EditText search = (EditText) ((PlaceAutocompleteFragment) picker.getFragmentManager()
                .findFragmentById(R.id.place_autocomplete_fragment)).getView();
        search.setText(place);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(await(() -> place.equals(picker.tvAlamat.getText().toString())));
        picker.btnPilihLokasi.performClick();
        answer(form, pickerIntent, picker);
    }

    /**
     * Assumes at least one request was recorded; an empty list throws IndexOutOfBoundsException.
     */
    static JsonObject last(List<JsonObject> bodies) {
        return bodies.get(bodies.size() - 1);
    }

    /**
     * Reads P<n> from the first object of PARAM2, so p(created, 10) is PARAM2[0].P10; a missing or
     * JSON-null value becomes "", letting blank parameters be compared with "".
     */
    static String p(JsonObject body, int n) {
        JsonElement v = body.getAsJsonArray("PARAM2").get(0).getAsJsonObject().get("P" + n);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** The test ids the server keeps for the order under key (TESTS, or EDUCATED). */
    private static List<String> testsOf(JsonObject order, String key) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray(key)) {
            // The server may store a test as an object with TEST_ID or as a bare id string; both
            // give the id.
            ids.add(e.isJsonObject() ? e.getAsJsonObject().get("TEST_ID").getAsString() : e.getAsString());
        }
        // Each test goes out in its own asynchronous request, so the server may record them in either order.
        Collections.sort(ids);
        return ids;
    }

    @Test
    public void existingPatientWithTwoTestsIsRegisteredAndShowsInTheCalendarOnItsDay() throws Exception {
        HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class));
        home.bottomNavigation.setSelectedItemId(R.id.schedule);
        idle();
        ScheduleCalendarFragment calendar = (ScheduleCalendarFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // The calendar fragment must have loaded orders before its create button is used.
        assertTrue(await(() -> calendar.adapter != null && calendar.adapter.getItemCount() > 0));

        calendar.getView().findViewById(R.id.btnCreateNewSchedule).performClick();
        Intent formIntent = launched(home, CreateScheduleActivity.class);
        // Request code 101 travels in the intent and must come back in the form's result intent.
        assertEquals(101, formIntent.getIntExtra("request_code", 0));
        CreateScheduleActivity form = open(CreateScheduleActivity.class, formIntent);

        // A date-shaped string takes the date-of-birth search path of pickExistingPatient.
        pickExistingPatient(form, "12-05-1985");
        assertEquals("P001", form.patientIdInput.getText().toString());
        assertEquals("Andi Wijaya", form.patientNameInput.getText().toString());
        assertEquals("081234567801", form.hpInput.getText().toString());
        form.nextButton.performClick();
        assertEquals("b", form.currentStep);
        assertEquals(View.VISIBLE, form.layoutDoctorTest.getVisibility());

        chooseTests(form, "Vitamin D", "Glukosa Puasa", "Kolesterol Total");
        assertEquals(2, form.selectedTests.size());
        assertEquals(2, form.testAdapter.getItemCount());
        // Formatting characters are stripped so the amount is compared as digits, starting with
        // 125000.
        assertTrue(form.amountInput.getText().toString().replaceAll("[^0-9]", "").startsWith("125000"));
        type(form.doctorInput, "dr. Sari");
        form.nextButton.performClick();
        assertEquals("c", form.currentStep);
        assertEquals(View.VISIBLE, form.registerButton.getVisibility());

        pickDate(form, 12);
        form.hourSpinner1.setSelection(0);
        form.addressInput.performClick();
        pickAddress(form, "Monas");
        assertEquals("Monas, Jl. Medan Merdeka, Jakarta Pusat", form.addressInput.getText().toString());
        type(form.addressDetailInput, "Pintu barat");
        type(form.noteInput, "Pasien lansia");

        // passDebounce comes before Register because clicks within the guard window are ignored,
        // as the third test shows.
        ScheduleScreens.passDebounce();
        form.registerButton.performClick();
        // On failure the message shows the latest toast and the server's requests.
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + server.requests(), await(form::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(101, shadowOf(form).getResultIntent().getIntExtra("request_code", 0));

        JsonObject created = last(server.requestBodies("create_schedule"));
        // Parameter positions checked: P1 patient, P3 contract, P4 doctor, P5 date, P7 hour id,
        // P10 latitude, P12 address detail, P14 note.
        assertEquals("P001", p(created, 1));
        assertEquals("CT01", p(created, 3));
        assertEquals("dr. Sari", p(created, 4));
        assertEquals(ScheduleScreens.date(12), p(created, 5));
        assertEquals(form.hourIds1[0], p(created, 7));
        assertEquals("-6.175392", p(created, 10));
        assertEquals("Pintu barat", p(created, 12));
        assertEquals("Pasien lansia", p(created, 14));
        // One create_schedule_test request is expected per chosen test, here two.
        assertEquals(2, server.requestBodies("create_schedule_test").size());
        String newOrder = null;
        // The new order is the one for P001 on the booked day; if several match, the last id wins.
        for (String id : server.orderIds()) {
            JsonObject o = server.order(id);
            if (o.get("PATIENT_ID").getAsString().equals("P001") && ScheduleScreens.date(12).equals(o.get("SCHEDULE_DATE").getAsString())) {
                newOrder = id;
            }
        }
        // Exactly the two chosen tests and their total; the educated test is recorded, not billed.
        assertEquals(List.of("T001", "T002"), testsOf(server.order(newOrder), "TESTS"));
        assertEquals("125000", server.order(newOrder).get("OMSET").getAsString());
        assertEquals(List.of("T004"), testsOf(server.order(newOrder), "EDUCATED"));

        // Back on the calendar: the form's answer reloads dots and orders; the new day has a dot,
        // and tapping it lists the new visit.
        int dots = server.requestCount("schedule_calendar");
        // The form's recorded result is delivered to home, and the calendar request count must
        // then rise above its earlier value.
        answer(home, formIntent, form);
        assertTrue(await(() -> server.requestCount("schedule_calendar") > dots));
        String day = ScheduleScreens.date(12);
        // parse turns the dd-MM-yyyy day into the Date the calendar view keys its events by.
        assertTrue(await(() -> !calendar.calendarView.getEvents(parse(day)).isEmpty()));
        ScheduleScreens.tapDay(calendar.calendarView, day);
        assertEquals(day, calendar.tvDate.getText().toString());
        String visit = newOrder;
        assertTrue(await(() -> calendar.progressBar.getVisibility() == View.GONE && calendar.adapter != null
                && calendar.orders.size() == 1 && calendar.orders.get(0).getHS_ID().equals(visit)));
        // The detail request's P1 must be the tapped day.
        assertEquals(day, p(last(server.requestBodies("schedule_calendar_detail")), 1));

        // The visit's detail lists the two tests.
        rows(calendar.recyclerView).get(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(List.of("\u2022 Glukosa Puasa", "\u2022 Kolesterol Total"),
                DetailOrderActivityTest.testsShown(open(DetailOrderActivity.class, detail)));
    }

    /**
     * Opens the form directly with request_code 101, skipping the calendar.
     */
    private CreateScheduleActivity newForm() {
        return open(CreateScheduleActivity.class, new Intent(app, CreateScheduleActivity.class).putExtra("request_code", 101));
    }

    @Test
    public void newPatientScheduleCreatesThePatientAndItsVisit() throws Exception {
        CreateScheduleActivity form = newForm();
        form.patientTypeGroup.check(R.id.btnPasienBaru);
        assertEquals(View.VISIBLE, form.layoutNewPatient.getVisibility());
        assertEquals(View.GONE, form.layoutExistingPatient.getVisibility());
        type(form.newPatientNameInput, "Budi Hartono");
        form.newPatientDobInput.performClick();
        DatePickerDialog dob = (DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Calendar.MARCH is the zero-based month 2, shown as 03 in the field.
        dob.updateDate(1990, Calendar.MARCH, 15);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("15-03-1990", form.newPatientDobInput.getText().toString());
        form.genderSpinner.setSelection(0);
        form.nextButton.performClick();
        assertEquals("b", form.currentStep);

        chooseTests(form, null, "Hematologi Lengkap");
        form.nextButton.performClick();
        pickDate(form, 13);
        form.hourSpinner1.setSelection(0);
        type(form.phoneInput, "0215551234");
        type(form.hpInput, "081299887766");
        form.addressInput.performClick();
        pickAddress(form, "Monas");

        ScheduleScreens.passDebounce();
        form.registerButton.performClick();
        assertTrue(await(form::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // A new patient is sent through create_schedule_new_patient only, with P1 empty because no
        // patient id exists yet.
        assertEquals(0, server.requestCount("create_schedule"));
        JsonObject sent = last(server.requestBodies("create_schedule_new_patient"));
        assertEquals("", p(sent, 1));
        assertEquals("Budi Hartono", p(sent, 2));
        assertEquals(ScheduleScreens.date(13), p(sent, 5));
        assertEquals("15-03-1990", p(sent, 16));
        assertEquals("Laki-laki", p(sent, 17));
        // The id the server gave the new patient is read back from P1 of the test request, then
        // looked up.
        String patientId = p(last(server.requestBodies("create_schedule_test")), 1);
        JsonObject patient = server.patient(patientId);
        assertEquals("Budi Hartono", patient.get("PATIENT_NAME").getAsString());
        assertEquals("15-03-1990", patient.get("DOB").getAsString());
        String visit = null;
        for (String id : server.orderIds()) {
            if (server.order(id).get("PATIENT_ID").getAsString().equals(patientId)) {
                visit = id;
            }
        }
        assertEquals(1, server.requestBodies("create_schedule_test").size());
        assertEquals(List.of("T003"), testsOf(server.order(visit), "TESTS"));
        // No educated test was chosen, so no add_test_educated request may be made.
        assertEquals(0, server.requestCount("add_test_educated"));
    }

    @Test
    public void registerRefusesAMissingHourPhoneOrAddressWithTheCodesMessageAndIgnoresARepeatWithinTwoSeconds() throws Exception {
        CreateScheduleActivity form = newForm();
        form.patientTypeGroup.check(R.id.btnPasienBaru);
        type(form.newPatientNameInput, "Budi Hartono");
        // Setting the text bypasses the date picker; the field only needs a value for the patient
        // to be complete.
        form.newPatientDobInput.setText("15-03-1990");
        form.genderSpinner.setSelection(1);
        // The tab goes straight to step "c" once the patient is complete.
        form.menuScheduleLocation.performClick();
        assertEquals("c", form.currentStep);
        // Hours are awaited so that the first refusal is the unselected hour, not an empty hour
        // list.
        assertTrue(await(() -> form.hourIds1.length > 0));

        ScheduleScreens.passDebounce();
        form.registerButton.performClick();
        assertEquals("Pilih jam layanan terlebih dahulu", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        // An immediate second click without passDebounce is ignored, so no new toast appears.
        form.registerButton.performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());

        form.hourSpinner1.setSelection(0);
        ScheduleScreens.passDebounce();
        form.registerButton.performClick();
        assertEquals("Isi No Telepon terlebih dahulu", ShadowToast.getTextOfLatestToast());

        // Both the phone and HP fields are filled before the address check is reached.
        type(form.phoneInput, "0215551234");
        type(form.hpInput, "081299887766");
        ScheduleScreens.passDebounce();
        form.registerButton.performClick();
        assertEquals("Isi alamat terlebih dahulu", ShadowToast.getTextOfLatestToast());
        // After three refusals the form stays open and neither create request has reached the
        // server.
        assertFalse(form.formValid);
        idle();
        assertFalse(form.isFinishing());
        assertEquals(0, server.requestCount("create_schedule") + server.requestCount("create_schedule_new_patient"));
    }

    /**
     * Parses with Locale.US and dd-MM-yyyy; bad text turns into an AssertionError so callers need
     * no checked exception.
     */
    static java.util.Date parse(String ddMMyyyy) {
        try {
            return new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US).parse(ddMMyyyy);
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }
}
