/*
 * Shows a fixed empty-state view: an optional image above a centred line of text, both set by the
 * caller through setText and setImage before the card is attached.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

/**
 * The empty state of a list: an image with a line of text under it. It needs no data.
 */
public class MyFavorEmptyCard extends BaseCard {

    private String mText;
    private int mImageRes;

    public MyFavorEmptyCard(String cardId) {
        super(cardId);
        // Marked ready here so the card can be shown without a block; parseData accepts anything.
        mDataState = DATA_STATE_READY;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setImage(int imageRes) {
        mImageRes = imageRes;
    }

    @Override
    protected boolean parseData(JSONObject json) throws Exception {
        return true;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.common_card_title3;
    }

    @Override
    public void attachView() {
        View root = getRootView();
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        // The root is rebuilt from scratch on each attach, so repeated calls do not stack views.
        group.removeAllViews();
        if (group instanceof LinearLayout) {
            ((LinearLayout) group).setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // An image id of 0, the default when setImage is never called, adds no image and leaves
        // only the text.
        if (mImageRes != 0) {
            ImageView image = new ImageView(group.getContext());
            image.setImageResource(mImageRes);
            group.addView(image);
        }
        TextView text = new TextView(group.getContext());
        text.setText(mText);
        text.setGravity(Gravity.CENTER);
        group.addView(text);
    }
}
