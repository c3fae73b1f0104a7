/*
 * Serves as the removeAll filter that addMessages uses once a text message is confirmed, dropping
 * local PENDING copies with the same msgId.
 */
package app.chat;

import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

// Matches pending messages with the same message id as the first new message.
public final class PendingMsgIdPredicate extends Lambda implements Function1 {
    public final List<MyMessageChat> newMessages;

    public PendingMsgIdPredicate(List<MyMessageChat> list) {
        super(1);
        this.newMessages = list;
    }

    @Override
    public Object invoke(Object object) {
        MyMessageChat it = (MyMessageChat) object;
        // Only newMessages.get(0) is consulted; messages with any other status are kept even when
        // ids match.
        return java.util.Objects.equals(it.getStatus(), "PENDING") && java.util.Objects.equals(it.getMsgId(), ((MyMessageChat) this.newMessages.get(0)).getMsgId());
    }
}
