/*
 * Registers AppDelayInitManager's delayed-init receiver first and only then sends the delayed-init
 * broadcast, so the receiver is registered before the broadcast goes out.
 */
package app.core.base.init;

import android.app.Application;

import com.qq.reader.AppDelayInitManager;

/**
 * 用户同意协议后启动需要授权的初始化：统计、日志、性能监控（延迟执行）
 */
public class AppInitHelper {

    public static void init(Application application) {
        AppDelayInitManager manager = AppDelayInitManager.getInstance();
        manager.registerDelayInitReceiver();
        manager.sendDelayInitBroadcast();
    }
}
