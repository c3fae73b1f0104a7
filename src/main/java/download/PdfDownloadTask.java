/*
 * Runs as a background job: fetches url with a new OkHttpClient, streams the body into the cache
 * as orderId.pdf, and hands the file to the UI thread only after a full write. A failed response
 * calls onPdfError; an I/O or URL error calls showError and then onPdfError.
 */
package download;

import android.view.View;

import com.elvarix.prodiahomeservicev2.SuratJalanDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the document at url into the cache (one file per order) on the activity's executor,
 * then shows it in the activity's PDF view. A failed download reports to the activity.
 */
public final class PdfDownloadTask implements Runnable {
    public final SuratJalanDetailActivity activity;
    public final String url;

    public PdfDownloadTask(SuratJalanDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        // Named by order id, so a later download for the same order overwrites it.
        File file = new File(activity.getCacheDir(), activity.orderId + ".pdf");
        // try-with-resources closes the response on every path, including the early returns.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Non-2xx or empty body: no file is written and showError is not called.
            if (!response.isSuccessful() || response.body() == null) {
                activity.onPdfError();
                return;
            }
            try (InputStream input = response.body().byteStream(); OutputStream output = new FileOutputStream(file)) {
                // Copies 8 KiB at a time until read returns -1 at end of stream.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            activity.showError(e.getMessage());
            activity.onPdfError();
            return;
        }
        // Views are touched only on the UI thread, and pdfFile is set only after a complete write.
        activity.runOnUiThread(() -> {
            activity.pdfFile = file;
            activity.pdfView.fromFile(file).load();
            activity.progressBar.setVisibility(View.GONE);
        });
    }
}
