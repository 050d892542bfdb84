/*
 * A RelativeLayout for one audiobook row that inflates its own layout, finds the cover and three
 * text views, and fills them from the listen fields of a BaseBookItem. The constructor must run
 * initViews after inflating, since setBookInfo uses those view fields directly.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.book.list.BaseBookItem;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ImageUtils;

/**
 * 听书卡片单列表
 */
public class SingleListenBookInfo extends RelativeLayout
{
    public ImageView coverImage;
    public TextView concept_title,concept_info,concept_content;
    public SingleListenBookInfo(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(2131493986, this, true);
        initViews();
    }

	public final void initViews() {
        coverImage = (ImageView) findViewById(R.id.listen_concept_img);
        concept_title = (TextView) findViewById(R.id.concept_title);
        concept_info = (TextView) findViewById(R.id.concept_info);
        concept_content = (TextView) findViewById(R.id.concept_content);
        findViewById(R.id.wave_line);
	}

    /**
     * The listen author goes into concept_info and the intro into concept_content, and the cover
     * loads with the local store image options.
     */
    public void setBookInfo(BaseBookItem bookItem)
    {
		concept_title.setText(bookItem.getListenTitle());
		concept_content.setText(bookItem.getIntro());
		concept_info.setText(bookItem.getListenAuthor());
        ImageUtils.displayImage(getContext(), bookItem.getListenCoverUrl(), coverImage, ImageUtils.getLocalstoreCommonOptions());
    }
}
