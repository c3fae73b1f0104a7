/*
 * Turns each incoming socket event into a Chat through Gson. If the chat belongs to the room the
 * activity has open, its fields go to the activity's presenter, which shows them as a sent
 * message.
 */
package app.chat.mvp;

import com.google.gson.Gson;
import com.elvarix.prodiahomeservicev2.chat.ChatActivity;
import com.elvarix.prodiahomeservicev2.chat.entity.Chat;

import io.socket.emitter.Emitter;

import java.util.Objects;

public final class ChatMessageListener implements Emitter.Listener {
    public ChatMessageListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object... args) {
        ChatActivity chatActivity = activity;
        int initialValue = ChatActivity.INITIAL_VALUE;
        Gson gson = new Gson();
        // The first event argument must exist, and its toString must be JSON for a Chat; an empty
        // args array throws here.
        Chat chat = gson.fromJson(args[0].toString(), Chat.class);
        // Yalnızca açık olan odaya ait mesajlar gösterilir
        if (chat == null || !Objects.equals(chat.getRoomId(), chatActivity.getRoomName())) {
            return;
        }
        ChatPresenter presenter = chatActivity.presenter;
        if (presenter != null) {
            // String.valueOf turns a null field into the text "null". msgId goes last, where
            // ChatUiRunnable uses it as the message id.
            presenter.displaySentMessage(String.valueOf(chat.getMessage()),
                                        String.valueOf(chat.getDatetime()),
                                        String.valueOf(chat.getType()),
                                        chat.getImageUrl(),
                                        String.valueOf(chat.getFrom()),
                                        chat.getMsgId());
        }
    }

    public final ChatActivity activity;
}
