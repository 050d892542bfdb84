/*
 * Static helpers for reading string and colour resources through the application instance, for tap
 * throttling and for classifying book ids.
 */
package com.qq.reader.audiobook.utility;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.qq.reader.audiobook.constant.AudioConstant;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;

public class Utility extends CommonUtility {
    /**
     * @param id R.string.value
     */
    public static String getStringById(@StringRes int id) {
        BaseApplication context = BaseApplication.getInstance();
        return context.getResources().getString(id);
    }

    /**
     * @param id R.color.value
     */
    public static int getColorById(@ColorRes int id) {
        BaseApplication context = BaseApplication.getInstance();
        return context.getResources().getColor(id);
    }

    /**
     * Separate from CommonUtils' timestamp, so the two throttles never see each other's clicks.
     */
    private static long lastClickTime;

    /**
     * 判断点击频率
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A zero or negative gap, e.g. when the clock moved back, is not fast and resets the
        // timestamp.
        if (timeD > 0 && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static boolean isInnerBook(long bookId) {
        // Ids strictly between the two external bounds are not inner; the bounds themselves count
        // as inner.
        return !(bookId > AudioConstant.BOOK_ID_EXTERNAL_MIN && bookId < AudioConstant.BOOK_ID_EXTERNAL_MAX);
    }
}
