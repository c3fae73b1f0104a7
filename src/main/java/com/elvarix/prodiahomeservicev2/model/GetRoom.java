package com.elvarix.prodiahomeservicev2.model;

import ua.b_2;

public class GetRoom {
    @b_2("ROOM_ID")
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
