/*
 * Start and stop callbacks; PauseResumeAction maps resume and pause onto them.
 */
package com.huawei.openalliance.ad;

public interface LifecycleListener {

	void start();

	void stop();
}
