/*
 * Builds a reusable title row by inflating base_list_style1 into this LinearLayout, hiding its
 * "more" group and limiting title and description to one line each, cut off with an ellipsis at
 * the end. Every constructor runs initViews, so titleView and descView are set before any setter
 * is called. setTitle, setIntroMaxLength and setTitleBold then change the text and its look.
 */
package com.qq.reader.module.feed.card.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.common.login.R;

/**
 * 继承LinearLayout，抽象标题行
 */
public class FeedTitleView extends LinearLayout {

    public TextView titleView;
    public TextView descView;
    /**
     * Makes setTitleBold set the paint flag only once; nothing in this class clears it.
     */
    public boolean titleBoldApplied = false;

    public FeedTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public FeedTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FeedTitleView(Context context) {
        super(context);
        initViews();
    }

    public void initViews() {

        inflate(getContext(), com.qq.reader.common.login.R.layout.base_list_style1, this);
        titleView = (TextView) findViewById(R.id.tv_subtitle_title);
        descView = (TextView) findViewById(R.id.tv_subtitle_desc);

        View moreView = findViewById(R.id.group_more);

        // The more group may be absent from the layout, hence the null check.
        if (moreView != null) {
            moreView.setVisibility(GONE);

        }


        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        descView.setSingleLine();
        descView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setIntroMaxLength(int maxLength) {
        if (descView != null) {
            // Replaces every filter on the description with one length cap; for example, maxLength
            // 10 keeps at most ten characters.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter(maxLength);
            descView.setFilters(filters);
        }
    }

    public void setTitle(CharSequence title, CharSequence desc) {
        // A null argument leaves that line's current text unchanged.
        if (title != null && titleView != null) {
            titleView.setText(title);
        }
        if (desc != null && descView != null) {
            descView.setText(desc);
        }
    }

    public void setTitleBold() {
        if(titleBoldApplied){
            return;
        }
        TextPaint paint = titleView.getPaint();
        // Fake bold is drawn by the paint itself, so no bold font face is needed.
        paint.setFakeBoldText(true);
        titleBoldApplied = true;
    }

}
