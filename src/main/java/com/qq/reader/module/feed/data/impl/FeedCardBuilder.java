/*
 * Turns a feed page's JSON into feed cards. The two public entry points pick the "columns" or
 * "manuals" array and share build. build filters each item by module and type, maps the type to a
 * card class in createCard, attaches the click listener and keeps the card only if its fillData
 * accepts the item. Unsupported, unmapped or unparsable items are skipped, so the list can be
 * shorter than the array or empty, but it is never null.
 */
package com.qq.reader.module.feed.data.impl;

import app.facade.click.ItemClickContext;

import com.qq.reader.module.bookstore.qnative.page.NativeBasePage;
import com.qq.reader.module.feed.card.FeedColumnPersonalOne4HuaweiCard;
import com.qq.reader.module.feed.card.FeedManualTopicCard;
import com.qq.reader.module.feed.card.FeedMergeCard;
import com.qq.reader.module.feed.card.FeedMultiTopicCard;
import com.qq.reader.module.feed.card.FeedPremiumContentCard;
import com.qq.reader.module.feed.card.FeedRecommend4HuaweiCard;
import com.qq.reader.module.feed.card.FeedTopicCard1;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the feed cards of a feed page: one card per supported item ("module" and "type") of the
 * page's "columns" (first page) or "manuals" (second page) array.
 */
public class FeedCardBuilder {

    private static final String TAG = "FeedCardBuilder";

    public static List<FeedBaseCard> buildFeedColumnCard(NativeBasePage page, JSONObject json, ItemClickContext listener) {
        // A null page JSON or a missing array gives an empty list, not null.
        return build(page, json == null ? null : json.optJSONArray("columns"), listener);
    }

    public static List<FeedBaseCard> buildFeedManualCard(NativeBasePage page, JSONObject json, ItemClickContext listener) {
        return build(page, json == null ? null : json.optJSONArray("manuals"), listener);
    }

    private static List<FeedBaseCard> build(NativeBasePage page, JSONArray items, ItemClickContext listener) {
        List<FeedBaseCard> cards = new ArrayList<FeedBaseCard>();
        if (items == null) {
            return cards;
        }
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                continue;
            }
            // A missing field reads as -1, and FeedCardFilter decides whether such an item passes.
            int module = item.optInt("module", -1);
            int type = item.optInt("type", -1);
            if (!FeedCardFilter.isFeedCardSupport(module, type)) {
                continue;
            }
            // Only the type picks the card class; the module matters just for the filter. An item
            // whose pair passes the filter but whose type createCard does not map is logged and
            // dropped.
            FeedBaseCard card = createCard(page, type);
            if (card == null) {
                Log.d(TAG, "no card for module " + module + " type " + type);
                continue;
            }
            // Every created card gets the listener, including cards that are dropped when fillData
            // returns false.
            card.setEventListener(listener);
            if (card.fillData(item)) {
                cards.add(card);
            }
        }
        return cards;
    }

    private static FeedBaseCard createCard(NativeBasePage page, int type) {
        // Each call returns a new card, so two items of the same type give two separate cards that
        // share the same card id string.
        switch (type) {
            case 2:
                return new FeedManualTopicCard("manual", 1);
            case 6:
                return new FeedMultiTopicCard(page, "manual");
            case 10:
                return new FeedColumnPersonalOne4HuaweiCard(page, "column");
            case 11:
                return new FeedMergeCard("merge");
            case 13:
                return new FeedTopicCard1("topic");
            case 14:
                return new FeedRecommend4HuaweiCard(page, "recommend");
            case 16:
                return new FeedPremiumContentCard("premium");
            default:
                return null;
        }
    }
}
