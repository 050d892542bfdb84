/*
 * Builds a ranking list. parseData copies card-level values set through the setters (rank title,
 * column title and intro, slogan, frequency, column id, page name) into each data entry. A
 * RankInventoryItem then parses the entry and is added to the list. The base-class parse runs
 * afterwards in every case. attachView sets a RankListAdapter on the XListView.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;

import com.qq.reader.module.bookstore.qnative.adapter.RankListAdapter;
import com.qq.reader.module.bookstore.qnative.item.ListItem;
import com.qq.reader.module.bookstore.qnative.item.RankInventoryItem;

import com.qq.reader.view.pullupdownlist.XListView;
import com.tencent.mars.xlog.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankInventoryCard extends ListCardCommon {
    public static final String TAG = "RankInventoryCard";
    public String columnIntro;
    public String columnTitle;
    public String frequency;
    public String pageName;
    public String rank_title;
    public String slogon;

    public RankInventoryCard(String cardId) {
        super(cardId);
    }

    @Override
    public void attachView(View view) {
        // A view that is not an XListView is only logged and leaves mAdapter unchanged.
        try {
            XListView lv = (XListView) view;
            this.mAdapter = new RankListAdapter(this.getEvnetListener().getFromActivity(), this, mFromJump);
            ((RankListAdapter) this.mAdapter).setEventListener(this.getEvnetListener());
            lv.setAdapter(this.mAdapter);
        } catch (Exception e) {
            Log.e("RankInventoryCard_list", "Exception:" + e);
        }
    }

    @Override
    public ListItem createListItem() {
        return new RankInventoryItem();
    }

    public String getPageName() {
        return this.pageName;
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        ListItem item;
        JSONArray dataArray = json.optJSONArray("data");
        if (dataArray != null) {
            int length = dataArray.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    JSONObject entry = dataArray.optJSONObject(i);
                    item = createListItem();
                    // Only index 0 is marked; no entry gets an isLast flag here.
                    if (i == 0) {
                        entry.putOpt("isFirst", true);
                    }
                    // These values are read at parse time, so fields left unset by the setters
                    // reach the items as null (putOpt then adds nothing).
                    entry.putOpt("rank_title", this.rank_title);
                    entry.putOpt("NEW_RANK_ACTION_COLUMNTITLE", this.columnTitle);
                    entry.putOpt("NEW_RANK_ACTION_COLUMNINTRO", this.columnIntro);
                    entry.putOpt("slogon", this.slogon);
                    entry.putOpt("frequency", this.frequency);
                    entry.putOpt("columnId", getColumnId());
                    entry.putOpt("pageName", getPageName());
                    item.parseData(entry);
                    addItem(item);
                }
            }
        }
        // Runs even after items were added, and also when data is missing or empty. Its return
        // value becomes this method's result.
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

    public void setPageName(String rankFlag) {
        // "1", "2" and "3" map to fixed page names and any other flag to an empty string. A null
        // flag throws NullPointerException.
        if (rankFlag.equals("1")) {
            this.pageName = "rank_boy";
        } else if (rankFlag.equals("2")) {
            this.pageName = "rank_girl";
        } else if (rankFlag.equals("3")) {
            this.pageName = "rank_publish";
        }
        else {
            this.pageName = "";
        }
    }

    public void setRank_title(String rankTitle) {
        this.rank_title = rankTitle;
    }

    public void setSlogon(String slogon) {
        this.slogon = slogon;
    }

    @Override
    public int getCardItemLayoutId() {
        return 2131493218;
    }
}
