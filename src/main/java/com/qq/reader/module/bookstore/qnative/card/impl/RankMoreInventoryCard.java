/*
 * Builds rank rows from a single group of the data. parseData walks every entry and stores its id
 * and title in fields. For the entry whose id is "3", each element of its ranks array becomes a
 * RankMoreInventoryItem tagged with that id and title. attachView sets a RankListAdapter on the
 * XListView.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;

import com.qq.reader.module.bookstore.qnative.adapter.RankListAdapter;
import com.qq.reader.module.bookstore.qnative.item.ListItem;
import com.qq.reader.module.bookstore.qnative.item.RankMoreInventoryItem;

import com.qq.reader.view.pullupdownlist.XListView;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankMoreInventoryCard extends ListCardCommon {
    public static final String TAG = "RankMoreInventoryCard";
    /**
     * After parseData these hold the id and title of the last data entry, which need not be "3".
     */
    public String rank_id;
    public String rank_title;

    public RankMoreInventoryCard(String cardId) {
        super(cardId);
    }

    @Override
    public void attachView(View view) {
        try {
            XListView lv = (XListView) view;
            this.mAdapter = new RankListAdapter(this.getEvnetListener().getFromActivity(), this, mFromJump);
            ((RankListAdapter) this.mAdapter).setEventListener(this.getEvnetListener());
            lv.setAdapter(this.mAdapter);
        } catch (Exception e) {
            Log.e("RankMoreInventoryCard_list", "Exception:" + e);
        }
    }

    @Override
    public ListItem createListItem() {
        return new RankMoreInventoryItem();
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        JSONArray dataArray = json.optJSONArray("data");
        if (dataArray != null) {
            int length = dataArray.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    JSONObject entry = dataArray.optJSONObject(i);
                    // optString returns "" for a missing id, so the equals check below never sees
                    // null.
                    this.rank_id = entry.optString("id");
                    this.rank_title = entry.optString("title");
                    // Entries with any other id are read but add no rows.
                    if (this.rank_id.equals("3")) {
                        JSONArray ranks = entry.optJSONArray("ranks");
                        int rankCount = ranks.length();
                        if (rankCount > 0) {
                            for (int rankIndex = 0; rankIndex < rankCount; rankIndex++) {
                                JSONObject rank = ranks.optJSONObject(rankIndex);
                                ListItem item = createListItem();
                                // The group's id and title are put on each rank before the item
                                // parses it.
                                rank.putOpt("rank_id", this.rank_id);
                                rank.putOpt("rank_title", this.rank_title);
                                item.parseData(rank);
                                addItem(item);
                            }
                        }
                    }
                }
                // Returns true for any non-empty data array, even if no entry had id "3" and
                // nothing was added. Only an absent or empty array reaches the base parse.
                return true;
            }
        }
        return super.parseData(json);
    }

    @Override
    public int getCardItemLayoutId() {
        return 2131493219;
    }
}
