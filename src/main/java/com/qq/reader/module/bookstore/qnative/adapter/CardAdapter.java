package com.qq.reader.module.bookstore.qnative.adapter;

import android.content.Context;

/**
 * Card list of a store page (see NativeBookStroeAdapter).
 */
public class CardAdapter extends NativeBookStroeAdapter {

    public CardAdapter(Context context) {
        super(context);
    }
}
