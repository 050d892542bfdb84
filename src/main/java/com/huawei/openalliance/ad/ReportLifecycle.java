package com.huawei.openalliance.ad;

import android.content.Context;
import android.os.SystemClock;

/**
 * Measures how long the ad was on screen: start() marks the moment it shows again, stop() adds
 * the time since then to the total.
 */
public class ReportLifecycle implements LifecycleListener {

	public Context context;

	public long startTime = -1;

	public long totalDuration;

	public ReportLifecycle(Context context) {
		this.context = context;
	}

	@Override
	public void start() {
		startTime = SystemClock.elapsedRealtime();
	}

	@Override
	public void stop() {
		// A stop without a start adds nothing.
		if (startTime >= 0) {
			totalDuration += SystemClock.elapsedRealtime() - startTime;
			startTime = -1;
		}
		AdLogger.info("ReportLifecycle", "shown for " + totalDuration + " ms");
	}

	public long getTotalDuration() {
		return totalDuration;
	}
}
