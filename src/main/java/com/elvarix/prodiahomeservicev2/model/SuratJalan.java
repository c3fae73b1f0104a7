/*
 * Gson binding for one RESPONSE2 entry of SuratJalanResponse, holding HS_ID, FILE_URL, a
 * SCHEDULED_DATE read into DATE and a PATIENT_NAME read into NAME.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SuratJalan implements Serializable {

	@SerializedName("HS_ID")
	private String HS_ID;

	@SerializedName("FILE_URL")
	private String FILE_URL;

	/**
	 * Bound to the JSON key SCHEDULED_DATE, not DATE, so a payload that uses DATE leaves this null
	 * and getDATE returns "".
	 */
	@SerializedName("SCHEDULED_DATE")
	private String DATE;

	@SerializedName("PATIENT_NAME")
	private String NAME;

	public String getDATE() {
		return DATE == null ? "" : DATE;
	}

	public String getFILE_URL() {
		return FILE_URL == null ? "" : FILE_URL;
	}

	public String getHS_ID() {
		return HS_ID == null ? "" : HS_ID;
	}

	public String getNAME() {
		return NAME == null ? "" : NAME;
	}

	public void setDATE(String DATE) {
		this.DATE = DATE;
	}

	public void setFILE_URL(String FILE_URL) {
		this.FILE_URL = FILE_URL;
	}

	public void setHS_ID(String HS_ID) {
		this.HS_ID = HS_ID;
	}

	public void setNAME(String NAME) {
		this.NAME = NAME;
	}
}
