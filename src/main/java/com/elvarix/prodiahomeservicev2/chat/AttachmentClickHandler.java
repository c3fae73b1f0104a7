/*
 * Opens the attachment detail screen for a tapped chat message. ChatActivity's
 * MessageAdapterFactory passes it to each ChatAdapter it builds.
 */
package com.elvarix.prodiahomeservicev2.chat;

import android.content.Intent;

import com.elvarix.prodiahomeservicev2.chat.detailAttachmentChat.DetailAttachmentChatActivity;
import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AttachmentClickHandler extends Lambda implements Function1 {
    public final ChatActivity activity;

    @Override
    public Object invoke(Object obj) {
        MyMessageChat message = (MyMessageChat) obj;
        // The intent is built from the application context. The image URL goes under "urlImage",
        // and the message's date-time value is what is sent as "msgId".
        activity.startActivity(new Intent(activity.getApplicationContext(), DetailAttachmentChatActivity.class).putExtra("urlImage", message.getImageUrl()).putExtra("msgId", message.getDateTime()));
        return Unit.INSTANCE;
    }

    public AttachmentClickHandler(ChatActivity activity) {
        super(1);
        this.activity = activity;
    }
}
