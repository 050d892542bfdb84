/*
 * Represents one tab of the rank page's left column. The constructor binds titleView and
 * indicatorView from a root view supplied by the caller. setChoose and setNormalState then switch
 * that title's background, text color and typeface, and the indicator's visibility, between the
 * selected and normal looks. index only stores the tab's position for callers; nothing here reads
 * it.
 */
package com.qq.reader.module.bookstore.qnative.card.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.TypefaceUtils;

/**
 * @Description 榜单单个Tab卡片
 */
public class NewRankLeftTabView extends RelativeLayout {

    public TextView titleView;
    public View indicatorView;

    public int index;

    public NewRankLeftTabView(Context context, AttributeSet attrs, View view) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(2131493572, null, false);
        // The views are looked up in the passed-in root rather than in this view's children, so
        // that root must contain both ids or the later state and title calls hit null fields.
        bindViews(view);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Pairs with setNormalState: each overwrites the same four properties the other sets, so the
     * last one called decides the tab's look.
     */
    public void setChoose() {
        titleView.setBackgroundResource(2131100560);
        titleView.setTextColor(this.getResources().getColor(2131100805));
        titleView.setTypeface(TypefaceUtils.HW_MEDIUM);
        indicatorView.setVisibility(VISIBLE);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setNormalState() {
        titleView.setBackgroundResource(R.color.listen_tab_background_normal);
        titleView.setTextColor(this.getResources().getColor(R.color.rank_left_tab_normal));
        titleView.setTypeface(TypefaceUtils.REGULAR);
        indicatorView.setVisibility(GONE);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public final void bindViews(View rootView) {
        titleView = rootView.findViewById(R.id.native_book_rank_left_tab_text);
        indicatorView = rootView.findViewById(R.id.left_highlight);
    }
}
