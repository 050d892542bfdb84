package com.qq.reader.module.bookstore.qnative.item;

import org.json.JSONObject;

/**
 * Plain book row of the store lists: the parsing, binding and click handling live in
 * ListBookItemRecommond; the list rows (classic, free, classify, hot search...) extend this name.
 * It also keeps the column id, short intro and recommend words some rows show or report.
 */
public class ListBookItem extends ListBookItemRecommond {

    protected static final String JSON_KEY_COLUMN_ID = "columnId";
    protected static final String JSON_KEY_SHORTINTRO = "shortIntro";
    protected static final String JSON_KEY_RECOMMEND_WORDS = "recommendWords";

    private String mColumeId = "";
    private String mShortIntro = "";
    private String mRecommendWords = "";

    @Override
    public void parseData(JSONObject json) {
        super.parseData(json);
        mColumeId = json.optString(JSON_KEY_COLUMN_ID);
        mShortIntro = json.optString(JSON_KEY_SHORTINTRO);
        mRecommendWords = json.optString(JSON_KEY_RECOMMEND_WORDS);
    }

    public String getColumeId() {
        return mColumeId;
    }

    public String getShortIntro() {
        return mShortIntro;
    }

    public String getRecommend_Words() {
        return mRecommendWords;
    }
}
