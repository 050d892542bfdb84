package app.online.worker;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * The failure codes of an online read request: 1002 when the storage is full (the loader frees older chapters and
 * tries again; no statistics count it), 1003 when the server could not be reached or timed out, 1004 for another
 * network or file error, 1005 for anything else.
 */
public class OnlineErrorCodes {
    public static final int NO_SPACE = 1002;
    public static final int UNREACHABLE = 1003;
    public static final int IO = 1004;
    public static final int OTHER = 1005;

    public static int getFailCode(Throwable e) {
        String msg = String.valueOf(e.getMessage());
        if (e instanceof IOException && (msg.contains("ENOSPC") || msg.contains("No space"))) {
            return NO_SPACE;
        }
        if (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof java.net.ConnectException) {
            return UNREACHABLE;
        }
        return e instanceof IOException ? IO : OTHER;
    }

    public static String getFailMessage(Throwable e, int failCode) {
        switch (failCode) {
            case NO_SPACE:
                return "存储空间不足";
            case UNREACHABLE:
                return "网络连接失败，请稍后重试";
            case IO:
                return "读取失败，请稍后重试";
            default:
                return "读取失败：" + e;
        }
    }
}
