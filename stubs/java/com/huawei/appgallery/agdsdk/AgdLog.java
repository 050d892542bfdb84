// Stand-in for the Huawei AppGallery Direct (AGD) SDK's logger: writes through to android.util.Log at each level.
package com.huawei.appgallery.agdsdk;

import android.util.Log;

public class AgdLog {
    public static void debug(String tag, String msg) { Log.println(Log.DEBUG, tag, msg); }

    public static void info(String tag, String msg) { Log.println(Log.INFO, tag, msg); }

    public static void warn(String tag, String msg) { Log.println(Log.WARN, tag, msg); }

    public static void error(String tag, String msg) { Log.println(Log.ERROR, tag, msg); }

    public static void error(String tag, String msg, Throwable e) { Log.println(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(e)); }
}
