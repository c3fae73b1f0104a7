/*
 * Exercises the logbook screen, whose fragments live under a NavHostFragment, against the test
 * server from StartFlow.LoggedIn. current returns the host's primary navigation fragment and
 * history narrows that to the list. indexOf finds an order in the adapter's data, and rowButton
 * lays the list out so that the row's detail button exists to tap. Each test starts on the history
 * list, follows a row into the form or detail, and checks both the screen and what the server
 * stored.
 */
package com.elvarix.prodiahomeservicev2.logbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.logbook.fragments.DetailLogbookFragment;
import com.elvarix.prodiahomeservicev2.logbook.fragments.FormLogbookFragment;
import com.elvarix.prodiahomeservicev2.logbook.fragments.HistoryLogbookFragment;
import com.elvarix.prodiahomeservicev2.model.LogBookHistory;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.dialog.MessageDialog;

/** The logbook: history, input of an entry, its detail, and the history after saving. */
@RunWith(RobolectricTestRunner.class)
public class LogbookActivityTest extends StartFlow.LoggedIn {
    /**
     * Set at the start of each test; current, history and rowButton all read through it.
     */
    private LogbookActivity activity;

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_logbook);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private HistoryLogbookFragment history() {
        Fragment f = current();
        // Returns null while another destination is primary, which lets the waits poll until the
        // list is back.
        return f instanceof HistoryLogbookFragment ? (HistoryLogbookFragment) f : null;
    }

    /**
     * Searches the adapter's histories list rather than the views, so it works before layout. It
     * returns -1 while the order is not yet listed, which the waits treat as not ready.
     */
    private static int indexOf(HistoryLogbookFragment history, String hsId) {
        List<LogBookHistory> rows = history.adapter.histories;
        for (int i = 0; i < rows.size(); i++) {
            if (hsId.equals(rows.get(i).getHsID())) {
                return i;
            }
        }
        return -1;
    }

    private static TextView rowButton(HistoryLogbookFragment history, int position) {
        RecyclerView rows = history.binding.rvHistoryLogbook;
        // A RecyclerView creates no rows until it is measured and laid out, so both are done at a
        // fixed 1080 by 1920 before asking for a holder. A row outside that area would have no
        // holder, and the call would throw.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btnDetail);
    }

    @Test
    public void entryInput_isSaved_showsItsDetail_andThenCountsAsFilledInTheHistory() throws Exception {
        activity = Robolectric.buildActivity(LogbookActivity.class).setup().get();
        assertTrue(StartFlow.await(() -> history() != null && indexOf(history(), "HS1007") >= 0));
        HistoryLogbookFragment list = history();
        // The test waits for the refresh indicator to stop, so the list is no longer reloading
        // when its row is tapped.
        assertTrue(StartFlow.await(() -> !list.binding.swipeRefresh.isRefreshing()));
        TextView input = rowButton(list, indexOf(list, "HS1007"));
        // An unfilled entry's button reads input_logbook. After saving, the same row must read
        // view_logbook.
        assertEquals(activity.getString(R.string.input_logbook), input.getText().toString());

        input.performClick();
        // The form loads its logBook asynchronously, so the wait covers both the navigation and
        // the data.
        assertTrue(StartFlow.await(() -> current() instanceof FormLogbookFragment && ((FormLogbookFragment) current()).logBook != null));
        FormLogbookFragment form = (FormLogbookFragment) current();
        assertEquals("HS1007", form.hsID);
        assertEquals("Log Book HS1007", form.binding.tvTitle.getText().toString());

        // Selection 0 of statusSelector is what the detail shows as Ya and what the server stores
        // as X_PENGAMBILAN_DARAH TRUE.
        form.binding.statusSelector.setSelection(0);
        form.binding.btnSave.performClick();
        MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();

        assertTrue(StartFlow.await(() -> current() instanceof DetailLogbookFragment));
        DetailLogbookFragment detail = (DetailLogbookFragment) current();
        assertEquals("Log Book HS1007", detail.binding.tvTitle.getText().toString());
        assertEquals("Ya", detail.binding.tvOneShot.getText().toString());
        JsonObject stored = server.logbook("HS1007");
        assertNotNull(stored);
        assertEquals("TRUE", stored.get("X_PENGAMBILAN_DARAH").getAsString());

        detail.binding.btnBack.performClick();
        // history() != list requires a new list fragment after back, not the one read before
        // saving.
        assertTrue(StartFlow.await(() -> history() != null && history() != list && indexOf(history(), "HS1007") >= 0));
        HistoryLogbookFragment after = history();
        assertEquals(activity.getString(R.string.view_logbook), rowButton(after, indexOf(after, "HS1007")).getText().toString());
    }

    @Test
    public void filledEntry_opensItsDetail() throws Exception {
        activity = Robolectric.buildActivity(LogbookActivity.class).setup().get();
        assertTrue(StartFlow.await(() -> history() != null && indexOf(history(), "HS1005") >= 0));
        HistoryLogbookFragment list = history();
        TextView view = rowButton(list, indexOf(list, "HS1005"));
        // HS1005 is already filled on the server, so its button reads view_logbook and opens the
        // detail directly.
        assertEquals(activity.getString(R.string.view_logbook), view.getText().toString());

        view.performClick();

        assertTrue(StartFlow.await(() -> current() instanceof DetailLogbookFragment));
        DetailLogbookFragment detail = (DetailLogbookFragment) current();
        assertEquals("HS1005", detail.hsId);
        assertEquals("Log Book HS1005", detail.binding.tvTitle.getText().toString());
    }

    @Test
    public void historyError_offersRetry_whichLoadsAgain() throws Exception {
        // An officer the server does not know: get_list_logbook answers FAILED with a message.
        app.getSharedPreferences("HomeServiceSession", Context.MODE_PRIVATE).edit().putString("NikEmailUser", "HS999").commit();
        activity = Robolectric.buildActivity(LogbookActivity.class).setup().get();

        assertTrue(StartFlow.await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing()));
        MessageDialog error = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals("Coba Lagi", ((TextView) error.findViewById(R.id.btn_confirm)).getText().toString());
        // The error dialog has a non-empty description and a retry label, and the refresh
        // indicator has already stopped.
        assertTrue(((TextView) error.findViewById(R.id.tv_description)).getText().length() > 0);
        assertTrue(!history().binding.swipeRefresh.isRefreshing());

        // Retry sends a second get_list_logbook. The same dialog object is showing again once that
        // request has also failed.
        error.findViewById(R.id.btn_confirm).performClick();
        assertTrue(StartFlow.await(() -> server.requestCount("get_list_logbook") == 2 && error.isShowing()
                && !history().binding.swipeRefresh.isRefreshing()));
    }

    @Test
    public void detailShownAgainAfterTheForm_sharesItsLinkOnce() throws Exception {
        activity = Robolectric.buildActivity(LogbookActivity.class).setup().get();
        assertTrue(StartFlow.await(() -> history() != null && indexOf(history(), "HS1005") >= 0));
        rowButton(history(), indexOf(history(), "HS1005")).performClick();
        assertTrue(StartFlow.await(() -> current() instanceof DetailLogbookFragment));
        DetailLogbookFragment detail = (DetailLogbookFragment) current();

        // The form replaces the detail's view; back shows the same detail with a new view.
        detail.binding.btnEdit.performClick();
        assertTrue(StartFlow.await(() -> current() instanceof FormLogbookFragment));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(StartFlow.await(() -> current() == detail && detail.getView() != null));

        // Share is tapped once on the detail shown again.
        detail.binding.btnShare.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(StartFlow.await(() -> shadow.peekNextStartedActivity() != null));
        // Idling after the first intent appears lets any further starts happen. The loop then
        // drains every started intent and counts only choosers, so a second share start would give
        // a count of 2.
        StartFlow.idle();
        int chooser = 0;
        for (Intent started = shadow.getNextStartedActivity(); started != null; started = shadow.getNextStartedActivity()) {
            if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
                chooser++;
            }
        }
        assertEquals(1, chooser);
    }
}
