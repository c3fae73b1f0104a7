/*
 * Drives the chat screen. init reads the room id and order from the launching intent, or requests
 * the order detail when only an hsId is given, and disables input until history arrives. The order
 * detail response stores the order; if the activity has no room, it finds one in the local
 * database or asks the server with get_room_id, saves the answer and reports it through
 * ChatView.onRoomCreated. loadChatHistory and loadTemplateMessages page in messages and quick
 * replies and switch the error and chat layouts by HTTP code. All methods share binding,
 * chatActivity, database, order and roomId, so init must run first.
 */
package app.chat.mvp;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import factory.ParamFactory;

import app.adapters.DispatchClickListener;
import app.adapters.MultiActionClickListener;
import callback.ApiResultCallback;
import app.callbacks.OrderDetailCallback;
import databinding.ChatBinding;
import app.listeners.ActionClickListener;
import app.network.ApiClient;
import app.util.CollectionUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.elvarix.prodiahomeservicev2.chat.ChatActivity;
import com.elvarix.prodiahomeservicev2.chat.entity.Data;
import com.elvarix.prodiahomeservicev2.chat.entity.GetChatResponse;
import com.elvarix.prodiahomeservicev2.chat.entity.GetTemplateMessage;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.GetRoom;
import com.elvarix.prodiahomeservicev2.model.GetRoomResponse;
import com.elvarix.prodiahomeservicev2.model.Order;
import com.elvarix.prodiahomeservicev2.model.OrderDetailResponse;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.Status;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.elvarix.prodiahomeservicev2.model.local.RoomChat;
import com.elvarix.prodiahomeservicev2.model.local.RoomChatDao;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own order-detail callback: init hands this to OrderDetailCallback, and results
 * arrive in onOrderDetailResponse or onFailure.
 */
public final class ChatPresenterImpl implements ChatPresenter, ApiResultCallback<OrderDetailResponse> {
    /**
     * Both room id fields start empty rather than null; messageFactory may be null here and is
     * filled in by init.
     */
    public ChatPresenterImpl(ChatView view, MessageFactory messageFactory) {
        roomId = "";
        fetchedRoomId = "";
        this.view = view;
        this.messageFactory = messageFactory;
    }

    @Override
    public final void init(HomeServiceDatabase database, ChatActivity activity, ChatBinding binding) {
        this.database = database;
        this.binding = binding;
        // Null when the extra is missing; getRoomChat treats null and empty the same.
        roomId = activity.getIntent().getStringExtra("roomId");
        if (activity.getIntent().hasExtra("order")) {
            // With an order in the intent no detail request is made, so onOrderDetailResponse
            // never runs and no room lookup starts from there.
            order = ((Order)activity.getIntent().getSerializableExtra("order"));
        }
        else {
            // A missing hsId extra becomes the text "null" through String.valueOf and is still
            // sent as P1.
            String orderId = String.valueOf(activity.getIntent().getStringExtra("hsId"));
            RequestBody request = new RequestBody();
            Param1 param1 = ParamFactory.create("01", "APP_ID_PLACEHOLDER", "1", "2", "order_detail_by_order_id");
            ArrayList<ApiRequest> param2 = new ArrayList<>();
            ApiRequest apiRequest = new ApiRequest();
            apiRequest.setP1(orderId);
            param2.add(apiRequest);
            request.setParam1(param1);
            request.setParam2(param2);
            // The request is asynchronous, so order is still null when the patient name is set
            // below. On this branch no name shows until the response fills it in.
            ApiClient.buildLegacyApi(activity).fetchOrderDetail(request).enqueue(new OrderDetailCallback(this));
        }

        TextView patientName = binding.patientNameText;
        String patientNameToTextValue;
        if (order == null) {
            patientNameToTextValue = null;
        } else {
            patientNameToTextValue = order.getPATIENT_NAME();
        }
        patientName.setText(patientNameToTextValue);

        // The factory passed to the constructor is kept; only a null one is replaced.
        if (messageFactory == null) messageFactory = new MessageFactoryImpl();
        chatActivity = activity;
        binding.btnCall.setEnabled(false);
        binding.messageInput.setEnabled(false);
        binding.ivAttachment.setEnabled(false);
    }

