/*
 * Holds one product row, with its ids, name, type, net price and selection flags as strings, and
 * carries it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * move thirteen fields in one shared order that differs from the declaration order, and CREATOR
 * uses that constructor to unpack a row. Getters never return null: PRICE_NETTO defaults to "0",
 * the three flags to "false" and the other fields to "". getPriceInString parses the net price and
 * formats it as Indonesian rupiah.
 */
package com.elvarix.prodiahomeservicev2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.NumberFormat;
import java.util.Locale;

public class TestEducate implements Parcelable {

    private String PRODUCT_ID;

    private String PRODUCT_NAME;

    private String PRODUCT_TYPE;

    private String PRICE_NETTO;

    private String PERCENTAGE;

    private String OUTLET_ID;

    private String DISCOUNT_ID;

    private String CONTRACT_ID;

    private String TEST_ID;

    private String PANEL_ID;

    private String checked;

    private String isEducated;

    private String educateData;

    /**
     * Reads from a parcel, starting with PRODUCT_TYPE and ending with educateData. It must match
     * writeToParcel read for read, because a mismatch silently puts each later string into the
     * wrong field.
     */
    public TestEducate(Parcel in) {
        PRODUCT_TYPE = in.readString();
        DISCOUNT_ID = in.readString();
        PRICE_NETTO = in.readString();
        CONTRACT_ID = in.readString();
        TEST_ID = in.readString();
        PANEL_ID = in.readString();
        PRODUCT_ID = in.readString();
        PRODUCT_NAME = in.readString();
        OUTLET_ID = in.readString();
        PERCENTAGE = in.readString();
        checked = in.readString();
        isEducated = in.readString();
        educateData = in.readString();
    }

    /**
     * Uses getPRICE_NETTO, so a null price formats as zero. An empty or non-numeric value makes
     * parseDouble throw NumberFormatException. For instance, PRICE_NETTO "75000" parses to 75000.0
     * and is then formatted.
     */
    public String getPriceInString() {
        return formatRupiah(Double.parseDouble(getPRICE_NETTO()));
    }

    private String formatRupiah(Double price) {
        // Creates a fresh formatter on each call, fixed to the "in"/"ID" locale, so the symbol and
        // separators stay the same whatever locale the device uses.
        NumberFormat formatRupiah = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
        return formatRupiah.format(price);
    }

    /**
     * Android calls createFromParcel to rebuild an item through the Parcel constructor, and
     * newArray to size typed arrays for parcelled lists.
     */
    public static final Creator<TestEducate> CREATOR = new Creator<TestEducate>() {
        @Override
        public TestEducate createFromParcel(Parcel in) {
            return new TestEducate(in);
        }

        @Override
        public TestEducate[] newArray(int size) {
            return new TestEducate[size];
        }
    };

    public String getChecked() {
        // An unset flag reads as "false"; flags are text, so callers must compare strings.
        return checked == null ? "false" : checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getIsEducated() {
        return isEducated == null ? "false" : isEducated;
    }

    public void setIsEducated(String isEducated) {
        this.isEducated = isEducated;
    }

    public String getEducateData() {
        return educateData == null ? "false" : educateData;
    }

    public void setEducateData(String educateData) {
        this.educateData = educateData;
    }

    public String getPRODUCT_TYPE() {
        return PRODUCT_TYPE == null ? "" : PRODUCT_TYPE;
    }

    public void setPRODUCT_TYPE(String PRODUCT_TYPE) {
        this.PRODUCT_TYPE = PRODUCT_TYPE;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID == null ? "" : PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getPRODUCT_NAME() {
        return PRODUCT_NAME == null ? "" : PRODUCT_NAME;
    }

    public void setPRODUCT_NAME(String PRODUCT_NAME) {
        this.PRODUCT_NAME = PRODUCT_NAME;
    }

    public String getPRICE_NETTO() {
        // Defaults to "0" instead of "" so that getPriceInString has a parsable number when the
        // value is null.
        return PRICE_NETTO == null ? "0" : PRICE_NETTO;
    }

    public void setPRICE_NETTO(String PRICE_NETTO) {
        this.PRICE_NETTO = PRICE_NETTO;
    }

    public String getPERCENTAGE() {
        return PERCENTAGE == null ? "" : PERCENTAGE;
    }

    public void setPERCENTAGE(String PERCENTAGE) {
        this.PERCENTAGE = PERCENTAGE;
    }

    public String getOUTLET_ID() {
        return OUTLET_ID == null ? "" : OUTLET_ID;
    }

    public void setOUTLET_ID(String OUTLET_ID) {
        this.OUTLET_ID = OUTLET_ID;
    }

    public String getDISCOUNT_ID() {
        return DISCOUNT_ID == null ? "" : DISCOUNT_ID;
    }

    public void setDISCOUNT_ID(String DISCOUNT_ID) {
        this.DISCOUNT_ID = DISCOUNT_ID;
    }

    public String getCONTRACT_ID() {
        return CONTRACT_ID == null ? "" : CONTRACT_ID;
    }

    public void setCONTRACT_ID(String CONTRACT_ID) {
        this.CONTRACT_ID = CONTRACT_ID;
    }

    public String getTEST_ID() {
        return TEST_ID == null ? "" : TEST_ID;
    }

    public void setTEST_ID(String TEST_ID) {
        this.TEST_ID = TEST_ID;
    }

    public String getPANEL_ID() {
        return PANEL_ID == null ? "" : PANEL_ID;
    }

    public void setPANEL_ID(String PANEL_ID) {
        this.PANEL_ID = PANEL_ID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(PRODUCT_TYPE);
        parcel.writeString(DISCOUNT_ID);
        parcel.writeString(PRICE_NETTO);
        parcel.writeString(CONTRACT_ID);
        parcel.writeString(TEST_ID);
        parcel.writeString(PANEL_ID);
        parcel.writeString(PRODUCT_ID);
        parcel.writeString(PRODUCT_NAME);
        parcel.writeString(OUTLET_ID);
        parcel.writeString(PERCENTAGE);
        parcel.writeString(checked);
        parcel.writeString(isEducated);
        parcel.writeString(educateData);
    }
}
