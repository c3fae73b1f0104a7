/*
 * Gson binding for the status entry that other replies carry in their RESPONSE1 array. It holds
 * CEK_STATUS, STATUS_CODE, MESSAGE and two V_REG values.
 */
package com.elvarix.prodiahomeservicev2.model;

import com.google.gson.annotations.SerializedName;

public class Response {

	@SerializedName("CEK_STATUS")
	public String cekStatus;

	@SerializedName("STATUS_CODE")
	public String STATUS_CODE;

	@SerializedName("MESSAGE")
	public String message;

	@SerializedName("V_REG")
	public String V_REG;

	@SerializedName("V_REG2")
	public String V_REG2;

	/**
	 * getCekStatus, getMessage and getSTATUS_CODE return "" for null, so callers can compare them
	 * without a null check. getV_REG and getV_REG2 pass null through unchanged.
	 */
	public String getCekStatus() {
		return cekStatus == null ? "" : cekStatus;
	}

	public String getMessage() {
		return message == null ? "" : message;
	}

	public String getSTATUS_CODE() {
		return STATUS_CODE == null ? "" : STATUS_CODE;
	}

	public String getV_REG() {
		return V_REG;
	}

	public String getV_REG2() {
		return V_REG2;
	}

	public void setCekStatus(String cekStatus) {
		this.cekStatus = cekStatus;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSTATUS_CODE(String STATUS_CODE) {
		this.STATUS_CODE = STATUS_CODE;
	}

	public void setV_REG(String v_REG) {
		this.V_REG = v_REG;
	}

	public void setV_REG2(String v_REG2) {
		this.V_REG2 = v_REG2;
	}
}
