/*
 * Caches child views by id in a SparseArray stored as a tag on the parent view, so repeated
 * lookups on a reused item view skip findViewById. get creates the cache on first use and fills
 * it. isHas only checks the cache and never searches the view tree.
 */
package com.qq.reader.common.utils;

import android.util.SparseArray;
import android.view.View;

import com.ixlefen.tool.baseui4plugin.R;

public class ViewHolder {

    /**
     * setTag(int, Object) requires a resource id as the key, which is why a string resource id is
     * used here.
     */
    public final static int TAG_KEY = R.string.view_holder_key;

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View resView, int id) {
        if (resView == null) return null;
        SparseArray<View> viewHolder = (SparseArray<View>) resView.getTag(TAG_KEY);
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            resView.setTag(TAG_KEY, viewHolder);
        }
        View childView = viewHolder.get(id);

        // A null entry counts as a miss, so an id that is absent from the view is searched for
        // again on every call.
        if (childView == null) {
            childView = resView.findViewById(id);
            viewHolder.put(id, childView);
        }

        // The cast is unchecked; asking for the wrong view type fails with ClassCastException
        // where the caller assigns it.
        return (T) childView;
    }

    @SuppressWarnings("unchecked")
    public static boolean isHas(View resView, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) resView.getTag(TAG_KEY);
        if (viewHolder == null) {
            return false;
        } else {
            // True only after an earlier get found and cached that view.
            return viewHolder.get(id) != null;
        }
    }
}
