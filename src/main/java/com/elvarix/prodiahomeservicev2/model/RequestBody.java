/*
 * Request payload that Gson writes as a PARAM1 object and a PARAM2 list of ApiRequest entries.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RequestBody implements Serializable {

	@SerializedName("PARAM1")
	public Param1 param1;

	@SerializedName("PARAM2")
	public List<ApiRequest> param2;

	/**
	 * Unlike the reply classes, these getters pass null through, so an unset PARAM1 or PARAM2
	 * reaches callers as null.
	 */
	public Param1 getParam1() {
		return param1;
	}

	public List<ApiRequest> getParam2() {
		return param2;
	}

	public void setParam1(Param1 param1) {
		this.param1 = param1;
	}

	public void setParam2(List<ApiRequest> param2) {
		this.param2 = param2;
	}
}
