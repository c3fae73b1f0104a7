/*
 * Holds one room id read from the ROOM_ID key; getRoomId returns an empty string in place of null.
 */
package com.elvarix.prodiahomeservicev2.model;

import com.google.gson.annotations.SerializedName;

public class GetRoom {
    @SerializedName("ROOM_ID")
    public String roomId ;


    public String getRoomId() {
        return roomId != null ? roomId : "";
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
