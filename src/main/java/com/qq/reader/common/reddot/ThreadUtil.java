package com.qq.reader.common.reddot;

/**
 * The main-thread helper under the name the screens import; it is
 * {@link com.qq.reader.pluginmodule.utils.ThreadUtil} (runOnUiThread and RunOnUiThread are
 * inherited).
 */
public class ThreadUtil extends com.qq.reader.pluginmodule.utils.ThreadUtil {
    private ThreadUtil() {
    }
}
