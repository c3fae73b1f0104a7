package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import ua.b_2;

public class Reason implements Serializable {

	@b_2("REASON_ID")
	private String reasonId;

	@b_2("REASON")
	private String reason;

	/**
	 * Both getters turn a null field into "", so callers can show or compare the values without
	 * null checks.
	 */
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
