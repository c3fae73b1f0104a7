/*
 * Gson binding for a reply with Response status entries under RESPONSE1 and SuratJalan entries
 * under RESPONSE2; unlike SuratJalanDetailResponse, it implements Serializable. Both getters
 * return a new empty list for a missing array, and that list is not stored back, so changes to it
 * are lost.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SuratJalanResponse implements Serializable {

	@SerializedName("RESPONSE1")
	public ArrayList<Response> response1;

	@SerializedName("RESPONSE2")
	public ArrayList<SuratJalan> suratJalans;

	public ArrayList<Response> getResponse1() {
		return response1 == null ? new ArrayList<>() : response1;
	}

	public ArrayList<SuratJalan> getSuratJalans() {
		return suratJalans == null ? new ArrayList<>() : suratJalans;
	}

	public void setResponse1(ArrayList<Response> response1) {
		this.response1 = response1;
	}

	public void setSuratJalans(ArrayList<SuratJalan> suratJalans) {
		this.suratJalans = suratJalans;
	}
}
