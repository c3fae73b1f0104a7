/*
 * Robolectric tests drive SuratJalanListActivity, started with an outlet and officer id in its
 * intent, against the logged-in stub server and app inherited from StartFlow.LoggedIn. Each test
 * opens the screen through open, waits with StartFlow.await until the asynchronously built adapter
 * exists, and then checks one behaviour: listing and search filtering, pull-to-refresh asking the
 * server again, a row starting SuratJalanDetailActivity, or the empty state for an outlet without
 * history.
 */
package com.elvarix.prodiahomeservicev2.profil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.StartFlow;
import com.elvarix.prodiahomeservicev2.SuratJalanDetailActivity;
import com.elvarix.prodiahomeservicev2.model.SuratJalan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The officer's surat jalan history: list, search, pull-to-refresh, and a row opening its document. */
@RunWith(RobolectricTestRunner.class)
public class SuratJalanListActivityTest extends StartFlow.LoggedIn {
    /**
     * setup() runs the activity through create, start and resume before returning, but the history
     * request can still be in flight, which is why every test first awaits a non-null adapter.
     */
    private SuratJalanListActivity open(String outletId, String officerId) {
        Intent intent = new Intent(app, SuratJalanListActivity.class).putExtra("OUTLET_ID", outletId).putExtra("OFFICER_ID", officerId);
        return Robolectric.buildActivity(SuratJalanListActivity.class, intent).setup().get();
    }

    @Test
    public void history_isListed_andTheSearchBoxFiltersByNameOrOrder() throws Exception {
        SuratJalanListActivity list = open("OUT01", "HS001");
        assertTrue(StartFlow.await(() -> list.adapter != null));
        // The unfiltered count is kept so that clearing the query at the end can be checked
        // against it.
        int all = list.adapter.getItemCount();
        assertTrue(all >= 2);
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        assertEquals(View.GONE, list.progressBar.getVisibility());
        boolean hasHs1005 = false;
        for (SuratJalan row : list.adapter.items) {
            hasHs1005 |= "HS1005".equals(row.getHS_ID());
        }
        assertTrue(hasHs1005);

        // setQuery with submit false only changes the text, so the list filters as the text
        // changes; the lowercase "hs1005" still finding HS1005 shows the match ignores case.
        list.searchView.setQuery("hs1005", false);
        assertTrue(StartFlow.await(() -> list.adapter.getItemCount() == 1));
        assertEquals("HS1005", list.adapter.items.get(0).getHS_ID());

        // A name fragment is expected to find the same HS1005 row, so names and order ids go
        // through the same filter.
        list.searchView.setQuery("rina", false);
        assertTrue(StartFlow.await(() -> list.adapter.getItemCount() == 1 && "HS1005".equals(list.adapter.items.get(0).getHS_ID())));

        list.searchView.setQuery("", false);
        assertTrue(StartFlow.await(() -> list.adapter.getItemCount() == all));
    }

    @Test
    public void pullToRefresh_asksAgain_andStops() throws Exception {
        SuratJalanListActivity list = open("OUT01", "HS001");
        assertTrue(StartFlow.await(() -> list.adapter != null));

        // A pull: the layout shows its spinner and calls its refresh listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is a private field of SwipeRefreshLayout; reading it lets the test fire the
        // same callback that a pull gesture would.
        listener.setAccessible(true);
        list.swipeRefresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.swipeRefresh)).onRefresh();

        // Two requests are the first load on opening plus the refresh, and the spinner must be
        // switched off once the answer arrives.
        assertTrue(StartFlow.await(() -> server.requestCount("surat_jalan_history") == 2 && !list.swipeRefresh.isRefreshing()));
    }

    @Test
    public void row_opensItsSuratJalan() throws Exception {
        SuratJalanListActivity list = open("OUT01", "HS001");
        assertTrue(StartFlow.await(() -> list.adapter != null));
        list.searchView.setQuery("HS1005", false);
        assertTrue(StartFlow.await(() -> list.adapter.getItemCount() == 1));

        RecyclerView rows = list.recyclerView;
        // The RecyclerView is measured and laid out by hand so that view holders get bound;
        // otherwise findViewHolderForAdapterPosition(0) returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvViewSuratJalan).performClick();

        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(SuratJalanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("HS1005", detail.getStringExtra("OrderId"));
        assertEquals("SURAT_JALAN", detail.getStringExtra("dataFrom"));
    }

    @Test
    public void unknownOutlet_showsTheEmptyState() throws Exception {
        // OUT99 is an outlet the stub server holds no history for, so the screen must leave the
        // spinner and show a non-empty message.
        SuratJalanListActivity list = open("OUT99", "HS001");

        assertTrue(StartFlow.await(() -> list.emptyLayout.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, list.progressBar.getVisibility());
        assertFalse(list.emptyText.getText().toString().isEmpty());
    }
}
