/*
 * Reads the chapter count, latest chapter name and update time from the block's "book" object, or
 * from the block itself when it has none. On attach it replaces the root's children with a single
 * text line holding the latest chapter name.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONObject;

/**
 * The chapter entry of a book detail page: how many chapters the book has and its latest
 * chapter (ads of the detail page are placed right after it).
 */
public class DetailChapterCard extends BaseCard {

    private int mTotalChapters;
    private String mLastChapterName;
    private long mUpdateTime;

    public DetailChapterCard(String cardId) {
        super(cardId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.common_card_title3;
    }

    @Override
    protected boolean parseData(JSONObject json) throws Exception {
        JSONObject book = json.optJSONObject("book");
        JSONObject data = book != null ? book : json;
        mTotalChapters = data.optInt("totalChapters");
        mLastChapterName = data.optString("lastChapterName");
        mUpdateTime = data.optLong("updateDate");
        // optString gives an empty string for a missing key, so length() is safe; a block with 0
        // chapters and no name (e.g. {"book":{}}) is rejected.
        return mTotalChapters > 0 || mLastChapterName.length() > 0;
    }

    public int getTotalChapters() {
        return mTotalChapters;
    }

    public String getLastChapterName() {
        return mLastChapterName;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    @Override
    public void attachView() {
        View root = getRootView();
        if (!(root instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) root;
        // Removing the old children first keeps a single text line when the card is attached
        // again.
        group.removeAllViews();
        TextView text = new TextView(group.getContext());
        text.setText(mLastChapterName);
        group.addView(text);
    }
}
