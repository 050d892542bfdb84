package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;

import com.qq.reader.module.bookstore.qnative.adapter.RankListAdapter;
import com.qq.reader.module.bookstore.qnative.item.ListItem;
import com.qq.reader.module.bookstore.qnative.item.RankMoreInventoryDetailItem;

import com.qq.reader.view.pullupdownlist.XListView;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Like RankInventoryCard but without a page name. Each entry gets the card's titles, frequency and
 * column id before its item parses it.
 */
public class RankMoreInventoryDetailCard extends ListCardCommon {
    public static final String TAG = "RankMoreInventoryDetailCard";
    public String columnIntro;
    public String columnTitle;
    public String frequency;
    public String rank_title;
    public String slogon;

    public RankMoreInventoryDetailCard(String str) {
        super(str);
    }

    @Override
    public void attachView(View view) {
        try {
            // Any failure here, including a view that is not an XListView, is only logged.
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
    public boolean parseData(JSONObject jSONObject) throws Exception {
        // super.parseData always runs after the loop and decides the return value.
        JSONArray optJSONArray = jSONObject.optJSONArray("data");
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    ListItem item = createListItem();
                    // Only the first entry is flagged; none is marked last.
                    if (i == 0) {
                        optJSONObject.putOpt("isFirst", true);
                    }
                    // putOpt skips null values, so unset fields add nothing to the entry.
                    optJSONObject.putOpt("rank_title", this.rank_title);
                    optJSONObject.putOpt("NEW_RANK_ACTION_COLUMNTITLE", this.columnTitle);
                    optJSONObject.putOpt("NEW_RANK_ACTION_COLUMNINTRO", this.columnIntro);
                    optJSONObject.putOpt("slogon", this.slogon);
                    optJSONObject.putOpt("frequency", this.frequency);
                    optJSONObject.putOpt("columnId", getColumnId());
                    item.parseData(optJSONObject);
                    addItem(item);
                }
            }
        }
        boolean z = super.parseData(jSONObject);
        return z;
    }

    public void setColumnIntro(String str) {
        this.columnIntro = str;
    }

    public void setColumnTitle(String str) {
        this.columnTitle = str;
    }

    public void setFrequency(String str) {
        this.frequency = str;
    }

    public void setRank_title(String str) {
        this.rank_title = str;
    }

    public void setSlogon(String str) {
        this.slogon = str;
    }

    @Override
    public int getCardItemLayoutId() {
        return 2131493215;
    }
}
