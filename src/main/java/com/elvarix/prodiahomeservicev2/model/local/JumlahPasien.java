/*
 * Holds one jumlahPasien row through plain getters and setters: the hsId key, the patient count as
 * text and a completion flag.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import java.io.Serializable;

public class JumlahPasien implements Serializable {

    private String hsId;

    private String jumlahPasien;

    /**
     * A boxed Boolean, so it can be null, matching the nullable INTEGER isComplete column.
     */
    private Boolean isComplete;

    public Boolean getComplete() {
        return isComplete;
    }

    public String getHsId() {
        return hsId;
    }

    public String getJumlahPasien() {
        return jumlahPasien;
    }

    public void setComplete(Boolean complete) {
        isComplete = complete;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public void setJumlahPasien(String jumlahPasien) {
        this.jumlahPasien = jumlahPasien;
    }
}
