/*
 * Builds display models: createMessages turns one message's fields into a list of MyMessageChat,
 * and getQuickReplyTypes turns template quick replies into the strings the view shows.
 */
package app.chat.mvp;

import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;
import com.elvarix.prodiahomeservicev2.chat.entity.QuickReply;

import java.util.ArrayList;
import java.util.List;

public interface MessageFactory {
    public ArrayList<MyMessageChat> createMessages(String message,
                                                   String toStringValue,
                                                   String imageUrl,
                                                   String type,
                                                   String from,
                                                   String status,
                                                   String id);

    public ArrayList<String> getQuickReplyTypes(List<QuickReply> quickReply);
}
