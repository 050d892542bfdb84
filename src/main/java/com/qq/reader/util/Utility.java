/*
 * Extends CommonUtility with a string-resource lookup through the application singleton, so
 * callers need no Context.
 */
package com.qq.reader.util;

import androidx.annotation.StringRes;

import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;

public class Utility extends CommonUtility {
    public static String getStringById(@StringRes int id) {
        return BaseApplication.Companion.getINSTANCE().getResources().getString(id);
    }
}
