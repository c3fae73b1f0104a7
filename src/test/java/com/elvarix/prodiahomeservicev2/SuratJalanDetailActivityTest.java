package com.elvarix.prodiahomeservicev2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Surat jalan and nota documents: fetched from the stand-in, downloaded, shown; retry on a missing one. */
@RunWith(RobolectricTestRunner.class)
public class SuratJalanDetailActivityTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.start();
        server.pointApp(app);
        server.logIn(app, "HS001", "OUT01");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    private SuratJalanDetailActivity open(String orderId, String dataFrom) {
        Intent intent = new Intent(app, SuratJalanDetailActivity.class).putExtra("OrderId", orderId).putExtra("dataFrom", dataFrom);
        return Robolectric.buildActivity(SuratJalanDetailActivity.class, intent).setup().get();
    }

    private static String head(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").substring(0, 5);
    }

    @Test
    public void suratJalan_isDownloadedFromTheStandIn_andShown() throws Exception {
        SuratJalanDetailActivity detail = open("HS1005", "SURAT_JALAN");

        assertTrue(await(() -> detail.pdfView.getFile() != null && detail.progressBar.getVisibility() == View.GONE));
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

        assertTrue(await(() -> detail.pdfView.getFile() != null));
        assertEquals("Nota Sementara", detail.titleText.getText().toString());
        assertEquals(View.VISIBLE, detail.printButton.getVisibility());
        assertEquals("%PDF-", head(detail.pdfView.getFile()));
        assertTrue(server.requests().contains("download_nota"));
    }

    @Test
    public void unknownOrder_showsTheEmptyState_andRetryAsksAgain() throws Exception {
        SuratJalanDetailActivity detail = open("HS9999", "SURAT_JALAN");

        assertTrue(await(() -> detail.emptyLayout.getVisibility() == View.VISIBLE && detail.progressBar.getVisibility() == View.GONE));
        assertNull(detail.pdfFile);

        detail.tryAgainText.performClick();
        assertTrue(await(() -> server.requestCount("api/get_surat_jalan2") == 2 && detail.emptyLayout.getVisibility() == View.VISIBLE));
        assertNotNull(detail.emptyText.getText());
    }
}
