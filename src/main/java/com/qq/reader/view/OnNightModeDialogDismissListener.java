/*
 * Removes the night-mode mask when a dialog closes, using whatever NightModeUtil the subclass
 * supplies, and does nothing if that is null.
 */
package com.qq.reader.view;

import android.content.DialogInterface;

import com.qq.reader.common.utils.NightModeUtil;

public abstract class OnNightModeDialogDismissListener implements
		DialogInterface.OnDismissListener {

	public abstract NightModeUtil getNightMode_Util();

	@Override
	public void onDismiss(DialogInterface dialog) {

		NightModeUtil nightMode_util = getNightMode_Util();
		if (nightMode_util != null)
			nightMode_util.removeMask();

	}

}
