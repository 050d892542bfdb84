/*
 * Shows a card of ranking rows for a book, each opening its column when tapped. parseData uses
 * Gson to read the JSON "data" array into RankDiffListBean items and returns whether any arrived.
 * attachView then rebuilds the ll_rank_list container from that stored list. Each tap also sends
 * the event_XC026 statistic, tagged with the book id held in mFromBid.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.view.View;
import android.widget.LinearLayout;

import app.jump.JumpHelper;

import com.google.gson.reflect.TypeToken;
import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.bean.DetailBrightPointBean;
import com.qq.reader.module.bookstore.qnative.card.view.BrightPointRankView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BrightPointRankCard extends BaseCard {
    public boolean hasMore = false;
    public List<DetailBrightPointBean.RankDiffListBean> rankDiffListBeen = null;

    public BrightPointRankCard(String cardId) {
        super(cardId);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.card_bright_point_rank;
    }

    /**
     * Hides the container and returns false for a null or empty list. Otherwise it clears the
     * previous rows and adds one per entry. Only index 0 keeps its badge: with three rows, the
     * first shows it and the other two hide it.
     */
    private boolean showRankView(LinearLayout linearLayout, List<DetailBrightPointBean.RankDiffListBean> rankDiffListBeen) {
        if (rankDiffListBeen == null || rankDiffListBeen.size() <= 0) {
            linearLayout.setVisibility(View.GONE);
            return false;
        }

        linearLayout.removeAllViews();
        for (int i = 0; i < rankDiffListBeen.size(); i++) {
            DetailBrightPointBean.RankDiffListBean rankDiffListBean = rankDiffListBeen.get(i);
            BrightPointRankView bView = new BrightPointRankView(getEvnetListener().getFromActivity(), rankDiffListBean, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own rankDiffListBean, so a tap opens the column
                    // of the tapped row, passing its name, its id as a string and its sex tag.
                    JumpHelper.openColumn(BrightPointRankCard.this.getEvnetListener().getFromActivity(), rankDiffListBean.getColumnName(), String.valueOf(rankDiffListBean.getColumnId()), rankDiffListBean.getSexTag(), null);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("bid", String.valueOf(BrightPointRankCard.this.mFromBid));
                    RDM.stat("event_XC026", map);
                }
            });
            linearLayout.addView(bView);
            bView.hideBadge(i != 0);
        }

        linearLayout.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public boolean parseData(JSONObject json) throws Exception {
        boolean hasData = true;
        try {
            // A missing "data" array throws on toString. That, any Gson failure and an empty or
            // null result are all logged or turned into a false return.
            this.rankDiffListBeen = (List) GsonUtil.parseJsonWithGson(json.optJSONArray("data").toString(), new TypeToken<List<DetailBrightPointBean.RankDiffListBean>>() {
            }.getType());
            if (this.rankDiffListBeen == null || this.rankDiffListBeen.size() <= 0) {
                hasData = false;
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
            hasData = false;
        }
        return hasData;
    }

    @Override
    public void attachView() {
        // Uses the list stored by parseData; an empty or null list leaves the container hidden.
        showRankView((LinearLayout) getRootView().findViewById(R.id.ll_rank_list), this.rankDiffListBeen);
    }
}
