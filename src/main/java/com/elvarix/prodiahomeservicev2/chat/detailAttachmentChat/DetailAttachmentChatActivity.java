/*
 * Shows one chat attachment, and the URL from the intent decides how. An empty URL shows only a
 * toast, a URL ending in pdf is downloaded into the cache and opened in the PDF view, and any
 * other URL is loaded as an image by Glide. The PDF download runs on the single-thread executor,
 * and each view change it makes is posted back with runOnUiThread. The executor is shut down in
 * onDestroy.
 */
package com.elvarix.prodiahomeservicev2.chat.detailAttachmentChat;

import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.elvarix.prodiahomeservicev2.R;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A chat attachment opened from its message row: the picture, or the PDF, at the "urlImage"
 * extra. The "msgId" extra (the message's date-time) is the title.
 */
public class DetailAttachmentChatActivity extends AppCompatActivity {
    public String urlImage;
    public String msgId;
    public ImageView imageView;
    public PDFView pdfView;
    public ProgressBar progressBar;
    /**
     * There is one worker for the activity's lifetime. shutdown in onDestroy lets a running
     * download finish but accepts no new work.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_attachment_chat);
        urlImage = getIntent().getStringExtra("urlImage");
        msgId = getIntent().getStringExtra("msgId");

        imageView = findViewById(R.id.ivAttachment);
        pdfView = findViewById(R.id.pdfView);
        progressBar = findViewById(R.id.progressBar);
        ((TextView) findViewById(R.id.tv_title_activity)).setText(msgId);
        findViewById(R.id.btn_back_menu).setOnClickListener(v -> finish());

        // An absent or empty extra skips both views' loading; the progress is hidden and a toast
        // is shown.
        if (urlImage == null || urlImage.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Lampiran tidak tersedia", Toast.LENGTH_SHORT).show();
        } else if ("pdf".equalsIgnoreCase(MimeTypeMap.getFileExtensionFromUrl(urlImage))) {
            imageView.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            executor.execute(this::downloadPdf);
        } else {
            pdfView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // The image branch has no download wait of its own, so the progress bar is hidden at
            // once, and Glide shows the placeholder while the picture loads.
            progressBar.setVisibility(View.GONE);
            Glide.with(this).load(urlImage).placeholder(R.drawable.image_unavailable).into(imageView);
        }
    }

    // Runs on the executor: the PDF is fetched into the cache and then shown.
    private void downloadPdf() {
        // The file name comes from the URL's hashCode, so the same URL always maps to the same
        // cache file, which each download overwrites.
        File file = new File(getCacheDir(), "attachment_" + Math.abs(urlImage.hashCode()) + ".pdf");
        // execute() blocks until the reply arrives, which is why this runs on the executor.
        // try-with-resources closes the response on every path.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(urlImage).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                // A non-2xx reply becomes an IOException, so it takes the same failure path as a
                // network error.
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream input = response.body().byteStream(); OutputStream output = new FileOutputStream(file)) {
                // The body is copied in 8 KiB chunks until read returns -1. The inner try closes
                // both streams before the file is given to the PDF view.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
            }
            // Views may only be touched on the main thread, so showing the PDF is posted back to
            // it.
            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                pdfView.fromFile(file).load();
            });
        } catch (IOException | IllegalArgumentException e) {
            runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(this, "Lampiran gagal dimuat", Toast.LENGTH_SHORT).show();
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the worker from taking further tasks once the screen is gone.
        executor.shutdown();
    }
}
