package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;

/**
 * Card list of a store page (see NativeBookStroeAdapter).
 */
public class NativeListAdapter extends NativeBookStroeAdapter {

    public NativeListAdapter(Context context) {
        super(context);
    }
}
