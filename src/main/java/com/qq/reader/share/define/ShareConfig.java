package com.qq.reader.share.define;

import com.qq.reader.core.utils.BaseConfig;

/**
 * a container class that holds the shares' config.
 */
public class ShareConfig extends BaseConfig {

    //分享配置
    public static final String SETTING = "SHARE_SETTING";

    //是否在运行分享框架后台服务
    public static final String IS_RUNNING_BG_SERVICE = "is_running_bg_service";

    /**
     * 设置是否正在运行后台服务
     * @param running 是否正在运行后台服务
     */
    public static void setIsRunningBgService(boolean running) {
        // Stored under key is_running_bg_service in the SHARE_SETTING store.
        putBoolean(SETTING, IS_RUNNING_BG_SERVICE, running);
    }

    /**
     * 获取是否正在运行后台服务
     * @return 是否正在运行后台服务
     */
    public static boolean isRunningBgService() {
        // Returns false when the flag was never written.
        return getBoolean(SETTING, IS_RUNNING_BG_SERVICE, false);
    }
}
