/*
 * Models one schedule record as a flat set of string fields that Gson reads from and writes to
 * upper-case JSON keys, with no parsing or validation of dates, coordinates, counts or amounts.
 * Getters split into two groups: thirteen turn a null field into an empty string, while the rest
 * hand back null as stored, so whether a caller needs a null check depends on the getter. The only
 * derived value is isPP, which reads the PP string through its empty-string getter. Setters assign
 * without checks and can be called in any order.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CreateSchedule implements Serializable {
    @SerializedName("REG_NO")
    private String REG_NO;
    @SerializedName("HOUR_ID")
    private String HOUR_ID;
    @SerializedName("HS_DATE")
    private String HS_DATE;
    @SerializedName("ADDRESS")
    private String ADDRESS;
    /**
     * Coordinates are strings and their getters return "" when unset, and Double.parseDouble("")
     * throws NumberFormatException, so callers must test for empty before converting.
     */
    @SerializedName("ADDRESS_LAT")
    private String ADDRESS_LAT;
    @SerializedName("ADDRESS_LONG")
    private String ADDRESS_LONG;
    @SerializedName("REASON_ID")
    private String REASON_ID;
    @SerializedName("NOTE")
    private String NOTE;
    @SerializedName("COMPANY_ID")
    private String COMPANY_ID;
    @SerializedName("OFFICER_NOTE")
    private String OFFICER_NOTE;
    @SerializedName("STATUS")
    private String STATUS;
    @SerializedName("BOOKING_CODE")
    private String BOOKING_CODE;
    @SerializedName("PAYMENT_BY")
    private String PAYMENT_BY;
    /**
     * The Java name OMSET differs from the JSON key VAL_OMSETDATE; the annotation alone binds
     * them, so renaming the field is harmless but editing the key string changes which value is
     * read and written.
     */
    @SerializedName("VAL_OMSETDATE")
    private String OMSET;

    @SerializedName("CODE")
    private String CODE;
    @SerializedName("REG_DATE")
    private String REG_DATE;
    @SerializedName("PATIENT_ID")
    private String PATIENT_ID;
    @SerializedName("PP")
    private String PP;
    @SerializedName("PP_ID")
    private String PP_ID;
    @SerializedName("REG_REQ")
    private String REG_REQ;
    @SerializedName("CART_ID")
    private String CART_ID;
    @SerializedName("OUTLET_ID")
    private String OUTLET_ID;
    @SerializedName("REG_USER")
    private String REG_USER;
    @SerializedName("REG_SCH_DATE")
    private String REG_SCH_DATE;
    @SerializedName("REG_SCH_USER")
    private String REG_SCH_USER;
    @SerializedName("VAL_DATE")
    private String VAL_DATE;
    @SerializedName("VAL_USER")
    private String VAL_USER;
    @SerializedName("OFFICER_ID")
    private String OFFICER_ID;
    @SerializedName("HS_ID")
    private String HS_ID;
    @SerializedName("HS_USER")
    private String HS_USER;
    @SerializedName("PRIORITAS")
    private String PRIORITAS;
    @SerializedName("PAYMENT_AMT")
    private String PAYMENT_AMT;

    /**
     * JUM_PATIENT and JUM are separate keys with separate fields, and nothing here keeps them
     * consistent with each other.
     */
    @SerializedName("JUM_PATIENT")
    private String JUM_PATIENT;
    @SerializedName("NAME")
    private String NAME;
    @SerializedName("HP")
    private String HP;
    @SerializedName("SEX")
    private String SEX;
    @SerializedName("PHONE")
    private String PHONE;
    @SerializedName("DOB")
    private String DOB;
    @SerializedName("JUM")
    private String JUM;


    /**
     * Gson instantiates through this explicit constructor; since no field has an initializer,
     * every field of a fresh instance is null until set or decoded.
     */
    public CreateSchedule() {
    }

    /**
     * Returned as stored, so this may be null when REG_NO was absent; compare getADDRESS below,
     * which never returns null.
     */
    public String getREG_NO() {
        return REG_NO;
    }

    public String getHOUR_ID() {
        return HOUR_ID;
    }

    public String getHS_DATE() {
        return HS_DATE;
    }

    /**
     * The empty-string fallback covers both a missing key and an explicit JSON null, since the
     * field ends up null in either case.
     */
    public String getADDRESS() {
        return ADDRESS == null ? "" : ADDRESS;
    }

    public String getADDRESS_LAT() {
        return ADDRESS_LAT == null ? "" : ADDRESS_LAT;
    }

    public String getADDRESS_LONG() {
        return ADDRESS_LONG == null ? "" : ADDRESS_LONG;
    }

    public String getREASON_ID() {
        return REASON_ID;
    }

    public String getNOTE() {
        return NOTE == null ? "" : NOTE;
    }

    public String getCOMPANY_ID() {
        return COMPANY_ID;
    }

    public String getOFFICER_NOTE() {
        return OFFICER_NOTE;
    }

    /**
     * Because STATUS falls back to "", getSTATUS().equals(...) against a literal cannot throw.
     */
    public String getSTATUS() {
        return STATUS == null ? "" : STATUS;
    }

    public String getCODE() {
        return CODE == null ? "" : CODE;
    }

    public String getREG_DATE() {
        return REG_DATE;
    }

    public String getPATIENT_ID() {
        return PATIENT_ID;
    }

    /**
     * isPP relies on this fallback to receive a non-null string.
     */
    public String getPP() {
        return PP == null ? "" : PP;
    }

    public String getPP_ID() {
        return PP_ID;
    }

    public String getREG_REQ() {
        return REG_REQ;
    }

    public String getCART_ID() {
        return CART_ID;
    }

    public String getOUTLET_ID() {
        return OUTLET_ID;
    }

    public String getREG_USER() {
        return REG_USER;
    }

    public String getREG_SCH_DATE() {
        return REG_SCH_DATE;
    }

    public String getREG_SCH_USER() {
        return REG_SCH_USER;
    }

    public String getVAL_DATE() {
        return VAL_DATE;
    }

    public String getVAL_USER() {
        return VAL_USER;
    }

    public String getOFFICER_ID() {
        return OFFICER_ID;
    }

    /**
     * HS_ID is one of the few identifiers with an empty-string fallback; PATIENT_ID, OFFICER_ID
     * and the other ids above return null when absent.
     */
    public String getHS_ID() {
        return HS_ID == null ? "" : HS_ID;
    }

    public String getHS_USER() {
        return HS_USER;
    }

    public String getPRIORITAS() {
        return PRIORITAS;
    }

    public String getNAME() {
        return NAME == null ? "" : NAME;
    }

    public String getHP() {
        return HP == null ? "" : HP;
    }

    public String getSEX() {
        return SEX;
    }

    public String getPHONE() {
        return PHONE == null ? "" : PHONE;
    }

    public String getDOB() {
        return DOB;
    }

    public String getJUM() {
        return JUM;
    }

    /**
     * getPAYMENT_AMT, getPAYMENT_BY and getJUM_PATIENT return raw fields, so each may be null and
     * needs a check before any numeric parse.
     */
    public String getPAYMENT_AMT() {
        return PAYMENT_AMT;
    }

    public String getPAYMENT_BY() {
        return PAYMENT_BY;
    }

    public String getJUM_PATIENT() {
        return JUM_PATIENT;
    }

    /**
     * Defaults to "", so isEmpty() on the result tells whether VAL_OMSETDATE carried a value.
     */
    public String getOMSET() {
        return OMSET == null ? "" : OMSET;
    }

    public String getBOOKING_CODE() {
        return BOOKING_CODE == null ? "" : BOOKING_CODE;
    }

    /**
     * Boolean.valueOf is true only for "true" ignoring case: "TRUE" gives true, while "1", "yes",
     * "" and an unset PP give false; it never throws, because getPP never returns null.
     */
    public Boolean isPP() {
        return Boolean.valueOf(getPP());
    }

    /**
     * Setters store the argument, null included, without trimming or checks; setting PP to null
     * makes getPP return "" and isPP false.
     */
    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public void setREG_DATE(String REG_DATE) {
        this.REG_DATE = REG_DATE;
    }

    public void setPATIENT_ID(String PATIENT_ID) {
        this.PATIENT_ID = PATIENT_ID;
    }

    public void setPP(String PP) {
        this.PP = PP;
    }

    public void setPP_ID(String PP_ID) {
        this.PP_ID = PP_ID;
    }

    public void setREG_REQ(String REG_REQ) {
        this.REG_REQ = REG_REQ;
    }

    public void setCART_ID(String CART_ID) {
        this.CART_ID = CART_ID;
    }

    public void setOUTLET_ID(String OUTLET_ID) {
        this.OUTLET_ID = OUTLET_ID;
    }

    public void setREG_USER(String REG_USER) {
        this.REG_USER = REG_USER;
    }

    public void setREG_SCH_DATE(String REG_SCH_DATE) {
        this.REG_SCH_DATE = REG_SCH_DATE;
    }

    public void setREG_SCH_USER(String REG_SCH_USER) {
        this.REG_SCH_USER = REG_SCH_USER;
    }

    public void setVAL_DATE(String VAL_DATE) {
        this.VAL_DATE = VAL_DATE;
    }

    public void setVAL_USER(String VAL_USER) {
        this.VAL_USER = VAL_USER;
    }

    public void setOFFICER_ID(String OFFICER_ID) {
        this.OFFICER_ID = OFFICER_ID;
    }

    public void setHS_ID(String HS_ID) {
        this.HS_ID = HS_ID;
    }

    public void setHS_USER(String HS_USER) {
        this.HS_USER = HS_USER;
    }

    public void setPRIORITAS(String PRIORITAS) {
        this.PRIORITAS = PRIORITAS;
    }

    public void setREG_NO(String REG_NO) {
        this.REG_NO = REG_NO;
    }

    public void setHOUR_ID(String HOUR_ID) {
        this.HOUR_ID = HOUR_ID;
    }

    public void setHS_DATE(String HS_DATE) {
        this.HS_DATE = HS_DATE;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setADDRESS_LAT(String ADDRESS_LAT) {
        this.ADDRESS_LAT = ADDRESS_LAT;
    }

    public void setADDRESS_LONG(String ADDRESS_LONG) {
        this.ADDRESS_LONG = ADDRESS_LONG;
    }

    public void setREASON_ID(String REASON_ID) {
        this.REASON_ID = REASON_ID;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public void setCOMPANY_ID(String COMPANY_ID) {
        this.COMPANY_ID = COMPANY_ID;
    }

    public void setOFFICER_NOTE(String OFFICER_NOTE) {
        this.OFFICER_NOTE = OFFICER_NOTE;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setHP(String HP) {
        this.HP = HP;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public void setDOB(String DOB) {
        this.DOB = DOB;
    }

    public void setJUM(String JUM) {
        this.JUM = JUM;
    }

    public void setBOOKING_CODE(String BOOKING_CODE) {
        this.BOOKING_CODE = BOOKING_CODE;
    }

    public void setPAYMENT_AMT(String PAYMENT_AMT) {
        this.PAYMENT_AMT = PAYMENT_AMT;
    }

    public void setPAYMENT_BY(String PAYMENT_BY) {
        this.PAYMENT_BY = PAYMENT_BY;
    }

    public void setJUM_PATIENT(String JUM_PATIENT) {
        this.JUM_PATIENT = JUM_PATIENT;
    }

    /**
     * A value set here is written under the VAL_OMSETDATE key when Gson serializes this object.
     */
    public void setOMSET(String OMSET) {
        this.OMSET = OMSET;
    }
}
