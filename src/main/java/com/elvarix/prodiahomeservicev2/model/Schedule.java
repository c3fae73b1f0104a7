/*
 * Gson binding for one dated entry in ScheduledResponse. It holds the TGL date plus numeric
 * strings under OPEN, SCHEDULED, COMPLETE, CANCEL, ARRIVED, COLLECTED, PROCESS and AT_BRANCH. Two
 * helpers parse those strings: one reports whether any work is complete or cancelled, and the
 * other whether no work is pending.
 */
package com.elvarix.prodiahomeservicev2.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Schedule implements Serializable {

	@SerializedName("TGL")
	private String date;

	@SerializedName("OPEN")
	private String open;

	@SerializedName("SCHEDULED")
	private String scheduled;

	@SerializedName("COMPLETE")
	private String complete;

	@SerializedName("CANCEL")
	private String cancel;

	@SerializedName("ARRIVED")
	private String arrived;

	@SerializedName("COLLECTED")
	private String collected;

	@SerializedName("PROCESS")
	private String process;

	@SerializedName("AT_BRANCH")
	private String atbranch;

	public String getArrived() {
		return arrived;
	}

	public String getAtbranch() {
		return atbranch;
	}

	public String getCancel() {
		return cancel == null ? "" : cancel;
	}

	public String getCollected() {
		return collected;
	}

	public String getComplete() {
		return complete;
	}

	public String getDate() {
		return date == null ? "" : date;
	}

	public String getOpen() {
		return open;
	}

	public String getProcess() {
		return process;
	}

	public String getScheduled() {
		return scheduled == null ? "" : scheduled;
	}

	/**
	 * Parses COMPLETE first, then CANCEL, and returns true when either is above zero; for example,
	 * CANCEL "0" and COMPLETE "2" gives true. A null COMPLETE throws NumberFormatException. A null
	 * CANCEL becomes "", which also throws, as does any non-numeric text.
	 */
	public Boolean isCancelCompleteExist() {
		int complete = Integer.parseInt(getComplete());
		return Integer.parseInt(getCancel()) > 0 ||
				complete > 0;
	}

	/**
	 * Returns true only when all six of OPEN, SCHEDULED, AT_BRANCH, PROCESS, ARRIVED and COLLECTED
	 * parse to zero; COMPLETE and CANCEL are ignored. For example, OPEN "0" with PROCESS "1" gives
	 * false. All six are parsed before any comparison, so a null or non-numeric value in any of
	 * them throws NumberFormatException even when an earlier value is nonzero.
	 */
	public Boolean isScheduleNotExist() {
		int open = Integer.parseInt(getOpen());
		int scheduled = Integer.parseInt(getScheduled());
		int atBranch = Integer.parseInt(getAtbranch());
		int process = Integer.parseInt(getProcess());
		int arrived = Integer.parseInt(getArrived());
		int collected = Integer.parseInt(getCollected());

		return open == 0 &&
				scheduled == 0 &&
				atBranch == 0 &&
				process == 0 &&
				arrived == 0 &&
				collected == 0;
	}

	public void setArrived(String arrived) {
		this.arrived = arrived;
	}

	public void setAtbranch(String atbranch) {
		this.atbranch = atbranch;
	}

	public void setCancel(String cancel) {
		this.cancel = cancel;
	}

	public void setCollected(String collected) {
		this.collected = collected;
	}

	public void setComplete(String complete) {
		this.complete = complete;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setOpen(String open) {
		this.open = open;
	}

	public void setProcess(String process) {
		this.process = process;
	}

	public void setScheduled(String scheduled) {
		this.scheduled = scheduled;
	}
}
