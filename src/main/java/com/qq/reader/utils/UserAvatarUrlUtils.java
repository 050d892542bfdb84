/*
 * Maps either of two default avatar URLs from string resources to an empty string. Any other
 * value, including null, is returned unchanged.
 */
package com.qq.reader.utils;

import com.qq.reader.AbsReaderApplication;
import com.qq.reader.R;

public class UserAvatarUrlUtils {
    public static String filterDefaultUrl(String avatarUrl) {
        if (AbsReaderApplication.getInstance().getString(R.string.avatar_default_rect_new).equals(avatarUrl)) {
            return "";
        }
        if (AbsReaderApplication.getInstance().getString(R.string.avatar_default_rect).equals(avatarUrl)) {
            return "";
        }
        return avatarUrl;
    }
}
