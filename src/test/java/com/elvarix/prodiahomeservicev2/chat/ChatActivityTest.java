/*
 * Drives the order chat screen against a local StubServer started for each test. setUp points the
 * app at that server, logs in, and gives Robolectric Room's invalidation service to bind. tearDown
 * destroys any open activity, stops the server, and closes and clears the database singleton. Most
 * tests start from openWithHistory, which waits until the two history messages are shown and a
 * chat socket is connected. Checks then read the adapter's message list and the server's record of
 * requests and messages. The last test swaps the chat API address for a local socket that cuts
 * replies short.
 */
package com.elvarix.prodiahomeservicev2.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.MultiInstanceInvalidationService;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.chat.detailAttachmentChat.DetailAttachmentChatActivity;
import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;
import com.elvarix.prodiahomeservicev2.model.OrderDetailResponse;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.elvarix.prodiahomeservicev2.model.local.RoomChat;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.chat.ChatAdapter;
import app.chat.TemplateAdapter;
import app.chat.mvp.ChatPresenterImpl;
import retrofit2.Response;
import stubserver.StubServer;

/**
 * The chat of an order against the stand-in server: history, a message over the socket, quick
 * replies, a picture attachment, and the empty-message, server-error and broken-reply rules.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private Application app;
    private StubServer server;
    /**
     * Kept so tearDown can destroy the activity; it stays null if building the activity failed
     * before assignment.
     */
    private ActivityController<ChatActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.start();
        server.pointApp(app);
        // Logs in a fixed officer and outlet, so later order and room lookups run as that session.
        server.logIn(app, "HS001", "OUT01");
        // Room's multi-instance invalidation binds its service: hand it the real one.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MultiInstanceInvalidationService.class),
                Robolectric.buildService(MultiInstanceInvalidationService.class).create().get().onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // The activity is torn down first so it no longer uses the server or the database when
            // they are stopped and closed.
            controller.pause().stop().destroy();
        }
        server.stop();
        // The Room database is a process-wide singleton: start each test with a fresh one.
        Field instance = HomeServiceDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        HomeServiceDatabase db = (HomeServiceDatabase) instance.get(null);
        if (db != null) {
            // Closed before the reference is cleared, so the next test's fresh instance does not
            // share open connections with this one.
            db.close();
        }
        instance.set(null, null);
    }

    /**
     * Polls for up to ten seconds: each pass runs queued main-looper work, then sleeps 20 ms so
     * network and socket threads can progress. One last check after the deadline counts a
     * condition reached during the final sleep.
     */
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

    /** Opened as from the order history: no order extra and no stored room. */
    private ChatActivity open(String hsId) {
        Intent intent = new Intent(app, ChatActivity.class).putExtra("hsId", hsId).putExtra("roomId", "");
        // The controller is stored in the field before use, so even a failing test gets its
        // activity destroyed in tearDown.
        controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        return controller.get();
    }

    private static List<MyMessageChat> messages(ChatActivity chat) {
        // getValue unwraps the adapter holder, and the cast exposes its message list for direct
        // inspection.
        return ((ChatAdapter) chat.messageAdapter.getValue()).messages;
    }

    private ChatActivity openWithHistory() throws InterruptedException {
        ChatActivity chat = open("HS1001");
        // The server's history for HS1001 has two messages; the socket check ensures live sends
        // and receives can be tested next.
        assertTrue("history shown", await(() -> messages(chat).size() == 2));
        assertTrue("socket connected", await(() -> server.connectedSockets() > 0));
        return chat;
    }

    private static View row(RecyclerView list, int position) {
        // An unattached RecyclerView creates no view holders until it is measured and laid out.
        // The fixed 1080 by 1920 size gives it room for the first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the position was not laid out, for example past the visible area.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    @Test
    public void history_withoutOrderOrRoom_isFetchedShownAndKeptInRoomChat() throws Exception {
        ChatActivity chat = openWithHistory();

        assertEquals("Andi Wijaya", chat.getBinding().header.getText().toString());
        assertEquals("7001", chat.getRoomName());
        MyMessageChat first = messages(chat).get(0);
        assertEquals("P", first.getFrom());
        assertEquals("Selamat pagi, jam berapa petugas datang?", first.getMessage());
        assertEquals("D", messages(chat).get(1).getFrom());
        assertTrue(chat.getBinding().etMessage.isEnabled());
        assertEquals(View.GONE, chat.getBinding().llChatOffline.getVisibility());

        // The room fetched by get_room_id is stored for the order, with the shown messages.
        RoomChat stored = HomeServiceDatabase.getInstance(app).roomChatDao().getRoomChatByRoomId("7001");
        assertNotNull(stored);
        assertEquals("HS1001", stored.getHsId());
        assertEquals(2, stored.getChats().size());
        // The history reached the screen through the emrapi/mrroom/get request, which the server
        // log records by path.
        assertTrue(server.requests().contains("emrapi/mrroom/get"));
    }

    @Test
    public void sentMessage_goesOutPending_andTurnsSuccessWhenTheSocketEchoesIt() throws Exception {
        ChatActivity chat = openWithHistory();

        chat.getBinding().etMessage.setText("Saya sudah di depan rumah");
        chat.getBinding().ivSend.performClick();
        // Runs the send click's main-thread work so the cleared input can be checked at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", chat.getBinding().etMessage.getText().toString());

        // The message first appears as PENDING; this waits until the last entry carries the text
        // with SUCCESS status.
        assertTrue(await(() -> {
            List<MyMessageChat> all = messages(chat);
            MyMessageChat last = all.get(all.size() - 1);
            return "Saya sudah di depan rumah".equals(last.getMessage()) && "SUCCESS".equals(last.getStatus());
        }));
        // The PENDING copy is gone once the echo confirmed it.
        for (MyMessageChat message : messages(chat)) {
            assertFalse("PENDING".equals(message.getStatus()));
        }
        // Two history messages plus the sent one: the confirmed echo replaced the pending copy
        // instead of adding a second entry.
        assertEquals(3, messages(chat).size());
        List<JsonObject> onServer = server.chatMessages("7001");
        assertEquals("Saya sudah di depan rumah", onServer.get(onServer.size() - 1).get("message").getAsString());
    }

    @Test
    public void patientMessage_arrivesLive() throws Exception {
        ChatActivity chat = openWithHistory();

        // The server pushes a patient message into room 7001 over the open socket.
        server.sendPatientMessage("7001", "Baik, saya tunggu");

        assertTrue(await(() -> messages(chat).size() == 3));
        MyMessageChat last = messages(chat).get(2);
        assertEquals("P", last.getFrom());
        assertEquals("Baik, saya tunggu", last.getMessage());
    }

    @Test
    public void emptyMessage_isNotSent() throws Exception {
        ChatActivity chat = openWithHistory();

        chat.getBinding().etMessage.setText("   ");
        chat.getBinding().ivSend.performClick();
        // Gives any background send time to happen before checking, so a wrongly sent message
        // would show up.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, messages(chat).size());
        // Whitespace-only text must not reach the socket; the server records socket chat sends
        // under socket:chat.
        assertFalse(server.requests().contains("socket:chat"));
        assertEquals(2, server.chatMessages("7001").size());
    }

    @Test
    public void quickReply_fillsTheInput() throws Exception {
        ChatActivity chat = openWithHistory();
        TemplateAdapter templates = (TemplateAdapter) chat.templateAdapter.getValue();
        // Quick replies load asynchronously; clicking before they arrive would find no row.
        assertTrue(await(() -> !templates.items.isEmpty()));

        row(chat.getBinding().rvTemplateChat, 0).performClick();

        assertEquals(templates.items.get(0), chat.getBinding().etMessage.getText().toString());
        // The server log must show the emrapi/ohs/chksession request made during this flow.
        assertTrue(server.requests().contains("emrapi/ohs/chksession"));
    }

    @Test
    public void pickedPicture_isUploaded_andAppearsAsAMessage_thatOpensTheAttachment() throws Exception {
        ChatActivity chat = openWithHistory();

        chat.getBinding().ivAttachment.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The attachment choice is a fragment shown under the tag SHOW_ATTACHMENT; idling first
        // lets the fragment transaction complete.
        Fragment sheet = chat.getSupportFragmentManager().findFragmentByTag("SHOW_ATTACHMENT");
        assertNotNull(sheet);
        sheet.requireView().findViewById(R.id.ivGallery).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The gallery option starts a document picker for a result, which is read back here
        // instead of being launched.
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull(picker);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // The picked document, as a document provider hands it out.
        Uri picture = Uri.parse("content://com.android.providers.media.documents/document/foto_rumah.png");
        // The shadow content resolver serves these bytes for the uri, so the upload reads real
        // content.
        shadowOf(app.getContentResolver()).registerInputStream(picture,
                new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0}));
        // Feeds the picker's result back as if a document had been picked.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picture));

        // Waits until the last message has chat type 2 and SUCCESS status, after the upload
        // finishes.
        assertTrue(await(() -> {
            List<MyMessageChat> all = messages(chat);
            MyMessageChat last = all.get(all.size() - 1);
            return "2".equals(last.getChatType()) && "SUCCESS".equals(last.getStatus());
        }));
        assertEquals(1, server.uploadedFiles().size());
        String url = server.uploadedFiles().get(0);
        List<MyMessageChat> all = messages(chat);
        // The message's image url must be the address the server returned for the one uploaded
        // file.
        assertEquals(url, all.get(all.size() - 1).getImageUrl());
        assertEquals(3, all.size());

        // Tapping the file row opens it.
        row(chat.getBinding().rvChatContent, 2).performClick();
        // The row click starts the attachment screen, which is captured rather than opened.
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(DetailAttachmentChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(url, opened.getStringExtra("urlImage"));
    }

    @Test
    public void callButton_opensThePhoneList_andBackLeaves() throws Exception {
        ChatActivity chat = openWithHistory();

        chat.getBinding().btnCall.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The call button shows a fragment tagged READY_BOOKING.
        assertNotNull(chat.getSupportFragmentManager().findFragmentByTag("READY_BOOKING"));

        chat.getBinding().btnBackMenu.performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void historyServerError_showsTheOfflineLayout_andKeepsInputOff() throws Exception {
        // The next request to the history path fails with HTTP 500.
        server.failNext("emrapi/mrroom/get", 500);
        ChatActivity chat = open("HS1001");

        assertTrue(await(() -> chat.getBinding().llChatOffline.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, chat.getBinding().llChatMessage.getVisibility());
        assertFalse(chat.getBinding().etMessage.isEnabled());
        assertFalse(chat.getBinding().ivAttachment.isEnabled());
        // Nothing is shown and both input and attachment stay disabled while the chat is offline.
        assertEquals(0, messages(chat).size());
    }

    @Test
    public void orderDetailReplyWithoutBodyOrOrders_keepsTheChatOpen() throws Exception {
        ChatActivity chat = openWithHistory();
        // Cast to the presenter implementation so its response callback can be called directly.
        ChatPresenterImpl presenter = (ChatPresenterImpl) chat.presenter;
        // A reply whose status entry is SUCCESS but whose RESPONSE2 list is empty.
        OrderDetailResponse noOrders = new Gson().fromJson(
                "{\"RESPONSE1\":[{\"CEK_STATUS\":\"SUCCESS\"}],\"RESPONSE2\":[]}", OrderDetailResponse.class);

        // A null body and an empty order list go to both the activity and the presenter; none of
        // the four calls may throw or close the screen.
        chat.onOrderDetailResponse(null, Response.success(null));
        chat.onOrderDetailResponse(null, Response.success(noOrders));
        presenter.onOrderDetailResponse(null, Response.success(null));
        presenter.onOrderDetailResponse(null, Response.success(noOrders));

        assertNull(chat.order);
        assertFalse(chat.isFinishing());
        // The history already shown is untouched.
        assertEquals(2, messages(chat).size());
    }

    @Test
    public void historyConnectionDroppedMidReply_showsTheConnectionToast() throws Exception {
        // A chat API whose replies break off right after their headers.
        ServerSocket dropping = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // Counts replies sent, read from the test thread, so it is atomic.
        AtomicInteger served = new AtomicInteger();
        Thread acceptor = new Thread(() -> {
            while (!dropping.isClosed()) {
                // Try-with-resources closes each client socket right after the headers, cutting
                // the reply off.
                try (Socket client = dropping.accept()) {
                    InputStream in = client.getInputStream();
                    String head = "";
                    int c;
                    // Reads the request headers byte by byte until the blank line, or until the
                    // client closes.
                    while (!head.endsWith("\r\n\r\n") && (c = in.read()) >= 0) {
                        head += (char) c;
                    }
                    // The request body length comes from Content-Length, or 0 when the header is
                    // absent; the body is drained before replying.
                    int length = head.toLowerCase().contains("content-length: ")
                            ? Integer.parseInt(head.toLowerCase().split("content-length: ")[1].split("\r\n")[0].trim()) : 0;
                    in.readNBytes(length);
                    OutputStream out = client.getOutputStream();
                    // The headers announce a chunked body, but no chunk follows before the socket
                    // closes, so the client sees a broken reply.
                    out.write("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nTransfer-Encoding: chunked\r\n\r\n"
                            .getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    served.incrementAndGet();
                } catch (Exception e) {
                    // closed by the test
                }
            }
        });
        // A daemon thread cannot keep the test JVM alive if accept is still blocking.
        acceptor.setDaemon(true);
        acceptor.start();
        try {
            // commit writes synchronously, so the activity opened next already reads the new chat
            // API address.
            app.getSharedPreferences("server_settings", 0).edit()
                    .putString("chat_api_url", "http://127.0.0.1:" + dropping.getLocalPort() + "/").commit();
            ChatActivity chat = open("HS1001");

            // Both chat API requests, the quick replies and the history, get the broken reply.
            assertTrue(await(() -> served.get() >= 2 && chat.getBinding().progressBar.getVisibility() == View.GONE));
            // The failure callbacks can land after the progress bar hides, so the test waits and
            // idles once more before reading the toast.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Terjadi Kesalahan Koneksi, Coba Lagi", ShadowToast.getTextOfLatestToast());
            assertEquals(0, messages(chat).size());
        } finally {
            // Closing the server socket makes accept throw and ends the acceptor loop.
            dropping.close();
        }
    }
}
