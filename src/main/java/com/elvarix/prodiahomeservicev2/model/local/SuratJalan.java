/*
 * Holds one record as plain strings keyed by hsId plus a nullable completion flag, with a getter
 * and setter for each field that SuratJalanDao_Impl uses to write and read table rows. It
 * implements Serializable, and its fields are Strings and a Boolean, which Java serialization also
 * handles.
 */
package com.elvarix.prodiahomeservicev2.model.local;

import java.io.Serializable;

public class SuratJalan implements Serializable {
    private String hsId;
    private String jamSampling;
    private String tanggal1;
    private String tanggal2;
    private String waktu1;
    private String waktu2;
    private String suhu1;
    private String suhu2;
    /**
     * Nullable: SuratJalanDao_Impl sets it to null when the stored column is NULL, and getComplete
     * reports that as false.
     */
    private Boolean isComplete;

    // A missing flag counts as not complete
    public Boolean getComplete() {
        if(isComplete == null) {
            return false;
        } else {
            return isComplete;
        }
    }

    /**
     * Accepts null, which getComplete then turns into false.
     */
    public void setComplete(Boolean complete) {
        isComplete = complete;
    }

    public String getHsId() {
        return hsId;
    }

    public void setHsId(String hsId) {
        this.hsId = hsId;
    }

    public String getJamSampling() {
        return jamSampling;
    }

    public void setJamSampling(String jamSampling) {
        this.jamSampling = jamSampling;
    }

    public String getTanggal1() {
        return tanggal1;
    }

    public void setTanggal1(String tanggal1) {
        this.tanggal1 = tanggal1;
    }

    public String getTanggal2() {
        return tanggal2;
    }

    public void setTanggal2(String tanggal2) {
        this.tanggal2 = tanggal2;
    }

    public String getWaktu1() {
        return waktu1;
    }

    public void setWaktu1(String waktu1) {
        this.waktu1 = waktu1;
    }

    public String getWaktu2() {
        return waktu2;
    }

    public void setWaktu2(String waktu2) {
        this.waktu2 = waktu2;
    }

    public String getSuhu1() {
        return suhu1;
    }

    public void setSuhu1(String suhu1) {
        this.suhu1 = suhu1;
    }

    public String getSuhu2() {
        return suhu2;
    }

    public void setSuhu2(String suhu2) {
        this.suhu2 = suhu2;
    }
}
