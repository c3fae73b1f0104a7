/*
 * Latitude and longitude that Gson reads from the LATITUDE and LONGITUDE keys and keeps as
 * strings. Each getter returns "" when its key is absent, so a caller that parses them as numbers
 * must handle empty text.
 */
package com.elvarix.prodiahomeservicev2.model;

import com.google.gson.annotations.SerializedName;

public class UserLocation {

    @SerializedName("LATITUDE")
    public String latitude;

    @SerializedName("LONGITUDE")
    public String longitude;

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
