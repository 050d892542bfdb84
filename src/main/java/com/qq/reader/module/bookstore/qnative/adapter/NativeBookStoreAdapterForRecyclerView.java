package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;

import app.bookstore.dataitem.BaseDataItem;

import com.qq.reader.audiobook.base.mvp.adapter.AudioBookStoreAdapterForRecyclerView;

import java.util.List;

/**
 * 书城的适配器：每个数据项按自己的布局绑定（与听书书城共用同一实现）。
 */
public class NativeBookStoreAdapterForRecyclerView extends AudioBookStoreAdapterForRecyclerView {

    public NativeBookStoreAdapterForRecyclerView(Context context, List<BaseDataItem> list) {
        super(context, list);
    }

    /**
     * Number of data items, without header, footer and load-more rows.
     */
    public int getCount() {
        return getData() == null ? 0 : getData().size();
    }
}
