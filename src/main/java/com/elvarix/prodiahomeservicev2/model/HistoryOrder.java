/*
 * Holds one order from a history reply, with many string fields and a nested Patient that Gson
 * reads from the annotated keys. Besides plain accessors, it converts the OMSET and TOTAL_OMSET
 * text to numbers, turns those into currency strings through formatRupiah, and turns JUM_PATIENT
 * into a patient count. Getters treat null in two ways: some return an empty string and others
 * return the field as stored. A maintainer must therefore check which kind a getter is before
 * dropping a null check.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class HistoryOrder implements Serializable {


    @SerializedName("HS_ID")
    private String HS_ID ;
    @SerializedName("BOOKING_CODE")
    private String BOOKING_CODE ;
    @SerializedName("OUTLET_NAME")
    private String OUTLET_NAME ;
    @SerializedName("STATUS")
    private String STATUS ;
    @SerializedName("PATIENT_NAME")
    private String PATIENT_NAME ;
    @SerializedName("PATIENT_ID")
    private String PATIENT_ID ;
    @SerializedName("ADDRESS")
    private String ADDRESS ;
    @SerializedName("ADDRESS_DETAIL")
    private String ADDRESS_DETAIL ;
    @SerializedName("PHONE")
    private String PHONE ;
    @SerializedName("HP")
    private String HP ;
    @SerializedName("PETUGAS")
    private String PETUGAS ;
    /**
     * This field is filled from the OFFICER_NOTE key, not from a NOTE key; getNOTE and setNOTE
     * read and write it.
     */
    @SerializedName("OFFICER_NOTE")
    private String NOTE ;
    @SerializedName("SCHEDULE_DATE")
    private String SCHEDULE_DATE ;
    @SerializedName("JAM")
    private String JAM ;
    @SerializedName("ADDRESS_LAT")
    private String ADDRESS_LAT ;
    @SerializedName("REQ_DATE")
    private String REQ_DATE ;
    /**
     * OMSET and TOTAL_OMSET arrive as text and become numbers only through getOmsetInDouble and
     * getTotalOmsetInDouble.
     */
    @SerializedName("OMSET")
    private String OMSET ;
    @SerializedName("ADDRESS_LONG")
    private String ADDRESS_LONG ;
    @SerializedName("STATUS_CODE")
    private String statusCode ;
    @SerializedName("MESSAGE")
    private String message ;
    @SerializedName("CEK_STATUS")
    private String cekStatus ;
    @SerializedName("SERVICE_FEE")
    private String SERVICE_FEE ;
    @SerializedName("TOTAL_OMSET")
    private String TOTAL_OMSET ;
    /**
     * This is a nested object rather than a string. It stays null when the reply has no
     * PATIENT_DETAIL object, and getPATIENT_DETAIL passes that null through.
     */
    @SerializedName("PATIENT_DETAIL")
    private  Patient PATIENT_DETAIL ;
    @SerializedName("ORDER_CHANNEL")
    private String ORDER_CHANNEL ;
    @SerializedName("ORDER_SOURCE")
    private String ORDER_SOURCE ;
    @SerializedName("JUM_PATIENT")
    private String JUM_PATIENT ;
    @SerializedName("PERLAKUAN_HASIL")
    private String PERLAKUAN_HASIL ;
    @SerializedName("PAYMENT_STATUS")
    private String PAYMENT_STATUS ;
    @SerializedName("PULANG_PERGI")
    private String PULANG_PERGI ;

    /**
     * Unlike every other field here, PP_ID has no annotation: Gson fills it from the key of the
     * same name.
     */
    private String PP_ID ;


    /**
     * Uses the currency instance of the in-ID locale, so the symbol, grouping and decimal marks
     * come from that locale rather than from the device default. A new formatter is built on each
     * call. Both callers pass a boxed primitive, so nominal is never null here.
     */
    private String formatRupiah( Double nominal){
        return NumberFormat.getCurrencyInstance(new Locale("in","ID")).format(nominal);
    }

    /**
     * Chains getOmsetInDouble into formatRupiah: an empty OMSET is formatted as zero, and
     * unparsable text is formatted as minus one.
     */
    public String getOmsetInRupiah() {
        return formatRupiah(getOmsetInDouble());
    }

    /**
     * Follows the same path for TOTAL_OMSET; the primitive double from getTotalOmsetInDouble is
     * autoboxed to Double for formatRupiah.
     */
    public String getTotalOmsetInRupiah() {
        return formatRupiah(getTotalOmsetInDouble());
    }

    /**
     * Returns 0 for null or empty text and -1 when Double.parseDouble throws. For example,
     * "150000" gives 150000.0, "" gives 0 and "abc" gives -1. Leading and trailing spaces are
     * accepted, because Double.parseDouble trims them.
     */
    public double parseDouble(String text){
        if(text!= null && text.length() > 0)
            try {
                return Double.parseDouble(text);
            }catch (Exception e){
                return -1;
            }
        else
            return 0;
    }

    /**
     * getOMSET never returns null, so only the empty and unparsable cases of parseDouble apply
     * here.
     */
    public Double getOmsetInDouble(){
        // The primitive from parseDouble is autoboxed to the Double return type here.
        return parseDouble(getOMSET());
    }

    /**
     * Follows the same rules as parseDouble: an empty TOTAL_OMSET gives 0 and unparsable text
     * gives -1.
     */
    public double getTotalOmsetInDouble(){
        // getTOTAL_OMSET is called up to three times and never returns null, so the null test
        // always passes and only the length decides between 0 and parsing.
        if(getTOTAL_OMSET() != null && getTOTAL_OMSET().length() > 0)
            try {
                return Double.parseDouble(getTOTAL_OMSET());
            }catch (Exception e){
                return -1;
            }
        else
            return 0;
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

    public String getADDRESS_LAT() {
        return ADDRESS_LAT != null ? ADDRESS_LAT : "";
    }

    public void setADDRESS_LAT(String ADDRESS_LAT) {
        this.ADDRESS_LAT = ADDRESS_LAT;
    }

    public String getREQ_DATE() {
        return REQ_DATE != null ? REQ_DATE : "";
    }

    public void setREQ_DATE(String REQ_DATE) {
        this.REQ_DATE = REQ_DATE;
    }

    /**
     * getOmsetInDouble reads through this getter, so its empty-string default becomes 0 there.
     */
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

    /**
     * Returns null when STATUS_CODE was absent, whereas getMessage and getCekStatus return an
     * empty string in that case.
     */
    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message != null ? message : "";
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCekStatus() {
        return cekStatus != null ? cekStatus : "";
    }

    public void setCekStatus(String cekStatus) {
        this.cekStatus = cekStatus;
    }

    /**
     * Returns SERVICE_FEE as stored, null included; unlike OMSET, it is not parsed or formatted
     * anywhere in this class.
     */
    public String getSERVICE_FEE() {
        return SERVICE_FEE;
    }

    public void setSERVICE_FEE(String SERVICE_FEE) {
        this.SERVICE_FEE = SERVICE_FEE;
    }

    public String getTOTAL_OMSET() {
        return TOTAL_OMSET != null ? TOTAL_OMSET : "";
    }

    public void setTOTAL_OMSET(String TOTAL_OMSET) {
        this.TOTAL_OMSET = TOTAL_OMSET;
    }

    /**
     * May return null when the reply carried no PATIENT_DETAIL object.
     */
    public  Patient getPATIENT_DETAIL() {
        return PATIENT_DETAIL;
    }

    public void setPATIENT_DETAIL( Patient PATIENT_DETAIL) {
        this.PATIENT_DETAIL = PATIENT_DETAIL;
    }

    /**
     * This getter, like those for PERLAKUAN_HASIL, PAYMENT_STATUS, PETUGAS, ADDRESS_DETAIL,
     * PULANG_PERGI, PATIENT_ID and PP_ID, returns the field as stored. Each of them can therefore
     * return null, and callers must check before using the value.
     */
    public String getORDER_CHANNEL() {
        return ORDER_CHANNEL;
    }

    public void setORDER_CHANNEL(String ORDER_CHANNEL) {
        this.ORDER_CHANNEL = ORDER_CHANNEL;
    }

    /**
     * getJumlahPasien parses this value, so the empty-string default becomes a count of 0 there.
     */
    public String getJUM_PATIENT() {
        return JUM_PATIENT != null ? JUM_PATIENT : "";
    }

    public void setJUM_PATIENT(String JUM_PATIENT) {
        this.JUM_PATIENT = JUM_PATIENT;
    }

    public String getPERLAKUAN_HASIL() {
        return PERLAKUAN_HASIL;
    }

    public void setPERLAKUAN_HASIL(String PERLAKUAN_HASIL) {
        this.PERLAKUAN_HASIL = PERLAKUAN_HASIL;
    }

    public String getPAYMENT_STATUS() {
        return PAYMENT_STATUS;
    }

    public void setPAYMENT_STATUS(String PAYMENT_STATUS) {
        this.PAYMENT_STATUS = PAYMENT_STATUS;
    }


    public String getPETUGAS() {
        return PETUGAS;
    }

    public void setPETUGAS(String PETUGAS) {
        this.PETUGAS = PETUGAS;
    }

    public String getADDRESS_DETAIL() {
        return ADDRESS_DETAIL;
    }

    public void setADDRESS_DETAIL(String ADDRESS_DETAIL) {
        this.ADDRESS_DETAIL = ADDRESS_DETAIL;
    }

    public String getPULANG_PERGI() {
        return PULANG_PERGI;
    }

    public void setPULANG_PERGI(String PULANG_PERGI) {
        this.PULANG_PERGI = PULANG_PERGI;
    }

    /**
     * Unlike getORDER_CHANNEL, this returns an empty string for null.
     */
    public String getORDER_SOURCE() {
        return ORDER_SOURCE != null ? ORDER_SOURCE : "";
    }

    public void setORDER_SOURCE(String ORDER_SOURCE) {
        this.ORDER_SOURCE = ORDER_SOURCE;
    }

    public String getPATIENT_ID() {
        return PATIENT_ID;
    }

    public void setPATIENT_ID(String PATIENT_ID) {
        this.PATIENT_ID = PATIENT_ID;
    }

    public String getPP_ID() {
        return PP_ID;
    }

    public void setPP_ID(String PP_ID) {
        this.PP_ID = PP_ID;
    }
    /**
     * A null or empty JUM_PATIENT (getJUM_PATIENT turns null into "") gives 0. "3" gives 3.
     */
    public int getJumlahPasien(){
        // Text that is not a plain whole number, such as "2.0" or " 3", makes Integer.parseInt
        // throw NumberFormatException; it does not fall back to -1 the way parseDouble does.
        return getJUM_PATIENT().isEmpty() ? 0 : Integer.parseInt(getJUM_PATIENT());
    }


}
