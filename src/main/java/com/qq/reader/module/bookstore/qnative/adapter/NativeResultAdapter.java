package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;

import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

/**
 * The search result list adapter: the store card adapter showing the cards of the result page.
 */
public class NativeResultAdapter extends NativeBookStroeAdapter {

    public NativeResultAdapter(Context context) {
        super(context);
    }

    public void setHoldPage(NativeBasePage page) {
        bindPage(page);
    }
}
