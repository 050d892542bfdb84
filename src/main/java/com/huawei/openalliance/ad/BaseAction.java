package com.huawei.openalliance.ad;

import android.content.Context;

/**
 * Base of the config-driven actions: keeps the context and the validity period (from the SDK
 * config) that execute() last set; pause and resume do nothing unless a subclass needs them.
 */
public abstract class BaseAction implements ActionContract {

	public Context context;

	public int validity;

	public BaseAction(Context context) {
		this.context = context;
	}

	public void updateValidity(int validity) {
		this.validity = validity;
	}

	public int getValidity() {
		return validity;
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
