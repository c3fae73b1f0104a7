/*
 * Gson binding for a reply with Response status entries under RESPONSE1 and Order entries under
 * RESPONSE2. Both getters replace a missing array with a new empty list, so adding to that list
 * does not change this object.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ScheduleOrderResponse {

	@SerializedName("RESPONSE1")
	public ArrayList<Response> response1;

	@SerializedName("RESPONSE2")
	public ArrayList<Order> orders;

	public ArrayList<Order> getOrders() {
		return orders == null ? new ArrayList<>() : orders;
	}

	public ArrayList<Response> getResponse1() {
		return response1 == null ? new ArrayList<>() : response1;
	}

	public void setOrders(ArrayList<Order> orders) {
		this.orders = orders;
	}

	public void setResponse1(ArrayList<Response> response1) {
		this.response1 = response1;
	}
}
