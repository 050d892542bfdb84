package com.qq.reader.common.utils;

import android.view.View;

/**
 * Child view lookups that are cached on the parent (see {@link ViewHolder}), for list rows that
 * are bound again and again.
 */
public class ViewUtil {
    public static <T extends View> T findView(View parent, int id) {
        return ViewHolder.get(parent, id);
    }

    public static <T extends View> T findViewById(View parent, int id) {
        return ViewHolder.get(parent, id);
    }
}
