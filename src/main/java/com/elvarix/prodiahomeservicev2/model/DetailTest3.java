/*
 * Holds one entry of the RESPONSE4 list in DetailTestResponse: ten strings that Gson reads from
 * the annotated keys, including price, net and percentage figures kept as text. Every getter
 * returns an empty string for a null field. An empty result can therefore mean either an absent
 * key or a blank value, and any numeric text still has to be parsed by the caller.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DetailTest3 implements Serializable {
    @SerializedName("TEST_NAME")
    public String TEST_NAME ;
    @SerializedName("TEST_ID")
    public String TEST_ID  ;

    @SerializedName("PANEL_ID")
    public String PANEL_ID ;

    @SerializedName("PERCENTAGE")
    public String PERCENTAGE ;

    @SerializedName("NET")
    public String NET ;

    @SerializedName("CONTRACT_ID")
    public String CONTRACT_ID ;

    @SerializedName("TEST_PERSEN")
    public String TEST_PERSEN ;

    @SerializedName("PRICE")
    public String PRICE ;

    @SerializedName("DISCOUNT_ID")
    public String DISCOUNT_ID ;

    @SerializedName("EMPTY")
    public String EMPTY ;

    /**
     * This is the only constructor, and it sets just TEST_NAME and TEST_ID. The other eight fields
     * stay null until a setter or Gson fills them, and until then their getters report them as
     * empty strings.
     */
    public DetailTest3(String TEST_NAME, String TEST_ID) {
        this.TEST_NAME = TEST_NAME;
        this.TEST_ID = TEST_ID;
    }

    public String getTEST_NAME() {
        return TEST_NAME != null ? TEST_NAME : "";
    }

    public void setTEST_NAME(String TEST_NAME) {
        this.TEST_NAME = TEST_NAME;
    }

    public String getTEST_ID() {
        return TEST_ID != null ? TEST_ID : "";
    }

    public void setTEST_ID(String TEST_ID) {
        this.TEST_ID = TEST_ID;
    }

    public String getPANEL_ID() {
        return PANEL_ID != null ? PANEL_ID : "";
    }

    public void setPANEL_ID(String PANEL_ID) {
        this.PANEL_ID = PANEL_ID;
    }

    /**
     * PERCENTAGE, NET, PRICE and TEST_PERSEN are stored as raw text, and nothing in this class
     * converts or checks them. A value such as "10" is returned exactly as stored.
     */
    public String getPERCENTAGE() {
        return PERCENTAGE != null ? PERCENTAGE : "";
    }

    public void setPERCENTAGE(String PERCENTAGE) {
        this.PERCENTAGE = PERCENTAGE;
    }

    public String getNET() {
        return NET != null ? NET : "";
    }

    public void setNET(String NET) {
        this.NET = NET;
    }

    public String getCONTRACT_ID() {
        return CONTRACT_ID != null ? CONTRACT_ID : "";
    }

    public void setCONTRACT_ID(String CONTRACT_ID) {
        this.CONTRACT_ID = CONTRACT_ID;
    }

    public String getTEST_PERSEN() {
        return TEST_PERSEN != null ? TEST_PERSEN : "";
    }

    public void setTEST_PERSEN(String TEST_PERSEN) {
        this.TEST_PERSEN = TEST_PERSEN;
    }

    public String getPRICE() {
        return PRICE != null ? PRICE : "";
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    public String getDISCOUNT_ID() {
        return DISCOUNT_ID != null ? DISCOUNT_ID : "";
    }

    public void setDISCOUNT_ID(String DISCOUNT_ID) {
        this.DISCOUNT_ID = DISCOUNT_ID;
    }

    public String getEMPTY() {
        return EMPTY != null ? EMPTY : "";
    }

    public void setEMPTY(String EMPTY) {
        this.EMPTY = EMPTY;
    }
}
