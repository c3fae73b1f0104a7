package com.elvarix.prodiahomeservicev2.model;

import java.util.ArrayList;

import ua.b_2;

public class ScheduledResponse {

	@b_2("RESPONSE1")
	public ArrayList<Schedule> schedules;

	/**
	 * Null becomes a fresh empty list, and items added to it are not kept.
	 */
	public ArrayList<Schedule> getSchedules() {
		return schedules == null ? new ArrayList<>() : schedules;
	}

	public void setSchedules(ArrayList<Schedule> schedules) {
		this.schedules = schedules;
	}
}
