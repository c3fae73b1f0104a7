/*
 * Receives login response fields from JSON through Gson, which maps the snake_case keys onto the
 * fields. It is Serializable, so the whole object can be stored or passed as one value.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class LoginResponse implements Serializable {


    @SerializedName("cn")
    private String cn;

    @SerializedName("dept")
    private String dept;

    /**
     * exp and iat are boxed Long values with no getter or setter in this class, and they stay null
     * when the JSON lacks those keys.
     */
    @SerializedName("exp")
    private Long exp;

    @SerializedName("iat")
    private Long iat;

    @SerializedName("officer_id")
    private String officerId;

    @SerializedName("officer_name")
    private String officerName;

    @SerializedName("profile_pic")
    private String profPic;

    @SerializedName("title")
    private String title;

    /**
     * Each String getter turns a missing value into an empty string, so callers get "" rather than
     * null, while the setters store null as given.
     */
    public String getCn() {
        return cn == null ? "" : cn;
    }

    public String getDept() {
        return dept == null ? "" : dept;
    }

    public String getOfficerId() {
        return officerId == null ? "" : officerId;
    }

    public String getOfficerName() {
        return officerName == null ? "" : officerName;
    }

    public String getProfPic() {
        return profPic == null ? "" : profPic;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setOfficerId(String officerId) {
        this.officerId = officerId;
    }

    public void setOfficerName(String officerName) {
        this.officerName = officerName;
    }

    public void setProfPic(String profPic) {
        this.profPic = profPic;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
