/*
 * Action of type 1 that refreshes its validity from the stored splash-event validity setting. It
 * forwards pause and resume to a ReportLifecycle as stop and start.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

public class PauseResumeAction extends BaseAction {

	public LifecycleListener lifecycle;

	public PauseResumeAction(Context context) {
		super(context);
		lifecycle = new ReportLifecycle(context);
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public void execute() {
		super.updateValidity(SpConfigHandler.obtain(context).getValiditySplashEvent());
	}

	@Override
	public void pause() {
		lifecycle.stop();
	}

	@Override
	public void resume() {
		lifecycle.start();
	}
}
