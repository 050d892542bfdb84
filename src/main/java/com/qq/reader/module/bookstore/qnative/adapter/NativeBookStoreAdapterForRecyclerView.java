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

    /**
     * Whether the page of this list is on screen. The items keep it, so an item bound later is
     * exposed when the page is shown; no item is counted here.
     */
    public boolean shown;

    public void setShown(boolean shown) {
        this.shown = shown;
        if (getData() != null) {
            for (BaseDataItem item : getData()) {
                item.onUserVisibleHint(-1, -1, shown, false);
            }
        }
    }

    public void notifyShown() {
        setShown(true);
    }

    public void notifyHidden() {
        setShown(false);
    }

    public void notifyResumed() {
        setShown(true);
    }

    public void onPageVisible() {
        setShown(true);
    }

    public void start() {
        setShown(true);
    }

    public void resume() {
        setShown(true);
    }

    public void stop() {
        setShown(false);
    }

    public void pause() {
        setShown(false);
    }

    public void release() {
        setShown(false);
    }
}
