package app.listeners;

import android.view.View;

import com.elvarix.prodiahomeservicev2.logbook.fragments.HistoryLogbookFragment;

/** "Coba Lagi" of the logbook history error dialog: closes it and loads the history again. */
public final class RetryClickListener implements View.OnClickListener {
    public final HistoryLogbookFragment fragment;

    public RetryClickListener(HistoryLogbookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dialog.dismiss();
        fragment.binding.swipeRefresh.setRefreshing(true);
        fragment.viewModel.loadLogBookHistory();
    }
}
