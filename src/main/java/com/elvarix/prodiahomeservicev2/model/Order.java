/*
 * Holds one order record read from JSON by Gson, with each field bound to an upper-case key
 * through @SerializedName, and gives it back through getters that mostly turn null into an empty
 * string so callers can use string methods without null checks. Money and tax values arrive as
 * text; the *InRupiah methods parse them to double and pass the number to formatRupiah, which
 * renders it as Indonesian rupiah currency. The class implements Serializable and nests a Patient,
 * which also implements Serializable. The fields isRead and countChat carry defaults that their
 * getters also restore when the field is null.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class Order implements Serializable {

    @SerializedName("BOOKING_CODE")
    private String BOOKING_CODE;

    @SerializedName("PATIENT_NAME")
    private String PATIENT_NAME;

    @SerializedName("PATIENT_ID")
    private String PATIENT_ID;

    @SerializedName("HP")
    private String HP;

    @SerializedName("PHONE")
    private String PHONE;

    @SerializedName("ADDRESS")
    private String ADDRESS;
    @SerializedName("ADDRESS_LAT")
    private String ADDRESS_LAT;
    @SerializedName("ADDRESS_LONG")
    private String ADDRESS_LONG;
    @SerializedName("ADDRESS_DETAIL")
    private String ADDRESS_DETAIL;

    @SerializedName("REQ_DATE")
    private String REQ_DATE;

    @SerializedName("HOUR_ID")
    private String HOUR_ID;

    @SerializedName("HS_ID")
    private String HS_ID;

    @SerializedName("ROOM_ID")
    private String ROOM_ID;

    @SerializedName("JAM")
    private String JAM;

    private String PP_ID;

    @SerializedName("PETUGAS")
    private String PETUGAS;

    /**
     * cekStatus, message and statusCode let the same record carry the outcome of a request next to
     * the order data; their getters fall back to "".
     */
    @SerializedName("CEK_STATUS")
    private String cekStatus;

    @SerializedName("MESSAGE")
    private String message;

    @SerializedName("STATUS_CODE")
    private String statusCode;

    /**
     * Nested patient object from PATIENT_DETAIL; getPATIENT_DETAIL returns it as is, so it is null
     * when the key is missing, and Patient has to stay Serializable for an Order to serialize.
     */
    @SerializedName("PATIENT_DETAIL")
    private Patient PATIENT_DETAIL;

    @SerializedName("STATUS")
    private String STATUS;

    @SerializedName("ORDER_SOURCE")
    private String ORDER_SOURCE;

    @SerializedName("ORDER_CHANNEL")
    private String ORDER_CHANNEL;

    /**
     * Money and tax values are kept as text; the *InRupiah getters parse them with
     * Double.parseDouble on each call, so a malformed value is only noticed when it is formatted.
     */
    @SerializedName("TRANSPORT_FEE")
    private String TRANSPORT_FEE;

    @SerializedName("APD_FEE")
    private String APD_FEE;

    @SerializedName("SERVICE_FEE")
    private String SERVICE_FEE;

    @SerializedName("PPN_TERHUTANG")
    private String PPN_TERHUTANG;

    @SerializedName("PPN_DIBAYAR")
    private String PPN_DIBAYAR;

    @SerializedName("PAYMENT_STATUS")
    private String PAYMENT_STATUS;

    @SerializedName("PERLAKUAN_HASIL")
    private String PERLAKUAN_HASIL;

    @SerializedName("SCHEDULE_DATE")
    private String SCHEDULE_DATE;

    /**
     * The field NOTE is bound to the key OFFICER_NOTE, not NOTE; getNOTE and setNOTE read and
     * write it.
     */
    @SerializedName("OFFICER_NOTE")
    private String NOTE;

    @SerializedName("OMSET")
    private String OMSET;

    @SerializedName("TOTAL_OMSET")
    private String TOTAL_OMSET;

    @SerializedName("PULANG_PERGI")
    private String PULANG_PERGI;

    @SerializedName("JUM_PATIENT")
    private String JUM_PATIENT;

    @SerializedName("OFFICER_ID")
    private String OFFICER_ID;

    @SerializedName("OUTLET_NAME")
    private String OUTLET_NAME;

    @SerializedName("CHILD_FLAG")
    private String CHILD_FLAG;

    private Boolean isRead = true;

    private Integer countChat = 1;

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setADDRESS_DETAIL(String ADDRESS_DETAIL) {
        this.ADDRESS_DETAIL = ADDRESS_DETAIL;
    }

    /**
     * An absent JUM_PATIENT (its getter turns null into "") gives 0; a non-numeric one throws
     * NumberFormatException.
     */
    public int getJumlahPasien(){
        return getJUM_PATIENT().isEmpty() ? 0 : Integer.parseInt(getJUM_PATIENT());
    }

    /**
     * Builds a new currency NumberFormat for language "in" and country "ID" on each call and
     * formats the value with it, so the output uses the rupiah symbol and that locale's grouping
     * and decimal separators.
     */
    private String formatRupiah(Double value) {
        NumberFormat formatRupiah = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
        return formatRupiah.format(value);
    }

    public void setMessage(String messages) {
        this.message = messages;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        String output = "";
        if (statusCode != null) {
            output = statusCode;
        }
        return output;
    }

    public void setCekStatus(String cekStatus) {
        this.cekStatus = cekStatus;
    }

    public void setCHILD_FLAG(String CHILD_FLAG) {
        this.CHILD_FLAG = CHILD_FLAG;
    }

    public void setADDRESS_LAT(String ADDRESS_LAT) {
        this.ADDRESS_LAT = ADDRESS_LAT;
    }

    public void setADDRESS_LONG(String ADDRESS_LONG) {
        this.ADDRESS_LONG = ADDRESS_LONG;
    }

    public void setCountChat(Integer countChat) {
        this.countChat = countChat;
    }

    /**
     * True only when cekStatus equals "SUCCESS" exactly, case included; null, "success" or any
     * other text gives false.
     */
    public boolean status(){
        if(this.cekStatus != null){
            return this.cekStatus.equals("SUCCESS");
        } else{
            return false;
        }
    }

    public String getAPD_FEE() {
        String output = "";
        if (APD_FEE != null) output = APD_FEE;
        return output;
    }

    public void setAPD_FEE(String APD_FEE) {
        this.APD_FEE = APD_FEE;
    }

    public String getCHILD_FLAG(){
        String output = "";
        if (CHILD_FLAG != null){
            output = CHILD_FLAG;
        }
        return output;
    }

    /**
     * Boolean.valueOf(String) is true only for "true" in any letter case, so "1", "Y" or a missing
     * flag (the empty string from getCHILD_FLAG) all give false.
     */
    public Boolean isChildOrder() {
        return Boolean.valueOf(getCHILD_FLAG());
    }

    /**
     * getAPD_FEE turns a missing fee into "", which Double.parseDouble rejects with
     * NumberFormatException, so APD_FEE must be numeric here; "25000" is parsed to 25000.0 and
     * formatted as rupiah.
     */
    public String getAPDFeeInRupiah(){
        return formatRupiah(Double.parseDouble(getAPD_FEE())) == null ? "" : formatRupiah(Double.parseDouble(getAPD_FEE()));
    }

    public String getMessage() {
        String output = "";
        if (message != null) {
            output = message;
        }
        return output;
    }

    public String getCekStatus() {
        String output = "";
        if (cekStatus != null) {
            output = cekStatus;
        }
        return output;
    }

    public String getOUTLET_NAME() {
        String output = "";
        if (OUTLET_NAME != null) {
            output = OUTLET_NAME;
        }
        return output;
    }

    public void setOUTLET_NAME(String OUTLET_NAME) {
        this.OUTLET_NAME = OUTLET_NAME;
    }

    public String getOFFICER_ID() {
        String output = "";
        if (OFFICER_ID != null) {
            output = OFFICER_ID;
        }
        return output;
    }

    public void setOFFICER_ID(String officerId) {
        this.OFFICER_ID = officerId;
    }

    public Boolean getIsRead() {
        if (isRead == null) {
            return true;
        }
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public Integer getCountChat() {
        if (countChat == null) {
            return 1;
        }
        return countChat;
    }

    public void setPATIENT_DETAIL(Patient PATIENT_DETAIL) {
        this.PATIENT_DETAIL = PATIENT_DETAIL;
    }

    public Patient getPATIENT_DETAIL() {
        return PATIENT_DETAIL;
    }

    /**
     * Unlike most getters this falls back to "0", not "", so getOmsetInDouble parses a missing
     * OMSET to 0.0.
     */
    public String getOMSET() {
        if(OMSET == null){
            return "0";
        }
        return OMSET;
    }

    public void setOMSET(String OMSET) {
        this.OMSET = OMSET;
    }

    /**
     * Empty when missing, which getTotalOmsetInDouble reads as 0 without parsing.
     */
    public String getTOTAL_OMSET() {
        String output = "";
        if (TOTAL_OMSET != null) {
            output = TOTAL_OMSET;
        }

        return output;
    }

    public void setTOTAL_OMSET(String TOTAL_OMSET) {
        this.TOTAL_OMSET = TOTAL_OMSET;
    }

    public void setSCHEDULE_DATE(String SCHEDULE_DATE) {
        this.SCHEDULE_DATE = SCHEDULE_DATE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public void setPULANG_PERGI(String PULANG_PERGI) {
        this.PULANG_PERGI = PULANG_PERGI;
    }

    public void setJUM_PATIENT(String JUM_PATIENT) {
        this.JUM_PATIENT = JUM_PATIENT;
    }

    public void setTRANSPORT_FEE(String TRANSPORT_FEE) {
        this.TRANSPORT_FEE = TRANSPORT_FEE;
    }

    public void setPP_ID(String PP_ID) {
        this.PP_ID = PP_ID;
    }


    /**
     * PP_ID and ROOM_ID are returned as stored and may be null.
     */
    public String getPP_ID() {
        return PP_ID;
    }

    public String getROOM_ID() {
        return ROOM_ID;
    }

    public void setROOM_ID(String ROOM_ID) {
        this.ROOM_ID = ROOM_ID;
    }

    public String getJAM() {
        if (JAM == null) {
            return "";
        }
        return JAM;
    }

    public void setJAM(String JAM) {
        this.JAM = JAM;
    }

    public String getORDER_SOURCE() {
        String output = "";
        if (ORDER_SOURCE != null) {
            output = ORDER_SOURCE;
        }
        return output;
    }

    public void setORDER_SOURCE(String orderSource) {
        this.ORDER_SOURCE = orderSource;
    }

    public String getORDER_CHANNEL() {

        String output = "";
        if (ORDER_CHANNEL != null) {
            output = ORDER_CHANNEL;
        }
        return output;
    }

    public void setORDER_CHANNEL(String orderChannel) {
        this.ORDER_CHANNEL = orderChannel;
    }

    /**
     * Same path as getAPDFeeInRupiah: a missing TRANSPORT_FEE becomes "" and parsing it throws
     * NumberFormatException.
     */
    public String getTransportFeeInRupiah() {
        return formatRupiah(Double.parseDouble(getTRANSPORT_FEE())) == null ? "" : formatRupiah(Double.parseDouble(getTRANSPORT_FEE()));
    }


    public String getTRANSPORT_FEE() {
        String output = "";
        if (TRANSPORT_FEE != null) output = TRANSPORT_FEE;
        return output;
    }

    /**
     * getSERVICE_FEE maps both null and "" to "0", so a missing fee gives 0.0; other non-numeric
     * text still throws NumberFormatException.
     */
    public Double getServiceFeeInDouble() {
        return Double.parseDouble(getSERVICE_FEE());
    }

    /**
     * Formats getServiceFeeInDouble, so a missing service fee is shown as a zero rupiah amount
     * rather than failing.
     */
    public String getServiceInRupiah() {
        return formatRupiah(getServiceFeeInDouble()) == null ? "0" : formatRupiah(getServiceFeeInDouble());
    }

    public String getSTATUS() {
        String output = "";
        if (STATUS != null) output = STATUS;
        return output;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSERVICE_FEE() {
        String output = "";
        if (SERVICE_FEE != null) output = SERVICE_FEE;
        // Checking the raw field again turns an empty value into "0" as well, so
        // getServiceFeeInDouble never has to parse an empty string.
        if (SERVICE_FEE == null || SERVICE_FEE.isEmpty()) {
            output = "0";
        }

        return output;
    }

    public void setSERVICE_FEE(String feeService) {
        this.SERVICE_FEE = feeService;
    }

    /**
     * Returned as stored, so null when PAYMENT_STATUS is missing, unlike the fee getters.
     */
    public String getPAYMENT_STATUS() {
        return PAYMENT_STATUS;
    }

    public void setPAYMENT_STATUS(String paymentStatus) {
        this.PAYMENT_STATUS = paymentStatus;
    }

    /**
     * Same path as getAPDFeeInRupiah; a missing PPN_DIBAYAR becomes "" and throws
     * NumberFormatException when parsed.
     */
    public String getPPNDibayarInRupiah() {
        return formatRupiah(Double.parseDouble(getPPN_DIBAYAR())) == null ? "" : formatRupiah(Double.parseDouble(getPPN_DIBAYAR()));
    }

    public String getPPN_DIBAYAR() {
        String output = "";
        if (PPN_DIBAYAR != null) output = PPN_DIBAYAR;
        return output;
    }

    public void setPPN_DIBAYAR(String PPN_DIBAYAR) {
        this.PPN_DIBAYAR = PPN_DIBAYAR;
    }

    public String getSCHEDULE_DATE() {
        String output = "";
        if (SCHEDULE_DATE != null) {
            output = SCHEDULE_DATE;
        }
        return output;
    }

    /**
     * Same path again; a missing PPN_TERHUTANG throws NumberFormatException when parsed.
     */
    public String getPPNTerhutangInRupiah() {
        return formatRupiah(Double.parseDouble(getPPN_TERHUTANG())) == null ? "" : formatRupiah(Double.parseDouble(getPPN_TERHUTANG()));
    }

    public String getPPN_TERHUTANG() {
        String output = "";
        if (PPN_TERHUTANG != null) output = PPN_TERHUTANG;
        return output;
    }

    public void setPPN_TERHUTANG(String PPN_TERHUTANG) {
        this.PPN_TERHUTANG = PPN_TERHUTANG;
    }

    public String getNOTE() {
        String output = "";
        if (NOTE != null) {
            output = NOTE;
        }
        return output;
    }

    /**
     * A missing total (empty from getTOTAL_OMSET) stays 0 without parsing, while text that fails
     * to parse gives -1, so the two cases differ: "" gives 0.0, "1500.5" gives 1500.5 and "n/a"
     * gives -1.0.
     */
    public double getTotalOmsetInDouble() {
        double out = 0;
        if (getTOTAL_OMSET() != null)
            if (getTOTAL_OMSET().length() > 0) {
                try {
                    out = Double.parseDouble(getTOTAL_OMSET());
                } catch (Exception e) {
                    out = -1;
                }
            }
        return out;
    }

    /**
     * Formats getTotalOmsetInDouble, so a malformed total is shown as minus one rupiah rather than
     * raising an error.
     */
    public String getTotalOmsetInRupiah() {
        return formatRupiah(getTotalOmsetInDouble());
    }

    /**
     * getOMSET turns null into "0", which parses to 0.0; an empty string ends at 0 without
     * parsing, and unparseable text gives -1.
     */
    public double getOmsetInDouble() {
        double out = 0;
        if (getOMSET() != null)
            if (getOMSET().length() > 0) {
                try {
                    out = Double.parseDouble(getOMSET());
                } catch (Exception e) {
                    out = -1;
                }
            }
        return out;
    }

    public String getOmsetInRupiah() {
        return formatRupiah(getOmsetInDouble());
    }

    public String getPERLAKUAN_HASIL() {
        String output = "";
        if (PERLAKUAN_HASIL != null) output = PERLAKUAN_HASIL;
        return output;
    }

    /**
     * Returned as stored and may be null, unlike the getters for names and contact details.
     */
    public String getPETUGAS() {
        return PETUGAS;
    }

    public void setPETUGAS(String PETUGAS) {
        this.PETUGAS = PETUGAS;
    }

    public void setPERLAKUAN_HASIL(String PERLAKUAN_HASIL) {
        this.PERLAKUAN_HASIL = PERLAKUAN_HASIL;
    }

    public String getPULANG_PERGI() {
        String output = "";
        if (PULANG_PERGI != null) {
            output = PULANG_PERGI;
        }
        return output;
    }

    /**
     * getJumlahPasien depends on this returning "" rather than null for a missing count.
     */
    public String getJUM_PATIENT() {
        String output = "";
        if (JUM_PATIENT != null) {
            output = JUM_PATIENT;
        }
        return output;
    }

    public String getBOOKING_CODE() {
        String output = "";
        if (BOOKING_CODE != null) output = BOOKING_CODE;
        return output;
    }

    public void setBOOKING_CODE(String BOOKING_CODE) {
        this.BOOKING_CODE = BOOKING_CODE;
    }

    public String getREQ_DATE() {
        String output = "";
        if (REQ_DATE != null) output = REQ_DATE;
        return output;
    }

    public void setREQ_DATE(String REQ_DATE) {
        this.REQ_DATE = REQ_DATE;
    }

    public String getHOUR_ID() {
        String output = "";
        if (HOUR_ID != null) output = HOUR_ID;
        return output;
    }

    public void setHOUR_ID(String HOUR_ID) {
        this.HOUR_ID = HOUR_ID;
    }

    public String getHS_ID() {
        String output = "";
        if (HS_ID != null) output = HS_ID;
        return output;
    }

    public void setHS_ID(String HS_ID) {
        this.HS_ID = HS_ID;
    }


    public String getPATIENT_NAME() {
        String output = "";
        if (PATIENT_NAME != null) output = PATIENT_NAME;
        return output;
    }

    public void setPATIENT_NAME(String PATIENT_NAME) {
        this.PATIENT_NAME = PATIENT_NAME;
    }

    public String getPATIENT_ID() {
        String output = "";
        if (PATIENT_ID != null) output = PATIENT_ID;
        return output;
    }

    public void setPATIENT_ID(String PATIENT_ID) {
        this.PATIENT_ID = PATIENT_ID;
    }

    public String getHP() {
        String output = "";
        if (HP != null) output = HP;
        return output;
    }

    public void setHP(String HP) {
        this.HP = HP;
    }

    public String getPHONE() {
        String output = "";
        if (PHONE != null) output = PHONE;
        return output;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getADDRESS() {
        String output = "";
        if (ADDRESS != null) output = ADDRESS;
        return output;
    }

    /**
     * Coordinates are kept and returned as text, "" when missing, so callers parse them
     * themselves.
     */
    public String getADDRESS_LAT() {
        String out = "";
        if (ADDRESS_LAT != null) out = ADDRESS_LAT;
        return out;
    }

    public String getADDRESS_LONG() {
        String out = "";
        if (ADDRESS_LONG != null) out = ADDRESS_LONG;
        return out;
    }

    public String getADDRESS_DETAIL() {
        String output = "";
        if (ADDRESS_DETAIL != null) output = ADDRESS_DETAIL;
        return output;
    }

}
