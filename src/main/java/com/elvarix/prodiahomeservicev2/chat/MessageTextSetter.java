/*
 * Puts a chosen quick-reply template into ChatActivity's message input; TemplateAdapterFactory
 * hands it to each TemplateAdapter.
 */
package com.elvarix.prodiahomeservicev2.chat;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class MessageTextSetter extends Lambda implements Function1 {
    public final ChatActivity activity;

    @Override
    public Object invoke(Object template) {
        // Replaces any text already typed; a non-String argument fails with ClassCastException.
        activity.getBinding().etMessage.setText((String) template);
        return Unit.INSTANCE;
    }

    public MessageTextSetter(ChatActivity activity) {
        super(1);
        this.activity = activity;
    }
}
