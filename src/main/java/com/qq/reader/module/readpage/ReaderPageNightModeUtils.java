/*
 * Makes the reader's night mode follow the system dark mode, only on builds where
 * NightModeUtil.isHeytap() or FlavorUtils.isHuaWei() is true. If the system setting differs from
 * the value last recorded for the reader page, it updates the app's night-mode setting and asks
 * the activity to switch. The system value is then recorded in either case, so a switch happens
 * once per system change.
 */
package com.qq.reader.module.readpage;

import android.util.Log;

import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.NightModeUtil;
import com.qq.reader.core.utils.DarkModeUtils;
import com.qq.reader.talmero.appconfig.ReadConfig;

import java.lang.ref.WeakReference;

public class ReaderPageNightModeUtils {

  public static void handleNightMode(ReaderPageActivity mActivity) {
    // The activity is passed in directly, so get() returns null only when the argument was null.
    WeakReference<ReaderPageActivity> mWeakRefActivity = new WeakReference<ReaderPageActivity>(mActivity);
    ReaderPageActivity liveActivity = mWeakRefActivity.get();
    if (liveActivity == null) {
      return;
    }
    if (NightModeUtil.isHeytap() || FlavorUtils.isHuaWei()) {
      // Compares with the last recorded system value, not the app's current setting, so a night
      // mode chosen in the app is not overridden until the system setting itself changes.
      if (ReadConfig.getLastReaderPageNightMode() != DarkModeUtils.isSystemNightMode(liveActivity)) {
        Log.i("NightModeUtils", "跟随系统切换夜间模式");
        boolean nightMode = DarkModeUtils.isSystemNightMode(liveActivity);
        CommonConfig.isNightMode = nightMode;
        CommonConfig.setNightMode(liveActivity, CommonConfig.isNightMode);
        liveActivity.goChangeNightMode();
      }
      ReadConfig.setLastReaderPageNightMode(DarkModeUtils.isSystemNightMode(liveActivity));
    }
  }

}
