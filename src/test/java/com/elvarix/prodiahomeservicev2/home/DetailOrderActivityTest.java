/*
 * Drives the order detail screen under Robolectric, using the logged-in session, `app` and the
 * `server` double inherited from StartFlow.LoggedIn, and checks both what the screen shows and
 * what the server recorded. Each test opens an order through open, which returns only once the
 * patient is loaded and the progress bar hidden, then taps views and answers the dialogs it
 * raises, reading each one with latestDialog. moveDeviceTo reports a GPS position through the
 * shadow LocationManager so that status changes have coordinates to send. The close tests call
 * fillThreeParts, may check that the button is still off, and then call countOneMorePatient, which
 * completes the checklist.
 */
package com.elvarix.prodiahomeservicev2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.model.local.HasilPemeriksaan;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.elvarix.prodiahomeservicev2.model.local.PaymentValidation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.dialog.InputPatientCountDialog;
import app.dialog.MessageDialog;
import app.dialog.OrderCloseDialog;
import app.dialog.PaymentValidationDialog;
import app.dialog.SuratJalanDialog;
import app.dialog.TreatmentResultDialog;
import app.order.phone.PhoneListSheet;

/** The order detail: loading an order, moving its status, closing it through the checklist, calling the patient. */
@RunWith(RobolectricTestRunner.class)
public class DetailOrderActivityTest extends StartFlow.LoggedIn {
    /**
     * The Room instance shared by the process. It is used to seed checklist rows before a screen
     * opens and to read back what the payment dialog stored.
     */
    private HomeServiceDatabase database;

    @Before
    public void setUp() {
        // Both location permissions are granted before any screen is built, so the screen's
        // location requests are allowed while the tests run.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        database = HomeServiceDatabase.getInstance(app);
    }

    /**
     * Starts the screen for one order id, passed as the HS_ID extra, and runs it through setup
     * (create, start, resume). It returns only after the patient is set and mainProgress is GONE,
     * so callers can read the loaded fields at once. If that state is never reached, the
     * assertTrue fails.
     */
    private DetailOrderActivity open(String hsId) throws InterruptedException {
        Intent intent = new Intent(app, DetailOrderActivity.class).putExtra("HS_ID", hsId);
        ActivityController<DetailOrderActivity> controller = Robolectric.buildActivity(DetailOrderActivity.class, intent).setup();
        DetailOrderActivity activity = controller.get();
        assertTrue(StartFlow.await(() -> activity.patient != null && activity.mainProgress.getVisibility() == View.GONE));
        return activity;
    }

    /**
     * Reads the current text of a view by id. The cast throws if that id is not a TextView.
     */
    private static String text(DetailOrderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The device reports a position, as its GPS would. */
    private void moveDeviceTo(double latitude, double longitude) {
        // The position gets the current time and an accuracy of 5 metres, so it reads as fresh and
        // precise. The shadow manager delivers it to the registered listeners once the provider is
        // enabled.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
        // Idling the main looper runs the delivered location callbacks before the caller checks
        // currentLocation or the distance label.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the most recently shown dialog as the requested class. It fails, naming the dialog
     * it found, when that dialog is of another class or no longer showing. ShadowDialog tracks
     * only the latest dialog, so each call must come right after the tap that opens it.
     */
    private static <T extends Dialog> T latestDialog(Class<T> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("latest dialog is " + dialog, type.isInstance(dialog) && dialog.isShowing());
        return type.cast(dialog);
    }

    @Test
    public void opensAnOrderAndMovesItsStatusWithTheDeviceLocation() throws InterruptedException {
        // HS1001 starts as SCHEDULED. At that step the status button offers departure,
        // rescheduling is visible and closing is hidden.
        DetailOrderActivity activity = open("HS1001");
        assertEquals("HS1001", text(activity, R.id.tvHsId));
        assertEquals("SCHEDULED", text(activity, R.id.tvStatus));
        assertEquals(server.order("HS1001").get("PATIENT_NAME").getAsString(), text(activity, R.id.tvPatientName));
        assertEquals("Berangkat ke Lokasi", text(activity, R.id.btnStatus));
        assertEquals("P001", activity.patient.getPATIENT_ID());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnReschedule).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnCloseOrder).getVisibility());
        // The child order is listed under the order.
        assertTrue(StartFlow.await(() -> ((RecyclerView) activity.findViewById(R.id.rvChildOrder)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(R.id.rvChildOrder)).getAdapter().getItemCount() == 1));

