/*
 * Fetches a Wlac status on a background executor and writes it into the given ad slot parameters
 * once read.
 */
package com.huawei.openalliance.ad.utils;

import com.huawei.openalliance.ad.AdLogger;
import com.huawei.openalliance.ad.WlacStatusReader;
import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;

public class WlacUtils {

	public static void fillWlacStatus(final AdSlotParam slotParam) {
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Stays null when the reader throws, so the slot then receives null.
				Integer status = null;
				try {
					WlacStatusReader reader = new WlacStatusReader();
					status = reader.getWlacStatus();
				} catch (Throwable ex) {
					AdLogger.warn("WLACManagerUtils",
							"getWlacStatus ex: %s", ex.getClass()
									.getSimpleName());
				}
                if (slotParam != null) {
                    slotParam.setWlacStatus(status);
                }
			}
		});
	}
}
