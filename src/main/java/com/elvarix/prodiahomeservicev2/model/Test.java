/*
 * Holds one orderable test row, with its prices, ids and selection flags kept as strings, and
 * carries it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * handle the fourteen fields in one fixed order, and CREATOR calls that constructor when a parcel
 * is unpacked. Getters replace null with a default, so they never return null: "0" for the two
 * amounts, "false" for the three flags and "" for the rest. The price and net text getters parse
 * those amounts as doubles and format them as Indonesian rupiah through formatRupiah.
 */
package com.elvarix.prodiahomeservicev2.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.NumberFormat;
import java.util.Locale;

public class Test implements Parcelable {

    /**
     * Reads NET through getNET, so a null NET becomes "0" and formats as zero rupiah. An empty or
     * non-numeric NET makes parseDouble throw NumberFormatException. For example, NET "150000"
     * parses to 150000.0 before it is formatted.
     */
    public String getNetInString() {
        return formatRupiah(Double.parseDouble(getNET()));
    }

    /**
     * PRICE falls back to "0" like NET. A non-numeric PRICE throws NumberFormatException.
     */
    public String getPriceInString() {
        return formatRupiah(Double.parseDouble(getPRICE()));
    }

    /**
     * Builds a new currency formatter for language "in" and country "ID" on each call. That locale
     * decides the currency symbol, grouping and decimal separators, so the output does not follow
     * the device locale.
     */
    private String formatRupiah(Double price) {
        NumberFormat formatRupiah = NumberFormat.getCurrencyInstance(new Locale("in", "ID"));
        return formatRupiah.format(price);
    }

    private String HS_ID;

    private String DISCOUNT_ID;

    private String PRICE;

    private String TEST_NAME;

    private String CONTRACT_ID;

    private String TEST_ID;

    private String PANEL_ID;

    private String NET;

    private String PERCENTAGE;

    private String PPN;

    private String checked;

    private String isEducated;

    private String educateData;

    private String productType;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel strings carry no
     * names, so reordering or adding a field on one side only shifts every later value into the
     * wrong field. A null written by writeToParcel comes back as null here.
     */
    public Test( Parcel in) {
        HS_ID = in.readString();
        DISCOUNT_ID = in.readString();
        PRICE = in.readString();
        TEST_NAME = in.readString();
        CONTRACT_ID = in.readString();
        TEST_ID = in.readString();
        PANEL_ID = in.readString();
        NET = in.readString();
        PERCENTAGE = in.readString();
        PPN = in.readString();
        checked = in.readString();
        isEducated = in.readString();
        educateData = in.readString();
        productType = in.readString();
    }

    /**
     * Stores each argument as given, nulls included; defaults are applied only when the getters
     * read the fields.
     */
    public Test(String hsId,
                String discountId,
                String price,
                String testName,
                String contractId,
                String testId,
                String panelId,
                String net,
                String percentage,
                String ppn,
                String checked,
                String isEducated,
                String educateData,
                String productType) {
        this.HS_ID = hsId;
        this.DISCOUNT_ID = discountId;
        this.PRICE = price;
        this.TEST_NAME = testName;
        this.CONTRACT_ID = contractId;
        this.TEST_ID = testId;
        this.PANEL_ID = panelId;
        this.NET = net;
        this.PERCENTAGE = percentage;
        this.PPN = ppn;
        this.checked = checked;
        this.isEducated = isEducated;
        this.educateData = educateData;
        this.productType = productType;
    }

    /**
     * Lets Android rebuild a Test from a parcel through the Parcel constructor, and allocate typed
     * arrays when a list of tests is unpacked.
     */
    public static final Creator<Test> CREATOR = new Creator<Test>() {
        @Override
        public Test createFromParcel(Parcel in) {
            return new Test(in);
        }

        @Override
        public Test[] newArray(int size) {
            return new Test[size];
        }
    };

    public String getChecked() {
        // A missing flag reads as the string "false"; the flag stays a string, so callers compare
        // text rather than booleans.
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

    public String getProductType() {
        return productType == null ? "" : productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getHS_ID() {
        return HS_ID == null ? "" : HS_ID;
    }

    public void setHS_ID(String HS_ID) {
        this.HS_ID = HS_ID;
    }

    public String getDISCOUNT_ID() {
        return DISCOUNT_ID == null ? "" : DISCOUNT_ID;
    }

    public void setDISCOUNT_ID(String DISCOUNT_ID) {
        this.DISCOUNT_ID = DISCOUNT_ID;
    }

    public String getPRICE() {
        // Defaults to "0" rather than "" so that getPriceInString can parse it when no price was
        // set.
        return PRICE == null ? "0" : PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    public String getTEST_NAME() {
        return TEST_NAME == null ? "" : TEST_NAME;
    }

    public void setTEST_NAME(String TEST_NAME) {
        this.TEST_NAME = TEST_NAME;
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

    /**
     * Follows the same parsing rule as getNetInString: null gives 0.0, while "" or other
     * non-numeric text throws NumberFormatException.
     */
    public Double getNet() {
        return Double.valueOf(getNET());
    }

    public String getNET() {
        return NET == null ? "0" : NET;
    }

    public void setNET(String NET) {
        this.NET = NET;
    }

    public String getPERCENTAGE() {
        return PERCENTAGE == null ? "" : PERCENTAGE;
    }

    public void setPERCENTAGE(String PERCENTAGE) {
        this.PERCENTAGE = PERCENTAGE;
    }

    public String getPPN() {
        return PPN == null ? "" : PPN;
    }

    public void setPPN(String PPN) {
        this.PPN = PPN;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(HS_ID);
        dest.writeString(DISCOUNT_ID);
        dest.writeString(PRICE);
        dest.writeString(TEST_NAME);
        dest.writeString(CONTRACT_ID);
        dest.writeString(TEST_ID);
        dest.writeString(PANEL_ID);
        dest.writeString(NET);
        dest.writeString(PERCENTAGE);
        dest.writeString(PPN);
        dest.writeString(checked);
        dest.writeString(isEducated);
        dest.writeString(educateData);
        dest.writeString(productType);
    }
}
