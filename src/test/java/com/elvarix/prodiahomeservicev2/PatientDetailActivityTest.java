/*
 * Opens the order detail for HS1001, waits for its patient to load and follows the patient button
 * to PatientDetailActivity, using the very intent the detail started. It then checks each field on
 * the card and that back closes it.
 */
package com.elvarix.prodiahomeservicev2;

import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.await;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The patient card opened from the order detail. */
@RunWith(RobolectricTestRunner.class)
public class PatientDetailActivityTest extends StartFlow.LoggedIn {
    private static String text(PatientDetailActivity card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void theCardShowsThePatientsFieldsAndBackCloses() throws InterruptedException {
        DetailOrderActivity detail = open(DetailOrderActivity.class, new Intent(app, DetailOrderActivity.class).putExtra("HS_ID", "HS1001"));
        // The button is pressed only once patient data has loaded and the content is visible.
        assertTrue(await(() -> detail.patient != null && detail.contentLayout.getVisibility() == View.VISIBLE));
        detail.patientButton.performClick();
        Intent started = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(PatientDetailActivity.class.getName(), started.getComponent().getClassName());
        // Opening the card from the captured intent keeps the extras the detail put into it.
        PatientDetailActivity card = open(PatientDetailActivity.class, started);

        assertEquals("Andi Wijaya", text(card, R.id.text_patient_name));
        assertEquals("P001", text(card, R.id.text_patient_id));
        // Birth dates show as day-month-year, separated by dashes.
        assertEquals("12-05-1985", text(card, R.id.text_patient_dob));
        assertEquals("Pria", text(card, R.id.text_patient_gender));
        assertEquals("081234567801", text(card, R.id.text_hp));
        assertEquals("0213901001", text(card, R.id.text_phone));
        assertEquals("Jl. Kramat Raya No. 10, Jakarta Pusat", text(card, R.id.text_address));

        // Back closes the card itself.
        card.findViewById(R.id.btn_back_menu).performClick();
        assertTrue(card.isFinishing());
    }
}
