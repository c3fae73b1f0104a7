/*
 * Runs the chat screen for one room. onCreate builds the view binding lazily and takes the order
 * from the intent, or else fetches order detail over HTTP, whose result comes back through
 * onOrderDetailResponse or onFailure. It then sets up the presenter on the local database, opens
 * the stored room or asks the presenter for a room id, and connects a socket.io socket with the
 * user's token. The presenter answers through the ChatView methods: onRoomCreated sets roomName,
 * which addMessages and bindListeners depend on, and onJsonReceived sends outgoing messages as
 * "chat" events. A "isChatPage" preference is set true on resume and false on destroy, and the
 * room is marked read on create and on pause.
 */
package com.elvarix.prodiahomeservicev2.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import callbacks.ChatListRunnable;
import factory.ParamFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatAdapter;
import app.chat.TemplateAdapter;

import callback.ApiResultCallback;

import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.Order;
import com.elvarix.prodiahomeservicev2.model.OrderDetailResponse;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.Response;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.elvarix.prodiahomeservicev2.model.local.RoomChat;

import databinding.ChatBinding;

import app.dialog.MessageDialog;

import io.socket.emitter.Emitter;

import kotlin.jvm.functions.Function0;

import app.callbacks.OrderDetailCallback;

import retrofit2.Call;
import app.network.ServerSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.listeners.DialogActionListener;

import app.chat.mvp.ChatMessageListener;
import app.chat.mvp.ChatPresenter;
import app.chat.mvp.ChatPresenterImpl;
import app.chat.mvp.ChatView;
import app.chat.mvp.MessageFactoryImpl;
import app.chat.mvp.NoOpMessageListener;

import app.network.ApiClient;

import org.json.JSONObject;

import session.SessionManager;

import io.socket.client.Socket;
import socket.SocketConnectTask;
import io.socket.client.IO;
import socket.SocketDisconnectTask;

import kotlin.text.StringsKt;

import io.socket.thread.EventThread;

import views.ViewFinder;

/**
 * Serves as the ChatView the presenter reports to and as the result callback for the order-detail
 * request.
 */
public final class ChatActivity extends AppCompatActivity implements ChatView, ApiResultCallback<OrderDetailResponse> {
    /** Read by the socket listeners; its value is not used. */
    public static final int INITIAL_VALUE = 0;
    /**
     * Created on the first getBinding call by BindingFactory, which inflates the layout at that
     * moment; onCreate makes that first call through setContentView.
     */
    public final Lazy bindingLazy;
    /**
     * Assigned only in onCreate; until then, or if IO.socket threw there, getSocket throws
     * IllegalStateException.
     */
    public Socket socket;
    /**
     * Built on first access by MessageAdapterFactory, which onCreate triggers when it attaches the
     * adapter to rvChatContent.
     */
    public final Lazy messageAdapter;
    /**
     * Built on first access by TemplateAdapterFactory; showQuickReplies edits this same instance's
     * items.
     */
    public final Lazy templateAdapter;
    public boolean isFirstLoad;
    /**
     * Set by updatePagination from the presenter.
     */
    public boolean isOnline;
    /**
     * Starts as "" and is replaced in onCreate by the "roomId" extra, which is null when the
     * intent lacks it; markChatAsRead looks up the room row with it.
     */
    public String roomId;
    /**
     * Set only by onRoomCreated and read through getRoomName.
     */
    public String roomName;
    /**
     * Filled with String.valueOf of the "hsId" extra, so a missing extra gives the four-letter
     * string "null", not null.
     */
    public String hsId;
    /**
     * Holds the unreadCount from the latest updatePagination; onMessagesLoaded scrolls to this
     * value plus 2 after the first history load.
     */
    public int scrollOffset;
    /**
     * Running total of every unreadCount passed to updatePagination.
     */
    public int totalScroll;
    /**
     * Created at the start of onCreate; each later use checks it for null.
     */
    public ChatPresenter presenter;
    /**
     * Counts onRoomCreated calls with a non-null id. It is passed to loadChatHistory, and a value
     * of 1 makes onMessagesLoaded scroll to the newest message.
     */
    public int refreshCount;
    public int unreadCount;
    /**
     * Assigned in the constructor and registered on the socket in onCreate. The connect, expired
     * and error listeners are NoOpMessageListener; only rchat gets a ChatMessageListener.
     */
    public Emitter.Listener connectListener;
    public Emitter.Listener rchatListener;
    public Emitter.Listener expiredListener;
    public Emitter.Listener errorListener;
    /**
     * Comes from the "order" extra or from the first order in the order-detail response; it
     * supplies the patient name shown in the header.
     */
    public Order order;

