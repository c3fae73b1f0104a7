package documents;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import contract.MessageView;

/**
 * Saves server documents (delivery notes, receipts) into the public Downloads folder through the
 * system DownloadManager. init is called once from Home with any context.
 */
public final class DocumentHelper {
    public static final DocumentHelper INSTANCE = new DocumentHelper();

    public Context appContext;

    private DocumentHelper() {
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Queues the download of url as Downloads/fileName, with title in the notification. visibility
     * is a DownloadManager.Request visibility; docType tells the kinds of document apart (1 delivery
     * note, 2 receipt). The outcome is told through view when there is one, else as a toast.
     * Returns the download id, or -1.
     */
    public long download(Context context, String url, String fileName, MessageView view, String title,
                         int visibility, int docType) {
        long id = -1;
        String message;
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(title);
            request.setDescription(fileName);
            request.setNotificationVisibility(visibility);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            id = manager.enqueue(request);
            message = "Mengunduh " + fileName;
        } catch (RuntimeException e) {
            message = "Gagal mengunduh dokumen";
        }
        if (view != null) {
            view.hideLoading();
            view.showMessage(message);
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return id;
    }
}
