/*
 * Action of type 7 that refreshes its validity from the stored native-event validity setting.
 */
package com.huawei.openalliance.ad;

import android.content.Context;

public class ConfigAction extends BaseAction {

	public ConfigAction(Context context) {
		super(context);
	}

	@Override
	public int getType() {
		return 7;
	}

	@Override
	public void execute() {
		super.updateValidity(SpConfigHandler.obtain(context).getValidityNativeEvent());
	}
}
