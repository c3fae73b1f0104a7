package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import ua.b_2;

public class ProfilePicture implements Serializable {

	@b_2("CEK_STATUS")
	private String status = "";

	@b_2("PIC")
	private String pic = "";

	/**
	 * Never returns null, unlike getStatus, which returns whatever was set, null included.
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
