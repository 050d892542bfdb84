package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.widget.TextView;

import com.qq.reader.R;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A column of the store home page: its title and the books of the column. The page refreshes it
 * when the column changes (broadcast "com.column.change").
 */
public class ColumnCardImpl extends BaseCard {

    private JSONArray mBooks;

    public ColumnCardImpl(String cardId) {
        super(cardId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.bookstore_card_combination_four_cover;
    }

    /**
     * A column without books is not shown.
     */
    @Override
    protected boolean parseData(JSONObject json) throws Exception {
        mServerTitle = json.optString(JSON_KEY_TITLE);
        mShowTitle = mServerTitle;
        mBooks = json.optJSONArray(JSON_KEY_BOOKLIST);
        return mBooks != null && mBooks.length() > 0;
    }

    public int getBookCount() {
        return mBooks == null ? 0 : mBooks.length();
    }

    @Override
    public void attachView() {
        View root = getRootView();
        if (root == null) {
            return;
        }
        View title = root.findViewById(R.id.tv_subtitle_title);
        if (title instanceof TextView) {
            ((TextView) title).setText(mShowTitle);
        }
    }
}
