/*
 * Turns a keyword search into a result page: composePageUrl builds the request from the entry
 * bundle, and fillData replaces the page's cards and hot words with those of one response and
 * works out whether another page follows. Later pages reach the host page through addMore of
 * PagedNativeData, and copyData carries the hot words and page count across.
 */
package com.qq.reader.module.bookstore.qnative.page.impl;

import android.os.Bundle;

import com.qq.reader.common.utils.ServerUrl;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.search.card.SearchCardBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Search results of a keyword ("searchkey"), one page per "KEY_PAGEINDEX". The result cards come
 * from "cardlist"; the first page also carries the hot words ("keywords", each a json object
 * string).
 */
public class KeywordPage extends PagedNativeData {

    /**
     * Holds the text of each hot word; after copyData this is the same list object as the source
     * page's.
     */
    public ArrayList<String> keywords = new ArrayList<String>();
    private int mTotalPage = 0;

    public KeywordPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public String composePageUrl(Bundle bundle) {
        StringBuilder url = new StringBuilder(ServerUrl.NATIVE_BOOKSTORE_COMMON_SEARCH_RESULT);
        // Absent bundle values fall back to an empty key, needDirect 0, searchType 0 and page 1.
        url.append("key=").append(bundle.getString("searchkey", ""));
        url.append("&needDirect=").append(bundle.getInt("needDirect", 0));
        url.append("&searchType=").append(bundle.getInt("searchType", 0));
        url.append("&page=").append(bundle.getLong("KEY_PAGEINDEX", 1L));
        return url.toString();
    }

    @Override
    public void fillData(JSONObject json) {
        super.fillData(json);
        // Cleared first so that filling the page again replaces its results instead of adding to
        // them.
        mCardList.clear();
        mCardMap.clear();
        keywords.clear();
        JSONArray words = json.optJSONArray("keywords");
        if (words != null) {
            for (int i = 0; i < words.length(); i++) {
                Object word = words.opt(i);
                if (word != null) {
                    // Each non-null element is kept as its toString text, so a json object entry
                    // becomes its json string.
                    keywords.add(word.toString());
                }
            }
        }
        mTotalPage = json.optInt("totalPage", 0);
        // For example page 2 of totalPage 3 gives true and page 3 gives false; a missing totalPage
        // reads as 0, so no next page.
        mHasNextPage = getPageIndex() < mTotalPage;
        JSONArray cards = json.optJSONArray("cardlist");
        if (cards != null) {
            String key = enterBundle.getString("searchkey", "");
            // The builder's last argument is true only when resultState is 0 or absent.
            for (BaseCard card : SearchCardBuilder.builder(cards, key, json.optInt("resultState", 0) == 0)) {
                addCard(card);
            }
        }
    }

    @Override
    public void copyData(com.qq.reader.module.bookstore.qnative.page.NativeBasePage src) {
        super.copyData(src);
        if (src instanceof KeywordPage) {
            keywords = ((KeywordPage) src).keywords;
            mTotalPage = ((KeywordPage) src).mTotalPage;
        }
    }
}
