/*
 * Holds a request parameter set under the keys ACTION, APPID, PARAMIN, PARAMOUT and TYPE, all
 * strings. The fields are public and also have plain getters and setters that neither check nor
 * default values, so a getter returns null for any key that was not set.
 */
package com.elvarix.prodiahomeservicev2.model;

import com.google.gson.annotations.SerializedName;

public class Param1 {
    @SerializedName("ACTION")
    public String action;

    @SerializedName("APPID")
    public String appId;

    @SerializedName("PARAMIN")
    public String paramIn;

    @SerializedName("PARAMOUT")
    public String paramOut;

    @SerializedName("TYPE")
    public String type;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getParamIn() {
        return paramIn;
    }

    public void setParamIn(String paramIn) {
        this.paramIn = paramIn;
    }

    public String getParamOut() {
        return paramOut;
    }

    public void setParamOut(String paramOut) {
        this.paramOut = paramOut;
    }
}
