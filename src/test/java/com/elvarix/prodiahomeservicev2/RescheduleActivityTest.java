/*
 * Drives the order detail into RescheduleActivity and back against the stub server, as the officer
 * LoggedIn sets up. setUp grants fine location, sets a last known GPS fix and seeds the
 * PlaceGeocoder shadow with one place, so the address picker can resolve a search. detail opens an
 * order and waits until it has loaded, and fill sets date, hour, status and reason the way the
 * officer would. One test reschedules HS1004 to a new day and address and cancels HS1002, checking
 * the server's stored order and the detail each time; the other submits incomplete forms and
 * checks that nothing reaches the server.
 */
package com.elvarix.prodiahomeservicev2;

import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.answer;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.await;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.idle;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.launched;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.open;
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

import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens;
import com.google.android.libraries.places.compat.ui.PlaceAutocompleteFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Rescheduling and cancelling a visit from the order detail. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScheduleScreens.PlaceGeocoder.class)
public class RescheduleActivityTest extends StartFlow.LoggedIn {
    @Before
    public void setUp() {
        // The permission and the GPS fix are set before any screen opens, so location reads made
        // by the screens find both.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.186486);
        here.setLongitude(106.834091);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // PLACES is static and outlives a test, so it is cleared first. After this, only the Monas
        // entry is in it, and its latitude and formatted address are the values the address
        // assertions later expect.
        ScheduleScreens.PlaceGeocoder.PLACES.clear();
        ScheduleScreens.PlaceGeocoder.add("Monas", -6.175392, 106.827153, "Jl. Medan Merdeka", "1", "Monas, Jl. Medan Merdeka, Jakarta Pusat");
    }

    private DetailOrderActivity detail(String hsId) throws InterruptedException {
        Intent intent = new Intent(app, DetailOrderActivity.class).putExtra("HS_ID", hsId);
        DetailOrderActivity detail = open(DetailOrderActivity.class, intent);
        // detail returns only once the order is loaded and the content layout is visible, so
        // callers act on a filled screen.
        assertTrue(await(() -> detail.order != null && detail.contentLayout.getVisibility() == View.VISIBLE));
        return detail;
    }

