/*
 * Turns a JSON array of favourite entries into display cards. Entries that are not JSON objects,
 * and entries whose id equals "-404", are skipped. Each remaining entry becomes a card filled from
 * its JSON, and all of these cards share one static page-info object.
 */
package com.qq.reader.module.profile;

import com.qq.reader.common.monitor.v1.StatEvent;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.feed.data.impl.FeedBaseCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavouriteCardBuilder
{
    
    private static final String JSON_KEY_ID = "id";
    private static final String INVALID_ID = "-404";
    
    private static StatEvent.PageInfo pageInfo = new StatEvent.PageInfo("jingxuan");
    
    /**
     * jsonArray must be non-null; an empty array yields an empty list.
     */
    public static List<BaseCard> builder(JSONArray jsonArray) {
        List<BaseCard> cards = new ArrayList<BaseCard>();
        final int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            JSONObject itemObj = jsonArray.optJSONObject(i);
            if (itemObj == null) {
                continue;
            }
            String id = itemObj.optString(JSON_KEY_ID);
            // The comparison ignores case, although "-404" contains no letters.
            if (INVALID_ID.equalsIgnoreCase(id)) {
                continue;
            }
            FeedBaseCard mineFavouriteCard = new MineFavouriteCard("", 1);
            mineFavouriteCard.setDataStatus(1001);
            // The index is the position in the source array, not in the output list, so skipped
            // entries leave gaps. For example, if entry 1 is skipped, the cards carry indexes 0
            // and 2.
            mineFavouriteCard.setIndex(i);
            mineFavouriteCard.fillData(itemObj);
            mineFavouriteCard.setPageInfo(pageInfo);
            cards.add(mineFavouriteCard);
        }
        
        return cards;
    }
    
}
