package com.qq.reader.module.feed.card.view;

import android.content.Context;
import android.util.AttributeSet;

import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;

/**
 * A book bag row of the store's book pack card: the bag's cover, title and description, laid out
 * like a hot book list row.
 */
public class FeedBookPackViewNew extends FeedHotBooklistView {

    public FeedBookPackViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bag cover is the first image of the element.
     */
    public void setBookBagItemData(DataItemElement itemData) {
        String[] images = itemData.getImg();
        if (images != null && images.length > 0) {
            ImageUtils.displayImage(getContext(), images[0], coverImage, ImageUtils.getOPPOCommonOptions());
        }
        titleText.setText(itemData.getTitle());
        contentText.setText(itemData.getContent());
    }
}
