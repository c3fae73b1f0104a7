/*
 * Holds one entry of the RESPONSE1 list in DetailTestResponse. It has three strings that Gson
 * reads from the BENEFIT, PANEL_DESC and TEST_DESC keys. Each getter returns an empty string in
 * place of null, so callers can use the result without a null check.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DetailTest1 implements Serializable {
    @SerializedName("BENEFIT")
    public String BENEFIT ;

    @SerializedName("PANEL_DESC")
    public String PANEL_DESC ;

    @SerializedName("TEST_DESC")
    public String TEST_DESC;

    public String getBENEFIT() {
        return BENEFIT != null ? BENEFIT : "";
    }

    public void setBENEFIT(String BENEFIT) {
        this.BENEFIT = BENEFIT;
    }

    public String getPANEL_DESC() {
        return PANEL_DESC != null ? PANEL_DESC : "";
    }

    public void setPANEL_DESC(String PANEL_DESC) {
        this.PANEL_DESC = PANEL_DESC;
    }

    public String getTEST_DESC() {
        return TEST_DESC != null ? TEST_DESC : "";
    }

    public void setTEST_DESC(String TEST_DESC) {
        this.TEST_DESC = TEST_DESC;
    }
}
