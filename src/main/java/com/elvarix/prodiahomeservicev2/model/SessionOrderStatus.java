/*
 * Holds an hs_id with a status_from and status_to pair as plain strings, without Gson annotations.
 * Each getter returns "" for null, so an unset value compares as empty.
 */
package com.elvarix.prodiahomeservicev2.model;

public class SessionOrderStatus {

	private String hs_id;

	private String status_from;

	private String status_to;

	public String getHs_id() {
		return hs_id == null ? "" : hs_id;
	}

	public String getStatus_from() {
		return status_from == null ? "" : status_from;
	}

	public String getStatus_to() {
		return status_to == null ? "" : status_to;
	}

	public void setHs_id(String hs_id) {
		this.hs_id = hs_id;
	}

	public void setStatus_from(String status_from) {
		this.status_from = status_from;
	}

	public void setStatus_to(String status_to) {
		this.status_to = status_to;
	}
}
