/*
 * Each createMessages call yields a one-element list, and getQuickReplyTypes maps replies to their
 * type descriptions in order.
 */
package app.chat.mvp;

import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;
import com.elvarix.prodiahomeservicev2.chat.entity.QuickReply;

import java.util.ArrayList;
import java.util.List;

public final class MessageFactoryImpl implements MessageFactory {
    @Override
    public ArrayList<MyMessageChat> createMessages(String message, String toStringValue, String imageUrl, String type, String from, String status, String id) {
        ArrayList<MyMessageChat> messages = new ArrayList<>();
        // The first constructor argument is always 1, whatever the message type.
        messages.add(new MyMessageChat(1, message, toStringValue, status, imageUrl, type, from, String.valueOf(id)));
        return messages;
    }

    @Override
    public ArrayList<String> getQuickReplyTypes(List<QuickReply> quickReply) {
        ArrayList<String> types = new ArrayList<>();
        // A null list throws here; an empty one gives an empty list.
        for (QuickReply reply : quickReply) {
            types.add(reply.getTypeDesc());
        }
        return types;
    }
}
