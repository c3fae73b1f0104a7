package com.elvarix.prodiahomeservicev2.home;

/**
 * Starts a new OrderRequestTask on the activity with both values, in that order.
 */
public class OrderTaskRunner implements Runnable {
	public final DetailOrderActivity activity;
	public final String firstValue;
	public final String secondValue;

	public OrderTaskRunner(DetailOrderActivity activity, String firstValue, String secondValue) {
		this.activity = activity;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	@Override
	public void run() {
		activity.new OrderRequestTask().execute(firstValue, secondValue);
	}
}
