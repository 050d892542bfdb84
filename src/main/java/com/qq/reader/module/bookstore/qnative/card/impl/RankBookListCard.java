package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.widget.AbsListView;

import com.qq.reader.module.bookstore.qnative.adapter.RankBookListAdapter;
import com.qq.reader.module.bookstore.qnative.item.ListItem;
import com.qq.reader.module.bookstore.qnative.item.RankBookListItem;

import com.qq.reader.widget.PinnedHeaderListView;
import com.tencent.mars.xlog.Log;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A ranking list card whose data is either a flat list of books or books grouped by year. For
 * grouped data, mAlphaIndexer maps each year to the list position where that year starts, and the
 * adapter receives it for the pinned headers.
 */
public class RankBookListCard extends ListCardCommon {
    public static final String TAG = "RankBookListCard";
    public String cid;
    public String frequency;
    public int mYear;
    public String pageName;
    public String rank_title;
    public String slogon;
    public LinkedHashMap<String, String> subRanks;
    public String subRanksJson;
    public String unit;
    /**
     * Filled by parseData and passed to the adapter by reference in attachView. Insertion order
     * follows the response, and a repeated year overwrites its earlier position.
     */
    public LinkedHashMap<Integer, Integer> mAlphaIndexer = new LinkedHashMap<Integer, Integer>();

    public RankBookListCard(String str) {
        super(str);
    }

    @Override
    public void attachView(View view) {
        // Any failure here, including a view that is not a PinnedHeaderListView, is only logged.
        try {
            PinnedHeaderListView lv = (PinnedHeaderListView) view;
            this.mAdapter = new RankBookListAdapter(this.getEvnetListener().getFromActivity(), this, mFromJump, mAlphaIndexer);
            ((RankBookListAdapter) this.mAdapter).setEventListener(this.getEvnetListener());
            lv.setAdapter(this.mAdapter);
            // Runs after setAdapter, so if the adapter is not an OnScrollListener the cast throws
            // with the adapter already attached but no scroll listener set.
            lv.setOnScrollListener((AbsListView.OnScrollListener) this.mAdapter);
        } catch (Exception e) {
            Log.e("RankBookListCard_list", "Exception:" + e);
        }
    }

    @Override
    public ListItem createListItem() {
        return new RankBookListItem();
    }

    public String getCid() {
        return this.cid;
    }

    public String getFrequency() {
        return this.frequency;
    }

    public String getPageName() {
        return this.pageName;
    }

    public String getUnit() {
        return this.unit;
    }

    @Override
    public boolean parseData(JSONObject jSONObject) throws Exception {
        ListItem item;
        boolean z = true;
        JSONArray optJSONArray = jSONObject.optJSONArray("data");
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                    if (optJSONObject.has("year")) {
                        // mYear must be set before the indexer entry, which keys on it. The stored
                        // position is the item count before this year's items. For example, a
                        // first year of 10 books plus its header entry gives positions 0 and 11.
                        setYear(optJSONObject.optInt("year"));
                        // year -> position of the first item of that year
                        mAlphaIndexer.put(mYear, ( getItemList()).size());
                        JSONArray optJSONArray2 = optJSONObject.optJSONArray("books");
                        if (optJSONArray2 != null) {
                            int length2 = optJSONArray2.length();
                            if (length2 > 0) {
                                for (int i2 = 0; i2 < length2; i2++) {
                                    JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i2);
                                    item = createListItem();
                                    if (i2 == 0) {
                                        // Only the first book of each year carries the "year"
                                        // field.
                                        optJSONObject2.putOpt("year", this.mYear);
                                        // the very first book is also added once more as the list header
                                        if (i == 0) {
                                            optJSONObject2.putOpt("isFirst", true);
                                            optJSONObject2.putOpt("rank_title", this.rank_title);
                                            optJSONObject2.putOpt("slogon", this.slogon);
                                            optJSONObject2.putOpt("columnId", getCid());
                                            item.parseData(optJSONObject2);
                                            addItem(item);
                                        }
                                    }
                                    // The rank restarts at 1 in each year, so the third book of a
                                    // year gets 3.
                                    optJSONObject2.putOpt("tenyear_ranking", i2 + 1);
                                    optJSONObject2.putOpt("rank_title", this.rank_title);
                                    optJSONObject2.putOpt("slogon", this.slogon);
                                    optJSONObject2.putOpt("columnId", getCid());
                                    optJSONObject2.putOpt("pageName", getPageName());
                                    optJSONObject2.putOpt("unit", getUnit());
                                    item.parseData(optJSONObject2);
                                    addItem(item);
                                }
                            }
                        }
                    } else {
                        item = createListItem();
                        // A single flat entry gets only isFirst, because the else-if never marks
                        // index 0 as last.
                        if (i == 0) {
                            optJSONObject.putOpt("isFirst", true);
                        } else if (i == length - 1) {
                            optJSONObject.putOpt("isLast", true);
                        }
                        optJSONObject.putOpt("rank_title", this.rank_title);
                        optJSONObject.putOpt("slogon", this.slogon);
                        optJSONObject.putOpt("columnId", getCid());
                        optJSONObject.putOpt("pageName", getPageName());
                        optJSONObject.putOpt("unit", getUnit());
                        item.parseData(optJSONObject);
                        addItem(item);
                    }
                }
                return z;
            }
        }
        // Reached only when "data" is missing or empty.
        z = super.parseData(jSONObject);
        return z;
    }

    public void setCid(String str) {
        this.cid = str;
    }

    public void setFrequency(String str) {
        this.frequency = str;
    }

    /**
     * Maps "1", "2" and "3" to page names and anything else to an empty string. A null argument
     * throws.
     */
    public void setPageName(String str) {
        if (str.equals("1")) {
            this.pageName = "rank_boy";
        } else if (str.equals("2")) {
            this.pageName = "rank_girl";
        } else if (str.equals("3")) {
            this.pageName = "rank_publish";
        }
        else {
            this.pageName = "";
        }
    }

    public void setRank_title(String str) {
        this.rank_title = str;
    }

    public void setSlogon(String str) {
        this.slogon = str;
    }

    public void setUnit(String str) {
        this.unit = str;
    }

    public void setYear(int i) {
        this.mYear = i;
    }

    @Override
    public void statOnPageSelect(boolean z) {
        this.mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getCardItemLayoutId() {
        return 2131493217;
    }
}
