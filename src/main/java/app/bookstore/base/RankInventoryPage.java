/*
 * Loads a rank's inventory list and appends one card for each non-empty books response. buildUrl
 * asks for the book_list path through the detail action. parseData both adds the card and sets
 * hasBooks, which in turn decides isLoadMoreEnabled.
 */
package app.bookstore.base;

import android.os.Bundle;

import app.bookstore.authorcat.BaseArticleListProvider;
import app.bookstore.rank.NewRankDetailAction;

import com.qq.reader.module.bookstore.qnative.card.impl.RankInventoryCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankInventoryPage extends BaseArticleListProvider {
    public String slogon;
    /**
     * Starts true so load-more is allowed before the first response; an empty books array turns it
     * off, and a missing one leaves it unchanged.
     */
    public boolean hasBooks = true;

    public RankInventoryPage(Bundle bundle) {
        super(bundle);

        new ArrayList<String>();
    }

    @Override
    public void attachPage(NativeBasePage page) {
        super.attachPage(page);
    }

    @Override
    public String buildUrl(Bundle bundle) {
        if (enterBundle == null) {
            return super.buildUrl(bundle);
        }

        // Written into the entry bundle itself, so the flag remains there after this call.
        enterBundle.putString("NEW_RANK_URL_FLAG", "book_list");
        NewRankDetailAction action = new NewRankDetailAction(enterBundle);

        final StringBuffer sb = new StringBuffer("rank/book?");
        return action.buildUrl(sb.toString());
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return hasBooks;
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Earlier cards are not cleared here, so each non-empty response adds one more card after
        // those already present.
        String title = jsonObject.optString("title");
        String frequency = jsonObject.optString("frequency");

        slogon = jsonObject.optString("slogon");

        JSONArray array = jsonObject.optJSONArray("books");
        if (array != null) {
            RankInventoryCard card = new RankInventoryCard("RankInventoryCard");

            int count = array.length();
            if (count > 0) {
                card.setRank_title(title);
                card.setSlogon(slogon);
                card.setFrequency(frequency);
                // Column id, title and intro come from the entry bundle, not the response;
                // getString yields null for absent keys.
                String cid = enterBundle.getString("NEW_RANK_ACTION_COLUMN_ID");
                String columntitle = enterBundle.getString("NEW_RANK_ACTION_COLUMNTITLE");
                String columnintro = enterBundle.getString("NEW_RANK_ACTION_COLUMNINTRO");

                card.setColumnId(cid);
                card.setColumnTitle(columntitle);
                card.setColumnIntro(columnintro);
                card.setPageName(enterBundle.getString("NEW_RANK_FLAG"));
                card.fillData(array);
                card.setEventListener(getEventListener());
                cardList.add(card);
                cardMap.put(card.getCardId(), card);
                hasBooks = true;
            } else {
                // For example, a response with "books": [] sets hasBooks to false, and
                // isLoadMoreEnabled then returns false.
                hasBooks = false;
            }
        }
    }
}