    @Override
    public final void onOrderDetailResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
        if (response.isSuccessful()) {
            OrderDetailResponse responseBody = response.body();
            String cekStatus = null;
            if (responseBody != null) {
                ArrayList<com.elvarix.prodiahomeservicev2.model.Response> responses = responseBody.getResponse1();
                if (responses != null && !responses.isEmpty()) {
                    // Only the first entry is read.
                    com.elvarix.prodiahomeservicev2.model.Response firstResponse = responses.get(0);
                    if (firstResponse != null) {
                        cekStatus = firstResponse.getCekStatus();
                    }
                }
            }

            // A null cekStatus, as when the body or its first list is empty, counts as not an
            // error, so the orders list is still read.
            if (!Objects.equals(cekStatus, "ERROR")) {
                ArrayList<Order> orders;
                if (responseBody == null) {
                    orders = null;
                } else {
                    orders = responseBody.getOrders();
                }

                // A null or empty orders list leaves no order, so no room is looked up or asked for.
                Order orderLocal = orders == null || orders.isEmpty() ? null : orders.get(0);
                this.order = orderLocal;

                TextView textView = this.binding.patientNameText;
                textView.setText(orderLocal != null ? orderLocal.getPATIENT_NAME() : null);

                // Opened without a room: the room could not be looked up before the order was
                // known, so it is looked up (or asked for) now.
                if (this.chatActivity.roomName == null) {
                    RoomChat roomChat = getRoomChat();
                    String storedRoomId = roomChat == null ? null : roomChat.getRoomId();
                    // A stored room id that is null, empty or only spaces (for example "  ") leads
                    // to fetchRoomId instead of onRoomCreated.
                    if (storedRoomId != null && !storedRoomId.trim().isEmpty()) {
                        this.view.onRoomCreated(storedRoomId);
                    } else {
                        fetchRoomId();
                    }
                }
            }
        }
    }

    /**
     * A failed request leaves order null, so a room that needs the order is neither looked up nor
     * asked for.
     */
    @Override
    public final void onFailure(Call<OrderDetailResponse> call, Throwable error) {
    }

    @Override
    public RoomChat getRoomChat() {
        CharSequence currentRoomId = this.roomId;
        // Only null and "" count as missing here; a roomId of " " still goes to
        // getRoomChatByRoomId.
        if (currentRoomId == null || currentRoomId.length() == 0) {
            // Oda id'si yoksa, açık ya da iptal olmayan pulang pergi siparişinin odası PP_ID ile aranır
            Order currentOrder = this.order;
            // Without a roomId the order is needed; until it has arrived there is nothing to look up.
            if (currentOrder == null) return null;
            // Exact match: a PULANG_PERGI of "true" or null does not select the PP_ID lookup.
            if (Objects.equals(currentOrder.getPULANG_PERGI(), "TRUE")) {
                String ppId;
                if (this.order == null) {
                    ppId = null;
                } else {
                    ppId = this.order.getPP_ID();
                }

                if (ppId != null && ppId.length() != 0) {
                    Objects.requireNonNull(this.order);
                    if (!Objects.equals(this.order.getSTATUS(), Status.OPEN.toString())) {
                        Objects.requireNonNull(this.order);
                        if (!Objects.equals(this.order.getSTATUS(), Status.CANCEL.toString())) {
                            RoomChatDao dao = this.database.roomChatDao();
                            // This key matches what fetchRoomId stores as hsId for pulang pergi
                            // orders with a PP_ID.
                            return dao.getRoomChatByHsId(this.order != null ? this.order.getPP_ID() : null);
                        }
                    }
                }
            }
            return null;
        }

        // Not gated on order, so this branch works before the order detail arrives.
        return this.database.roomChatDao().getRoomChatByRoomId(this.roomId);
    }

    @Override
    public final void fetchRoomId() {
        // The room is asked for by the order's HS_ID; without the order yet, onOrderDetailResponse
        // asks once it arrives.
        if (this.order == null) {
            return;
        }
        RequestBody request = new RequestBody();
        Param1 param1 = ParamFactory.create("01", "APP_ID_PLACEHOLDER", "1", "2", "get_room_id");
        this.binding.progressBar.setVisibility(View.VISIBLE);
        ArrayList<ApiRequest> param2 = new ArrayList<>();
        ApiRequest apiRequest = new ApiRequest();
        Order currentOrder = this.order;
        apiRequest.setP1(currentOrder == null ? null : currentOrder.getHS_ID());
        param2.add(apiRequest);
        request.setParam1(param1);
        request.setParam2(param2);

        // The application context, not the activity, is used for the client and the toasts.
        ApiClient.buildLegacyApi(this.chatActivity.getApplicationContext()).fetchRoom(request).enqueue(new Callback<GetRoomResponse>() {
            @Override
            public void onResponse(Call<GetRoomResponse> call, Response<GetRoomResponse> response) {
                ChatBinding binding = ChatPresenterImpl.this.binding;
                binding.progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    ChatPresenterImpl presenter = ChatPresenterImpl.this;
                    GetRoomResponse responseBody = response.body();
                    // Stays null when the body or its room list is null; the RoomChat is then
                    // saved and reported with a null room id.
                    String newRoomId = null;
                    if (responseBody != null) {
                        ArrayList<GetRoom> rooms = responseBody.getRoom();
                        if (rooms != null) {
                            GetRoom room = rooms.get(0);
                            if (room != null) {
                                newRoomId = room.getRoomId();
                            }
                        }
                    }
                    presenter.fetchedRoomId = newRoomId;

                    RoomChat chat = new RoomChat();
                    // Pulang pergi siparişlerinde PP_ID, diğerlerinde HS_ID kaydedilir
                    String hsId;
                    Order roomOrder = presenter.order;
                    String ppId = roomOrder == null ? null : roomOrder.getPP_ID();
                    // Example: PULANG_PERGI "TRUE" with PP_ID "" stores HS_ID. With a non-empty
                    // PP_ID it stores PP_ID, so getRoomChat can find the row later.
                    if (Objects.equals(roomOrder == null ? null : roomOrder.getPULANG_PERGI(), "TRUE")
                            && ppId != null && ppId.length() != 0) {
                        hsId = roomOrder == null ? null : roomOrder.getPP_ID();
                    } else {
                        hsId = roomOrder == null ? null : roomOrder.getHS_ID();
                    }

                    chat.setHsId(hsId);
                    chat.setRoomId(presenter.fetchedRoomId);

                    // A failed insert is caught and dropped; the view is still told about the room
                    // below.
                    try {
                        presenter.database.roomChatDao().insert(chat);
                    } catch (Exception e) {
                        e.toString();
                    }

                    ChatView chatView = presenter.view;
                    if (chatView != null) {
                        chatView.onRoomCreated(presenter.fetchedRoomId);
                    }
                } else {
                    // A non-2xx reply shows a toast only; fetchedRoomId keeps its earlier value
                    // and the view is not notified.
                    Toast.makeText(ChatPresenterImpl.this.chatActivity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetRoomResponse> call, Throwable t) {
                ChatBinding binding = ChatPresenterImpl.this.binding;
                binding.progressBar.setVisibility(View.GONE);

                Toast.makeText(ChatPresenterImpl.this.chatActivity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public final void loadChatHistory(String roomId, int currentPageIndex) {
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            JSONObject pageRequest = new JSONObject();
            // org.json drops a key whose value is null, so a null roomId sends a body containing
            // only page.
            pageRequest.put("id", roomId);
            pageRequest.put("page", currentPageIndex);

            // Sayfa isteği Gson JsonObject'e çevrilir
            StringReader reader = new StringReader(pageRequest.toString());
            JsonElement element;
            try {
                JsonReader jsonReader = new JsonReader(reader);
                element = JsonParser.parseReader(jsonReader);
                // One value must fill the whole text; any trailing content is rejected unless the
                // parsed value is JSON null.
                if (!(element instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }

            // The text always comes from a JSONObject, so it parses to an object and this cast
            // does not fail.
            JsonObject json = element.getAsJsonObject();
            ApiClient.buildChatApi(chatActivity).fetchChatHistory(json).enqueue(new Callback<GetChatResponse>() {
                @Override
                public void onResponse(Call<GetChatResponse> call, Response<GetChatResponse> response) {
                    ChatPresenterImpl presenter = ChatPresenterImpl.this;
                    ChatBinding binding = presenter.binding;
                    binding.progressBar.setVisibility(View.GONE);
                    int code = response.raw().code();
                    // Only exactly 200 counts as success; 204, for example, falls to the last
                    // branch and shows the error layout.
                    if (code == 200) {
                        // A 200 without a body only hides the progress bar and leaves the input in
                        // whatever state it had.
                        if (response.body() != null) {
                            binding.errorLayout.setVisibility(View.GONE);
                            binding.btnCall.setEnabled(true);
                            binding.chatLayout.setVisibility(View.VISIBLE);
                            binding.messageInput.setEnabled(true);
                            binding.ivAttachment.setEnabled(true);

                            GetChatResponse responseBody = response.body();
                            Objects.requireNonNull(responseBody);
                            // getData must be non-null. An empty page sends hasMore false: 0
                            // entries gives updatePagination(0, false).
                            int size = responseBody.getData().size();
                            ChatView chatView = presenter.view;
                            if (chatView != null) {
                                chatView.updatePagination(size, size != 0);
                            }

                            GetChatResponse chatResponse = response.body();
                            Objects.requireNonNull(chatResponse);
                            // Each entry goes through displayReceivedMessage with status
                            // "SUCCESS", which reaches addFailedMessages with id "-1".
                            // runOnUiThread runs at once when already on the UI thread; otherwise
                            // the entries are queued and may land after onMessagesLoaded.
                            for (Data data : CollectionUtils.toIterable(chatResponse.getData())) {
                                presenter.displayReceivedMessage(data.getMessage(), data.getDatetime(), String.valueOf(data.getType()), data.getImageUrl(), data.getFrom(), "SUCCESS");
                            }

                            ChatView loadedView = presenter.view;
                            if (loadedView != null) {
                                loadedView.onMessagesLoaded();
                            }
                        }
                    } else if (code == 513) {
                        Toast.makeText(presenter.chatActivity, "Terjadi kesalahan server, silahkan coba lagi", Toast.LENGTH_SHORT).show();
                        binding.messageInput.setEnabled(false);
                        binding.ivAttachment.setEnabled(false);
                        binding.btnCall.setEnabled(false);
                        binding.chatLayout.setVisibility(View.GONE);
                        binding.errorLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.btnCall.setEnabled(false);
                        binding.chatLayout.setVisibility(View.GONE);
                        binding.messageInput.setEnabled(false);
                        binding.ivAttachment.setEnabled(false);
                    }
                }

                @Override
                public void onFailure(Call<GetChatResponse> call, Throwable t) {
                    ChatBinding binding = ChatPresenterImpl.this.binding;
                    binding.progressBar.setVisibility(View.GONE);
                    // The failure itself is always given; its message may be null, and is not read.
                    Objects.requireNonNull(t);

                    Toast.makeText(ChatPresenterImpl.this.chatActivity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void loadTemplateMessages() {
        binding.progressBar.setVisibility(View.VISIBLE);
        ApiClient.buildChatApi(chatActivity).fetchTemplateMessages().enqueue(new Callback<GetTemplateMessage>() {
            @Override
            public void onResponse(Call<GetTemplateMessage> call, Response<GetTemplateMessage> response) {
                ChatPresenterImpl presenter = ChatPresenterImpl.this;
                ChatBinding binding = presenter.binding;
                binding.progressBar.setVisibility(View.GONE);
                int code = response.raw().code();
                // Any non-2xx code, for which Retrofit gives no body, counts as an error.
                if (code >= 200 && code < 300) {
                    GetTemplateMessage templateMessage = response.body();
                    if (templateMessage != null) {
                        // messageFactory is non-null after init. MessageFactoryImpl never returns
                        // null, so this null check only matters for other factories.
                        ArrayList<String> quickReplies = presenter.messageFactory.getQuickReplyTypes(templateMessage.getQuickReply());
                        if (quickReplies != null) {
                            ChatView chatView = presenter.view;
                            if (chatView != null) {
                                chatView.showQuickReplies(quickReplies);
                            }
                        }
                    }
                } else {
                    Toast.makeText(presenter.chatActivity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetTemplateMessage> call, Throwable t) {
                ChatBinding binding = ChatPresenterImpl.this.binding;
                binding.progressBar.setVisibility(View.GONE);

                Toast.makeText(ChatPresenterImpl.this.chatActivity.getApplicationContext(), "Terjadi Kesalahan Koneksi, Coba Lagi", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public final void displaySentMessage(String data, String toStringValue, String type, String imageUrl, String from, String status) {
        this.chatActivity.runOnUiThread(new ChatUiRunnable(this, data, toStringValue, imageUrl, type, from, status, 1));
    }

    @Override
    public final void displayReceivedMessage(String data, String toStringValue, String type, String imageUrl, String from, String status) {
        // Kind 0 sends the message to addFailedMessages with the given status and the id "-1".
        this.chatActivity.runOnUiThread(new ChatUiRunnable(this, data, toStringValue, imageUrl, type, from, status, 0));
    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public final void bindListeners(ChatBinding binding, ChatActivity activity, final String s) {
        // Send and attachment buttons share one listener class and differ only in the constructor
        // arguments.
        binding.sendButton.setOnClickListener(new MultiActionClickListener(binding, s, this));

        binding.ivAttachment.setOnClickListener(new MultiActionClickListener(s, activity, this));

        binding.backButton.setOnClickListener(new ActionClickListener(activity));
        binding.btnCall.setOnClickListener(new DispatchClickListener(this, activity));
    }

    /** JSONException'ı sarmalamadan yeniden fırlatır */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime. T is inferred
        // as RuntimeException at the call site, which lets a checked exception leave a method that
        // does not declare it.
        throw (T) thrown;
    }

    /**
     * veri saklama/alma işlemini karşılayan class'ın referansı
     */
    public HomeServiceDatabase database;

    /**
     * The activity from init; it supplies the intent, the room name check, API clients, toasts and
     * the UI thread.
     */
    public ChatActivity chatActivity;

    /**
     * Binding from init, written to from every network callback.
     */
    public ChatBinding binding;

    /**
     * Null checks guard its use in the network callbacks and in ChatUiRunnable.
     */
    public ChatView view;
    public MessageFactory messageFactory;


    /**
     * Null until the intent or the order detail response supplies it; fetchRoomId does nothing
     * while it is null.
     */
    public Order order;

    /**
     * From the intent's roomId extra; empty or null sends getRoomChat to the PP_ID lookup.
     */
    public String roomId;
    /** get_room_id isteğinden dönen oda id'si */
    public String fetchedRoomId;
}
