package com.huawei.phoneservice.feedback.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.huawei.phoneservice.faq.base.util.FaqSdk;
import com.huawei.phoneservice.faq.base.util.VideoCallBack;
import com.huawei.phoneservice.feedback.entity.ProblemInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Entry of the feedback part of the FAQ SDK: the SDK parameters (getSdk), the feedback screens,
 * the attachment limits, read marks of answered problems and attachment downloads.
 */
public class SdkProblemManager {
    public static final String TAG = "SdkProblemManager";
    /** Screens of the feedback SDK, started by name. */
    public static final String PROBLEM_SUGGEST_ACTIVITY = "com.huawei.phoneservice.feedback.ui.ProblemSuggestActivity";
    public static final String PRODUCT_SUGGEST_ACTIVITY = "com.huawei.phoneservice.feedback.ui.ProductSuggestionActivity";
    public static final String EXTRA_PROBLEM_INFO = "problemInfo";
    public static final String EXTRA_REQUEST_CODE = "requestCode";

    /** At most this many pictures/videos per feedback. */
    private static final int MAX_FILE_COUNT = 4;
    /** Largest video, in MB. */
    private static final int MAX_VIDEO_SIZE = 50;
    /** Pictures larger than this (bytes) are compressed before upload. */
    private static final long MIN_COMPRESS_SIZE = 1024 * 1024L;
    private static final String READ_PREFS = "feedback_sdk_read";
    private static final String READ_KEY = "read_problem_ids";

    private static final SdkProblemManager MANAGER = new SdkProblemManager();
    private OnSubmitListener sdkListener;

    /**
     * Told of the outcome of a submitted feedback.
     */
    public interface OnSubmitListener {
        void onSubmitResult(int code, Throwable error, String problemId, String srCode, String logPath);
    }

    /**
     * Told once a problem is marked read.
     */
    public interface OnReadListener {
        void onRead(String problemId);
    }

    public static SdkProblemManager getManager() {
        return MANAGER;
    }

    public static FaqSdk getSdk() {
        return FaqSdk.getSdk();
    }

    public static int getMaxFileCount() {
        return MAX_FILE_COUNT;
    }

    public static int getMaxVideoSize() {
        return MAX_VIDEO_SIZE;
    }

    public static long getMinCompressSize() {
        return MIN_COMPRESS_SIZE;
    }

    public OnSubmitListener getSdkListener() {
        return sdkListener;
    }

    public void setSdkListener(OnSubmitListener listener) {
        this.sdkListener = listener;
    }

    /**
     * Opens the feedback screen; problemInfo (may be null) is the problem being continued.
     */
    public void gotoFeedback(Activity activity, ProblemInfo problemInfo, int requestCode) {
        start(activity, PROBLEM_SUGGEST_ACTIVITY, problemInfo, requestCode);
    }

    /**
     * Opens the product suggestion screen; problemInfo (may be null) is the suggestion being continued.
     */
    public void gotoProductSuggest(Activity activity, ProblemInfo problemInfo, int requestCode) {
        start(activity, PRODUCT_SUGGEST_ACTIVITY, problemInfo, requestCode);
    }

    private void start(Activity activity, String className, ProblemInfo problemInfo, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(activity, className);
        if (problemInfo != null) {
            intent.putExtra(EXTRA_PROBLEM_INFO, problemInfo);
        }
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        try {
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e(TAG, "start " + className + ": " + e.getMessage());
        }
    }

    /**
     * Marks the answers of problemId read (kept on the device).
     */
    public void setRead(Context context, String problemId, OnReadListener listener) {
        if (context == null || problemId == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(READ_PREFS, Context.MODE_PRIVATE);
        Set<String> ids = new HashSet<>(sp.getStringSet(READ_KEY, new HashSet<String>()));
        if (ids.add(problemId)) {
            sp.edit().putStringSet(READ_KEY, ids).apply();
        }
        if (listener != null) {
            listener.onRead(problemId);
        }
    }

    public boolean isRead(Context context, String problemId) {
        return context != null && context.getSharedPreferences(READ_PREFS, Context.MODE_PRIVATE)
                .getStringSet(READ_KEY, new HashSet<String>()).contains(problemId);
    }

    /**
     * Downloads the attachment url into the cache as fileName, off the UI thread; a file already
     * there is handed back at once (isFromCache true). callBack gets null when the download fails.
     */
    public void downLoadFile(final Activity activity, final String url, final VideoCallBack callBack, final String fileName) {
        if (activity == null || callBack == null) {
            return;
        }
        final File dir = new File(activity.getCacheDir(), "feedback");
        final File file = new File(dir, fileName != null ? fileName : String.valueOf(url != null ? url.hashCode() : 0));
        if (file.exists() && file.length() > 0) {
            callBack.setChangeImage(file, true);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File result = null;
                try {
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            File tmp = new File(dir, file.getName() + ".tmp");
                            InputStream in = response.body().byteStream();
                            OutputStream out = new FileOutputStream(tmp);
                            try {
                                byte[] buf = new byte[8192];
                                int n;
                                while ((n = in.read(buf)) != -1) {
                                    out.write(buf, 0, n);
                                }
                            } finally {
                                out.close();
                                in.close();
                            }
                            if (tmp.renameTo(file)) {
                                result = file;
                            }
                        }
                    } finally {
                        response.close();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "downLoadFile: " + e.getMessage());
                }
                callBack.setChangeImage(result, false);
            }
        }, "feedback-download").start();
    }
}
