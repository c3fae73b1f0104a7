package tasks;

import android.view.View;

import com.elvarix.prodiahomeservicev2.SuratJalanDetailActivity;

/** The document could not be shown: the empty state (with its retry) replaces it. */
public final class PdfErrorTask implements Runnable {
    public final SuratJalanDetailActivity activity;

    public PdfErrorTask(SuratJalanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressBar.setVisibility(View.GONE);
        activity.suratJalanLayout.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(View.VISIBLE);
    }
}
