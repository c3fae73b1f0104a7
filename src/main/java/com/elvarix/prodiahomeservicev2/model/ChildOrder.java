/*
 * Describes one patient entry decoded by Gson from upper-case keys. Four of the five getters turn
 * null into an empty string, so their results can be used with string methods directly.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ChildOrder implements Serializable {
    @SerializedName("PATIENT_NAME")
    private String PATIENT_NAME;
    @SerializedName("PATIENT_ID")
    private String PATIENT_ID;
    @SerializedName("HS_ID")
    private String HS_ID;
    @SerializedName("DOB")
    private String DOB;
    @SerializedName("OFFICER_NOTE")
    private String OFFICER_NOTE;

    public String getPATIENT_NAME() {
        return PATIENT_NAME == null ? "" : PATIENT_NAME;
    }

    /**
     * Only PATIENT_ID is returned raw and may be null when the key was absent, so code that reads
     * it needs its own null check.
     */
    public String getPATIENT_ID() {
        return PATIENT_ID;
    }

    public String getHS_ID() {
        return HS_ID == null ? "" : HS_ID;
    }

    public String getDOB() {
        return DOB == null ? "" : DOB;
    }

    public String getOFFICER_NOTE() {
        return OFFICER_NOTE == null ? "" : OFFICER_NOTE;
    }

    public void setPATIENT_NAME(String PATIENT_NAME) {
        this.PATIENT_NAME = PATIENT_NAME;
    }

    public void setPATIENT_ID(String PATIENT_ID) {
        this.PATIENT_ID = PATIENT_ID;
    }

    public void setHS_ID(String HS_ID) {
        this.HS_ID = HS_ID;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public void setOFFICER_NOTE(String OFFICER_NOTE) {
        this.OFFICER_NOTE = OFFICER_NOTE;
    }
}
