/*
 * Converts a list of chat messages to a JSON string and back with Gson, so the whole list can be
 * kept as one text value and rebuilt later with its element type intact.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ChatTypeConverter {

    public static String fromArrayList(ArrayList<MyMessageChat> chats) {
        return new Gson().toJson(chats);
    }

    public static ArrayList<MyMessageChat> fromString(String json) {
        // Anonymous subclass keeps the generic list type for Gson
        Type type = new TypeToken<ArrayList<MyMessageChat>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }
}
