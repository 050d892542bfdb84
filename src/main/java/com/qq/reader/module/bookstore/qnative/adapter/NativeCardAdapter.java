package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;

/**
 * Card list of a store page (see NativeBookStroeAdapter).
 */
public class NativeCardAdapter extends NativeBookStroeAdapter {

    public NativeCardAdapter(Context context) {
        super(context);
    }
}