    /** Fills the form: date dayOffset from today (picker), first free hour, status and (optionally) reason. */
    private void fill(RescheduleActivity form, int dayOffset, String status, boolean reason) throws InterruptedException {
        // The reason list must hold at least one entry before anything is picked, because the
        // optional setSelection(0) at the end needs one.
        assertTrue(await(() -> form.reasonSpinner.getAdapter() != null && form.reasonSpinner.getAdapter().getCount() > 0));
        form.dateField.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, dayOffset);
        // The picker is moved to today plus dayOffset and confirmed. For example, offset 12 gives
        // the day twelve days ahead, which ScheduleScreens.date(12) formats for the comparison
        // once idle lets the field update.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(ScheduleScreens.date(dayOffset), form.dateField.getText().toString());
        // The hour list is awaited only after the date is set, and its first hour is taken. Status
        // "OPEN" picks index 0, and any other string picks index 1.
        assertTrue(await(() -> form.hourSpinner1.getAdapter() != null && form.hourSpinner1.getAdapter().getCount() > 0));
        form.hourSpinner1.setSelection(0);
        form.statusSpinner.setSelection(status.equals("OPEN") ? 0 : 1);
        if (reason) {
            form.reasonSpinner.setSelection(0);
        }
    }

    @Test
    public void rescheduleMovesTheVisitToTheNewDayAndAddressAndCancelEndsIt() throws InterruptedException {
        DetailOrderActivity detail = detail("HS1004");
        detail.rescheduleButton.performClick();
        Intent intent = launched(detail, RescheduleActivity.class);
        RescheduleActivity form = open(RescheduleActivity.class, intent);
        assertEquals("HS1004", form.hsIdText.getText().toString());
        // A fresh form hides the second hour row.
        assertEquals(View.GONE, form.secondHourLayout.getVisibility());
        fill(form, 12, "OPEN", true);

        // A new address from the picker replaces the old one and is the one sent.
        form.addressField.performClick();
        // The address field launches CariAlamatActivity. After the location is chosen,
        // answer(form, pickerIntent, picker) hands the picker back to the form, which then shows
        // the picked address.
        Intent pickerIntent = launched(form, CariAlamatActivity.class);
        CariAlamatActivity picker = open(CariAlamatActivity.class, pickerIntent);
        // The map must be ready before searching. The search box is the autocomplete fragment's
        // view cast to EditText, and IME_ACTION_SEARCH starts the lookup that the seeded Monas
        // entry answers.
        assertTrue(await(() -> picker.googleMap != null));
        EditText search = (EditText) ((PlaceAutocompleteFragment) picker.getFragmentManager()
                .findFragmentById(R.id.place_autocomplete_fragment)).getView();
        search.setText("Monas");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(await(() -> "Monas".equals(picker.tvAlamat.getText().toString())));
        picker.btnPilihLokasi.performClick();
        answer(form, pickerIntent, picker);
        assertEquals("Monas, Jl. Medan Merdeka, Jakarta Pusat", form.addressField.getText().toString());
        // addressLat holds the latitude as the string "-6.175392", as seeded.
        assertEquals("-6.175392", form.addressLat);

        // Submitting finishes the form with RESULT_OK and request_code REQUEST_RESCHEDULE in the
        // result intent, and the server's stored ADDRESS for HS1004 becomes the picked address.
        form.findViewById(R.id.btn_proses_resch).performClick();
        assertTrue(await(form::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(DetailOrderActivity.REQUEST_RESCHEDULE, shadowOf(form).getResultIntent().getIntExtra("request_code", 0));
        assertEquals("Jadwal berhasil diubah", ShadowToast.getTextOfLatestToast());
        assertEquals("Monas, Jl. Medan Merdeka, Jakarta Pusat", server.order("HS1004").get("ADDRESS").getAsString());
        // Once the form's result is handed to the detail, its schedule text must begin with the
        // date twelve days ahead.
        answer(detail, intent, form);
        assertTrue(await(() -> detail.scheduleText.getText().toString().startsWith(ScheduleScreens.date(12))));

        // On a second order, status CANCEL sent with a date three days ahead leaves HS1002
        // cancelled both on the server and in the detail's status text.
        DetailOrderActivity open = detail("HS1002");
        open.rescheduleButton.performClick();
        Intent cancelIntent = launched(open, RescheduleActivity.class);
        RescheduleActivity cancel = open(RescheduleActivity.class, cancelIntent);
        fill(cancel, 3, "CANCEL", true);
        cancel.findViewById(R.id.btn_proses_resch).performClick();
        assertTrue(await(cancel::isFinishing));
        assertEquals("CANCEL", server.orderStatus("HS1002"));
        answer(open, cancelIntent, cancel);
        assertTrue(await(() -> open.statusText.getText().toString().equals("CANCEL")));
    }

    @Test
    public void aSubmitMissingTheReasonOrTheDateIsRefusedWithTheCodesMessage() throws InterruptedException {
        DetailOrderActivity detail = detail("HS1004");
        detail.rescheduleButton.performClick();
        RescheduleActivity form = open(RescheduleActivity.class, launched(detail, RescheduleActivity.class));
        assertTrue(await(() -> form.reasonSpinner.getAdapter() != null && form.reasonSpinner.getAdapter().getCount() > 0));

        // With nothing filled in, the date check fires first and raises its toast.
        form.findViewById(R.id.btn_proses_resch).performClick();
        assertEquals("Pilih tanggal terlebih dahulu", ShadowToast.getTextOfLatestToast());

        // Passing false leaves the reason unpicked, so the date check passes and the reason check
        // raises the next toast.
        fill(form, 12, "OPEN", false);
        form.findViewById(R.id.btn_proses_resch).performClick();
        idle();
        assertEquals("Pilih alasan terlebih dahulu", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the form open and sends no reschedule request, and HS1004 keeps the
        // date one day ahead that it started with.
        assertFalse(form.isFinishing());
        assertEquals(0, server.requestCount("reschedule"));
        assertEquals(ScheduleScreens.date(1), server.order("HS1004").get("SCHEDULE_DATE").getAsString());
    }
}
