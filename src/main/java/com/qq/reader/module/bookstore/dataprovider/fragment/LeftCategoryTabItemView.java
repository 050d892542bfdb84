/*
 * Wraps an already inflated tab view, passed in from outside, as one entry in a left-hand category
 * tab list. The constructor binds that view and its title text, and the two style methods switch
 * between the selected and normal background and text colors. index records the entry's position
 * for whoever owns the list.
 */
package com.qq.reader.module.bookstore.dataprovider.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bookstore.card2.TitleCard;

import com.qq.reader.ReaderApplication;
import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.TypefaceUtils;

/**
 * 左边的tab项的item
 *
 */
public class LeftCategoryTabItemView extends LinearLayout {

    public View tabView;

    public TextView titleView;

    /**
     * Position of this tab as set by setIndex; this class reads it only in getIndex.
     */
    public int index;

    /**
     * The LinearLayout itself gets no children; the passed view is bound as tabView instead. That
     * view must contain the title id, otherwise titleView is null and setting its typeface throws.
     */
    public LeftCategoryTabItemView(Context context, AttributeSet attrs, View view) {
        super(context, attrs);
        bindViews(view);
    }

    /**
     * Swaps the background and text color to the selected resources; the typeface is the same in
     * both styles.
     */
    public void applySelectedStyle() {
        tabView.setBackgroundResource(R.color.listen_tab_background_selected);
        titleView.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.listen_tab_text_selected));
        titleView.setTypeface(TypefaceUtils.HW_MEDIUM);
    }

    public void applyNormalStyle() {
        tabView.setBackgroundResource(R.color.listen_tab_background_normal);
        titleView.setTextColor(ReaderApplication.getInstance().getResources().getColor(R.color.listen_tab_text_normal));
        titleView.setTypeface(TypefaceUtils.HW_MEDIUM);
    }

    public final void bindViews(View view) {
        tabView = view;
        titleView = view.findViewById(R.id.fkp_category_tab_item_title);
        titleView.setTypeface(TypefaceUtils.HW_MEDIUM);
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTabItemData(TitleCard titleCard) {
        titleView.setText(titleCard.getTitle());
    }

    public void setTabTitle(String title) {
        titleView.setText(title);
    }
}
