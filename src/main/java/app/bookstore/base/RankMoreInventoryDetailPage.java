/*
 * Loads the books of one inventory column into a single detail card. buildUrl asks for the
 * book_list path through the base rank action. parseData appends a card only when the response has
 * a non-empty books array, and load-more behaviour comes from the base class.
 */
package app.bookstore.base;

import android.os.Bundle;

import app.bookstore.authorcat.BaseArticleListProvider;
import app.bookstore.rank.NewRankAction;

import com.qq.reader.module.bookstore.qnative.card.impl.RankMoreInventoryDetailCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankMoreInventoryDetailPage extends BaseArticleListProvider {
    public RankMoreInventoryDetailPage(Bundle bundle) {
        super(bundle);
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

        enterBundle.putString("NEW_RANK_URL_FLAG", "book_list");
        NewRankAction action = new NewRankAction(enterBundle);

        final StringBuffer sb = new StringBuffer("rank/book?");
        return action.buildUrl(sb.toString());
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Title and slogan are kept only on the card; no field of this page stores them, and no
        // frequency or unit is read.
        String title = jsonObject.optString("title");
        String slogon = jsonObject.optString("slogon");
        // A missing books key, a non-array value or an empty array adds nothing, and earlier cards
        // are left in place.
        if (jsonObject.has("books")) {
            JSONArray array = jsonObject.optJSONArray("books");
            if (array != null) {
                RankMoreInventoryDetailCard card = new RankMoreInventoryDetailCard(
                        "RankMoreInventoryDetailCard");
                int count = array.length();
                if (count > 0) {
                    card.setRank_title(title);
                    card.setSlogon(slogon);
                    // Column data comes from the entry bundle, so the caller must supply the
                    // column id, title and intro there; absent keys reach the card as null.
                    String cid = enterBundle.getString("NEW_RANK_ACTION_COLUMN_ID");
                    String columntitle = enterBundle.getString("NEW_RANK_ACTION_COLUMNTITLE");
                    String columnintro = enterBundle.getString("NEW_RANK_ACTION_COLUMNINTRO");
                    card.setColumnId(cid);
                    card.setColumnTitle(columntitle);
                    card.setColumnIntro(columnintro);
                    card.fillData(array);
                    card.setEventListener(getEventListener());
                    cardList.add(card);
                    cardMap.put(card.getCardId(), card);
                }
            }
        }
    }
}
