/*
 * Caches child views per parent in a SparseArray stored as the parent's tag under viewTagKey, so
 * repeated lookups of the same id skip findViewById.
 */
package app.ui.holder;

import android.util.SparseArray;
import android.view.View;

import com.qq.reader.audiobook.R;

public class ViewCache {
    public static final int viewTagKey = R.string.view_holder_key;

    public static <T extends View> T findCachedView(View parentView, int viewId) {
        if (parentView == null) {
            return null;
        }
        SparseArray<View> viewSparseArray = (SparseArray<View>) parentView.getTag(viewTagKey);
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<View>();
            parentView.setTag(viewTagKey, viewSparseArray);
        }
        View view = viewSparseArray.get(viewId);
        // A null from findViewById is also stored, but get returns null for it again, so a missing
        // id is searched on every call.
        if (view == null) {
            view = parentView.findViewById(viewId);
            viewSparseArray.put(viewId, view);
        }
        return (T) view;
    }
}
