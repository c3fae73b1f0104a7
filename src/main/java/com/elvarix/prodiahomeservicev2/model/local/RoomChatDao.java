/*
 * Contract for storing chat rooms and finding them by hsId, by room id, or by hsId together with a
 * read flag.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;

import java.util.ArrayList;
import java.util.List;

public interface RoomChatDao {
    void insert(RoomChat roomChat);

    void delete(RoomChat roomChat);

    /**
     * Identifies the row by id and takes the new count, read flag and message list as separate
     * values rather than as a RoomChat.
     */
    void update(int chatCount, boolean isRead, ArrayList<MyMessageChat> chats, int id);

    RoomChat checkRoomChat(String hsId, boolean isRead);

    RoomChat getRoomChatByHsId(String hsId);

    RoomChat getRoomChatByRoomId(String roomId);

    List<RoomChat> getAllRoomChat();
}
