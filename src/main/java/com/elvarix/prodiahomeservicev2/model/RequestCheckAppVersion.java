/*
 * Holds an os and appVersion pair, with no accessors or annotations.
 */
package com.elvarix.prodiahomeservicev2.model;

public class RequestCheckAppVersion {

	private String os;
	private String appVersion;
}
