/*
 * Helpers for reusing ad view holders across pages.
 */
package com.ixlefen.cooperate.adsdk.dataitem;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.ixlefen.cooperate.adsdk.view.BaseAdViewHolder;

import java.util.concurrent.ConcurrentHashMap;

public class BaseDateItemExternalAdvBuilder {

    public static ConcurrentHashMap<Integer, BaseAdViewHolder> mCachedAdViewMap = new ConcurrentHashMap<>();

    public static void cacheAdView(final int pageId, BaseAdViewHolder baseAdViewHolder) {
    }

    public static BaseAdViewHolder getCachedView(int pageId) {
        return null;
    }

    /**
     * Detaches the holder's item view by removing every child of its current parent, then returns
     * the same holder; a null holder or item view gives null.
     */
    public static BaseAdViewHolder checkoutParent(BaseAdViewHolder baseAdViewHolder) {
        if (baseAdViewHolder != null && baseAdViewHolder.itemView != null) {
            ViewParent parent = baseAdViewHolder.itemView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeAllViews();
            }
            return baseAdViewHolder;
        }
        return null;
    }
}
