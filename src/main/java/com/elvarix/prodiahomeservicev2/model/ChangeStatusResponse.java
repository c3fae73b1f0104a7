/*
 * Wraps the RESPONSE1 array of Response entries; a missing array yields a fresh empty list that is
 * not stored, so items added to it are not kept.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ChangeStatusResponse implements Serializable {
    @SerializedName("RESPONSE1")
    public ArrayList<Response> response1;

    public ArrayList<Response> getResponse1() {
        return response1 == null ? new ArrayList<>() : response1;
    }

    public void setResponse1(ArrayList<Response> response1) {
        this.response1 = response1;
    }
}
