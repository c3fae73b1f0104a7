/*
 * Serves as the removeAll filter that addMessages uses once an image message is confirmed,
 * dropping local PENDING copies with the same image URL.
 */
package app.chat;

import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

// Matches pending messages with the same image URL as the first new message.
public final class PendingImageUrlPredicate extends Lambda implements Function1 {
    public final List<MyMessageChat> newMessages;

    public PendingImageUrlPredicate(List<MyMessageChat> list) {
        super(1);
        this.newMessages = list;
    }

    @Override
    public Object invoke(Object object) {
        MyMessageChat it = (MyMessageChat) object;
        // Only newMessages.get(0) is consulted; messages with any other status are kept even when
        // URLs match.
        return java.util.Objects.equals(it.getStatus(), "PENDING") && java.util.Objects.equals(it.getImageUrl(), ((MyMessageChat) this.newMessages.get(0)).getImageUrl());
    }
}
