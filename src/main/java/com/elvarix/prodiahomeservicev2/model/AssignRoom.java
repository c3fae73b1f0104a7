/*
 * Holds a status string and a message that Gson reads from the CEK_STATUS and MESSAGE keys; both
 * getters return an empty string in place of null.
 */
package com.elvarix.prodiahomeservicev2.model;

import com.google.gson.annotations.SerializedName;

public class AssignRoom {
    @SerializedName("CEK_STATUS")
    public String cekStatus;
    @SerializedName("MESSAGE")
    public String message;

    /**
     * status() reads the field directly rather than this getter, and there a null and an empty
     * string both give false.
     */
    public String getCekStatus() {
        return cekStatus == null ? "" : cekStatus;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setCekStatus(String cekStatus) {
        this.cekStatus = cekStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * True only for an exact, case-sensitive "SUCCESS"; "success" and a missing status give false.
     */
    public Boolean status() {
        return "SUCCESS".equals(cekStatus);
    }
}
