/*
 * Gson binding for a reply whose RESPONSE1 array lists Schedule entries. getSchedules returns a
 * new empty list when the array is absent.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ScheduledResponse {

	@SerializedName("RESPONSE1")
	public ArrayList<Schedule> schedules;

	public ArrayList<Schedule> getSchedules() {
		return schedules == null ? new ArrayList<>() : schedules;
	}

	public void setSchedules(ArrayList<Schedule> schedules) {
		this.schedules = schedules;
	}
}
