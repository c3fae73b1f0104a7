/*
 * Nine order states. RESCHEDULE has no matching count field in Schedule.
 */
package com.elvarix.prodiahomeservicev2.model;

public enum Status {

	OPEN,
	SCHEDULED,
	PROCESS,
	ARRIVED,
	COLLECTED,
	AT_BRANCH,
	COMPLETE,
	CANCEL,
	RESCHEDULE
}
