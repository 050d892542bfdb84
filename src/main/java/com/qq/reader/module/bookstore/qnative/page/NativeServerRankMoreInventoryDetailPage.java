/*
 * Detail page for more rank inventory that builds one RankMoreInventoryDetailCard from a non-empty
 * "books" array. The card is labelled with the response's title and slogon and with the column id,
 * title and intro from the entry bundle. Its request is "rank/book?" with the "book_list" URL flag
 * through a regular rank action, or the parent's URL when there is no entry bundle.
 */
package com.qq.reader.module.bookstore.qnative.page;

import android.os.Bundle;

import com.qq.reader.module.bookstore.qnative.NativeAction;
import com.qq.reader.module.bookstore.qnative.NewRankAction;
import com.qq.reader.module.bookstore.qnative.card.impl.RankMoreInventoryDetailCard;
import com.qq.reader.module.bookstore.qnative.page.impl.NativeServerPage;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeServerRankMoreInventoryDetailPage extends NativeServerPage {
    public static final String TAG = "NativeServerRankMoreInventoryDetailPage";

    public NativeServerRankMoreInventoryDetailPage(Bundle bundle) {
        super(bundle);
    }

    @Override
    public void copyData(NativeBasePage src) {
        super.copyData(src);
    }

    @Override
    public void fillData(JSONObject jsonData) {
        // Like the inventory page, it skips the base fillData, so cards from an earlier fill stay
        // and each non-empty fill appends one more.
        if (jsonData != null) {
            String rankTitle = jsonData.optString("title");
            String slogon = jsonData.optString("slogon");


            if(jsonData.has("books")) {
                JSONArray bookList = jsonData.optJSONArray("books");
                if (bookList != null) {
                    RankMoreInventoryDetailCard card = new RankMoreInventoryDetailCard(
                            "RankMoreInventoryDetailCard");
                    // Unlike the inventory page, no page name or frequency is set, and an empty
                    // array changes no addable state.
                    if (bookList.length() > 0) {
                        card.setRank_title(rankTitle);
                        card.setSlogon(slogon);
                        card.setColumnId(enterBundle.getString("NEW_RANK_ACTION_COLUMN_ID"));
                        card.setColumnTitle(enterBundle.getString("columnTitle"));
                        card.setColumnIntro(enterBundle.getString("columnIntro"));
                        card.fillData(bookList);
                        card.setEventListener(getEventListener());
                        mCardList.add(card);
                        mCardMap.put(card.getCardId(), card);
                    }
                }
            }
        }
    }

    @Override
    public String composePageUrl(Bundle bundle) {
        if(enterBundle == null) {return super.composePageUrl(bundle);}

        NativeAction action = new NewRankAction(enterBundle);
        enterBundle.putString("NEW_RANK_URL_FLAG", "book_list");

        StringBuffer sb = new StringBuffer();
        sb.append("rank/book").append("?");
        return action.buildUrl(sb.toString());
    }
}