        // A position is reported before the status tap so that the change_status request carries
        // it. The coordinates are checked below as P4 and P5.
        moveDeviceTo(-6.2, 106.83);
        assertNotNull(activity.currentLocation);
        // Each fix also gives the distance to the patient's address.
        assertTrue(StartFlow.await(() -> text(activity, R.id.tvJarak).endsWith(" km")));
        // The status button asks first; the change is sent only after btn_confirm on the
        // MessageDialog.
        activity.findViewById(R.id.btnStatus).performClick();
        MessageDialog confirm = latestDialog(MessageDialog.class);
        confirm.findViewById(R.id.btn_confirm).performClick();

        // The server status and the label are awaited separately, because the label changes only
        // after the screen has the new status. The button then offers the next step.
        assertTrue(StartFlow.await(() -> "PROCESS".equals(server.orderStatus("HS1001"))));
        assertTrue(StartFlow.await(() -> text(activity, R.id.tvStatus).equals("PROCESS")));
        assertEquals("Sampai di Lokasi", text(activity, R.id.btnStatus));
        // The first change_status body has a PARAM2 array whose first object holds the values. P1
        // is the order id and P2 the session officer (HS001). P4 and P5 are the latitude and
        // longitude as strings, parsed and compared within 1e-9.
        JsonObject sent = server.requestBodies("change_status").get(0).getAsJsonArray("PARAM2").get(0).getAsJsonObject();
        assertEquals("HS1001", sent.get("P1").getAsString());
        assertEquals("HS001", sent.get("P2").getAsString());
        assertEquals(-6.2, Double.parseDouble(sent.get("P4").getAsString()), 1e-9);
        assertEquals(106.83, Double.parseDouble(sent.get("P5").getAsString()), 1e-9);

