package callbacks;

import androidx.lifecycle.Observer;

import com.elvarix.prodiahomeservicev2.logbook.fragments.DetailLogbookFragment;
import com.elvarix.prodiahomeservicev2.model.LogBookDownload;

/** Keeps the logbook's download link; the download-success observer then saves or shares it. */
public final class DownloadResultObserver implements Observer<LogBookDownload> {
    public final DetailLogbookFragment fragment;

    public DownloadResultObserver(DetailLogbookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LogBookDownload download) {
        fragment.pendingText = download == null ? "" : download.getLinkDownload();
    }
}
