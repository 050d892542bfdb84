package core.log;

import com.tencent.mars.xlog.Log;

/**
 * Short logging helpers of the reading engine; lines go to the app log (xlog).
 */
public class Log2 {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
