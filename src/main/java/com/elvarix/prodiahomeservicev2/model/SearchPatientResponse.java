/*
 * Gson binding for a patient search reply, with status entries in RESPONSE1 and SearchPatient
 * matches in RESPONSE2.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SearchPatientResponse {

	@SerializedName("RESPONSE1")
	public ArrayList<Response> response1;

	@SerializedName("RESPONSE2")
	public ArrayList<SearchPatient> patients;

	/**
	 * Returns a new empty list when RESPONSE2 is absent or null, so a search with no matches and a
	 * missing array look the same to callers.
	 */
	public ArrayList<SearchPatient> getPatients() {
		return patients == null ? new ArrayList<>() : patients;
	}

	public ArrayList<Response> getResponse1() {
		return response1 == null ? new ArrayList<>() : response1;
	}

	public void setPatients(ArrayList<SearchPatient> patients) {
		this.patients = patients;
	}

	public void setResponse1(ArrayList<Response> response1) {
		this.response1 = response1;
	}
}
