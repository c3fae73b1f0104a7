/*
 * Holds one order row of a history list, with fields named like a subset of those in HistoryOrder.
 * Values enter only through the constructor and the setters, and no field has a serialized-name
 * annotation. Every getter returns an empty string in place of null, so a row can display any
 * field without a null check. Unlike HistoryOrder, it has no parsing, formatting or patient count,
 * so every value stays as raw text.
 */
package com.elvarix.prodiahomeservicev2.model;

public class ItemListHistory {

    private String HS_ID ;
    private String BOOKING_CODE ;
    private String OUTLET_NAME ;
    private String STATUS ;
    private String PATIENT_NAME ;
    private String ADDRESS ;
    private String PHONE ;
    private String HP ;
    private String NOTE ;
    private String REQ_DATE ;

    private String SCHEDULE_DATE ;
    private String JAM ;

    private String ADDRESS_LAT ;
    /**
     * OMSET is kept as raw text here; to show it as an amount, a caller must parse and format it
     * itself.
     */
    private String OMSET ;
    private String ADDRESS_LONG ;

    /**
     * Takes all fifteen fields by position, in the order they are declared above, and all of them
     * as String. Swapping two arguments therefore compiles without error and stores each value in
     * the wrong field. Check the order against the parameter names when calling this constructor
     * or adding a field.
     */
    public ItemListHistory(String HS_ID, String BOOKING_CODE, String OUTLET_NAME, String STATUS, String PATIENT_NAME, String ADDRESS, String PHONE, String HP, String NOTE, String REQ_DATE, String SCHEDULE_DATE, String JAM, String ADDRESS_LAT, String OMSET, String ADDRESS_LONG) {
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

    public String getHS_ID() {
        return HS_ID != null ? HS_ID : "";
    }

    public void setHS_ID(String HS_ID) {
        this.HS_ID = HS_ID;
    }

    public String getBOOKING_CODE() {
        return BOOKING_CODE != null ? BOOKING_CODE : "";
    }

    public void setBOOKING_CODE(String BOOKING_CODE) {
        this.BOOKING_CODE = BOOKING_CODE;
    }

    public String getOUTLET_NAME() {
        return OUTLET_NAME != null ? OUTLET_NAME : "";
    }

    public void setOUTLET_NAME(String OUTLET_NAME) {
        this.OUTLET_NAME = OUTLET_NAME;
    }

    public String getSTATUS() {
        return STATUS != null ? STATUS : "";
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getPATIENT_NAME() {
        return PATIENT_NAME != null ? PATIENT_NAME : "";
    }

    public void setPATIENT_NAME(String PATIENT_NAME) {
        this.PATIENT_NAME = PATIENT_NAME;
    }

    public String getADDRESS() {
        return ADDRESS != null ? ADDRESS : "";
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getPHONE() {
        return PHONE != null ? PHONE : "";
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getHP() {
        return HP != null ? HP : "";
    }

    public void setHP(String HP) {
        this.HP = HP;
    }

    public String getNOTE() {
        return NOTE != null ? NOTE : "";
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public String getREQ_DATE() {
        return REQ_DATE != null ? REQ_DATE : "";
    }

    public void setREQ_DATE(String REQ_DATE) {
        this.REQ_DATE = REQ_DATE;
    }

    /**
     * Latitude and longitude stay as text; an empty result stands for a null or an empty value,
     * and callers must parse it before using it as a coordinate.
     */
    public String getADDRESS_LAT() {
        return ADDRESS_LAT != null ? ADDRESS_LAT : "";
    }

    public void setADDRESS_LAT(String ADDRESS_LAT) {
        this.ADDRESS_LAT = ADDRESS_LAT;
    }

    public String getSCHEDULE_DATE() {
        return SCHEDULE_DATE != null ? SCHEDULE_DATE : "";
    }

    public void setSCHEDULE_DATE(String SCHEDULE_DATE) {
        this.SCHEDULE_DATE = SCHEDULE_DATE;
    }

    public String getJAM() {
        return JAM != null ? JAM : "";
    }

    public void setJAM(String JAM) {
        this.JAM = JAM;
    }

    public String getOMSET() {
        return OMSET != null ? OMSET : "";
    }

    public void setOMSET(String OMSET) {
        this.OMSET = OMSET;
    }

    public String getADDRESS_LONG() {
        return ADDRESS_LONG != null ? ADDRESS_LONG : "";
    }

    public void setADDRESS_LONG(String ADDRESS_LONG) {
        this.ADDRESS_LONG = ADDRESS_LONG;
    }

}
