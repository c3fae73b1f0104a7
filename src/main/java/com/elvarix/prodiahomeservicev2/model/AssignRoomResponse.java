/*
 * Wraps the RESPONSE1 array of AssignRoom entries; the getter hands back a new empty list when the
 * key was absent, so callers can iterate without a null check.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AssignRoomResponse implements Serializable {
    @SerializedName("RESPONSE1")
    public ArrayList<AssignRoom> roomResponse;

    public ArrayList<AssignRoom> getRoomResponse() {
        return roomResponse == null ? new ArrayList<>() : roomResponse;
    }

    public void setRoomResponse(ArrayList<AssignRoom> roomResponse) {
        this.roomResponse = roomResponse;
    }
}
