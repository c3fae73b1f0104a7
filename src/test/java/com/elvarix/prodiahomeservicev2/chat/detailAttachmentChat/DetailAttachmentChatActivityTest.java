/*
 * Opens the chat attachment screen with a file address from the local server and a message id. The
 * PDF test polls the main looper until the PDF view holds a downloaded file. It then checks the
 * file's first bytes, which view is visible and the title taken from the message id. The picture
 * test checks visibility right after setup, so that choice is made while the activity is created.
 */
package com.elvarix.prodiahomeservicev2.chat.detailAttachmentChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elvarix.prodiahomeservicev2.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

import stubserver.StubServer;

/** A chat attachment opened from its row: a PDF is fetched and shown, a picture goes to the image view. */
@RunWith(RobolectricTestRunner.class)
public class DetailAttachmentChatActivityTest {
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

    private DetailAttachmentChatActivity open(String url) {
        // The title shown on screen is taken from the msgId extra.
        Intent intent = new Intent(app, DetailAttachmentChatActivity.class).putExtra("urlImage", url).putExtra("msgId", "20240105093000");
        return Robolectric.buildActivity(DetailAttachmentChatActivity.class, intent).setup().get();
    }

    @Test
    public void pdfAttachment_isDownloadedAndShown() throws Exception {
        DetailAttachmentChatActivity detail = open(server.mainUrl() + "files/suratjalan/HS1005.pdf");

        long end = System.currentTimeMillis() + 10000;
        // Polls for up to ten seconds, idling the main looper so the download's completion can
        // reach the view.
        while (detail.pdfView.getFile() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(detail.pdfView.getFile() != null);
        // ISO-8859-1 maps each byte to one character, so the first five characters are exactly the
        // file's first five bytes.
        assertEquals("%PDF-", new String(Files.readAllBytes(detail.pdfView.getFile().toPath()), "ISO-8859-1").substring(0, 5));
        assertEquals(View.VISIBLE, detail.pdfView.getVisibility());
        assertEquals(View.GONE, detail.imageView.getVisibility());
        assertEquals("20240105093000", ((TextView) detail.findViewById(R.id.tv_title_activity)).getText().toString());
    }

    @Test
    public void pictureAttachment_goesToTheImageView() {
        // A picture address selects the image view and hides the PDF view without any wait.
        DetailAttachmentChatActivity detail = open(server.mainUrl() + "files/pic/HS001.png");

        assertEquals(View.VISIBLE, detail.imageView.getVisibility());
        assertEquals(View.GONE, detail.pdfView.getVisibility());
    }
}
