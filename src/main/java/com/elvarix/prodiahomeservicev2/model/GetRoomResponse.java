/*
 * Wraps a reply with two lists: GetRoom items under RESPONSE2 and AssignRoom items under
 * RESPONSE1. When a key is absent, its getter returns a fresh empty list that is not kept, so any
 * change to it needs the matching setter.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetRoomResponse implements Serializable {
    /**
     * The GetRoom list under RESPONSE2, read and written by getRoom and setRoom. RESPONSE1 goes to
     * roomResponse.
     */
    @SerializedName("RESPONSE2")
    public ArrayList<GetRoom> rooms  ;
    @SerializedName("RESPONSE1")
    public ArrayList<AssignRoom> roomResponse  ;

    public ArrayList<GetRoom> getRoom() {
        return rooms != null ? rooms : new ArrayList<>();
    }

    public void setRoom(ArrayList<GetRoom> rooms) {
        this.rooms = rooms;
    }

    public ArrayList<AssignRoom> getRoomResponse() {
        return roomResponse != null ? roomResponse : new ArrayList<>();
    }

    public void setRoomResponse(ArrayList<AssignRoom> roomResponse) {
        this.roomResponse = roomResponse;
    }

}
