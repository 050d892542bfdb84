/*
 * Renders a title-only card. The constructor stores the text to show, parseData accepts any JSON
 * without reading it, and isDataReady always returns true, so the card is ready to display as soon
 * as it exists. attachView puts that text in the title view of the shared subtitle layout and
 * hides the description, icon and more views.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.common.login.R;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

public class LimitTimeDiscountBuyTitleCard extends BaseCard {
    public String mDisplayName = "";

    /**
     * The first argument goes to BaseCard unchanged; displayName is the only content this card
     * renders.
     */
    public LimitTimeDiscountBuyTitleCard(String str, String displayName) {
        super(str);
        this.mDisplayName = displayName;
    }

    public static final String START_CARD = "start_card";
    public static final String END_CARD = "end_card";
    public TextView mTitleTv;

    @Override
    public boolean parseData(JSONObject jSONObject) throws Exception {
        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.native_card_subtitle_view;
    }

    @Override
    public boolean isDataReady() {
        return true;
    }

    @Override
    public void attachView() {
        // All four views come from the native_card_subtitle_view layout returned by
        // getResLayoutId; only the title stays visible.
        TextView tv_title = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
        TextView tv_desc = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_desc);
        TextView tv_more = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_more);
        ImageView iv_icon = (ImageView) ViewHolder.get(getRootView(), R.id.iv_subtitle_icon);
        tv_title.setText(mDisplayName);
        tv_desc.setVisibility(View.GONE);
        iv_icon.setVisibility(View.GONE);
        tv_more.setVisibility(View.GONE);
    }
    private void setViewVisibility(View view, int visibility) {
        if (view == null) {
            return;
        }
        view.setVisibility(visibility);
    }
}
