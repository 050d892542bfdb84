/*
 * Rank inventory page that builds a RankInventoryCard from a "books" array. The card is labelled
 * with the response's title, frequency and slogon, and with the column id, title, intro and page
 * name from the entry bundle. composePageUrl requests "rank/book?" with the "book_list" flag
 * through a regular rank action. isAddAble reports whether the last books array had any entries.
 */
package com.qq.reader.module.bookstore.qnative.page;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.qnative.NewRankAction;
import com.qq.reader.module.bookstore.qnative.card.impl.RankInventoryCard;
import com.qq.reader.module.bookstore.qnative.item.Item;
import com.qq.reader.module.bookstore.qnative.page.impl.NativeServerPage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeServerRankInventoryPage extends NativeServerPage {
    public static final String TAG = "NativeServerRankInventoryPage";

    /**
     * Stays true until a fill sees an empty books array; a null JSON or a missing array leaves it
     * unchanged.
     */
    private boolean isAddable = true;
    public List<Item> getBookList() {
        return mBookList;
    }

    private List<Item> mBookList = new ArrayList<Item>();

    public NativeServerRankInventoryPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void copyData(NativeBasePage src) {
        super.copyData(src);
    }

    @Override
    public void fillData(JSONObject jsonData) {
        // The base fillData is not called, so earlier cards are not cleared and each non-empty
        // fill appends another card.
        if (jsonData != null) {
            String rankTitle = jsonData.optString("title");
            String frequency = jsonData.optString("frequency");
            String slogon = jsonData.optString("slogon");

            JSONArray bookList = jsonData.optJSONArray("books");
            if (bookList != null) {
                // Created even for an empty array, but added to the page only when it has books.
                RankInventoryCard card = new RankInventoryCard(
                        "RankInventoryCard");
                if (bookList.length() > 0) {
                    card.setRank_title(rankTitle);
                    card.setSlogon(slogon);
                    card.setFrequency(frequency);
                    card.setColumnId(enterBundle.getString("NEW_RANK_ACTION_COLUMN_ID"));
                    card.setColumnTitle(enterBundle.getString("columnTitle"));
                    card.setColumnIntro(enterBundle.getString("columnIntro"));
                    String pageName = enterBundle.getString("NEW_RANK_FLAG");
                    card.setPageName(pageName);
                    card.fillData(bookList);
                    card.setEventListener(getEventListener());
                    mCardList.add(card);
                    mCardMap.put(card.getCardId(), card);
                    isAddable = true;
                } else {
                    isAddable = false;
                }
            }
        }
    }

    @Override
    public boolean isAddAble() {
        return isAddable;
    }

    @Override
    public String composePageUrl(Bundle bundle) {
        // Without an entry bundle, the parent's URL is used.
        if (enterBundle == null) {
            return super.composePageUrl(bundle);
        }

        NativeAction action;
        action = new NewRankAction(enterBundle);
        enterBundle.putString("NEW_RANK_URL_FLAG", "book_list");
        StringBuffer sb = new StringBuffer();
        sb.append("rank/book").append("?");
        return action.buildUrl(sb.toString());
    }
}
