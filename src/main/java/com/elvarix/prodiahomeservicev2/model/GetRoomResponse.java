package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetRoomResponse implements Serializable {
    /**
     * The field named roomId holds the whole GetRoom list under RESPONSE2, and getRoom and setRoom
     * read and write it. RESPONSE1 goes to roomResponse.
     */
    @SerializedName("RESPONSE2")
    public ArrayList<GetRoom> roomId  ;
    @SerializedName("RESPONSE1")
    public ArrayList<AssignRoom> roomResponse  ;

    /**
     * Returns a new empty list when the field is null, so additions to it are not kept.
     */
    public ArrayList<GetRoom> getRoom() {
        return roomId != null ? roomId : new ArrayList<>();
    }

    public void setRoom(ArrayList<GetRoom> roomId) {
        this.roomId = roomId;
    }

    public ArrayList<AssignRoom> getRoomResponse() {
        return roomResponse != null ? roomResponse : new ArrayList<>();
    }

    public void setRoomResponse(ArrayList<AssignRoom> roomResponse) {
        this.roomResponse = roomResponse;
    }

}
