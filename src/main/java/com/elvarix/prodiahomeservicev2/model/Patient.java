/*
 * Holds a patient's identity, contact numbers, birth date, address, note, gender code and
 * coordinates as parsed by Gson, and implements Serializable, which an Order that nests it needs
 * in order to serialize. Most getters turn null into "", but getAddressLat and getAddressLong
 * return the stored value as is. The gender code is stored once in jenisKelamin and read two ways:
 * getGender gives the raw code, getJenisKelamin a display word.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Patient implements Serializable {
    @SerializedName("PATIENT_ID")
    private String PATIENT_ID;

    @SerializedName("PATIENT_NAME")
    private String PATIENT_NAME;

    @SerializedName("HP")
    private String HP;

    @SerializedName("PHONE")
    private String PHONE;

    @SerializedName("DOB")
    private String DOB;

    @SerializedName("ADDRESS")
    private String ADDRESS;

    @SerializedName("NOTE")
    private String NOTE;

    /**
     * Only the setter writes this field; codes other than M and F pass through getJenisKelamin
     * unchanged.
     */
    @SerializedName("JENIS_KELAMIN")
    private String jenisKelamin;

    @SerializedName("ADDRESS_LAT")
    private String addressLat;

    @SerializedName("ADDRESS_LONG")
    private String addressLong;

    public void setAddressLat(String addressLat) {
        this.addressLat = addressLat;
    }

    public void setAddressLong(String addressLong) {
        this.addressLong = addressLong;
    }

    /**
     * Coordinates are returned as stored and may be null, unlike the other getters here.
     */
    public String getAddressLat() {
        return addressLat;
    }

    public String getAddressLong() {
        return addressLong;
    }

    public void setJenisKelamin(String jenisKelamin) {
        this.jenisKelamin = jenisKelamin;
    }

    public String getPATIENT_ID() {
        String output = "";
        if (PATIENT_ID != null) {
            output = PATIENT_ID;
        }
        return output;
    }

    public void setPATIENT_ID(String PATIENT_ID) {
        this.PATIENT_ID = PATIENT_ID;
    }

    public String getPATIENT_NAME() {
        String output = "";
        if (PATIENT_NAME != null) {
            output = PATIENT_NAME;
        }
        return output;
    }

    public void setPATIENT_NAME(String PATIENT_NAME) {
        this.PATIENT_NAME = PATIENT_NAME;
    }

    public String getHP() {
        String output = "";
        if (HP != null) {
            output = HP;
        }
        return output;
    }

    public void setHP(String HP) {
        this.HP = HP;
    }

    public String getPHONE() {
        String output = "";
        if (PHONE != null) {
            output = PHONE;
        }
        return output;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getDOB() {
        String output = "";
        if (DOB != null) {
            output = DOB;
        }
        return output;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    /**
     * Returns the raw code, for example "M", with null replaced by "".
     */
    public String getGender() {
        String output = "";
        if (jenisKelamin != null) {
            output = jenisKelamin;
        }
        return output;
    }

    public String getADDRESS() {
        String output = "";
        if (ADDRESS != null) {
            output = ADDRESS;
        }
        return output;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getNOTE() {
        String output = "";
        if (NOTE != null) {
            output = NOTE;
        }
        return output;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    /**
     * Maps "M" to "Pria" and "F" to "Wanita"; any other value, null included, is returned
     * unchanged, so unlike getGender this can return null. Putting the literal first keeps equals
     * from failing when the field is null.
     */
    public String getJenisKelamin() {
        String output = jenisKelamin;
        if ("M".equals(output)) {
            output = "Pria";
        } else if ("F".equals(output)) {
            output = "Wanita";
        }
        return output;
    }
}
