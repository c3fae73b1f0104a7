/*
 * Gson binding for one reason, pairing a REASON_ID with its REASON text. Both getters turn a
 * missing or null value into "" so callers never see null.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Reason implements Serializable {

	@SerializedName("REASON_ID")
	private String reasonId;

	@SerializedName("REASON")
	private String reason;

	public String getReason() {
		return reason == null ? "" : reason;
	}

	public String getReasonId() {
		return reasonId == null ? "" : reasonId;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setReasonId(String reasonId) {
		this.reasonId = reasonId;
	}
}
