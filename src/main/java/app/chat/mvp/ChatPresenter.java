/*
 * Contract between the chat screen and its presenter. init wires the database, activity and
 * binding; the other calls load history, rooms and quick-reply templates, bind click listeners and
 * display single messages.
 */
package app.chat.mvp;

import databinding.ChatBinding;

import com.elvarix.prodiahomeservicev2.chat.ChatActivity;
import com.elvarix.prodiahomeservicev2.model.local.HomeServiceDatabase;
import com.elvarix.prodiahomeservicev2.model.local.RoomChat;

public interface ChatPresenter  {
    public void init(HomeServiceDatabase database, ChatActivity activity, ChatBinding binding);

    public void loadChatHistory(String roomId, int page);

    public void fetchRoomId();

    /**
     * The last argument is named status, but ChatPresenterImpl passes it on as the message id.
     */
    public void displaySentMessage(String data, String toStringValue, String type, String imageUrl, String from, String status);

    public void loadTemplateMessages();

    public RoomChat getRoomChat();

    public void bindListeners(ChatBinding binding, ChatActivity activity, String roomId);

    public void displayReceivedMessage(String data, String toStringValue, String type, String imageUrl, String from, String status);
}
