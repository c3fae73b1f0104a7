/*
 * Carries the status fields of a reply: CEK_STATUS, MESSAGE, STATUS and STATUS_CODE. Unlike most
 * models here, its getters return null for absent keys. The exception is message, which the
 * constructor sets to an empty string and which has no setter.
 */
package com.elvarix.prodiahomeservicev2.model;

import com.google.gson.annotations.SerializedName;

public class GeneralData {

    @SerializedName("CEK_STATUS")
    private String checkStatus;

    @SerializedName("MESSAGE")
    private final String message;

    @SerializedName("STATUS")
    private String status;

    @SerializedName("STATUS_CODE")
    private String statusCode;

    public GeneralData() {
        this.message = "";
    }

    public final String getCheckStatus() {
        return this.checkStatus;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getStatusCode() {
        return this.statusCode;
    }

    public final void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
