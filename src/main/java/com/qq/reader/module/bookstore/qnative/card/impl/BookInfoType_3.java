package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.hnreader.R;

/**
 * The three/four-book row of the store cards (covers, names, authors or prices): the layout and
 * binding of BookInfoType_3_HW, plus the listen mode that marks every cover with the listen icon.
 */
public class BookInfoType_3 extends BookInfoType_3_HW {

    private static final int[] LISTEN_ICON_IDS = {
            R.id.bookinfo_cover_1_listenicon, R.id.bookinfo_cover_2_listenicon,
            R.id.bookinfo_cover_3_listenicon, R.id.bookinfo_cover_4_listenicon};

    private boolean mIsListenBook;

    public BookInfoType_3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows (true) or hides the listen icon on the covers. */
    public void setListenBook(boolean isListenBook) {
        mIsListenBook = isListenBook;
        for (int id : LISTEN_ICON_IDS) {
            View icon = findViewById(id);
            if (icon != null) {
                icon.setVisibility(isListenBook ? View.VISIBLE : View.GONE);
            }
        }
    }

    public boolean isListenBook() {
        return mIsListenBook;
    }
}
