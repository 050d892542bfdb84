/*
 * Base adapter that gives each list item a view type from one shared CardViewTypeGenerate and
 * reports that generator's initial count as the number of view types.
 */
package com.qq.reader.module.bookstore.qnative.adapter;

import android.widget.BaseAdapter;

import com.qq.reader.module.bookstore.qnative.card.CardViewTypeGenerate;

/**
 * 原生卡片列表自动生成 ViewTypeId 的 Adapter 基类.
 */

public abstract class NativeAutoViewTypeAdapter extends BaseAdapter{

    public CardViewTypeGenerate mViewTypeGenerate;

    public NativeAutoViewTypeAdapter(int initViewTypeCount) {
        mViewTypeGenerate = new CardViewTypeGenerate(initViewTypeCount);
    }

    @Override
    public int getViewTypeCount() {
        return mViewTypeGenerate.mInitViewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        int viewTypeId = mViewTypeGenerate.getCardViewType(o);
        // A non-positive id from the generator falls back to type 1, so -1 becomes 1 and type 0 is
        // never returned here.
        if (viewTypeId <= 0) {
            viewTypeId = 1;
        }
        return viewTypeId;
    }

}
