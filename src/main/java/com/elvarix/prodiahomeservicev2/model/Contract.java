/*
 * Holds one CONTRACT_ID and NAME pair decoded by Gson; both getters return an empty string when
 * the key was absent or null, so callers never receive null.
 */
package com.elvarix.prodiahomeservicev2.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Contract implements Serializable {
    @SerializedName("CONTRACT_ID")
    private String contractID;
    @SerializedName("NAME")
    private String name;

    public String getContractID() {
        return contractID == null ? "" : contractID;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public void setName(String name) {
        this.name = name;
    }
}
