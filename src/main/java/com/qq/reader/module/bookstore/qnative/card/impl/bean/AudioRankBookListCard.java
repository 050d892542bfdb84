/*
 * Builds the listen channel's rank list card. parseData walks the "data" JSON array and stamps
 * each row object with card-level fields (rank title, slogan, column id, page name, unit) plus
 * first/last flags. It then hands each row to a new AudioRankBookItem and adds that item to the
 * card. The setters must run before parseData, because their current values are copied into every
 * row at parse time. attachView binds the rows to a PinnedHeaderListView through a
 * SectionCardAdapter that is also the scroll listener, and statOnPageSelect refreshes that
 * adapter.
 */
package com.qq.reader.module.bookstore.qnative.card.impl.bean;

import android.view.View;
import android.widget.AbsListView;

import bookstore.card.adapter.SectionCardAdapter;
import app.book.list.AudioRankBookItem;
import app.book.list.BaseCard2;

import com.qq.reader.common.login.R;
import com.qq.reader.module.bookstore.qnative.card.impl.ListCardCommon;
import com.qq.reader.widget.PinnedHeaderListView;
import com.tencent.mars.xlog.Log;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 听书频道的排行榜用
 * */

public class AudioRankBookListCard extends ListCardCommon {
    /**
     * Section index map passed to SectionCardAdapter in attachView; nothing in this class writes
     * entries into it.
     */
    public LinkedHashMap<Integer, Integer> mAlphaIndexer = new LinkedHashMap<Integer, Integer>();
    public String rank_title;
    public String slogon;
    public String frequency, cid, pageName;
    public int mYear;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String unit;

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public AudioRankBookListCard(String url) {
        super(url);
    }

    public void setRank_title(String rank_title) {
        this.rank_title = rank_title;
    }

    public void setSlogon(String slogon) {
        this.slogon = slogon;
    }

    @Override
    public boolean parseData(JSONObject data) throws Exception {
        // org.json's getJSONArray throws rather than returning null when "data" is absent or not
        // an array, so that error propagates out of parseData; only an empty array falls through
        // to super.parseData.
        JSONArray array = data.getJSONArray("data");
        if (array != null) {
            int count = array.length();
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    JSONObject o = array.getJSONObject(i);

                    BaseCard2 item = createListItem();

                    // A single-row list gets both isFirst and isLast.
                    if (i == 0) {
                        o.putOpt("isFirst", true);
                    }
                    if (i == count - 1) {
                        o.putOpt("isLast", true);
                    }
                    // putOpt skips null values, so a card-level field that was never set leaves
                    // its key out of the row instead of storing null.
                    o.putOpt("rank_title",rank_title);
                    o.putOpt("slogon",slogon);
                    o.putOpt("columnId",getCid());
                    o.putOpt("pageName",getPageName());
                    o.putOpt("unit",getUnit());
                    item.parseData(o);
                    addItem(item);
                }
                return true;
            }
        }
        return super.parseData(data);
    }

    @Override
    public BaseCard2 createListItem() {
        return new AudioRankBookItem();
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        // Only the code "4" maps to "rank_listen"; any other value stores an empty string, and a
        // null argument throws NullPointerException from equals.
        if(pageName.equals("4")) {
            this.pageName="rank_listen";
        } else
        {
            this.pageName="";
        }
    }


    @Override
    public int getCardItemLayoutId() {
        return R.layout.listcard_rank_audio_item;
    }
    public static final String TAG = "AudioRankBookListCard";

    @Override
    public void attachView(View view) {
        try {
            PinnedHeaderListView listView = (PinnedHeaderListView) view;
            // If the view is not a PinnedHeaderListView the cast fails before the adapter is
            // created; that and any other exception is only logged, leaving the list unbound.
            mAdapter = new SectionCardAdapter(getEvnetListener()
                    .getFromActivity(), this, mFromJump, mAlphaIndexer);
            ((SectionCardAdapter) mAdapter)
                    .setClickListener(getEvnetListener());
            listView.setAdapter(mAdapter);
            // The same adapter object is registered as the scroll listener, so it receives the
            // list's scroll callbacks as well as supplying rows.
            listView.setOnScrollListener((AbsListView.OnScrollListener) mAdapter);

        } catch (Exception e) {
            Log.e(TAG+"_list", "Exception:" + e);
        }
    }
    @Override
    public void statOnPageSelect(boolean bSelect) {
        // Runs on both selection and deselection; mAdapter must already have been set by
        // attachView.
        mAdapter.notifyDataSetChanged();
    }
}
