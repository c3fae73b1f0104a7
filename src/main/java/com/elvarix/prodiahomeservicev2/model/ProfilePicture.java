/*
 * Gson binding for one RESPONSE1 entry of ProfilePictureResponse, holding a CEK_STATUS value and a
 * PIC string.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ProfilePicture implements Serializable {

	@SerializedName("CEK_STATUS")
	private String status = "";

	@SerializedName("PIC")
	private String pic = "";

	/**
	 * Returns "" when a JSON null or setPic(null) has replaced the "" initializer; getStatus has
	 * no such guard.
	 */
	public String getPic() {
		return pic == null ? "" : pic;
	}

	public String getStatus() {
		return status;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