    @Override
    public void onOrderDetailResponse(
            Call<OrderDetailResponse> call,
            retrofit2.Response<OrderDetailResponse> response
    ) {
        // The spinner shown by showLoading is hidden before any branch, so it goes away whatever
        // the outcome.
        getBinding().progressBar.setVisibility(View.GONE);

        // isSuccessful is true for HTTP 2xx codes; any other code goes to the re-login dialog
        // branch.
        if (response.isSuccessful()) {
            OrderDetailResponse orderDetailResponse = response.body();
            // Stays null when the body, its first list or the list's first entry is missing.
            String responseStatus = null;
            if (orderDetailResponse != null) {
                ArrayList<Response> response1 = orderDetailResponse.getResponse1();
                if (response1 != null && !response1.isEmpty() && response1.get(0) != null) {
                    Response firstResponse = response1.get(0);
                    responseStatus = firstResponse != null ? firstResponse.getCekStatus() : null;
                }
            }

            // Only an "ERROR" status in the first response entry shows a toast. Any other status,
            // including none, takes the first order for the header; with no order the header is
            // cleared.
            if (StringsKt.equals(responseStatus, "ERROR", false)) {
                // Reads the same status again for the toast text. For a status of "ERROR" the
                // toast reads "Response status is ERROR".
                String status = null;
                if (orderDetailResponse != null) {
                    ArrayList<Response> response1 = orderDetailResponse.getResponse1();
                    if (response1 != null && response1.get(0) != null) {
                        Response firstResponse = response1.get(0);
                        status = firstResponse != null ? firstResponse.getCekStatus() : null;
                    }
                }

                String message = "Response status is " + status;
                Toast.makeText(ChatActivity.this, message, Toast.LENGTH_SHORT).show();
            } else {
                // With orders [A, B], order becomes A and the header shows A's patient name. With
                // a null or empty list, order becomes null and the header text is set to null.
                ArrayList<Order> orders = orderDetailResponse == null ? null : orderDetailResponse.getOrders();
                order = orders == null || orders.isEmpty() ? null : orders.get(0);
                getBinding().header.setText(order != null ? order.getPATIENT_NAME() : null);
            }
        } else if (!isFinishing()) {
            // Shown only when the activity is not finishing. The dialog has a confirm button and
            // no deny text, and its confirm action is a DialogActionListener built around a fresh
            // SessionManager.
            MessageDialog dialog = new MessageDialog(ChatActivity.this);
            SessionManager sessionManager = new SessionManager(ChatActivity.this);
            DialogActionListener dialogActionListener = new DialogActionListener(sessionManager);
            dialog.title = "Silahkan login ulang.";
            dialog.confirmText = "Yes";
            dialog.denyText = null;
            dialog.confirmListener = dialogActionListener;
            dialog.show();
        }

    }

    /**
     * Called when the request fails without an HTTP response; it hides the spinner and shows a
     * connection-error toast.
     */
    @Override
    public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
        getBinding().progressBar.setVisibility(View.GONE);
        Toast.makeText(this, "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
    }

    /**
     * Every view access goes through here; the first call inflates the layout and can throw
     * NullPointerException if a required view is missing.
     */
    public final ChatBinding getBinding() {
        return (ChatBinding) bindingLazy.getValue();
    }

    public final ChatAdapter getMessageAdapter() {
        return (ChatAdapter) messageAdapter.getValue();
    }

    public final Socket getSocket() {
        if (socket != null) return socket;
        throw new IllegalStateException("lateinit property mSocket has not been initialized");
    }

