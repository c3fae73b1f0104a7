/*
 * Holds one entry of the RESPONSE2 list in DetailTestResponse, an id and a name that Gson reads
 * from PERSIAPAN_ID and PERSIAPAN_NAME. Both getters return an empty string in place of null.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DetailTest2 implements Serializable {
    @SerializedName("PERSIAPAN_ID")
    public String PERSIAPAN_ID  ;

    @SerializedName("PERSIAPAN_NAME")
    public String PERSIAPAN_NAME  ;

    public String getPERSIAPAN_ID() {
        return PERSIAPAN_ID != null ? PERSIAPAN_ID : "";
    }

    public void setPERSIAPAN_ID(String PERSIAPAN_ID) {
        this.PERSIAPAN_ID = PERSIAPAN_ID;
    }

    public String getPERSIAPAN_NAME() {
        return PERSIAPAN_NAME != null ? PERSIAPAN_NAME : "";
    }

    public void setPERSIAPAN_NAME(String PERSIAPAN_NAME) {
        this.PERSIAPAN_NAME = PERSIAPAN_NAME;
    }
}
