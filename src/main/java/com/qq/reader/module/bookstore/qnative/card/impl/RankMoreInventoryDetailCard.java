/*
 * Builds a detail ranking list. parseData copies the rank title, column title and intro, slogan,
 * frequency and column id into each data entry. A RankMoreInventoryDetailItem then parses the
 * entry and is added. The base-class parse runs afterwards in every case. attachView sets a
 * RankListAdapter on the XListView, and a failed cast is only logged.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;

import com.qq.reader.module.bookstore.qnative.adapter.RankListAdapter;
import com.qq.reader.module.bookstore.qnative.item.ListItem;
import com.qq.reader.module.bookstore.qnative.item.RankMoreInventoryDetailItem;

import com.qq.reader.view.pullupdownlist.XListView;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankMoreInventoryDetailCard extends ListCardCommon {
    public static final String TAG = "RankMoreInventoryDetailCard";
    public String columnIntro;
    public String columnTitle;
    public String frequency;
    public String rank_title;
    public String slogon;

    public RankMoreInventoryDetailCard(String cardId) {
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
            Log.e("RankMoreInventoryDetailCard_list", "Exception:" + e);
        }
    }

    @Override
    public ListItem createListItem() {
        return new RankMoreInventoryDetailItem();
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        JSONArray dataArray = json.optJSONArray("data");
        if (dataArray != null) {
            int length = dataArray.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    JSONObject entry = dataArray.optJSONObject(i);
                    ListItem item = createListItem();
                    // Only the first entry is flagged isFirst; no entry is flagged last.
                    if (i == 0) {
                        entry.putOpt("isFirst", true);
                    }
                    // The fields are read at this moment, so the setters must run before parseData
                    // for their values to reach the items.
                    entry.putOpt("rank_title", this.rank_title);
                    entry.putOpt("NEW_RANK_ACTION_COLUMNTITLE", this.columnTitle);
                    entry.putOpt("NEW_RANK_ACTION_COLUMNINTRO", this.columnIntro);
                    entry.putOpt("slogon", this.slogon);
                    entry.putOpt("frequency", this.frequency);
                    entry.putOpt("columnId", getColumnId());
                    // Each item parses the entry after the card values were added, so a key
                    // already in the entry is overwritten by the card's value.
                    item.parseData(entry);
                    addItem(item);
                }
            }
        }
        // Called even when items were just added and when data is missing or empty. Its result is
        // returned as this method's result.
        return super.parseData(json);
    }

    public void setColumnIntro(String columnIntro) {
        this.columnIntro = columnIntro;
    }

    public void setColumnTitle(String columnTitle) {
        this.columnTitle = columnTitle;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setRank_title(String rankTitle) {
        this.rank_title = rankTitle;
    }

    public void setSlogon(String slogon) {
        this.slogon = slogon;
    }

    @Override
    public int getCardItemLayoutId() {
        return 2131493215;
    }
}