        // The child order's row opens its own detail.
        StartFlow.rows(activity.findViewById(R.id.rvChildOrder), 600).get(0).performClick();
        // getNextStartedActivity pops the intent started by the row click. A child opens the same
        // screen class with its own id, HS1001C1, in HS_ID.
        Intent child = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailOrderActivity.class.getName(), child.getComponent().getClassName());
        assertEquals("HS1001C1", child.getStringExtra("HS_ID"));
    }

    @Test
    public void eachOrderListsItsOwnTests() throws InterruptedException {
        // HS1001 and then HS1002 are opened in one test, so the second list must show only that
        // order's single package and nothing left over from the first screen.
        assertEquals(List.of("\u2022 Glukosa Puasa", "\u2022 Kolesterol Total"), testsShown(open("HS1001")));
        assertEquals(List.of("\u2022 Paket Medical Check Up"), testsShown(open("HS1002")));
    }

    /** The names in the order's test list, once its answer has come. */
    public static List<String> testsShown(DetailOrderActivity activity) throws InterruptedException {
        // The wait holds until activity.tests is filled, then each row of testList is read as a
        // TextView. An order with no tests would never pass this wait.
        assertTrue(StartFlow.await(() -> !activity.tests.isEmpty()));
        List<String> names = new ArrayList<>();
        for (View row : StartFlow.rows(activity.testList, 2000)) {
            names.add(((TextView) row).getText().toString());
        }
        return names;
    }

    @Test
    public void takingTheSampleWithTestConditionsGoesThroughTheReminder() throws InterruptedException {
        // HS1003 is one step before COLLECTED and carries test conditions, so the status tap
        // raises testConditionDialog as a reminder instead of a plain confirmation.
        DetailOrderActivity activity = open("HS1003");
        assertEquals("Sampel Sudah Diambil", text(activity, R.id.btnStatus));
        // hasTestConditions turns true only once the conditions have loaded, so the wait must come
        // before the tap or the plain path might be taken.
        assertTrue(StartFlow.await(() -> activity.hasTestConditions));
        moveDeviceTo(-6.2, 106.83);
        activity.findViewById(R.id.btnStatus).performClick();
        MessageDialog reminder = latestDialog(MessageDialog.class);
        assertTrue(reminder == activity.testConditionDialog);
        reminder.findViewById(R.id.btn_confirm).performClick();

        // Confirming the reminder sends the change and dismisses the reminder; both are awaited
        // together before the label is checked.
        assertTrue(StartFlow.await(() -> "COLLECTED".equals(server.orderStatus("HS1003")) && !reminder.isShowing()));
        assertTrue(StartFlow.await(() -> text(activity, R.id.tvStatus).equals("COLLECTED")));
        assertEquals("Sampai di Cabang", text(activity, R.id.btnStatus));
    }

    /** Surat jalan, treatment result and payment: three of the checklist's four parts, each checked. */
    private void fillThreeParts(DetailOrderActivity activity, OrderCloseDialog checklist) throws InterruptedException {
        // Surat jalan: two readings and the sampling time, stored on the server.
        checklist.layoutDeliveryNote.performClick();
        // The download icon starts a document screen for this order with dataFrom SURAT_JALAN.
        // That intent is popped and checked before the form is filled.
        SuratJalanDialog suratJalan = latestDialog(SuratJalanDialog.class);
        suratJalan.findViewById(R.id.ivDownload).performClick();
        Intent document = shadowOf(activity).getNextStartedActivity();
        assertEquals("HS1007", document.getStringExtra("OrderId"));
        assertEquals("SURAT_JALAN", document.getStringExtra("dataFrom"));
        // ids and values are parallel arrays: values[i] goes into ids[i]. This keeps the first
        // date, time and temperature, the second set, and the sampling time paired in order. Both
        // dates come from server.date(-1).
        int[] ids = {R.id.etTanggal, R.id.etWaktu, R.id.etSuhu, R.id.etTanggal1, R.id.etWaktu1, R.id.etSuhu1, R.id.etWaktuSampling};
        String[] values = {server.date(-1), "08:10", "4", server.date(-1), "10:00", "5", "08:20"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) suratJalan.findViewById(ids[i])).setText(values[i]);
        }
        suratJalan.findViewById(R.id.btnSubmit).performClick();
        // Submitting stores the note on the server. The checklist flag and the dismissal are
        // awaited together, then the server's SAMPLING_HOUR must match the sampling time typed.
        assertTrue(StartFlow.await(() -> checklist.deliveryComplete && !suratJalan.isShowing()));
        assertEquals("08:20", server.suratJalan("HS1007").get("SAMPLING_HOUR").getAsString());

        // Treatment result, from the server's list.
        checklist.layoutExamResult.performClick();
        TreatmentResultDialog treatment = latestDialog(TreatmentResultDialog.class);
        // The spinner is filled from the server's list, so the wait is for three entries.
        // Selection 1 picks the second one.
        assertTrue(StartFlow.await(() -> treatment.resultAdapter != null && treatment.resultAdapter.getCount() == 3));
        treatment.resultSpinner.setSelection(1);
        treatment.findViewById(R.id.btnSubmit).performClick();
        // The treatment and payment steps set their flags without waiting, so the flags are
        // asserted at once after submit.
        assertTrue(checklist.examComplete);

        // Payment method.
        checklist.layoutPaymentValidation.performClick();
        PaymentValidationDialog payment = latestDialog(PaymentValidationDialog.class);
        // TUNAI is selected by its adapter position rather than a fixed index, so the spinner's
        // order does not matter. The same value is later sent to close_order as P5.
        payment.paymentMethodSpinner.setSelection(payment.paymentAdapter.getPosition("TUNAI"));
        payment.findViewById(R.id.btnValidasi).performClick();
        assertTrue(checklist.paymentComplete);
        // The payment is also saved in the local paymentValidation table, keyed by HS1007.
        assertTrue(database.paymentValidationDao().isPaymentComplete("HS1007"));
    }

    /** Patient count: the fourth part. */
    private void countOneMorePatient(OrderCloseDialog checklist) {
        // One tap on count-up followed by submit. close_order later sends P6 as 2, so the count
        // goes from one to two.
        checklist.layoutPatientCount.performClick();
        InputPatientCountDialog count = latestDialog(InputPatientCountDialog.class);
        count.findViewById(R.id.btn_count_up).performClick();
        count.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void closeOrderChecklistClosesOnlyWithAllFourParts() throws InterruptedException {
        // HS1007 is at AT_BRANCH, the step at which btnCloseOrder is shown.
        DetailOrderActivity activity = open("HS1007");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnCloseOrder).getVisibility());
        activity.findViewById(R.id.btnCloseOrder).performClick();
        OrderCloseDialog checklist = latestDialog(OrderCloseDialog.class);
        // paymentBy is loaded asynchronously, so the test waits for it before anything else. The
        // close button must be off while no part is done.
        assertTrue(StartFlow.await(() -> checklist.paymentBy != null));
        assertFalse(checklist.btnClose.isEnabled());
        fillThreeParts(activity, checklist);

        // Three of four: the close button stays off (a disabled button takes no tap) and nothing is sent.
        assertFalse(checklist.btnClose.isEnabled());
        assertEquals(0, server.requestCount("close_order"));
        assertEquals("AT_BRANCH", server.orderStatus("HS1007"));

        // Adding the fourth part turns the close button on with no further step.
        countOneMorePatient(checklist);
        assertTrue(checklist.btnClose.isEnabled());
        checklist.btnClose.performClick();

        assertTrue(StartFlow.await(() -> "COMPLETE".equals(server.orderStatus("HS1007"))));
        // P5 is the method picked in the payment dialog and P6 the patient count after one tap. P3
        // is compared with the fixed text "Dikirim via email".
        JsonObject sent = server.requestBodies("close_order").get(0).getAsJsonArray("PARAM2").get(0).getAsJsonObject();
        assertEquals("Dikirim via email", sent.get("P3").getAsString());
        assertEquals("TUNAI", sent.get("P5").getAsString());
        assertEquals("2", sent.get("P6").getAsString());

        // The "done" dialog, shown once the reply is in, leads home with a fresh task.
        assertTrue(StartFlow.await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog));
        // The done dialog appears only after the close reply, so it is awaited by class before
        // latestDialog reads it.
        MessageDialog done = latestDialog(MessageDialog.class);
        done.findViewById(R.id.btn_confirm).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK is tested with a bit mask because other flags may be set with
        // it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aChecklistOpenedAgainClosesTheOrderWithTheChoicesKept() throws InterruptedException {
        // All four parts are filled, then the checklist is dismissed with imgClose instead of
        // btnClose, so nothing is sent from the first screen.
        DetailOrderActivity first = open("HS1007");
        first.findViewById(R.id.btnCloseOrder).performClick();
        OrderCloseDialog checklist = latestDialog(OrderCloseDialog.class);
        fillThreeParts(first, checklist);
        countOneMorePatient(checklist);
        checklist.imgClose.performClick();

        // The screen is left and opened again: a new screen and a new checklist.
        DetailOrderActivity again = open("HS1007");
        again.findViewById(R.id.btnCloseOrder).performClick();
        OrderCloseDialog reopened = latestDialog(OrderCloseDialog.class);
        // The new checklist is a different object yet enabled at once, so its completion must come
        // from stored data, not from the first dialog's fields.
        assertTrue(reopened != checklist && reopened.btnClose.isEnabled());
        reopened.btnClose.performClick();

        assertTrue(StartFlow.await(() -> "COMPLETE".equals(server.orderStatus("HS1007"))));
        // The sent values equal the choices made in the first checklist, carried across the two
        // screens.
        JsonObject sent = server.requestBodies("close_order").get(0).getAsJsonArray("PARAM2").get(0).getAsJsonObject();
        assertEquals("Dikirim via email", sent.get("P3").getAsString());
        assertEquals("TUNAI", sent.get("P5").getAsString());
    }

    @Test
    public void checklistReadsEachStepFromItsOwnTable() throws InterruptedException {
        // The exam result is stored as complete, the payment as not yet complete.
        HasilPemeriksaan exam = new HasilPemeriksaan();
        // The rows are inserted before the screen opens so the checklist reads them as it is
        // built: the exam row is complete and the payment row is not.
        exam.setHsId("HS1007");
        exam.setHasil("Diambil di outlet");
        exam.setIsComplete(true);
        database.hasilPemeriksaanDao().insert(exam);
        PaymentValidation payment = new PaymentValidation();
        payment.setHsId("HS1007");
        payment.setAmount("150000");
        payment.setPayment("TUNAI");
        payment.setIsComplete(false);
        database.paymentValidationDao().insert(payment);

        DetailOrderActivity activity = open("HS1007");
        activity.findViewById(R.id.btnCloseOrder).performClick();
        OrderCloseDialog checklist = latestDialog(OrderCloseDialog.class);
        // checkExamResult shows for the complete exam row, while the incomplete payment row leaves
        // checkPaymentValidation hidden and paymentComplete false. One table's flag does not carry
        // over to another step.
        assertEquals(View.VISIBLE, checklist.checkExamResult.getVisibility());
        assertEquals(View.GONE, checklist.checkPaymentValidation.getVisibility());
        assertFalse(checklist.paymentComplete);
    }

    @Test
    public void aMobileOrderHasItsPaymentValidatedAsTheMobilePayment() throws InterruptedException {
        // HS1008 is a MOBILE order at COLLECTED: the last step takes it to the branch and closes the screen.
        DetailOrderActivity collected = open("HS1008");
        moveDeviceTo(-6.2, 106.83);
        collected.findViewById(R.id.btnStatus).performClick();
        latestDialog(MessageDialog.class).findViewById(R.id.btn_confirm).performClick();
        // Reaching AT_BRANCH also finishes this screen, so a second screen is opened to reach the
        // checklist.
        assertTrue(StartFlow.await(() -> "AT_BRANCH".equals(server.orderStatus("HS1008")) && collected.isFinishing()));

        DetailOrderActivity atBranch = open("HS1008");
        atBranch.findViewById(R.id.btnCloseOrder).performClick();
        OrderCloseDialog checklist = latestDialog(OrderCloseDialog.class);
        // For this MOBILE order the payment step is already complete without opening its dialog,
        // and paymentMethod holds the mobile method.
        assertTrue(StartFlow.await(() -> checklist.paymentComplete && checklist.checkPaymentValidation.getVisibility() == View.VISIBLE));
        assertEquals("ELVARIX MOBILE", checklist.paymentMethod);

        checklist.layoutPaymentValidation.performClick();
        PaymentValidationDialog payment = latestDialog(PaymentValidationDialog.class);
        assertEquals("ELVARIX MOBILE", payment.paymentMethodSpinner.getSelectedItem());
        // The dialog shows the mobile method selected and validateButton disabled, so the method
        // cannot be changed from here.
        assertFalse(payment.validateButton.isEnabled());
    }

    @Test
    public void callingThePatientOpensTheDialer() throws InterruptedException {
        DetailOrderActivity activity = open("HS1001");
        // The call button adds PhoneListSheet under the tag READY_BOOKING. Idling lets that
        // fragment transaction commit before the lookup.
        activity.findViewById(R.id.btnCall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhoneListSheet sheet = (PhoneListSheet) activity.getSupportFragmentManager().findFragmentByTag("READY_BOOKING");
        assertNotNull(sheet);
        List<View> numbers = StartFlow.rows(sheet.getBinding().rvPhoneList, 2000);
        // The first listed number is read from its row, and the dial intent must carry that same
        // number as a tel: URI.
        assertTrue(numbers.size() >= 1);
        String number = ((TextView) numbers.get(0).findViewById(R.id.tvPhoneNumber)).getText().toString();
        numbers.get(0).performClick();

        // The dial intent is read from the application's shadow and must use ACTION_DIAL.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getData().toString());
    }

    @Test
    public void theCallSheetIsRebuiltWhenTheScreenRotates() throws InterruptedException {
        Intent intent = new Intent(app, DetailOrderActivity.class).putExtra("HS_ID", "HS1001");
        ActivityController<DetailOrderActivity> controller = Robolectric.buildActivity(DetailOrderActivity.class, intent).setup();
        // The wait is only for the order, after which the call button is tapped.
        assertTrue(StartFlow.await(() -> controller.get().order != null));
        controller.get().findViewById(R.id.btnCall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate takes the screen through a configuration change. Finding a PhoneListSheet under
        // the same tag afterwards shows that the fragment manager restored it on the new instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("READY_BOOKING") instanceof PhoneListSheet);
    }
}
