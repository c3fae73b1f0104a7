/*
 * Serializable record of one chat room tied to an hsId and room id. It carries a numeric id, a
 * message count, the list of messages and a read flag. The count is a separate field that nothing
 * here keeps in step with the list's size.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import com.elvarix.prodiahomeservicev2.chat.entity.MyMessageChat;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomChat implements Serializable {
    private String hsId, roomId;
    /**
     * Both ints start at 0 until set.
     */
    private int id, chatCount;
    /**
     * Stays null until setChats is called. The getter returns the same list object that was
     * stored.
     */
    private ArrayList<MyMessageChat> chats;
    /**
     * A primitive, so it defaults to false and can never be null.
     */
    private boolean isRead;

    public int getChatCount() {
        return chatCount;
    }

    public ArrayList<MyMessageChat> getChats() {
        return chats;
    }

    public String getHsId() {
        return hsId;
    }

    public int getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }

    public void setChats(ArrayList<MyMessageChat> chats) {
        this.chats = chats;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
