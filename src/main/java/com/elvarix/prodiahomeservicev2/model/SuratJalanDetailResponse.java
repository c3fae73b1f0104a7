/*
 * Gson binding for a reply with Response status entries under RESPONSE1 and SuratJalanDetail
 * entries under RESPONSE2.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SuratJalanDetailResponse {

	@SerializedName("RESPONSE1")
	public ArrayList<Response> response1;

	@SerializedName("RESPONSE2")
	public ArrayList<SuratJalanDetail> suratJalans;

	public ArrayList<Response> getResponse1() {
		return response1 == null ? new ArrayList<>() : response1;
	}

	/**
	 * Returns a new empty list when RESPONSE2 is missing, so callers can iterate or call isEmpty
	 * without a null test. Items inside still need their own null checks.
	 */
	public ArrayList<SuratJalanDetail> getSuratJalans() {
		return suratJalans == null ? new ArrayList<>() : suratJalans;
	}

	public void setResponse1(ArrayList<Response> response1) {
		this.response1 = response1;
	}

	public void setSuratJalans(ArrayList<SuratJalanDetail> suratJalans) {
		this.suratJalans = suratJalans;
	}
}
