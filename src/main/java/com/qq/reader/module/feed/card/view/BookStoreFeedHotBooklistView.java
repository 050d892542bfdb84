package com.qq.reader.module.feed.card.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A book list row of the store's hot book list card (the feed's hot book list row).
 */
public class BookStoreFeedHotBooklistView extends FeedHotBooklistView {

    public BookStoreFeedHotBooklistView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
