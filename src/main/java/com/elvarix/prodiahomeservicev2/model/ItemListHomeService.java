/*
 * Holds one record of fifteen text values. The constructor fills them all at once, and matching
 * getters and setters then read or replace them one field at a time. Nothing is checked or
 * converted: dates, coordinates and OMSET stay as strings. Any parsing, and any failure from null
 * or badly formed text, therefore happens in the code that reads them. Instances are mutable and
 * have no equals or hashCode, so two records holding the same values still compare as different
 * objects.
 */
package com.elvarix.prodiahomeservicev2.model;

public class ItemListHomeService {
    private String HS_ID;
    private String BOOKING_CODE;
    private String OUTLET_NAME;
    private String STATUS;
    private String PATIENT_NAME;
    private String ADDRESS;
    private String PHONE;
    private String HP;
    private String NOTE;
    private String REQ_DATE;
    private String SCHEDULE_DATE;
    private String JAM;
    /**
     * OMSET is declared, and taken by the constructor, between ADDRESS_LAT and ADDRESS_LONG, so
     * the two coordinate fields are not next to each other in the argument list.
     */
    private String ADDRESS_LAT;
    private String OMSET;
    private String ADDRESS_LONG;

    /**
     * All fifteen parameters are String and positional, so two arguments passed in the wrong order
     * still compile and each value is stored in the other's field; nulls are stored as given.
     */
    public ItemListHomeService(String HS_ID, String BOOKING_CODE, String OUTLET_NAME, String STATUS, String PATIENT_NAME, String ADDRESS, String PHONE, String HP, String NOTE, String REQ_DATE, String SCHEDULE_DATE, String JAM, String ADDRESS_LAT, String OMSET, String ADDRESS_LONG) {
        this.HS_ID = HS_ID;
        this.BOOKING_CODE = BOOKING_CODE;
        this.OUTLET_NAME = OUTLET_NAME;
        this.STATUS = STATUS;
        this.PATIENT_NAME = PATIENT_NAME;
        this.ADDRESS = ADDRESS;
        this.PHONE = PHONE;
        this.HP = HP;
        this.NOTE = NOTE;
        this.REQ_DATE = REQ_DATE;
        this.SCHEDULE_DATE = SCHEDULE_DATE;
        this.JAM = JAM;
        this.ADDRESS_LAT = ADDRESS_LAT;
        this.OMSET = OMSET;
        this.ADDRESS_LONG = ADDRESS_LONG;

    }

    public String getADDRESS() {
        return ADDRESS;
    }

    /**
     * Returns the ADDRESS_LAT text unchanged; converting it to a number, and coping with null or
     * empty text, is left to the caller.
     */
    public String getADDRESS_LAT() {
        return ADDRESS_LAT;
    }

    public String getADDRESS_LONG() {
        return ADDRESS_LONG;
    }

    public String getBOOKING_CODE() {
        return BOOKING_CODE;
    }

    public String getHP() {
        return HP;
    }

    public String getHS_ID() {
        return HS_ID;
    }

    public String getJAM() {
        return JAM;
    }

    public String getNOTE() {
        return NOTE;
    }

    public String getOMSET() {
        return OMSET;
    }

    public String getOUTLET_NAME() {
        return OUTLET_NAME;
    }

    public String getPATIENT_NAME() {
        return PATIENT_NAME;
    }

    public String getPHONE() {
        return PHONE;
    }

    public String getREQ_DATE() {
        return REQ_DATE;
    }

    public String getSCHEDULE_DATE() {
        return SCHEDULE_DATE;
    }

    public String getSTATUS() {
        return STATUS;
    }

    /**
     * Each setter replaces a single field and leaves the others untouched, so a record can be
     * partly updated after construction.
     */
    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setADDRESS_LAT(String ADDRESS_LAT) {
        this.ADDRESS_LAT = ADDRESS_LAT;
    }

    public void setADDRESS_LONG(String ADDRESS_LONG) {
        this.ADDRESS_LONG = ADDRESS_LONG;
    }

    public void setBOOKING_CODE(String BOOKING_CODE) {
        this.BOOKING_CODE = BOOKING_CODE;
    }

    public void setHP(String HP) {
        this.HP = HP;
    }

    public void setHS_ID(String HS_ID) {
        this.HS_ID = HS_ID;
    }

    public void setJAM(String JAM) {
        this.JAM = JAM;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public void setOMSET(String OMSET) {
        this.OMSET = OMSET;
    }

    public void setOUTLET_NAME(String OUTLET_NAME) {
        this.OUTLET_NAME = OUTLET_NAME;
    }

    public void setPATIENT_NAME(String PATIENT_NAME) {
        this.PATIENT_NAME = PATIENT_NAME;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public void setREQ_DATE(String REQ_DATE) {
        this.REQ_DATE = REQ_DATE;
    }

    public void setSCHEDULE_DATE(String SCHEDULE_DATE) {
        this.SCHEDULE_DATE = SCHEDULE_DATE;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
