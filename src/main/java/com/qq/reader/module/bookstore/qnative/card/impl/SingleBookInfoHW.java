/*
 * A compound view that inflates a single-book layout into itself and caches its child views in the
 * constructor. setBookInfo copies a BookItem's title, intro, author, cover and first tag onto
 * those views and shows a type tag only for positive type flags. setDividerVisible toggles the
 * divider. The only constructor takes AttributeSet, so the view is built the way layout inflation
 * builds it.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hnreader.R;
import com.qq.reader.common.imageloader.core.ImageLoader;
import com.qq.reader.common.utils.ImageOptions;
import com.qq.reader.common.utils.NetworkUtil;
import com.qq.reader.module.bookstore.qnative.item.BookItem;

public class SingleBookInfoHW extends LinearLayout {
    private ImageView coverImage;
    private TextView titleView;
    private TextView authorView;
    private TextView contentView;
    private TextView tag1View;
    private TextView tag2View;
    private TextView tag3View;
    private View dividerView;

    public SingleBookInfoHW(Context ctx, AttributeSet bkAttrs) {
        super(ctx, bkAttrs);

        LayoutInflater.from(ctx).inflate(R.layout.single_bookitem_layout_hw, this, true);
        coverImage = (ImageView) findViewById(R.id.concept_cover_img);
        titleView = (TextView) findViewById(R.id.concept_title);
        authorView = (TextView) findViewById(R.id.concept_author);
        contentView = (TextView) findViewById(R.id.concept_content);
        dividerView = findViewById(R.id.localstore_adv_divider);
        tag1View = (TextView) findViewById(R.id.concept_tag_1);
        tag2View = (TextView) findViewById(R.id.concept_tag_2);
        tag3View = (TextView) findViewById(R.id.concept_tag_3);
    }

    public void setBookInfo(BookItem bookItem) {
        titleView.setText(bookItem.getTitle());
        contentView.setText(bookItem.getContent());
        authorView.setText(bookItem.getAuthor());
        // The cover is loaded asynchronously through the shared ImageLoader with the cover display
        // options.
        ImageLoader.getInstance().displayImage(bookItem.getCoverUrl(), coverImage, ImageOptions.getCoverOptions(), 1);

        tag1View.setText(bookItem.getTag1());

        // The type text is always set, but it is shown only for a positive typeFlag; a flag of 0
        // or less hides it, e.g. 0 gives GONE.
        int typeInt = bookItem.typeFlag;
        String tag3 = NetworkUtil.getBookTypeText(typeInt);
        tag3View.setText(tag3);
        if (typeInt <= 0) {
            tag3View.setVisibility(View.GONE);
        } else {
            tag3View.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true shows the divider; false removes it from layout with GONE rather than INVISIBLE.
     */
    public final void setDividerVisible(boolean type) {
        dividerView.setVisibility((type) ? View.VISIBLE : View.GONE);
    }
}
