/*
 * Shows a book's "bright point" section: a row of heat items and a single rank item, parsed from
 * JSON into DetailBrightPointBean. parseData must run first, since attachView and its helpers
 * dereference brightPointBean; it accepts the card only when the heat list or the rank list is
 * non-empty. attachView sets the title, fills each section and hides any without data, puts the
 * bid into statMap, then sets up the "more" link. Clicking a heat item or "more" routes to a
 * second-level store page for the bid, while clicking the rank item opens that item's column.
 */
package com.qq.reader.module.bookstore.qnative.card.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.jump.JumpHelper;

import base.router.core.api.navigator.RouteNavigator;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.common.login.R;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ViewHolder;
import com.qq.reader.module.bookstore.qnative.card.BaseCard;
import com.qq.reader.module.bookstore.qnative.card.impl.bean.DetailBrightPointBean;
import com.qq.reader.module.bookstore.qnative.card.view.BrightPointHeatView;
import com.qq.reader.module.bookstore.qnative.card.view.BrightPointRankView;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class DetailBrightPointCard extends BaseCard {
    public final String TAG = "DetailBrightPointCard";
    public DetailBrightPointBean brightPointBean = null;
    /**
     * Hold the return values of showBrightPointView and showRankView from the latest attach.
     */
    public boolean heatShowed = false;
    public boolean rankShowed = false;
    public View middleDivider = null;
    /**
     * One map shared by every stat call in this card; its "bid" entry is put in attachView.
     */
    public HashMap<String, String> statMap = new HashMap<>();

    public DetailBrightPointCard(String cardRootName) {
        super(cardRootName);
        Log.d("testBright", TAG + " newInstance " + cardRootName);
    }

    @Override
    public void attachView() {
        Log.d("testBright", TAG + " attachView");

        View rootView = getRootView();
        setTitleView();
        LinearLayout rankLayout = (LinearLayout)ViewHolder.get(rootView, R.id.detail_brightpoint_rank_container);
        final View heatLayout = ViewHolder.get(rootView, R.id.detail_brightpoint_container);
        middleDivider = ViewHolder.get(rootView, R.id.detail_brightpoint_rank_center_divider);

        // The two sections are built independently; each hides its own container when its list is
        // empty.
        heatShowed = showBrightPointView(heatLayout, brightPointBean);
        rankShowed = showRankView(rankLayout, brightPointBean);

        // Put after the sections are built, but click listeners read the map only when clicked, so
        // they still send the bid.
        statMap.put("bid",String.valueOf(mFromBid));
        Log.d("testBright", "bid = " + mFromBid);
        setMoreView();
        RDM.stat("event_XC021", statMap);
    }

    private void setTitleView() {
        TextView tvTitle = (TextView) ViewHolder.get(getRootView(), R.id.tv_subtitle_title);
        // The title is set only when the layout contains the subtitle view.
        if (tvTitle != null) {
            int resId = R.string.brightpoint;
            tvTitle.setText(resId);
        }
    }

    /**
     * Shows the "more" link only when the bean reports more data; clicking it opens the same page
     * as a heat item and logs its own event.
     */
    private void setMoreView() {
        Log.d(TAG, "setMoreView");
        View tvMore = ViewHolder.get(getRootView(), R.id.tv_subtitle_more);
        View ivArrow = null;

        if (tvMore == null) {
            tvMore = ViewHolder.get(getRootView(), R.id.tv_subtitle_more);
            Log.d(TAG, "setMoreView tv_subtitle_more " + (tvMore != null));
            if (tvMore != null) {
                ((TextView) tvMore).setText(R.string.more);
                ivArrow = ViewHolder.get(getRootView(), R.id.tv_subtitle_arrow);
            }
        }

        // Without a "more" view there is nothing to show or hide.
        if (tvMore == null) {
            return;
        }

        if (brightPointBean.isHasMore()) {
            tvMore.setVisibility(View.VISIBLE);
            if (ivArrow != null) {
                ivArrow.setVisibility(View.VISIBLE);
            }
            tvMore.setOnClickListener(v -> {
                goBrightPointActivity(v.getContext());
                RDM.stat("event_XC024",statMap);
            });
        } else {
            tvMore.setVisibility(View.GONE);
            if (ivArrow != null) {
                ivArrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * position is a layout mode, not an index: 3 gives a full-width item with the right-side item
     * margin, anything else a wrap-content item with the normal margin; bottom margin is always 0.
     * Mode 2 is added with a null bean.
     */
    private void addHeatView(ViewGroup viewGroup, final DetailBrightPointBean.HeatListBean heatListBean, int position) {
        BrightPointHeatView brightPointHeatView = new BrightPointHeatView(getEvnetListener().getFromActivity(), heatListBean, position);
        final int margin = 0;
        LinearLayout.LayoutParams layoutParams;
        if (position == 3) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, viewGroup.getResources().getDimensionPixelSize(R.dimen.localstore_detail_brightpoint_heat_item_margin_right),margin);
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, viewGroup.getResources().getDimensionPixelSize(R.dimen.localstore_detail_brightpoint_heat_item_margin),margin);
        }
        viewGroup.addView(brightPointHeatView, layoutParams);
        // Every heat item, including the null-bean one, opens the bright point page and logs
        // event_XC022.
        brightPointHeatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBrightPointActivity(v.getContext());
                RDM.stat("event_XC022",statMap);
            }
        });
    }

    private boolean showBrightPointView(View view, DetailBrightPointBean pointBean) {
        LinearLayout heatLayout = (LinearLayout) ViewHolder.get(view, R.id.detail_bright_point);
        List<DetailBrightPointBean.HeatListBean> brightPoints = pointBean.getHeatList();

        if (brightPoints != null && brightPoints.size() > 0) {
            // Clears earlier children so a repeated attach does not duplicate items.
            heatLayout.removeAllViews();
            // On the HuaWei flavor one item widens the container and uses mode 3, two items are
            // followed by a null-bean mode-2 item (three children), and three or more use mode 1
            // like all other flavors.
            if(FlavorUtils.isHuaWei()){
                if(brightPoints.size() == 1){
                    ViewGroup.LayoutParams layoutParams = heatLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    heatLayout.setLayoutParams(layoutParams);
                    heatLayout.requestLayout();
                    addHeatView(heatLayout, brightPoints.get(0),3);
                } else if(brightPoints.size() == 2){
                    for (int i = 0 ; i < brightPoints.size() ; i++) {
                        addHeatView(heatLayout, brightPoints.get(i),1);
                    }
                    addHeatView(heatLayout, null, 2);
                } else {
                    for (int i = 0 ; i < brightPoints.size() ; i++) {
                        addHeatView(heatLayout, brightPoints.get(i),1);
                    }
                }
            }else{
                for (int i = 0 ; i < brightPoints.size() ; i++) {
                    addHeatView(heatLayout, brightPoints.get(i),1);
                }
            }
            view.setVisibility(View.VISIBLE);
            return true;
        } else {
            view.setVisibility(View.GONE);
            return false;
        }

    }

    /**
     * Only the first rank entry is shown, even if the list holds more; clicking it opens the
     * entry's column by name, id and sex tag.
     */
    private boolean showRankView(LinearLayout rankLayout, DetailBrightPointBean pointBean) {
        List<DetailBrightPointBean.RankDiffListBean> rankDiffListBeans = pointBean.getRankDiffList();
        boolean hasMore = brightPointBean.isHasMore();

        if (rankDiffListBeans != null && rankDiffListBeans.size() > 0) {
            // Cleared first so re-attaching does not stack rank views.
            rankLayout.removeAllViews();
            final DetailBrightPointBean.RankDiffListBean rankBean = rankDiffListBeans.get(0);
            BrightPointRankView pointRankView = new BrightPointRankView(rankLayout.getContext(),rankBean, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.openColumn(getEvnetListener().getFromActivity(),rankBean.getColumnName(),String.valueOf(rankBean.getColumnId()),rankBean.getSexTag(),null);
                    RDM.stat("event_XC023",statMap);
                }
            });
            rankLayout.addView(pointRankView);
            FlavorUtils.isHuaWei();
            pointRankView.hideBadge(false);
            rankLayout.setVisibility(View.VISIBLE);
            return true;
        } else {
            rankLayout.setVisibility(View.GONE);
            return false;
        }

    }

    /**
     * Routes with action "bright_point" and the card's bid as action id, plus two titles taken
     * from string resources.
     */
    private void goBrightPointActivity(Context context) {
        RouteNavigator.getInstance().route("/bookStore/twoLevel").withString("KEY_ACTION", "bright_point").withString("KEY_ACTIONID", String.valueOf(this.mFromBid))
                .withString("FROM_TITLE",context.getResources().getString(2131689894))
                .withString("LOCAL_STORE_IN_TITLE",context.getResources().getString(R.string.brightpoint))
                .navigation();
    }

    @Override
    public boolean parseData(JSONObject configData) throws Exception {
        Log.d("testBright", TAG + " parseData");
        boolean flag = false;
        try {
            brightPointBean = GsonUtil.parseJsonWithGson(configData.toString(), DetailBrightPointBean.class);
            if ((brightPointBean.getHeatList() != null && brightPointBean.getHeatList().size() > 0)
                    ||
                    (brightPointBean.getRankDiffList() != null && brightPointBean.getRankDiffList().size() > 0)) {
                Log.d("testBright", TAG + " parseData success");
                flag = true;
            }
        } catch (Exception e) {
            Log.printErrStackTrace(e, null, null);
            flag = false;
        }
        return flag;
    }

    @Override
    public int getResLayoutId() {
        return 2131493726;
    }

}
