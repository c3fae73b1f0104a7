/*
 * Gson binding for one RESPONSE2 entry of SuratJalanDetailResponse. It holds HS_ID, SAMPLING_HOUR,
 * two date and hour pairs, two TEMP values and a FILE_URL, each under a key equal to its field
 * name.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SuratJalanDetail implements Serializable {

	@SerializedName("HS_ID")
	private String HS_ID;

	@SerializedName("SAMPLING_HOUR")
	private String SAMPLING_HOUR;

	/**
	 * DATE_1 with HOUR_1 and DATE_2 with HOUR_2 are kept as separate strings; nothing here
	 * combines, parses or compares them.
	 */
	@SerializedName("DATE_1")
	private String DATE_1;

	@SerializedName("HOUR_1")
	private String HOUR_1;

	@SerializedName("DATE_2")
	private String DATE_2;

	@SerializedName("HOUR_2")
	private String HOUR_2;

	/**
	 * TEMP_1 and TEMP_2 are plain strings, so any numeric use needs parsing by the caller.
	 */
	@SerializedName("TEMP_1")
	private String TEMP_1;

	@SerializedName("TEMP_2")
	private String TEMP_2;

	@SerializedName("FILE_URL")
	private String FILE_URL;

	/**
	 * Unlike SuratJalan, none of these getters guard against null, so a key missing from the reply
	 * comes back as null and callers must check before use.
	 */
	public String getDATE_1() {
		return DATE_1;
	}

	public String getDATE_2() {
		return DATE_2;
	}

	public String getFILE_URL() {
		return FILE_URL;
	}

	public String getHOUR_1() {
		return HOUR_1;
	}

	public String getHOUR_2() {
		return HOUR_2;
	}

	public String getHS_ID() {
		return HS_ID;
	}

	public String getSAMPLING_HOUR() {
		return SAMPLING_HOUR;
	}

	public String getTEMP_1() {
		return TEMP_1;
	}

	public String getTEMP_2() {
		return TEMP_2;
	}

	public void setDATE_1(String DATE_1) {
		this.DATE_1 = DATE_1;
	}

	public void setDATE_2(String DATE_2) {
		this.DATE_2 = DATE_2;
	}

	public void setFILE_URL(String FILE_URL) {
		this.FILE_URL = FILE_URL;
	}

	public void setHOUR_1(String HOUR_1) {
		this.HOUR_1 = HOUR_1;
	}

	public void setHOUR_2(String HOUR_2) {
		this.HOUR_2 = HOUR_2;
	}

	public void setHS_ID(String HS_ID) {
		this.HS_ID = HS_ID;
	}

	public void setSAMPLING_HOUR(String SAMPLING_HOUR) {
		this.SAMPLING_HOUR = SAMPLING_HOUR;
	}

	public void setTEMP_1(String TEMP_1) {
		this.TEMP_1 = TEMP_1;
	}

	public void setTEMP_2(String TEMP_2) {
		this.TEMP_2 = TEMP_2;
	}
}
