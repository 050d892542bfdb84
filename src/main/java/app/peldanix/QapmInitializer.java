/*
 * Turns on the performance monitor and builds a user id and a device id from login and flavor
 * state. It then initializes the monitor with the app version and the stable, ANR and ceiling
 * modes, and finally registers the memory listener.
 */
package app.peldanix;

import android.text.TextUtils;

import monitor.PerformanceMonitor;
import app.net.http.AppConfig;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.BaseUser;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;
import com.tencent.qapmsdk.QAPM;

/**
 * QAPM 性能监控初始化
 */

public class QapmInitializer {

    public static void init() {
        PerformanceMonitor.setMonitorEnabled(true);

        StringBuilder userId = new StringBuilder();
        if (!TextUtils.isEmpty(CommonUtility.getQIMEI())) {
            userId.append(CommonUtility.getQIMEI());
        }
        // The underscore is always appended, so with no QIMEI and no openId the id is just "_".
        userId.append("_");
        BaseUser baseUser = BaseLoginManager.Companion.getLoginUser();
        // The openId is appended only for a logged-in user whose uin is empty.
        if (baseUser != null && TextUtils.isEmpty(baseUser.getUin())) {
            userId.append(baseUser.getOpenId());
        }
        Log.d("qapm-log", "QAPM初始化，userId = " + userId.toString());

        String vivoUdid = "";
        // Stays empty unless the Huawei flavor check passes.
        if (FlavorUtils.isHuaWei()) {
            vivoUdid = ReaderApplication.getUdid();
        }
        Log.i("qapm-log", "QAPM初始化，udid = " + vivoUdid);

        PerformanceMonitor.init(
                BaseApplication.getInstance(),
                "YOUR_QAPM_APP_KEY",
                AppConfig.appVersion,
                userId.toString(),
                "YOUR_QAPM_APP_ID",
                vivoUdid,
                getModeFlags(),
                false
        );
        //内存预警设置
        PerformanceMonitor.setMemoryCellingListener();
    }

    public static int getModeFlags() {
        // Bitwise OR so one int carries all three modes.
        return QAPM.ModeStable | QAPM.ModeANR | QAPM.ModeCeiling;
    }
}
