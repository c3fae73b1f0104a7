package com.elvarix.prodiahomeservicev2.chat;

import function.OneArgFunction;

import lambda.LambdaAdapter;

import lang.UnitValue;

/**
 * Puts a tapped quick-reply template into the message box, replacing typed text without sending
 * it.
 */
public final class MessageTextSetter extends LambdaAdapter implements OneArgFunction {
    public final ChatActivity activity;

    @Override
    public Object invoke(Object str) {
        String dataPosition = (String) str;
        activity.getBinding().etMessage.setText(dataPosition);
        return UnitValue.INSTANCE;
    }

    public MessageTextSetter(ChatActivity activity2) {
        super(1);
        activity = activity2;
    }
}
