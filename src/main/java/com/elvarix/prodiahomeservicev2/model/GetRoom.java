package com.elvarix.prodiahomeservicev2.model;

import com.google.gson.annotations.SerializedName;

public class GetRoom {
    @SerializedName("ROOM_ID")
    public String roomId ;


    public String getRoomId() {
        return roomId != null ? roomId : "";
    }

    /**
     * This one-argument overload stores the given ID into roomId, even though it is named like a
     * getter.
     */
    public void getRoomId(String roomId) {
        this.roomId = roomId;
    }
}
