/*
 * Content action that only logs and always returns false, without calling handleNext.
 */
package com.huawei.openalliance.ad;

public class NoAction extends ContentAction {

	@Override
	public boolean handle() {
		AdLogger.info("NoAction", "handle no action");
		return false;
	}
}
