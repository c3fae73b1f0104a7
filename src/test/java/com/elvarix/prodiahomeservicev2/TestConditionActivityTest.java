/*
 * Walks one order from its detail screen into the condition questionnaire. The test answers two of
 * the three questions with notes, then closes the questionnaire and opens it again to check that
 * the answers come back. It then submits them and checks the order's answers on the server. The
 * activity opened from the detail screen is launched twice with the same captured intent. The Room
 * database is kept between the two openings and dropped only before and after the test, so the
 * reopened screen reads what the first one kept. App and server access come from the
 * StartFlow.LoggedIn base class.
 */
package com.elvarix.prodiahomeservicev2;

import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.answer;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.await;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.idle;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.launched;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.open;
import static com.elvarix.prodiahomeservicev2.schedules.ScheduleScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.tiper.MaterialSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.dialog.ConditionNoteDialog;

/** The pre-test condition questionnaire of an order: answers and notes kept on the device, then sent. */
@RunWith(RobolectricTestRunner.class)
public class TestConditionActivityTest extends StartFlow.LoggedIn {
    @Before
    public void setUp() throws Exception {
        resetDatabase();
    }

    @After
    public void tearDown() throws Exception {
        // Dropped again afterwards so a later test class does not open this test's database.
        resetDatabase();
    }

    /**
     * The database is a process-wide singleton; each test starts on its own app data, so the one
     * left by an earlier test is dropped (not closed: its invalidation service belongs to that test).
     */
    private static void resetDatabase() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the singleton field is renamed, which
        // fails the test in setup rather than silently reusing a database.
        Field instance = HomeServiceDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A static field takes null as its target object, so the first null is the receiver and
        // the second is the new value.
        instance.set(null, null);
    }

    private static View row(TestConditionActivity screen, String question) {
        for (View row : rows(screen.conditionList)) {
            // Matching is on the exact question text, so a question shown with different spacing
            // or wording is not found.
            if (((TextView) row.findViewById(R.id.tvQuestion)).getText().toString().equals(question)) {
                return row;
            }
        }
        // Failing with the question text makes a missing row name itself instead of surfacing as a
        // null view later.
        throw new AssertionError("no question " + question);
    }

    /** Picks the answer in the row, then writes the note through the note dialog's "Ya". */
    private static void answerWithNote(TestConditionActivity screen, String question, int answer, String note) {
        View row = row(screen, question);
        ((MaterialSpinner) row.findViewById(R.id.spinnerAnswer)).setSelection(answer);
        // The answer is set first, then the note view is clicked; the cast below expects the most
        // recent dialog to be the note dialog opened by these clicks.
        row.findViewById(R.id.tvNote).performClick();
        row.findViewById(R.id.etNote).performClick();
        ConditionNoteDialog dialog = (ConditionNoteDialog) ShadowDialog.getLatestDialog();
        dialog.noteInput.setText(note);
        dialog.confirmButton.performClick();
        // Runs the main-thread work queued by the confirm click, so the note is in the row before
        // the caller checks it.
        idle();
    }

    @Test
    public void answersSurviveReopeningTheQuestionnaireAndAreSubmitted() throws InterruptedException {
        DetailOrderActivity detail = open(DetailOrderActivity.class, new Intent(app, DetailOrderActivity.class).putExtra("HS_ID", "HS1001"));
        // The detail screen loads its order asynchronously; the button is clicked only after the
        // order is set and the content is shown.
        assertTrue(await(() -> detail.order != null && detail.contentLayout.getVisibility() == View.VISIBLE));
        detail.testConditionButton.performClick();
        // The captured intent is reused for both openings, so the reopened questionnaire gets the
        // same order extras.
        Intent intent = launched(detail, TestConditionActivity.class);

        // Built through a controller rather than the open helper so the first instance can be
        // driven through pause, stop and destroy.
        ActivityController<TestConditionActivity> first = Robolectric.buildActivity(TestConditionActivity.class, intent).setup();
        TestConditionActivity screen = first.get();
        // The three questions come from the server; submitButton must be visible before answering.
        assertTrue(await(() -> screen.adapter != null && screen.adapter.getItemCount() == 3));
        assertEquals(View.VISIBLE, screen.submitButton.getVisibility());
        String q1 = screen.adapter.localConditions.get(0).getQuestion();
        String q2 = screen.adapter.localConditions.get(1).getQuestion();
        // Answer index 1 for the first question and index 0 for the second; the third is left
        // unanswered.
        answerWithNote(screen, q1, 1, "Demam kemarin");
        answerWithNote(screen, q2, 0, "-");
        assertEquals("Demam kemarin", ((TextView) row(screen, q1).findViewById(R.id.etNote)).getText().toString());
        // Only the activity is destroyed; the database singleton stays, which is what lets the
        // next opening find the answers.
        first.pause().stop().destroy();

        // Opened again: the kept answers and notes are back on their questions.
        TestConditionActivity again = open(TestConditionActivity.class, intent);
        assertTrue(await(() -> again.adapter != null && again.adapter.getItemCount() == 3));
        View row1 = row(again, q1);
        String answer1 = String.valueOf(((MaterialSpinner) row1.findViewById(R.id.spinnerAnswer)).getSelectedItem());
        // Index 1 in the question's answer list is the option picked before the restart, so the
        // spinner shows that option's text.
        assertEquals(again.adapter.localConditions.get(0).getAnswer().get(1).getAnswer(), answer1);
        assertEquals("Demam kemarin", ((TextInputEditText) row1.findViewById(R.id.etNote)).getText().toString());
        // Two entries, one for each answered question; the unanswered third question adds none.
        assertEquals(2, again.testConditions.size());
        // A kept answer is found again by its question id.
        String id1 = again.adapter.localConditions.get(0).getQuestionId();
        assertEquals(id1, HomeServiceDatabase.getInstance(app).testConditionDao().getTestConditionbyQuestionId(id1).getQuestionId());

        again.submitButton.performClick();
        // Submitting sends the answers and finishes the screen; await polls until isFinishing is
        // true.
        assertTrue(await(again::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        // The result carries request_code, which the detail screen compares with
        // REQUEST_TEST_CONDITION.
        assertEquals(DetailOrderActivity.REQUEST_TEST_CONDITION, shadowOf(again).getResultIntent().getIntExtra("request_code", 0));
        // The server stores answers per order as a JSON object keyed by question id, so its size
        // counts the answered questions.
        assertTrue(await(() -> server.testConditionAnswers("HS1001").size() == 2));
        JsonObject sent = server.testConditionAnswers("HS1001").getAsJsonObject(again.adapter.localConditions.get(0).getQuestionId());
        // The sent answerId must be that of option index 1, the one chosen for the first question.
        assertEquals(again.adapter.localConditions.get(0).getAnswer().get(1).getAnswerId(), sent.get("answerId").getAsString());
        assertEquals("Demam kemarin", sent.get("note").getAsString());
        answer(detail, intent, again);
    }
}
