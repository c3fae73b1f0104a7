/*
 * Carries six actions for the order, chat and test screens in one View.OnClickListener, using
 * three slots filled by the constructor that also sets kind. Kinds 0 and 1 look up a stored chat
 * room for an order, then either start ChatActivity or hand the room id to a listener. Kinds 3 and
 * 4 send a typed chat message or open the attachment sheet through the chat presenter, and kind 2
 * flips a test's educated flag. Kind 5 sends a status change request for the order in
 * DetailOrderActivity. Each branch casts target, extra and item back to the types its constructor
 * accepts.
 */
package app.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.chat.attachment.UploadOptionsSheet;
import com.elvarix.prodiahomeservicev2.R;
import com.elvarix.prodiahomeservicev2.chat.ChatActivity;
import com.elvarix.prodiahomeservicev2.home.DetailOrderActivity;
import com.elvarix.prodiahomeservicev2.model.ApiRequest;
import com.elvarix.prodiahomeservicev2.model.HistoryOrder;
import com.elvarix.prodiahomeservicev2.model.Order;
import com.elvarix.prodiahomeservicev2.model.Param1;
import com.elvarix.prodiahomeservicev2.model.RequestBody;
import com.elvarix.prodiahomeservicev2.model.Status;
import com.elvarix.prodiahomeservicev2.model.Test;
import com.elvarix.prodiahomeservicev2.model.local.RoomChat;
import databinding.ChatBinding;
import app.dialog.MessageDialog;
import app.listeners.OrderHistoryFragment;
import app.chat.mvp.AttachmentListener;
import app.chat.mvp.ChatPresenterImpl;
import app.chat.mvp.ChatView;
import app.chat.mvp.MessageFactory;
import app.network.ApiClient;
import app.order.ui.SessionStatusCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiActionClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs
    public final int kind;

    public final Object target;

    public final Object extra;

    /**
     * Third constructor argument; for example, it is the listener for kind 2 and the dialog to
     * dismiss for kind 5.
     */
    public final Object item;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 5: {
                DetailOrderActivity activity = (DetailOrderActivity) target;
                String note = (String) extra;
                MessageDialog dialog = (MessageDialog) item;
                String hsId = activity.hsId;
                String nik = activity.userNik;
                // currentLocation must already be set, or this throws NullPointerException.
                // String.valueOf gives the decimal text of each coordinate, e.g. -6.2 becomes
                // "-6.2".
                String latitude = String.valueOf(activity.currentLocation.getLatitude());
                String longitude = String.valueOf(activity.currentLocation.getLongitude());
                // These setters write into the activity's own apiRequest object, so the request
                // sent below carries hsId, userNik, the note, latitude and longitude in P1 to P5.
                activity.apiRequest.setP1(hsId);
                activity.apiRequest.setP2(nik);
                activity.apiRequest.setP3(note);
                activity.apiRequest.setP4(latitude);
                activity.apiRequest.setP5(longitude);

                ApiRequest apiRequest = activity.apiRequest;

                // Shown before the request is queued; nothing in this branch hides it again.
                activity.loadingDialog.show();

                // A fresh RequestBody replaces the activity's previous one on every tap.
                activity.requestBody = new RequestBody();
                Param1 param1 = new Param1();
                param1.setType("01");
                param1.setAppId("YOUR_APP_ID");
                param1.setParamIn("5");
                param1.setParamOut("1");
                param1.setAction("change_status");

                // param2 is a list that holds only this one request.
                ArrayList<ApiRequest> arrayListP2 = new ArrayList<>();
                arrayListP2.add(apiRequest);

                activity.requestBody.setParam1(param1);
                activity.requestBody.setParam2(arrayListP2);
                // The call is queued and its outcome goes to a SessionStatusCallback built on the
                // activity. The note dialog is dismissed immediately after, without waiting for a
                // response.
                ApiClient.buildLegacyApi(activity).changeOrderStatus(activity.requestBody).enqueue(new SessionStatusCallback(activity));
                dialog.dismiss();
                return;
            }
            case 4: {
                String roomName = (String) target;
                ChatActivity chatActivity = (ChatActivity) extra;
                ChatPresenterImpl presenter = (ChatPresenterImpl) item;
                Intrinsics.checkNotNullParameter(roomName, "$roomName");
                Intrinsics.checkNotNullParameter(chatActivity, "$chatActivity");
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                // The sheet gets the room name and an AttachmentListener built on this presenter,
                // and is shown under the tag SHOW_ATTACHMENT.
                new UploadOptionsSheet(roomName, new AttachmentListener(presenter))
                        .show(chatActivity.getSupportFragmentManager(), "SHOW_ATTACHMENT");
                return;
            }
            case 3: {
                ChatBinding binding = (ChatBinding) target;
                String roomName = (String) extra;
                ChatPresenterImpl presenter = (ChatPresenterImpl) item;
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(roomName, "$roomName");
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                // isBlank is true both for empty text and for text made only of whitespace, so "
                // " sends nothing and leaves the chat unchanged.
                if (!StringsKt.isBlank(binding.messageEditText.getText().toString())) {
                    JSONObject jsonObject = new JSONObject();
                    // Each format call gives 14 digits, from year down to second, in the device's
                    // default time zone; msgId takes one such value.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    try {
                        jsonObject.put("message", binding.messageEditText.getText().toString());
                        jsonObject.put("type", 1);
                        jsonObject.put("roomId", roomName);
                        jsonObject.put("msgId", dateFormat.format(new Date()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The view is checked before each use; with no view, neither the local entry
                    // nor the JSON goes anywhere.
                    ChatView chatView = presenter.view;
                    if (chatView != null) {
                        MessageFactory messageFactory = presenter.messageFactory;
                        String message = binding.messageEditText.getText().toString();
                        String date = dateFormat.format(new Date());
                        Intrinsics.checkNotNullExpressionValue(date, "dateFormat.format(Date())");
                        // The typed text is first added to the message list with status PENDING,
                        // before the JSON is handed on below.
                        chatView.addMessages(messageFactory.createMessages(message, date,
                                "", "1", "D",
                                "PENDING", dateFormat.format(new Date())));
                    }
                    ChatView chatView1 = presenter.view;
                    if (chatView1 != null) {
                        // The JSON reaches the view's onJsonReceived only after the local entry
                        // was added.
                        chatView1.onJsonReceived(jsonObject);
                    }
                }
                return;
            }
            case 0: {
                HistoryOrderAdapter.HistoryOrderViewHolder holder = (HistoryOrderAdapter.HistoryOrderViewHolder) target;
                HistoryOrderAdapter.OrderActionHandler fragment = (HistoryOrderAdapter.OrderActionHandler) extra;
                HistoryOrder order = (HistoryOrder) item;
                Objects.requireNonNull(holder);
                // The room is looked up by PP_ID when it is non-empty, and otherwise by HS_ID;
                // e.g. a PP_ID of "" means the HS_ID is used.
                RoomChat roomChat = holder.database.roomChatDao().getRoomChatByHsId(order.getPP_ID().isEmpty()
                        ? order.getHS_ID() : order.getPP_ID());
                // When no room is stored, roomId is empty and ChatActivity is still started with
                // it.
                String roomId = roomChat != null ? roomChat.getRoomId() : "";
                // The handler must be an OrderHistoryFragment, or this cast throws
                // ClassCastException.
                Objects.requireNonNull((OrderHistoryFragment) fragment);
                Intent intent = new Intent(((OrderHistoryFragment) fragment).getContext(), ChatActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("hsId", order.getHS_ID());
                intent.putExtra("roomId", roomId);

                intent.putExtras(bundle);
                ((OrderHistoryFragment) fragment).requireContext().startActivity(intent);
                return;
            }
            case 1: {
                OrderAdapter.OrderViewHolder holder = (OrderAdapter.OrderViewHolder) target;
                OrderAdapter.OnOrderChatListener handler = (OrderAdapter.OnOrderChatListener) extra;
                Order order = (Order) item;
                Objects.requireNonNull(holder);
                RoomChat roomChat;
                // The PP_ID room is chosen only for a "TRUE" PULANG_PERGI order with a non-empty
                // PP_ID whose status is neither OPEN nor CANCEL. For example, such an order still
                // OPEN falls back to the HS_ID room.
                if (order.getPULANG_PERGI().equals("TRUE")
                        && order.getPP_ID() != null
                        && !order.getPP_ID().isEmpty()
                        && !order.getSTATUS().equals(Status.OPEN.toString())
                        && !order.getSTATUS().equals(Status.CANCEL.toString())) {
                    roomChat = holder.database.roomChatDao().getRoomChatByHsId(order.getPP_ID());
                } else {
                    roomChat = holder.database.roomChatDao().getRoomChatByHsId(order.getHS_ID());
                }

                String roomId = "";
                if (roomChat != null) {
                    roomId = roomChat.getRoomId();
                }
                // roomId is "" when nothing is stored for the chosen key; the listener is called
                // either way.
                handler.onChatClick(order, roomId);
                return;
            }
            case 2: {
                TestResultAdapter.TestResultViewHolder view = (TestResultAdapter.TestResultViewHolder) target;
                Test test = (Test) extra;
                TestResultAdapter.TestResultListener listener = (TestResultAdapter.TestResultListener) item;
                String isEducated = "true";
                // The flag flips on each tap. A test that is not yet educated turns the button
                // orange with the text "Educated", sets educated to true and stores "true". A
                // second tap restores the outlined "+ Educate" look and stores "false".
                if (!view.educated) {
                    view.educateButton.setBackgroundResource(R.drawable.round_bg_orange);
                    view.educateButton.setText("Educated");
                    view.educateButton.setTextColor(Color.parseColor("#000000"));
                    view.educated = true;
                } else {
                    view.educateButton.setBackgroundResource(R.drawable.rounded_white_background_stroke_orange);
                    view.educateButton.setText("+ Educate");
                    view.educateButton.setTextColor(Color.parseColor("#FFBB00"));
                    view.educated = false;
                    isEducated = "false";
                }
                // The test is updated before it is passed on, so onTestSelected already sees the
                // new value.
                test.setIsEducated(isEducated);
                listener.onTestSelected(test);
                return;
            }
        }
    }

    public MultiActionClickListener(DetailOrderActivity activity,
                                    String note, MessageDialog dialog) {
        this.kind = 5;
        this.target = activity;
        this.extra = note;
        this.item = dialog;
    }

    public MultiActionClickListener(HistoryOrderAdapter.HistoryOrderViewHolder holder,
                                    HistoryOrderAdapter.OrderActionHandler handler, HistoryOrder order) {
        this.kind = 0;
        this.target = holder;
        this.extra = handler;
        this.item = order;
    }

    public MultiActionClickListener(OrderAdapter.OrderViewHolder holder,
                                    OrderAdapter.OnOrderChatListener handler, Order order) {
        this.kind = 1;
        this.target = holder;
        this.extra = handler;
        this.item = order;
    }

    public MultiActionClickListener(String roomName, ChatActivity chatActivity, ChatPresenterImpl presenter) {
        this.kind = 4;
        this.target = roomName;
        this.extra = chatActivity;
        this.item = presenter;
    }

    public MultiActionClickListener(ChatBinding binding, String roomName, ChatPresenterImpl presenter) {
        this.kind = 3;
        this.target = binding;
        this.extra = roomName;
        this.item = presenter;
    }

    public MultiActionClickListener(TestResultAdapter.TestResultViewHolder view, Test test,
                                    TestResultAdapter.TestResultListener listener) {
        this.kind = 2;
        this.target = view;
        this.extra = test;
        this.item = listener;
    }
}
