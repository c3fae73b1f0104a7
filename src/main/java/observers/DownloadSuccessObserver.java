/*
 * Reacts to a Boolean for the logbook detail screen. False downloads the link in
 * fragment.pendingText through DocumentHelper as a PDF named after hsId. True opens the system
 * share chooser with that link as plain text.
 */
package observers;

import android.app.DownloadManager;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.elvarix.prodiahomeservicev2.logbook.fragments.DetailLogbookFragment;

import documents.DocumentHelper;

/**
 * The logbook's link is in: false (Download) saves the PDF into Downloads, true (Share) offers the
 * link to other apps.
 */
public final class DownloadSuccessObserver implements Observer<Boolean> {
    public final DetailLogbookFragment fragment;

    public DownloadSuccessObserver(DetailLogbookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean share) {
        FragmentActivity activity = fragment.getActivity();
        // A null value is ignored, and so is a fragment without an activity, since both branches
        // need the activity.
        if (share == null || activity == null) {
            return;
        }
        String link = fragment.pendingText;
        if (!share) {
            // The file name is built from hsId, so hsId 42 gives "Log Book_42.pdf". The download
            // notification stays visible after the download completes.
            DocumentHelper.INSTANCE.download(activity, link, "Log Book_" + fragment.hsId + ".pdf", fragment, "Log Book",
                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, 3);
        } else {
            Intent send = new Intent(Intent.ACTION_SEND);
            // The link goes out as plain text, so any app that accepts text can receive it.
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, "Log Book " + fragment.hsId);
            send.putExtra(Intent.EXTRA_TEXT, link);
            activity.startActivity(Intent.createChooser(send, "Bagikan Log Book"));
        }
    }
}
