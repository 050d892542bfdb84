package com.huawei.phoneservice.feedback.network;

import org.xutilsfaqedition.x;

import java.io.File;

/**
 * Paths and server addresses of the feedback web layer.
 */
public final class FeedbackWebConstants {

    /** Folder the zipped logs are written to before upload. */
    public static final String ZIP_FILE_PATH = x.app().getCacheDir().getAbsolutePath() + File.separator
            + "feedback_log_zip" + File.separator;

    public static final String FEEDBACK_LIST = "/feedback/list";
    public static final String FEEDBACK_DETAIL = "/feedback/detail";
    public static final String FEEDBACK_RATE = "/feedback/rate";
    public static final String FEEDBACK_TYPES = "/feedback/types";
    public static final String FEEDBACK_UPLOAD_FILE = "/feedback/uploadFile";
    public static final String FEEDBACK_SUBMIT = "/feedback/submit";
    public static final String LOG_SERVER_DOMAIN = "/v2/getServerDomain";
    public static final String LOG_UPLOAD_INFO = "/v2/getUploadInfo";
    public static final String LOG_NEW_UPLOAD_INFO = "/v2/getNewUploadInfo";
    public static final String LOG_NOTIFY_UPLOAD_SUCC = "/v2/notifyUploadSucc";

    private FeedbackWebConstants() {
    }

    /** Root the log folders named by the host app ("logServerPath") are relative to: the app's data folder. */
    public static String getLogPath() {
        return x.app().getFilesDir().getParent();
    }
}
