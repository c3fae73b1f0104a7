/*
 * Pairs the RESPONSE1 status list with the RESPONSE2 list of CheckAppVersion entries.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CheckAppVersionResponse implements Serializable {
    @SerializedName("RESPONSE1")
    public ArrayList<Response> response1;
    @SerializedName("RESPONSE2")
    public ArrayList<CheckAppVersion> checkAppVersions;

    public CheckAppVersionResponse() {
    }

    /**
     * Unlike the other response wrappers here, these getters return the field as is, so an absent
     * RESPONSE1 or RESPONSE2 gives null and callers must check before iterating.
     */
    public ArrayList<CheckAppVersion> getCheckAppVersions() {
        return checkAppVersions;
    }

    public ArrayList<Response> getResponse1() {
        return response1;
    }

    public void setCheckAppVersions(ArrayList<CheckAppVersion> checkAppVersions) {
        this.checkAppVersions = checkAppVersions;
    }

    public void setResponse1(ArrayList<Response> response1) {
        this.response1 = response1;
    }
}
