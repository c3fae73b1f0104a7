/*
 * Gson binding for a reply whose RESPONSE1 array holds PerlakuanHasil entries. The getter returns
 * a fresh empty list when that array was absent.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PerlakuanHasilResponse implements Serializable {

	@SerializedName("RESPONSE1")
	public ArrayList<PerlakuanHasil> results;

	public ArrayList<PerlakuanHasil> getHasilPemeriksaan() {
		return results == null ? new ArrayList<>() : results;
	}

	public void setHasilPemeriksaan(ArrayList<PerlakuanHasil> results) {
		this.results = results;
	}
}
