/*
 * Callbacks through which the presenter, its runnables and listeners update the chat screen with
 * messages, pagination, quick replies and the resolved room id.
 */
package app.chat.mvp;

import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ChatView {
    public void addMessages(ArrayList<MyMessageChat> messages);

    public void onMessagesLoaded();

    public void updatePagination(int size, boolean hasMore);

    public void onJsonReceived(JSONObject json);

    public void showQuickReplies(ArrayList<String> quickReplies);

    public void addFailedMessages(ArrayList<MyMessageChat> messages);

    public void onRoomCreated(String roomId);
}
