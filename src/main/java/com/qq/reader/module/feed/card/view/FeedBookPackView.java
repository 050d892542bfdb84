package com.qq.reader.module.feed.card.view;

import android.content.Context;
import android.util.AttributeSet;

import app.book.list.BagVipItem;

import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.module.bookstore.qnative.item.BookPackItem;

/**
 * A book pack row of the feed pack cards: the pack's cover, title and intro, laid out like a hot
 * book list row.
 */
public class FeedBookPackView extends FeedHotBooklistView {

    public FeedBookPackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBookBagItemData(BookPackItem itemData) {
        ImageUtils.displayImage(getContext(), itemData.getCoverUrl(), coverImage, ImageUtils.getOPPOCommonOptions());
        titleText.setText(itemData.getTitle());
        contentText.setText(itemData.getIntro());
    }

    public void setBookBagItemData(BagVipItem itemData) {
        ImageUtils.displayImage(getContext(), itemData.getCoverUrl(), coverImage, ImageUtils.getOPPOCommonOptions());
        titleText.setText(itemData.getTitle());
        contentText.setText(itemData.getIntro());
    }
}
