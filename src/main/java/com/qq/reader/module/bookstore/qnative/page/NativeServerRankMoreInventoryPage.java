/*
 * Builds a ranking page that lists all inventories. Creating the page records an exposure event.
 * composePageUrl marks enterBundle with the rank_list flag and lets NewRankAction build the rank
 * request URL. fillData wraps the reply's groups array in a single RankMoreInventoryCard, which it
 * adds to mCardList and to mCardMap under its card id.
 */
package com.qq.reader.module.bookstore.qnative.page;

import android.os.Bundle;

import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.module.bookstore.qnative.NewRankAction;
import com.qq.reader.module.bookstore.qnative.card.impl.RankMoreInventoryCard;
import com.qq.reader.module.bookstore.qnative.page.impl.NativeServerPage;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeServerRankMoreInventoryPage extends NativeServerPage {

    public static final String TAG = "NativeServerRankMoreInventoryPage";

    public NativeServerRankMoreInventoryPage(Bundle bundle) {
        super(bundle);

        // An exposure event is committed every time the page is constructed, so each new instance
        // is counted once.
        new ExposureEvent.Builder("all_inventories")
                .setBeaconId("J_113")
                .build()
                .commit();
    }

    @Override
    public void copyData(NativeBasePage nativepage) {
        super.copyData(nativepage);
    }

    @Override
    public void fillData(JSONObject obj) {
        if(obj == null) {
            return ;
        }
        JSONArray groups = obj.optJSONArray("groups");
        if(null != groups){
            RankMoreInventoryCard currCard = new RankMoreInventoryCard("RankMoreInventoryCard");
            // A card is created whenever groups exists, but it is only registered when groups
            // holds at least one entry. A null reply or a missing groups key leaves the card list
            // unchanged.
            if (groups.length() > 0) {
                currCard.fillData(groups);

                currCard.setEventListener(getEventListener());
                mCardList.add(currCard);
                mCardMap.put(currCard.getCardId(), currCard);

            }
        }
    }

    @Override
    public String composePageUrl(Bundle bundle) {

        // The flag is written into enterBundle before NewRankAction receives it, and it stays in
        // that bundle afterwards.
        enterBundle.putString("NEW_RANK_URL_FLAG", "rank_list");
        NewRankAction rankAction = new NewRankAction(enterBundle);

        StringBuffer query = new StringBuffer("rank?");

        return rankAction.buildUrl(query.toString());
    }

}
