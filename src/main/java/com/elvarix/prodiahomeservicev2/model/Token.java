/*
 * One token entry that Gson parses from the TOKEN, EXP, MESSAGE and CEK_STATUS keys. The getters
 * return "" for any absent key, and status turns CEK_STATUS into a boolean.
 */
package com.elvarix.prodiahomeservicev2.model;

import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("TOKEN")
    public String token;

    @SerializedName("EXP")
    public String exp;

    @SerializedName("MESSAGE")
    public String message;

    @SerializedName("CEK_STATUS")
    public String cekStatus;

    /**
     * Compares the raw field with "SUCCESS" case-sensitively, so "success" or "Success" counts as
     * false.
     */
    public Boolean status() {
        return cekStatus.equals("SUCCESS");
    }

    public String getCekStatus() {
        return cekStatus == null ? "" : cekStatus;
    }

    public void setCekStatus(String cekStatus) {
        this.cekStatus = cekStatus;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExp() {
        return exp == null ? "" : exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
