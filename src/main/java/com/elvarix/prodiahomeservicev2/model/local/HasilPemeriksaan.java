/*
 * Holds one record with an hsId, a result text and a nullable completion flag; the class is
 * Serializable, and the DAO maps each field to a column of the same name.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import java.io.Serializable;

public class HasilPemeriksaan implements Serializable {

    private String hsId;
    private String hasil;
    private Boolean isComplete;

    public String getHasil() {
        return hasil;
    }

    public String getHsId() {
        return hsId;
    }

    public Boolean getIsComplete() {
        // A flag that was never set reads as false, so this getter never returns null.
        return isComplete == null ? false : isComplete;
    }

    public void setHasil(String hasil) {
        this.hasil = hasil;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public void setIsComplete(Boolean complete) {
        isComplete = complete;
    }
}
