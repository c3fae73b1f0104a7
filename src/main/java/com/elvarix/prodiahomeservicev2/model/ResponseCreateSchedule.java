package com.elvarix.prodiahomeservicev2.model;

import com.google.gson.annotations.SerializedName;

/**
 * The status entry of CreateScheduleResponse: like Response, with the new order ids under
 * PARENT_HS_ID and CHILD_HS_ID.
 */
public class ResponseCreateSchedule {

	@SerializedName("CEK_STATUS")
	public String cekStatus;

	@SerializedName("STATUS_CODE")
	public String STATUS_CODE;

	@SerializedName("MESSAGE")
	public String message;

	@SerializedName("PARENT_HS_ID")
	public String parentHsId;

	@SerializedName("CHILD_HS_ID")
	public String childHsId;

	public String getCekStatus() {
		return cekStatus == null ? "" : cekStatus;
	}

	public String getMessage() {
		return message == null ? "" : message;
	}

	public String getSTATUS_CODE() {
		return STATUS_CODE == null ? "" : STATUS_CODE;
	}

	/**
	 * getParentHsId and getChildHsId may return null, while the other getters return "" for null.
	 */
	public String getParentHsId() {
		return parentHsId;
	}

	public String getChildHsId() {
		return childHsId;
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

	public void setParentHsId(String parentHsId) {
		this.parentHsId = parentHsId;
	}

	public void setChildHsId(String childHsId) {
		this.childHsId = childHsId;
	}
}
