/*
 * Carries twenty string parameters, P1 through P20, that Gson maps to JSON keys of the same
 * upper-case names. Every field is public and also has a getter and setter, so direct assignment
 * and the setters write the same storage and either style can fill a request. Nothing is validated
 * or defaulted: an unset slot stays null, and with Gson's default settings a null field is left
 * out of the serialized JSON rather than written as null.
 */
package com.elvarix.prodiahomeservicev2.model;

import com.google.gson.annotations.SerializedName;

public class ApiRequest {

    /**
     * Each annotation fixes the JSON key, so renaming a Java field leaves the wire format
     * unchanged, while editing an annotation string changes the key that is written or read for
     * that slot.
     */
    @SerializedName("P1")
    public String P1;
    @SerializedName("P2")
    public String P2;
    @SerializedName("P3")
    public String P3;
    @SerializedName("P4")
    public String P4;
    @SerializedName("P5")
    public String P5;
    @SerializedName("P6")
    public String P6;
    @SerializedName("P7")
    public String P7;
    @SerializedName("P8")
    public String P8;
    @SerializedName("P9")
    public String P9;
    @SerializedName("P10")
    public String P10;
    @SerializedName("P11")
    public String P11;
    @SerializedName("P12")
    public String P12;
    @SerializedName("P13")
    public String P13;
    @SerializedName("P14")
    public String P14;
    @SerializedName("P15")
    public String P15;
    @SerializedName("P16")
    public String P16;
    @SerializedName("P17")
    public String P17;
    @SerializedName("P18")
    public String P18;
    @SerializedName("P19")
    public String P19;
    @SerializedName("P20")
    public String P20;


    /**
     * Getters return the stored value unchanged, null included, unlike several other models here
     * that substitute an empty string, so callers must null-check before calling string methods on
     * the result.
     */
    public String getP1() {
        return P1;
    }

    public String getP2() {
        return P2;
    }

    public String getP3() {
        return P3;
    }

    public String getP4() {
        return P4;
    }

    public String getP5() {
        return P5;
    }

    public String getP6() {
        return P6;
    }

    public String getP7() {
        return P7;
    }

    public String getP8() {
        return P8;
    }

    public String getP9() {
        return P9;
    }

    public String getP10() {
        return P10;
    }

    public String getP11() {
        return P11;
    }

    public String getP12() {
        return P12;
    }

    public String getP13() {
        return P13;
    }

    public String getP14() {
        return P14;
    }

    public String getP15() {
        return P15;
    }

    public String getP16() {
        return P16;
    }

    public String getP17() {
        return P17;
    }

    public String getP18() {
        return P18;
    }

    public String getP19() {
        return P19;
    }

    public String getP20() {
        return P20;
    }

    /**
     * Setters accept null and overwrite without checks, and there is no bulk reset, so a reused
     * request keeps every slot that was not explicitly overwritten.
     */
    public void setP1(String p1) {
        this.P1 = p1;
    }

    public void setP2(String p2) {
        this.P2 = p2;
    }

    public void setP3(String p3) {
        this.P3 = p3;
    }

    public void setP4(String p4) {
        this.P4 = p4;
    }

    public void setP5(String p5) {
        this.P5 = p5;
    }

    public void setP6(String p6) {
        this.P6 = p6;
    }

    public void setP7(String p7) {
        this.P7 = p7;
    }

    public void setP8(String p8) {
        this.P8 = p8;
    }

    public void setP9(String p9) {
        this.P9 = p9;
    }

    public void setP10(String p10) {
        this.P10 = p10;
    }

    public void setP11(String p11) {
        this.P11 = p11;
    }

    public void setP12(String p12) {
        this.P12 = p12;
    }

    public void setP13(String p13) {
        this.P13 = p13;
    }

    public void setP14(String p14) {
        this.P14 = p14;
    }

    public void setP15(String p15) {
        this.P15 = p15;
    }

    public void setP16(String p16) {
        this.P16 = p16;
    }

    public void setP17(String p17) {
        this.P17 = p17;
    }

    public void setP18(String p18) {
        this.P18 = p18;
    }

    public void setP19(String p19) {
        this.P19 = p19;
    }

    public void setP20(String p20) {
        this.P20 = p20;
    }
}
