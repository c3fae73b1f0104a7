/*
 * Displays a PDF for one order, chosen by the "dataFrom" extra: the exact value "SURAT_JALAN"
 * fetches by order id through SuratJalanCallback, and any other value posts a "download_nota"
 * request and downloads the returned link. The screen starts in a loading state and the response
 * handlers switch it to the document layout or the empty layout. The nota path hands its link to
 * PdfDownloadTask on a single-thread executor. Error reports arrive through onPdfError and
 * showError, and each is moved onto the main thread. Clicks are handled by separate listener
 * objects that each receive this activity.
 */
package com.elvarix.prodiahomeservicev2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import factory.ParamFactory;

import appsupport.JwtUtils;
import base.BaseActivity;
import callbacks.PdfDownloadListener;
import app.dialog.MessageDialog;
import app.listeners.ChatClickListenerGalleryAlt;
import app.listeners.DialogActionClickListener;
import app.listeners.NoteConfirmListener;
import app.listeners.PageClickListener;
import app.listeners.ScreenActionClickListener;
import app.listeners.SuratJalanCallback;
import app.network.ApiClient;
import androidx.core.app.ActivityCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.responses.LogBookDownloadResponse;

import download.PdfDownloadTask;

import tasks.PdfErrorTask;

import errors.ShowErrorTask;

import viewer.ViewerCallback;
import viewer.ViewerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SuratJalanDetailActivity extends BaseActivity implements ViewerListener, ViewerCallback, PdfDownloadListener {
    /**
     * Runs document downloads one after another, off the main thread.
     */
    public Executor executor = Executors.newSingleThreadExecutor();
    public ImageView backButton;
    public TextView tryAgainText, titleText, emptyText;
    public ImageView shareButton;
    public Button downloadButton, printButton;
    public ProgressBar progressBar;
    public View spaceView;
    public PDFView pdfView;
    /**
     * linkDownload is set only on the nota path, and only when the response carries a non-empty
     * link.
     */
    public String dataFrom, linkDownload, orderId;
    /**
     * Both request objects are created once in onCreate; downloadNota overwrites P1 and both
     * parameters before each request.
     */
    public ApiRequest apiRequest;
    public RequestBody requestBody;
    public RelativeLayout suratJalanLayout;
    public LinearLayout emptyLayout;
    public MessageDialog messageDialog;
    public MessageDialog.MessageDialogBuilder messageDialogBuilder;
    /** The document PdfDownloadTask saved, for print; null until it is shown. */
    public File pdfFile;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surat_jalan_detail);
        Bundle bundle = getIntent().getExtras();

        // Without extras, orderId and dataFrom stay null.
        if(bundle != null){
            orderId = (String) bundle.get("OrderId");
            dataFrom = (String) bundle.get("dataFrom");
        }

        apiRequest = new ApiRequest();
        requestBody = new RequestBody();

        messageDialog = new MessageDialog(this);
        messageDialogBuilder = new MessageDialog.MessageDialogBuilder(messageDialog);

        pdfView = findViewById(R.id.pdfView);
        downloadButton = findViewById(R.id.buttonDownload);
        printButton = findViewById(R.id.buttonPrint);
        spaceView = findViewById(R.id.viewSpace);
        backButton = findViewById(R.id.btn_back_menu);
        tryAgainText = findViewById(R.id.btn_try_again);
        shareButton = findViewById(R.id.btn_share);
        suratJalanLayout = findViewById(R.id.layoutSuratJalan);
        emptyLayout = findViewById(R.id.layoutEmpty);
        progressBar = findViewById(R.id.progressBar);
        titleText = findViewById(R.id.tv_title_activity);
        emptyText = findViewById(R.id.tvEmpty);
        // Loading state: only the progress bar shows until a response handler picks the document
        // layout or the empty layout.
        suratJalanLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        String title;
        // Only an exact, case-sensitive "SURAT_JALAN" takes this branch. Any other value loads the
        // nota and shows the print button.
        if(dataFrom.equals("SURAT_JALAN")) {
            SuratJalanCallback suratJalanCallback = new SuratJalanCallback(this);
            // SuratJalanCallback receives this activity, so it can drive the same layouts when the
            // response arrives.
            ApiClient.buildLegacyApi(this).getSuratJalanByHsId(orderId).enqueue(suratJalanCallback);
            spaceView.setVisibility(View.GONE);
            printButton.setVisibility(View.GONE);
            title = "Surat Jalan";
        } else {
            downloadNota(orderId);
            spaceView.setVisibility(View.VISIBLE);
            printButton.setVisibility(View.VISIBLE);
            title = "Nota Sementara";
        }

        titleText.setText(title);

        backButton.setOnClickListener( new DialogActionClickListener(this));

        tryAgainText.setOnClickListener(new NoteConfirmListener(this));

        shareButton.setOnClickListener(new ScreenActionClickListener(this));

        downloadButton.setOnClickListener(new ChatClickListenerGalleryAlt(this) );

        printButton.setOnClickListener(new PageClickListener(this));

        // Storage access is needed to save the downloaded document
        if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Request code 100 identifies this request in the permission result.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            Toast.makeText(this, "Write External Storage permission allows us to save files. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPdfError() {
        // runOnUiThread runs the task at once when already on the main thread and posts it
        // otherwise, so reports can come from executor work.
        runOnUiThread(new PdfErrorTask(this));
    }

    @Override
    public void showError(String errorMessage) {
        runOnUiThread(new ShowErrorTask(this, errorMessage));
    }

    /**
     * Sends a one-element request whose P1 is the order id. On success, only the first returned
     * item's link is used. For example, two items where only the second has a link still lead to
     * the empty layout.
     */
    public final void downloadNota(String orderId){
        Param1 param1 = ParamFactory.create("01", "YOUR_APP_ID", "1", "1", "download_nota");
        apiRequest.setP1(orderId);
        ArrayList<ApiRequest> arrayList = new ArrayList<>();
        arrayList.add(apiRequest);

        requestBody.setParam1(param1);
        requestBody.setParam2(arrayList);

        ApiClient.buildLegacyApi(this).fetchNotaDownload(requestBody)
                .enqueue(new Callback<LogBookDownloadResponse>() {
                    @Override
                    public void onResponse(Call<LogBookDownloadResponse> call, Response<LogBookDownloadResponse> response) {
                        // The bar is hidden first and then shown again on the success path,
                        // because the PDF download is still to come.
                        progressBar.setVisibility(View.GONE);
                        if(response.isSuccessful()) {
                            if(response.body().getData().size() > 0 && !TextUtils.isEmpty(response.body().getData().get(0).getLinkDownload())) {
                                linkDownload = response.body().getData().get(0).getLinkDownload();
                                suratJalanLayout.setVisibility(View.VISIBLE);
                                emptyLayout.setVisibility(View.GONE);
                                String pdfFileUrl = linkDownload;
                                progressBar.setVisibility(View.VISIBLE);
                                // PdfDownloadTask gets this activity as well as the URL, so it can
                                // report back through the listener methods above.
                                executor.execute(new PdfDownloadTask(SuratJalanDetailActivity.this, pdfFileUrl));
                            } else {
                                suratJalanLayout.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any non-2xx HTTP status is handled as an expired session and opens
                            // the relogin dialog, not the empty layout.
                            JwtUtils.showReloginDialog(SuratJalanDetailActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<LogBookDownloadResponse> call, Throwable t) {
                        // Network or conversion failures end loading and show the empty layout,
                        // with no retry.
                        suratJalanLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                });
    }
}
