/*
 * Retrofit callback for the surat-jalan URL fetch in SuratJalanDetailActivity. When a 2xx reply
 * has a first entry with a non-empty URL, the URL is stored in linkDownload, the document layout
 * is shown and a PdfDownloadTask is handed to the activity's executor. A 2xx reply without such a
 * URL shows the empty layout, and a non-2xx reply opens the relogin dialog.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import appsupport.JwtUtils;
import download.PdfDownloadTask;

import com.elvarix.prodiahomeservicev2.SuratJalanDetailActivity;
import com.elvarix.prodiahomeservicev2.model.NewSuratJalanResponse;

/**
 * Handles the result of the surat-jalan URL fetch call in
 * {@link SuratJalanDetailActivity}. On success, kicks off a PDF download
 * via {@link PdfDownloadTask}; otherwise hides the layout or shows relogin.
 */
public class SuratJalanCallback implements Callback<NewSuratJalanResponse> {
    public final SuratJalanDetailActivity activity;

    public SuratJalanCallback(SuratJalanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NewSuratJalanResponse> call, Response<NewSuratJalanResponse> response) {
        // Hidden on every reply and turned back on only when a URL was found.
        activity.progressBar.setVisibility(View.GONE);

        if (response.isSuccessful()) {
            if (response.body().getSuratJalans().size() > 0 &&
                    !TextUtils.isEmpty(response.body().getSuratJalans().get(0).getUrl())) {
                // Stored on the activity, so the download button (ScreenActionClickListener kind
                // 0) uses the same URL.
                activity.linkDownload = response.body().getSuratJalans().get(0).getUrl();

                SuratJalanDetailActivity mActivity = activity;
                String url = mActivity.linkDownload;
                mActivity.suratJalanLayout.setVisibility(View.VISIBLE);
                mActivity.emptyLayout.setVisibility(View.GONE);
                mActivity.progressBar.setVisibility(View.VISIBLE);

                // The PDF task is handed to the activity's executor rather than run inside this
                // callback.
                mActivity.executor.execute(new PdfDownloadTask(mActivity, url));

            } else {
                activity.suratJalanLayout.setVisibility(View.GONE);
                activity.emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            JwtUtils.showReloginDialog(activity);
        }
    }

    @Override
    public void onFailure(Call<NewSuratJalanResponse> call, Throwable t) {
        // A connection failure shows the empty layout without opening the relogin dialog.
        activity.suratJalanLayout.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}
