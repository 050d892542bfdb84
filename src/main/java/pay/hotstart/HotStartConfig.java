/*
 * Stores a flag in persisted config under the PAY_HOT_START_CONFIG group. The getter reads false
 * until the setter has stored a value.
 */
package pay.hotstart;

import com.qq.reader.core.utils.BaseConfig;

public class HotStartConfig extends BaseConfig {
    private static final String TAG = "PAY_HOT_START_CONFIG";

    public static boolean isRunningBgService() {
        return getBoolean(TAG, "is_running_bg_service", false);
    }

    public static void setIsRunningBgService(boolean ret) {
        putBoolean(TAG, "is_running_bg_service", ret);
    }
}
