/*
 * Syncs the reader's night mode with the system dark mode, but only when one of two device-flavor
 * checks passes. The system state is compared with the last state stored in AdSwitches; when they
 * differ, the new value is written to CommonConfig, persisted and applied to the activity. The
 * stored state is refreshed on every call that passes the check, so each system change is acted on
 * once.
 */
package app.reader.nightmode;

import app.readtask.AdSwitches;

import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.NightModeUtil;
import com.qq.reader.core.utils.DarkModeUtils;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;

/**
 * 跟随系统夜间模式
 */
public class NightModeHelper {
    public static void applySystemNightMode(ReaderPageActivity activity) {
        if (!NightModeUtil.isHeytap() && !FlavorUtils.isHuaWei()) {
            return;
        }
        WeakReference<ReaderPageActivity> weakActivity = new WeakReference<>(activity);
        ReaderPageActivity pageActivity = weakActivity.get();
        if (pageActivity == null) {
            return;
        }
        if (AdSwitches.isLastSystemNightMode() != DarkModeUtils.isSystemNightMode(pageActivity)) {
            Log.i("NightModeUtils", "跟随系统切换夜间模式");
            com.qq.reader.common.utils.CommonConfig.isNightMode = DarkModeUtils.isSystemNightMode(pageActivity);
            CommonConfig.setNightMode(pageActivity, com.qq.reader.common.utils.CommonConfig.isNightMode);
            pageActivity.applyNightMode();
        }
        AdSwitches.setLastSystemNightMode(DarkModeUtils.isSystemNightMode(pageActivity));
    }
}
