/*
 * Loads the list of all rank groups and shows them as one card, logging an exposure event whenever
 * a page object is created. buildUrl requests the rank_list path, and parseData turns the groups
 * array into the card.
 */
package app.bookstore.base;

import android.os.Bundle;

import app.bookstore.authorcat.BaseArticleListProvider;
import app.bookstore.rank.NewRankAction;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.module.bookstore.qnative.card.impl.RankMoreInventoryCard;
import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankMoreInventoryPage extends BaseArticleListProvider {
    public RankMoreInventoryPage(Bundle bundle) {
        super(bundle);

        // Fires in the constructor, so every new page instance commits one exposure before any
        // data loads.
        new ExposureEvent.Builder("all_inventories").setBeaconId("J_113").build().commit();
    }

    @Override
    public void attachPage(NativeBasePage page) {
        super.attachPage(page);
    }

    @Override
    public String buildUrl(Bundle bundle) {
        enterBundle.putString("NEW_RANK_URL_FLAG", "rank_list");
        NewRankAction action = new NewRankAction(enterBundle);

        // One build flavor, checked through FlavorUtils, requests rank/preferRank, and all others
        // request plain rank; both go through the same action.
        final StringBuffer sb = FlavorUtils.isOPPO() ? new StringBuffer("rank/preferRank?") : new StringBuffer("rank?");
        return action.buildUrl(sb.toString());
    }

    @Override
    public void parseData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        // Only the groups key is read; a missing or empty array adds no card, and earlier cards
        // are kept.
        JSONArray array = jsonObject.optJSONArray("groups");
        if (array != null) {
            RankMoreInventoryCard card = new RankMoreInventoryCard(
                    "RankMoreInventoryCard");
            int count = array.length();
            if (count > 0) {
                card.fillData(array);
                card.setEventListener(getEventListener());
                cardList.add(card);
                cardMap.put(card.getCardId(), card);
            }
        }
    }
}
