/*
 * Holds device details and an fcmToken as private fields with no accessors.
 */
package com.elvarix.prodiahomeservicev2.model;

public class RequestCheckIn {

	private String osVersion;
	private String appVersion;
	private String deviceId;
	private String deviceName;
	private String fcmToken;
}
