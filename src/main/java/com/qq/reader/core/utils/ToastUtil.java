package com.qq.reader.core.utils;

import android.content.Context;

/**
 * ToastUtils under the name some reader pages use: showToast shows a short toast.
 */
public class ToastUtil extends ToastUtils {

    public static void showToast(Context context, int resId) {
        showToast_Short(context, resId);
    }

    public static void showToast(Context context, String text) {
        showToast_Short(context, text);
    }
}
