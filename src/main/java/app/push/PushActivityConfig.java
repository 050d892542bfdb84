/*
 * Reads and writes the allow-push-activity-message flag in the LOGIN store; the getter's default
 * expression is always true, so an unset flag allows messages.
 */
package app.push;

import com.qq.reader.core.utils.BaseConfig;

/**
 * 推送配置
 */

public class PushActivityConfig extends BaseConfig {

    public static boolean getAllowPushActivityMessage() {
        return getBoolean("LOGIN","allw_push_activity_msg","1".equals("1"));
    }

    public static void setAllowPushActivityMessage(boolean enable) {
        putBoolean("LOGIN","allw_push_activity_msg",enable);
    }
}
