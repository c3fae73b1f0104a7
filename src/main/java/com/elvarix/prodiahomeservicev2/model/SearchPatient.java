/*
 * Gson binding for one patient match in the RESPONSE2 array of SearchPatientResponse. Some fields
 * differ from their JSON keys: ID fills PATIENT_ID and NAME fills PATIENT_NAME. Every getter
 * returns "" in place of null, so callers can read any field without a null check.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SearchPatient implements Serializable {

	/**
	 * Gson reads and writes this field under the key ID, so a payload that sends PATIENT_ID leaves
	 * it null, and getPATIENT_ID then returns "".
	 */
	@SerializedName("ID")
	private String PATIENT_ID;

	@SerializedName("TITLE")
	private String TITLE;

	@SerializedName("NAME")
	private String PATIENT_NAME;

	@SerializedName("DOB")
	private String DOB;

	/**
	 * HP and PHONE come from separate keys and are stored and returned independently; neither
	 * getter falls back to the other.
	 */
	@SerializedName("HP")
	private String HP;

	@SerializedName("PHONE")
	private String PHONE;

	@SerializedName("ADDRESS")
	private String ADDRESS;

	@SerializedName("ADDRESS_DETAIL")
	private String ADDRESS_DETAIL;

	@SerializedName("NOTE")
	private String NOTE;

	public String getADDRESS() {
		return ADDRESS == null ? "" : ADDRESS;
	}

	public String getADDRESS_DETAIL() {
		return ADDRESS_DETAIL == null ? "" : ADDRESS_DETAIL;
	}

	public String getDOB() {
		return DOB == null ? "" : DOB;
	}

	public String getHP() {
		return HP == null ? "" : HP;
	}

	public String getNOTE() {
		return NOTE == null ? "" : NOTE;
	}

	public String getPATIENT_ID() {
		return PATIENT_ID == null ? "" : PATIENT_ID;
	}

	public String getPATIENT_NAME() {
		return PATIENT_NAME == null ? "" : PATIENT_NAME;
	}

	public String getPHONE() {
		return PHONE == null ? "" : PHONE;
	}

	public String getTITLE() {
		return TITLE == null ? "" : TITLE;
	}

	public void setADDRESS(String ADDRESS) {
		this.ADDRESS = ADDRESS;
	}

	public void setADDRESS_DETAIL(String ADDRESS_DETAIL) {
		this.ADDRESS_DETAIL = ADDRESS_DETAIL;
	}

	public void setDOB(String DOB) {
		this.DOB = DOB;
	}

	public void setHP(String HP) {
		this.HP = HP;
	}

	public void setNOTE(String NOTE) {
		this.NOTE = NOTE;
	}

	/**
	 * Setters store null as given, and the matching getter still turns it into "".
	 */
	public void setPATIENT_ID(String PATIENT_ID) {
		this.PATIENT_ID = PATIENT_ID;
	}

	public void setPATIENT_NAME(String PATIENT_NAME) {
		this.PATIENT_NAME = PATIENT_NAME;
	}

	public void setPHONE(String PHONE) {
		this.PHONE = PHONE;
	}

	public void setTITLE(String TITLE) {
		this.TITLE = TITLE;
	}
}
