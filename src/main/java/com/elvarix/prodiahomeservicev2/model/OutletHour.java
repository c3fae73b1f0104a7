/*
 * Holds one time slot of an outlet, parsed from OUTLET_ID, HOUR_ID, HOUR, JAM and NAME, and
 * implements Serializable. getHOUR_ID, getNAME and getJAM replace null with "", while getOUTLET_ID
 * and getHOUR return the field as stored and can return null.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class OutletHour implements Serializable{
    @SerializedName("OUTLET_ID")
    private String OUTLET_ID;

    @SerializedName("HOUR_ID")
    private String HOUR_ID;

    @SerializedName("HOUR")
    private String HOUR;

    @SerializedName("JAM")
    private String JAM;

    @SerializedName("NAME")
    private String NAME;

    public String getOUTLET_ID() {
        return OUTLET_ID;
    }

    public String getHOUR_ID() {
        String output = "";
        if (HOUR_ID != null) {
            output = HOUR_ID;
        }
        return output;
    }

    /**
     * No null fallback here, unlike getJAM and getNAME; check for null before using the value.
     */
    public String getHOUR() {
        return HOUR;
    }

    public String getNAME() {
        String output = "";
        if (NAME != null) {
            output = NAME;
        }
        return output;
    }

    public String getJAM() {
        String output = "";
        if (JAM != null) {
            output = JAM;
        }
        return output;
    }

    public void setOUTLET_ID(String OUTLET_ID) {
        this.OUTLET_ID = OUTLET_ID;
    }

    public void setHOUR_ID(String HOUR_ID) {
        this.HOUR_ID = HOUR_ID;
    }

    public void setHOUR(String HOUR) {
        this.HOUR = HOUR;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setJAM(String JAM) {
        this.JAM = JAM;
    }
}
