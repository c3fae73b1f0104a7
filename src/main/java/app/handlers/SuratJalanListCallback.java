/*
 * Handles the surat jalan history reply for SuratJalanListActivity, which owns every view touched
 * here. Both outcomes first stop the progress bar and the pull-to-refresh spinner. A non-2xx reply
 * opens the relogin dialog. Rows without an ERROR or FAILED status replace the adapter and show
 * the list. Anything else, connection failure included, falls to showEmpty.
 */
package app.handlers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.model.Response;
import com.elvarix.prodiahomeservicev2.model.SuratJalan;
import com.elvarix.prodiahomeservicev2.model.SuratJalanResponse;
import com.elvarix.prodiahomeservicev2.profil.SuratJalanListActivity;

import java.util.ArrayList;

import app.adapters.SuratJalanAdapter;
import appsupport.JwtUtils;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Answer of surat_jalan_history for the surat jalan list: the rows (filtered by the text already in
 * the search box), or the empty state with the server's message.
 */
public final class SuratJalanListCallback implements Callback<SuratJalanResponse> {
    public final SuratJalanListActivity activity;

    public SuratJalanListCallback(SuratJalanListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SuratJalanResponse> call, retrofit2.Response<SuratJalanResponse> response) {
        activity.progressBar.setVisibility(View.GONE);
        activity.swipeRefresh.setRefreshing(false);
        if (!response.isSuccessful()) {
            JwtUtils.showReloginDialog(activity);
            return;
        }
        SuratJalanResponse body = response.body();
        // Body, status list and rows are each null-checked, so a missing part leads to the empty
        // state instead of an exception.
        ArrayList<Response> status = body == null ? null : body.getResponse1();
        String cekStatus = status == null || status.isEmpty() ? null : status.get(0).getCekStatus();
        ArrayList<SuratJalan> rows = body == null ? null : body.getSuratJalans();
        // A null cekStatus passes. For example, three rows with SUCCESS show the list, while three
        // rows with ERROR show the empty state.
        if (rows != null && !rows.isEmpty() && !"ERROR".equals(cekStatus) && !"FAILED".equals(cekStatus)) {
            // A new adapter is built per reply and kept in activity.adapter, replacing the
            // previous rows.
            activity.adapter = new SuratJalanAdapter(rows, activity);
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.recyclerView.setAdapter(activity.adapter);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.emptyLayout.setVisibility(View.GONE);
            CharSequence query = activity.searchView.getQuery();
            // Re-applies a query typed before the reply arrived, such as during a refresh, so new
            // rows never appear unfiltered.
            if (query != null && query.length() > 0) {
                activity.adapter.getFilter().filter(query);
            }
        } else {
            String message = status == null || status.isEmpty() ? null : status.get(0).getMessage();
            // Uses the fixed text when the server sends no message or an empty one.
            showEmpty(message != null && !message.isEmpty() ? message : "Belum ada surat jalan");
        }
    }

    @Override
    public void onFailure(Call<SuratJalanResponse> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        activity.swipeRefresh.setRefreshing(false);
        showEmpty("Terjadi Kesalahan Koneksi, Coba Lagi");
    }

    /**
     * Shared by the no-data and failure paths.
     */
    private void showEmpty(String message) {
        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.emptyImage.setImageResource(R.drawable.image_unavailable);
        activity.emptyText.setText(message);
    }
}
