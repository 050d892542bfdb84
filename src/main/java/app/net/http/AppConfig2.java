/*
 * Exposes build-time switches copied from BuildConfig at class load. DEBUG, isDebug and
 * isPatchTestMode all follow the same debug flag, and useTestServer is true whenever the run
 * environment differs from AppDebug.RELEASE_ENV.
 */
package app.net.http;

import com.qq.reader.BuildConfig;
import com.qq.reader.appconfig.AppDebug;

/**
 * 调试相关的构建开关
 */
public class AppConfig2 {

    public static final boolean DEBUG = BuildConfig.DEBUG;

    public static final boolean isDebug = BuildConfig.DEBUG;

    /** 网络请求日志、调试环境 */
    public static final boolean debugEnabled = BuildConfig.isShowLog;

    /** 性能监控（页面过度绘制检测） */
    public static final boolean performanceEnabled = BuildConfig.findPageOverdraw;

    /** 热修复补丁走测试模式 */
    public static final boolean isPatchTestMode = BuildConfig.DEBUG;

    /** 非正式环境时使用测试服务器 */
    public static final boolean useTestServer = BuildConfig.RUN_ENV != AppDebug.RELEASE_ENV;
}
