/*
 * Holds one outlet record parsed by Gson from upper-case keys: its id, name, coordinates and
 * radius, plus CEK_STATUS, MESSAGE and STATUS_CODE fields that report a request's outcome.
 * Coordinates and radius are kept as strings, so callers parse them. Getters return "" for a
 * missing value, except getRadius and getSTATUS_CODE.
 */
package com.elvarix.prodiahomeservicev2.model;

import com.google.gson.annotations.SerializedName;

public class Outlet {
    @SerializedName("OUTLET_ID")
    private String outletId;

    @SerializedName("OUTLET_NAME")
    private String outletName;

    @SerializedName("LATITUDE")
    private String latitude;

    @SerializedName("LONGITUDE")
    private String longitude;

    @SerializedName("RADIUS")
    private String radius;

    /**
     * Unlike the outlet fields, these three are public, so code reading them directly sees null
     * where the getters would give "".
     */
    @SerializedName("CEK_STATUS")
    public String cekStatus;

    @SerializedName("MESSAGE")
    public String message;

    @SerializedName("STATUS_CODE")
    public String STATUS_CODE;

    public void setCekStatus(String cekStatus) {
        this.cekStatus = cekStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSTATUS_CODE(String STATUS_CODE) {
        this.STATUS_CODE = STATUS_CODE;
    }

    public String getCekStatus() {
        String output = "";
        if (cekStatus != null){
            output = cekStatus;
        }
        return output;
    }

    public String getMessage() {
        String output = "";
        if (message != null){
            output = message;
        }
        return output;
    }

    /**
     * Returned as stored, so null when STATUS_CODE is missing.
     */
    public String getSTATUS_CODE() {
        return STATUS_CODE;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }


    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getOutletId() {
        String output = "";
        if (outletId != null) {
            output = outletId;
        }
        return output;
    }

    /**
     * A missing RADIUS yields "5" rather than "", so a caller parsing the radius as a number gets
     * 5 instead of a NumberFormatException.
     */
    public String getRadius() {
        String output = "5";
        if (radius != null) {
            output = radius;
        }
        return output;
    }

    public String getLongitude() {
        String output = "";
        if (longitude != null) {
            output = longitude;
        }
        return output;
    }

    public String getLatitude() {
        String output = "";
        if (latitude != null) {
            output = latitude;
        }
        return output;
    }

    public String getOutletName() {
        String output = "";
        if (outletName != null) {
            output = outletName;
        }
        return output;
    }
}
