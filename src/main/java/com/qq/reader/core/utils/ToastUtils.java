package com.qq.reader.core.utils;

import android.content.Context;
import android.widget.Toast;

import com.qq.reader.core.view.ReaderToast;

/**
 * Short helpers for toasts; safe to call from any thread.
 */
public class ToastUtils {

    /** The toast of showSingleToast, reused so only one is on screen at a time. */
    private static ReaderToast sSingleToast;

    public static void showToast_Short(Context context, String text) {
        ReaderToast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast_Short(Context context, int resId) {
        ReaderToast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast_Long(Context context, String text) {
        ReaderToast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showToast_Long(Context context, int resId) {
        ReaderToast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * Cancels the toast of the previous call before showing this one.
     */
    public static synchronized void showSingleToast(Context context, String text, int duration) {
        if (sSingleToast != null) {
            sSingleToast.cancel();
        }
        sSingleToast = ReaderToast.makeText(context, text, duration);
        sSingleToast.show();
    }
}
