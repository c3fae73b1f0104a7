/*
 * Wraps a response whose RESPONSE2 array holds OutletHour entries and whose RESPONSE1 array holds
 * Response entries. Each getter returns a fresh empty list when its field is null; that list is
 * not kept, so adding to it changes nothing in the response.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class OutletHourResponse {
    @SerializedName("RESPONSE2")
    public ArrayList<OutletHour> outletHours;

    @SerializedName("RESPONSE1")
    public ArrayList<Response> response1;

    public void setOutletHours(ArrayList<OutletHour> outletHours) {
        this.outletHours = outletHours;
    }

    public void setResponse1(ArrayList<Response> response1) {
        this.response1 = response1;
    }

    public ArrayList<OutletHour> getOutletHours() {
        if (outletHours == null) return new ArrayList<>();
        return outletHours;
    }

    public ArrayList<Response> getResponse1() {
        if (response1 == null) return new ArrayList<>();
        return response1;
    }
}
