/*
 * Caches findViewById results per parent view in a SparseArray stored as a tag on that parent, so
 * repeated lookups skip the tree search. isHas only inspects that cache and never searches.
 */
package com.qq.reader.audiobook.view;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.qq.reader.audiobook.R;

/**
 * 查找子View的工具，查找结果缓存在父View的tag中
 */
public class ViewHolder {
    /**
     * setTag with a key needs a resource id, hence a string resource used purely as the key.
     */
    private static final int TAG_KEY = R.string.view_holder_key;

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(@Nullable View view, int resId) {
        if (view == null) {
            return null;
        }
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag(TAG_KEY);
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(TAG_KEY, viewHolder);
        }
        View childView = viewHolder.get(resId);
        // A missing child is stored as null, which SparseArray.get reports as absent, so the
        // search repeats on every call.
        if (childView == null) {
            childView = view.findViewById(resId);
            viewHolder.put(resId, childView);
        }
        return (T) childView;
    }

    @SuppressWarnings("unchecked")
    public static boolean isHas(View view, int resId) {
        // The view must not be null here, unlike in get.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag(TAG_KEY);
        if (viewHolder == null) {
            return false;
        }
        View childView = viewHolder.get(resId);
        if (childView != null) {
            return true;
        }
        return false;
    }
}
