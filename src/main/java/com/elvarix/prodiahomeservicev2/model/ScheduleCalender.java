/*
 * Holds an HS_ID and two address strings as private fields with no accessors.
 */
package com.elvarix.prodiahomeservicev2.model;

public class ScheduleCalender {

	private String HS_ID;

	private String ADDRESS;

	private String ADDRESS_DETAIL;
}
