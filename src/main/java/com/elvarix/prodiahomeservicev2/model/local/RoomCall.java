/*
 * Serializable pair linking an hsId to a room id, with plain getters and setters and no defaults.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import java.io.Serializable;

public class RoomCall implements Serializable {
    private String hsId, roomId;

    public String getHsId() {
        return hsId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
