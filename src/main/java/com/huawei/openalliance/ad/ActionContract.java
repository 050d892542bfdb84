/*
 * Contract for an action that exposes a numeric type, runs, and can be paused and resumed.
 */
package com.huawei.openalliance.ad;

public interface ActionContract {

	int getType();

	void execute();

	void pause();

	void resume();
}
