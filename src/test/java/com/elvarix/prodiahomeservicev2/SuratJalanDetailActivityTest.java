/*
 * Opens SuratJalanDetailActivity for an order, as the officer LoggedIn sets up, and waits for it
 * to fetch and show the document. open passes OrderId and dataFrom, which chooses between the
 * surat jalan and the nota. head reads a shown file's first five bytes so a PDF can be recognised
 * by "%PDF-". Order HS9999 gets no document from the stub server, which leads to the empty state
 * and a retry.
 */
package com.elvarix.prodiahomeservicev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Surat jalan and nota documents: fetched from the stand-in, downloaded, shown; retry on a missing one. */
@RunWith(RobolectricTestRunner.class)
public class SuratJalanDetailActivityTest extends StartFlow.LoggedIn {
    private SuratJalanDetailActivity open(String orderId, String dataFrom) {
        Intent intent = new Intent(app, SuratJalanDetailActivity.class).putExtra("OrderId", orderId).putExtra("dataFrom", dataFrom);
        return Robolectric.buildActivity(SuratJalanDetailActivity.class, intent).setup().get();
    }

    private static String head(File file) throws Exception {
        // ISO-8859-1 maps each byte to one char, so substring(0, 5) is exactly the first five
        // bytes; a file shorter than five bytes would throw.
        return new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").substring(0, 5);
    }

    @Test
    public void suratJalan_isDownloadedFromTheStandIn_andShown() throws Exception {
        SuratJalanDetailActivity detail = open("HS1005", "SURAT_JALAN");

        // For a surat jalan the print button stays hidden, the shown file is the activity's
        // pdfFile, and the download link starts with the stub server's main URL.
        assertTrue(StartFlow.await(() -> detail.pdfView.getFile() != null && detail.progressBar.getVisibility() == View.GONE));
        assertEquals("Surat Jalan", detail.titleText.getText().toString());
        assertEquals(View.VISIBLE, detail.suratJalanLayout.getVisibility());
        assertEquals(View.GONE, detail.printButton.getVisibility());
        assertEquals("%PDF-", head(detail.pdfView.getFile()));
        assertEquals(detail.pdfFile, detail.pdfView.getFile());
        assertTrue(detail.linkDownload.startsWith(server.mainUrl()));
    }

    @Test
    public void nota_isDownloadedAndShown_withAPrintButton() throws Exception {
        SuratJalanDetailActivity detail = open("HS1005", "NOTA");

        // For a nota the print button shows and the file comes from a download_nota request.
        assertTrue(StartFlow.await(() -> detail.pdfView.getFile() != null));
        assertEquals("Nota Sementara", detail.titleText.getText().toString());
        assertEquals(View.VISIBLE, detail.printButton.getVisibility());
        assertEquals("%PDF-", head(detail.pdfView.getFile()));
        assertTrue(server.requests().contains("download_nota"));
    }

    @Test
    public void unknownOrder_showsTheEmptyState_andRetryAsksAgain() throws Exception {
        SuratJalanDetailActivity detail = open("HS9999", "SURAT_JALAN");

        assertTrue(StartFlow.await(() -> detail.emptyLayout.getVisibility() == View.VISIBLE && detail.progressBar.getVisibility() == View.GONE));
        // After a failed fetch, pdfFile stays null and the empty layout replaces the progress bar.
        assertNull(detail.pdfFile);

        detail.tryAgainText.performClick();
        // Retry sends api/get_surat_jalan2 a second time; the count must reach exactly 2 while the
        // empty layout stays visible.
        assertTrue(StartFlow.await(() -> server.requestCount("api/get_surat_jalan2") == 2 && detail.emptyLayout.getVisibility() == View.VISIBLE));
        assertNotNull(detail.emptyText.getText());
    }
}
