/*
 * Private string fields for a schedule date, two hour ids, contract, doctor, address, note,
 * outlet, latitude, longitude and patient, with no accessors.
 */
package com.elvarix.prodiahomeservicev2.model;

public class RequestCreateSchedule {

	private String schedule_date;

	private String hour_id_1;

	private String hour_id_2;

	private String contract_id;

	private String doctor;

	private String schedule_address;

	private String schedule_address_detail;

	private String note;

	private String outlet_id;

	private String latitude;

	private String longitude;

	private String PATIENT_ID;
}
