/*
 * Reads the device's current memory figures through the activity's ActivityManager system service,
 * returning null when the service is missing or the lookup throws.
 */
package com.qq.reader.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.tencent.mars.xlog.Log;

public class SystemUtils {

	/** 获取系统内存数据 **/
	public static ActivityManager.MemoryInfo getMemoryInfo(Activity activity) {
		try {
			ActivityManager activityManager = (ActivityManager) activity
					.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
			if (activityManager != null) {
				activityManager.getMemoryInfo(memoryInfo);
				return memoryInfo;
			}
		} catch (Exception e) {
			Log.e("Utility", "getMemoryInfo: 获取内存信息失败");
			Log.printErrStackTrace(e, null, null);
		}
		return null;
	}
}
