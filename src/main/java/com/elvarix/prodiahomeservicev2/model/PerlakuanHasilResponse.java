package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PerlakuanHasilResponse implements Serializable {

	@SerializedName("RESPONSE1")
	public ArrayList<PerlakuanHasil> PerlakuanHasil;

	/**
	 * Never returns null. A missing list becomes a new empty list that is not stored, so items
	 * added to it are not kept.
	 */
	public ArrayList<PerlakuanHasil> getHasilPemeriksaan() {
		return PerlakuanHasil == null ? new ArrayList<>() : PerlakuanHasil;
	}

	public void setHasilPemeriksaan(ArrayList<PerlakuanHasil> PerlakuanHasil) {
		this.PerlakuanHasil = PerlakuanHasil;
	}
}
