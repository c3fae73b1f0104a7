/*
 * Holds a version-check result as four strings and exposes two of them as booleans. The public
 * no-argument constructor runs the field initializers, so when Gson fills an instance, any key
 * missing from the JSON keeps its default: an empty URL, no update, no forced update and version
 * 1.0.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class CheckAppVersion implements Serializable {
    @SerializedName("APP_DOWNLOAD_URL")
    private String APP_DOWNLOAD_URL = "";
    @SerializedName("UPDATE_AVAILABLE")
    private String UPDATE_AVAILABLE = "FALSE";
    @SerializedName("FORCE_UPDATE")
    private String FORCE_UPDATE = "FALSE";
    @SerializedName("LATEST_VERSION")
    private String LATEST_VERSION = "1.0";

    public CheckAppVersion() {
    }

    public String getAPP_DOWNLOAD_URL() {
        return APP_DOWNLOAD_URL;
    }

    public String getFORCE_UPDATE() {
        return FORCE_UPDATE;
    }

    /**
     * Lower-cases with Locale.ROOT so the result does not depend on the default locale; "TRUE",
     * "True" and "true" all give true, while "1" or "yes" give false.
     */
    public Boolean getForceUpdate() {
        return getFORCE_UPDATE().toLowerCase(Locale.ROOT).equals("true");
    }

    public String getLATEST_VERSION() {
        return LATEST_VERSION;
    }

    public String getUPDATE_AVAILABLE() {
        return UPDATE_AVAILABLE;
    }

    /**
     * Uses the same case-insensitive rule as getForceUpdate.
     */
    public Boolean getUpdateAvailable() {
        return getUPDATE_AVAILABLE().toLowerCase(Locale.ROOT).equals("true");
    }

    public void setAPP_DOWNLOAD_URL(String APP_DOWNLOAD_URL) {
        this.APP_DOWNLOAD_URL = APP_DOWNLOAD_URL;
    }

    public void setFORCE_UPDATE(String FORCE_UPDATE) {
        this.FORCE_UPDATE = FORCE_UPDATE;
    }

    public void setLATEST_VERSION(String LATEST_VERSION) {
        this.LATEST_VERSION = LATEST_VERSION;
    }

    public void setUPDATE_AVAILABLE(String UPDATE_AVAILABLE) {
        this.UPDATE_AVAILABLE = UPDATE_AVAILABLE;
    }
}