    /**
     * Throws IllegalStateException until onRoomCreated has run with a non-null id.
     */
    public final String getRoomName() {
        if (roomName != null) return roomName;
        throw new IllegalStateException("lateinit property roomName has not been initialized");
    }

    public void showLoading() {
        getBinding().progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeServiceDatabase database = HomeServiceDatabase.getInstance(getApplicationContext());

        // The presenter is created before the layout exists. It is only initialised with the
        // database and binding a few steps later, before any call that reads its room.
        presenter = new ChatPresenterImpl(this, new MessageFactoryImpl());
        setContentView(getBinding().rootView);
        // Order of steps matters: roomId must be set before markChatAsRead below, since that
        // lookup uses it.
        roomId = getIntent().getStringExtra("roomId");
        hsId = String.valueOf(getIntent().getStringExtra("hsId"));

        if (getIntent().hasExtra("order")) {
            order = (Order) getIntent().getSerializableExtra("order");
            getBinding().header.setText(order == null ? null : order.getPATIENT_NAME());
        } else {
            // With no order in the intent, the spinner shows and an order-detail request is sent
            // using hsId as its single parameter.
            showLoading();
            RequestBody body = new RequestBody();
            // The last argument names the server operation; the other fixed strings pass through
            // ParamFactory as they are.
            Param1 param = ParamFactory.create(
                    "01",
                    "YOUR_API_KEY",
                    "1",
                    "2",
                    "order_detail_by_order_id"
            );
            ArrayList<ApiRequest> requests = new ArrayList<>();
            ApiRequest request = new ApiRequest();
            request.setP1(hsId);
            requests.add(request);
            body.setParam1(param);
            body.setParam2(requests);
            // The call runs asynchronously. OrderDetailCallback is given this activity, which
            // implements ApiResultCallback for the response.
            ApiClient.buildLegacyApi(this).fetchOrderDetail(body).enqueue(new OrderDetailCallback(ChatActivity.this));
        }
        if (presenter != null) {
            presenter.init(
                    database,
                    this,
                    getBinding()
            );
        }
        int blankFlag;
        // Runs before the room check, after the presenter is initialised; it does nothing when no
        // stored row has this roomId.
        markChatAsRead();
        // open the stored room when it has an id, otherwise ask for one
        roomCheck:
        {
            try {
                RoomChat roomChat = presenter == null ? null : presenter.getRoomChat();
                if (roomChat != null) {
                    String chatRoomId = roomChat.getRoomId();
                    // isBlank also treats whitespace as blank, so an id of "   " sets the flag to
                    // 1 and leads to fetchRoomId, the same as a null id.
                    if (chatRoomId == null || StringsKt.isBlank(chatRoomId)) {
                        blankFlag = 1;
                    } else {
                        blankFlag = 0;
                    }

                    if (blankFlag == 0) {
                        onRoomCreated(roomChat.getRoomId());
                        // Leaving the labelled block skips fetchRoomId, so a room with a usable
                        // stored id is never fetched again.
                        break roomCheck;
                    }
                }

                if (presenter != null) {
                    presenter.fetchRoomId();
                }
            } catch (Exception e) {
                e.toString();
            }
        }

        // A missing token is null here, and string concatenation then makes the query
        // "token=null".
        String auth_token = new SessionManager(this).preferences.getString("user_token", null);
        try {
            // The options use the "/wsalive" path and the websocket transport only. forceNew gives
            // this socket its own connection. Reconnects start around 1000 ms, are capped at 5000
            // ms and are jittered by up to half.
            IO.Options options = new IO.Options();
            options.path = "/wsalive";
            options.transports = new String[]{"websocket"};
            options.query = "token=" + auth_token;
            options.forceNew = true;
            options.reconnection = true;
            options.reconnectionDelay = 1000L;
            options.reconnectionDelayMax = 5000L;
            options.randomizationFactor = 0.5;
            // The server URL comes from ServerSettings under CHAT_SOCKET, falling back to the
            // given default. If IO.socket throws, the exception is only printed and socket stays
            // null.
            socket = IO.socket(ServerSettings.get(this, ServerSettings.CHAT_SOCKET, "https://chat.example"), options);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //connect to socket
        EventThread.exec(new SocketConnectTask(getSocket()));

        //set event listener
        getSocket().on("connect", connectListener);
        // Each listener object is the one assigned in the constructor; onDestroy removes these by
        // event name.
        getSocket().on("rchat", rchatListener);
        getSocket().on("expired", expiredListener);
        getSocket().on("error", errorListener);

        ChatBinding binding = getBinding();
        ChatActivity context = ChatActivity.this;
        Context appContext = context.getApplicationContext();
        // This vertical layout manager goes both to rvChatContent and to ChatListRunnable below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        binding.rvChatContent.setLayoutManager(layoutManager);
        // The first call to getMessageAdapter here creates the ChatAdapter and its attachment
        // click handler.
        binding.rvChatContent.setAdapter(context.getMessageAdapter());

        // onCreate runs on the UI thread, so runOnUiThread executes the runnable immediately
        // instead of posting it.
        context.runOnUiThread(new ChatListRunnable(binding, context, layoutManager));
        RecyclerView rvTemplateChat = binding.rvTemplateChat;
        // Quick-reply templates scroll horizontally and are not reversed.
        rvTemplateChat.setLayoutManager(
                new LinearLayoutManager(
                        context.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false
                )
        );
        rvTemplateChat.setAdapter((TemplateAdapter) context.templateAdapter.getValue());
        if (presenter != null) {
            // The template list reaches the adapter through showQuickReplies.
            presenter.loadTemplateMessages();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // commit writes the flag synchronously. onPause does not clear it, so it stays true from
        // the first resume until destroy, even while the screen is paused.
        SharedPreferences.Editor editor = getSharedPreferences("general_preference", MODE_PRIVATE).edit();
        editor.putBoolean("isChatPage", false);
        editor.commit();
        // The disconnect runs on the socket's EventThread, like the connect. The three listeners
        // are taken off the socket.
        EventThread.exec(new SocketDisconnectTask(getSocket()));
        getSocket().off("rchat");
        getSocket().off("expired");
        getSocket().off("error");
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences.Editor editor = getSharedPreferences("general_preference", MODE_PRIVATE).edit();
        editor.putBoolean("isChatPage", true);
        editor.commit();
    }

    @Override
    public void showQuickReplies(ArrayList<String> template) {
        // The adapter's whole list is replaced. For example, templates ["a", "b"] over an old list
        // of three leaves exactly ["a", "b"].
        TemplateAdapter adapter = (TemplateAdapter)
                templateAdapter.getValue();
        adapter.items.clear();
        adapter.items.addAll(template);
        adapter.notifyDataSetChanged();
    }

    /**
     * Finds the stored room by roomId and rewrites it with 0 and true, keeping its chats and id. A
     * null result, such as an unknown room, changes nothing.
     */
    public final void markChatAsRead() {
        HomeServiceDatabase database = HomeServiceDatabase.getInstance(getApplicationContext());
        RoomChat roomChat = database.roomChatDao().getRoomChatByRoomId(roomId);
        if (roomChat != null) {
            database.roomChatDao().update(0, true, roomChat.getChats(), roomChat.getId());
        }
    }

    @Override
    public void onRoomCreated(String roomId) {
        // A null id is ignored entirely: roomName stays unset and the counter does not move.
        if (roomId != null) {
            roomName = roomId;
            // The first room opened takes refreshCount from 0 to 1, which onMessagesLoaded treats
            // as the first load.
            this.refreshCount++;
            Collection<MyMessageChat> pendingChats;
            if (presenter != null) {
                RoomChat roomChat = presenter.getRoomChat();
                ArrayList<MyMessageChat> chats = roomChat != null ? roomChat.getChats() : null;
                if (chats != null) {
                    pendingChats = new ArrayList<>();
                    for (MyMessageChat chat : chats) {
                        // Objects.equals is null-safe, so a chat with a null status is simply not
                        // counted as pending.
                        if (Objects.equals(chat.getStatus(), "PENDING")) {
                            pendingChats.add(chat);
                        }
                    }
                } else {
                    pendingChats = null;
                }
            } else {
                pendingChats = null;
            }

            // with pending messages the stored chats are shown, otherwise the history is loaded
            if (pendingChats != null && !pendingChats.isEmpty()) {
                ArrayList<MyMessageChat> storedChats;
                if (presenter != null) {
                    RoomChat chat = presenter.getRoomChat();
                    if (chat != null) {
                        storedChats = chat.getChats();
                    } else {
                        storedChats = null;
                    }
                } else {
                    storedChats = null;
                }

                if (storedChats != null) {
                    for (MyMessageChat storedChat : storedChats) {
                        if (presenter != null) {
                            presenter.displayReceivedMessage(
                                    storedChat.getMessage(),
                                    storedChat.getDateTime(),
                                    storedChat.getChatType(),
                                    storedChat.getImageUrl(),
                                    storedChat.getFrom(),
                                    storedChat.getStatus()
                            );
                        }
                    }

                    // Scrolls to the last adapter item after the stored chats are replayed.
                    getBinding().rvChatContent.scrollToPosition(getMessageAdapter().getItemCount() - 1);
                }
            } else {
                ChatPresenter historyPresenter = presenter;
                if (historyPresenter != null) {
                    historyPresenter.loadChatHistory(getRoomName(), refreshCount);
                }
            }

            ChatPresenter listenerPresenter = presenter;
            if (listenerPresenter != null) {
                // Runs in both branches, after roomName is set, so the presenter's listeners get
                // the current room name.
                listenerPresenter.bindListeners(getBinding(), this, getRoomName());
            }
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void addMessages(ArrayList<MyMessageChat> chatMessages) {
        ChatBinding binding = getBinding();

        try {
            binding.etMessage.setText("");
            // The adapter is given the room name, so getRoomName throws if no room was created
            // yet. That exception, like any other here, is caught and ignored.
            getMessageAdapter().addMessages(chatMessages, this, getRoomName());
            getMessageAdapter().notifyDataSetChanged();
            // With 10 items in the adapter this scrolls to position 9, the newest message.
            binding.rvChatContent.scrollToPosition(getMessageAdapter().getItemCount() - 1);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void addFailedMessages(ArrayList<MyMessageChat> chatMessages) {
        ChatBinding binding = getBinding();

        try {
            binding.etMessage.setText("");
            // Same as addMessages except the list is not scrolled afterwards.
            getMessageAdapter().addMessages(chatMessages, this, getRoomName());
            getMessageAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public void onMessagesLoaded() {
        ChatBinding binding = getBinding();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        // On the first load this jumps to the newest item. Later, with scrollOffset 5, it goes to
        // position 7, near the older page just added.
        binding.rvChatContent.scrollToPosition(refreshCount == 1 ? getMessageAdapter().getItemCount() - 1 : scrollOffset + 2);
    }

    @Override
    public void updatePagination(int unreadCount, boolean isOnline) {
        // Calls with 5 and then 3 leave totalScroll at 8 and scrollOffset at 3.
        this.totalScroll += unreadCount;
        scrollOffset = unreadCount;
        this.isOnline = isOnline;
    }

    @Override
    public void onJsonReceived(JSONObject json) {
        // Outgoing messages built by the presenter are emitted as "chat" events on the same socket
        // that receives "rchat".
        getSocket().emit("chat", json);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the room read again each time the screen is paused.
        markChatAsRead();
    }


    /**
     * Supplies the message adapter lazily, wiring each attachment tap to an AttachmentClickHandler
     * bound to this activity.
     */
    private static final class MessageAdapterFactory extends Lambda implements Function0 {
        private final ChatActivity activity;

        @Override
        public Object invoke() {
            return new ChatAdapter(new AttachmentClickHandler(activity));
        }

        MessageAdapterFactory(ChatActivity chatActivity) {
            super(0);
            activity = chatActivity;
        }

    }

    /**
     * Inflates the chat layout without a parent and checks each required view in a fixed order.
     * missingId always holds the id being checked, so the exception names the first view that is
     * absent; for example, a layout without a header fails with the header's resource name.
     */
    static final class BindingFactory extends Lambda implements Function0 {
        private final ChatActivity activity;

        @Override
        public Object invoke() {
            View view = activity.getLayoutInflater().inflate(R.layout.activity_chat, null, false);
            int missingId = R.id.btn_back_menu;
            ImageView btnBackMenu = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_back_menu);
            if (btnBackMenu != null) {
                missingId = R.id.btn_call;
                ImageView btnCall = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_call);
                if (btnCall != null) {
                    missingId = R.id.cl_end_session;
                    ConstraintLayout clEndSession = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.cl_end_session);
                    if (clEndSession != null) {
                        missingId = R.id.etMessage;
                        EditText etMessage = (EditText) ViewFinder.findChildViewById(view, R.id.etMessage);
                        if (etMessage != null) {
                            missingId = R.id.header;
                            TextView header = (TextView) ViewFinder.findChildViewById(view, R.id.header);
                            if (header != null) {
                                missingId = R.id.ivAttachment;
                                ImageView ivAttachment = (ImageView) ViewFinder.findChildViewById(view, R.id.ivAttachment);
                                if (ivAttachment != null) {
                                    missingId = R.id.ivSend;
                                    ImageView ivSend = (ImageView) ViewFinder.findChildViewById(view, R.id.ivSend);
                                    if (ivSend != null) {
                                        missingId = R.id.llChatMessage;
                                        LinearLayout llChatMessage = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llChatMessage);
                                        if (llChatMessage != null) {
                                            missingId = R.id.llChatOffline;
                                            LinearLayout llChatOffline = (LinearLayout) ViewFinder.findChildViewById(view, R.id.llChatOffline);
                                            if (llChatOffline != null) {
                                                missingId = R.id.progressBar;
                                                ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, R.id.progressBar);
                                                if (progressBar != null) {
                                                    // The root of the layout must be a ConstraintLayout;
                                                    // it is passed to ChatBinding twice, as its root and
                                                    // again as one of its fields.
                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                    missingId = R.id.rvChatContent;
                                                    RecyclerView rvChatContent = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rvChatContent);
                                                    if (rvChatContent != null) {
                                                        missingId = R.id.rvTemplateChat;
                                                        RecyclerView rvTemplateChat = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rvTemplateChat);
                                                        if (rvTemplateChat != null) {
                                                            missingId = R.id.toolbar;
                                                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                                            if (toolbar != null) {
                                                                missingId = R.id.tvMessage;
                                                                TextView tvMessage = (TextView) ViewFinder.findChildViewById(view, R.id.tvMessage);
                                                                if (tvMessage != null) {
                                                                    return new ChatBinding(rootLayout, btnBackMenu, btnCall, clEndSession, etMessage, header, ivAttachment, ivSend, llChatMessage, llChatOffline, progressBar, rootLayout, rvChatContent, rvTemplateChat, toolbar, tvMessage);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the id into its full
            // resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        BindingFactory(ChatActivity chatActivity) {
            super(0);
            activity = chatActivity;
        }
    }

    /**
     * Supplies the template adapter lazily, giving it a MessageTextSetter bound to this activity.
     */
    private static final class TemplateAdapterFactory extends Lambda implements Function0 {
        private final ChatActivity activity;

        @Override
        public Object invoke() {
            return new TemplateAdapter(new MessageTextSetter(activity));
        }

        TemplateAdapterFactory(ChatActivity chatActivity) {
            super(0);
            activity = chatActivity;
        }

    }

    public ChatActivity() {
        // None of the three lazy factories runs here; each runs on the first getValue call, after
        // the activity exists.
        this.bindingLazy = LazyKt.lazy(new ChatActivity.BindingFactory(this));
        this.messageAdapter = LazyKt.lazy(new ChatActivity.MessageAdapterFactory(this));
        this.templateAdapter = LazyKt.lazy(new ChatActivity.TemplateAdapterFactory(this));
        this.isFirstLoad = true;
        this.isOnline = true;
        this.roomId = "";
        this.hsId = "";
        this.connectListener = NoOpMessageListener.INSTANCE;
        // The listeners are created before onCreate so they are ready when onCreate registers
        // them.
        this.rchatListener = new ChatMessageListener(this);
        this.expiredListener = NoOpMessageListener.INSTANCE;
        this.errorListener = NoOpMessageListener.INSTANCE;
    }
}
