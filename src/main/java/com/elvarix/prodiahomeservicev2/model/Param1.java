package com.elvarix.prodiahomeservicev2.model;

import ua.b_2;

/**
 * Fields are public and getters return them raw, with no empty-string fallback, so unset values
 * read back as null.
 */
public class Param1 {
    @b_2("ACTION")
    public String action;

    @b_2("APPID")
    public String appId;

    @b_2("PARAMIN")
    public String paramIn;

    @b_2("PARAMOUT")
    public String paramOut;

    @b_2("TYPE")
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
