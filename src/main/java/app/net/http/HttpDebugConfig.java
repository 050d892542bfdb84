/*
 * Holds network debug flags. Loading the class switches on HTTP logging and JSON log formatting.
 */
package app.net.http;

import com.qq.reader.core.http.HttpLogUtil;

/**
 * 网络请求的配置文件
 */

public class HttpDebugConfig {

    public static boolean enabled = true;
    public static int envType = 0;

    static {
        HttpLogUtil.useHttpLog = true;
        HttpLogUtil.useFormatJsonLog = true;
    }

    public static boolean isDevEnv() {
        // Only envType 0 and 1 count as development.
        return envType == 0 || envType == 1;
    }
}
