/*
 * Tells whether a string is a web address by checking, case-insensitively and after trimming,
 * whether it starts with one of the listed schemes.
 */
package com.qq.reader.bookhandle.download.audio.utils;

import android.text.TextUtils;

public class NetUtils {

    public static final String[] URL_SUPPORT_SCHEME = {"http://", "https://"};

    /**
     * 验证是否为网址链接
     */
    public static boolean isSupportedNetURL(String url) {
        if (TextUtils.isEmpty(url)) return false;
        url = url.toLowerCase().trim();
        for (String s : URL_SUPPORT_SCHEME)
            if (url.startsWith(s)) return true;
        return false;
    }

}
