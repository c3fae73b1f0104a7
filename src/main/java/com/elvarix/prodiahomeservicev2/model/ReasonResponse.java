/*
 * Gson binding for a reply whose RESPONSE1 array lists Reason entries. getReasons returns a new
 * empty list, never null, when the array is missing.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ReasonResponse implements Serializable {

	@SerializedName("RESPONSE1")
	public ArrayList<Reason> reasons;

	public ArrayList<Reason> getReasons() {
		return reasons == null ? new ArrayList<>() : reasons;
	}

	public void setReasons(ArrayList<Reason> reasons) {
		this.reasons = reasons;
	}
}
