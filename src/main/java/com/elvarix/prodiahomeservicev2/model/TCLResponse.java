/*
 * Holds hsId, outletId, userUpdate, questionId, answerId and note as plain strings with no Gson
 * annotations.
 */
package com.elvarix.prodiahomeservicev2.model;

public class TCLResponse {

	private String hsId;

	private String outletId;

	private String userUpdate;

	private String questionId;

	private String answerId;

	private String note;

	/**
	 * getAnswerId, getQuestionId and getUserUpdate return null as stored, while getHsId, getNote
	 * and getOutletId substitute "". Check the first three for null before use.
	 */
	public String getAnswerId() {
		return answerId;
	}

	public String getHsId() {
		return hsId == null ? "" : hsId;
	}

	public String getNote() {
		return note == null ? "" : note;
	}

	public String getOutletId() {
		return outletId == null ? "" : outletId;
	}

	public String getQuestionId() {
		return questionId;
	}

	public String getUserUpdate() {
		return userUpdate;
	}

	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}

	public void setHsId(String hsId) {
		this.hsId = hsId;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOutletId(String outletId) {
		this.outletId = outletId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public void setUserUpdate(String userUpdate) {
		this.userUpdate = userUpdate;
	}
}
