package com.elvarix.prodiahomeservicev2.home;

/**
 * Starts a new OrderRequestTask on the activity with the longitude and latitude, in that order.
 */
public class OrderTaskRunner implements Runnable {
	public final DetailOrderActivity activity;
	public final String longitude;
	public final String latitude;

	public OrderTaskRunner(DetailOrderActivity activity, String longitude, String latitude) {
		this.activity = activity;
		this.longitude = longitude;
		this.latitude = latitude;
	}

	@Override
	public void run() {
		activity.new OrderRequestTask().execute(longitude, latitude);
	}
}
