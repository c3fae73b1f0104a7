/*
 * Gson target for a reply whose RESPONSE1 array fills response1 and whose RESPONSE2 array fills
 * userLocations.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class UserLocationResponse implements Serializable {

    @SerializedName("RESPONSE1")
    public ArrayList<Response> response1;

    @SerializedName("RESPONSE2")
    public ArrayList<UserLocation> userLocations;

    public ArrayList<Response> getResponse1() {
        return response1 == null ? new ArrayList<>() : response1;
    }

    public void setResponse1(ArrayList<Response> response1) {
        this.response1 = response1;
    }

    public ArrayList<UserLocation> getUserLocations() {
        // A missing RESPONSE2 yields a fresh empty list on every call; adding to that list leaves
        // userLocations still null.
        return userLocations == null ? new ArrayList<>() : userLocations;
    }

    public void setUserLocations(ArrayList<UserLocation> userLocations) {
        this.userLocations = userLocations;
    }
}
