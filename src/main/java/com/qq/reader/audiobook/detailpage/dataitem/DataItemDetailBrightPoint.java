/*
 * Builds a detail-page card that shows "bright point" heat items and ranking entries taken from
 * one DetailBrightPointBean. attachView looks up the heat container, the rank container and a
 * divider in the view holder. It then calls showBrightPointView, which fills heat views through
 * addHeatView, and showRankView, which fills rank rows. Each of these hides its container when its
 * list is empty and reports whether anything was shown. setMoreView then toggles a "more" entry
 * from the bean's hasMore flag. Every stat event, from the attach and from each click, is sent
 * with the same statMap.
 */
package com.qq.reader.audiobook.detailpage.dataitem;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.audiobook.detailpage.view.BrightPointHeatView;
import com.qq.reader.audiobook.detailpage.view.BrightPointRankView;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.List;

public class DataItemDetailBrightPoint extends BaseDataItem<AudioDetailProviderResponseBean.Body> {
    /**
     * Bean that the show helpers and setMoreView read for the heat list, the rank diff list and
     * the hasMore flag.
     */
    DetailBrightPointBean brightPointBean = null;
    /**
     * Holds the result of the last showBrightPointView call from attachView; true only when the
     * heat container was made visible.
     */
    boolean heatShowed = false;
    /**
     * Holds the result of the last showRankView call; true only when the rank container was made
     * visible.
     */
    boolean rankShowed = false;
    View middleDivider = null;
    /**
     * The same map instance is passed with every stat event this card reports (XC021 to XC024).
     */
    HashMap<String, String> statMap = new HashMap<>();
    private Activity mActivity;
    private final String TAG = "DataItemDetailBrightPoint";

    public DataItemDetailBrightPoint() {
        // The activity is captured at construction time, and the rank click handlers later use it
        // as the context for the jump.
        mActivity = getActivity();
        Log.d("testBright", "DetailBrightPointCard newInstance ");
    }

    @Override
    public int getResLayoutId() {
        return R.layout.localstore_card_detail_brightpoint_layout;
    }

    @Override
    public boolean attachView() {
        Log.d("testBright", "DataItemDetailBrightPoint attachView");
        // Without a bound view holder or item data, the card reports that it did not attach.
        if(mViewHolder == null || mItemData == null){
            return false;
        }
        BaseViewHolder viewHolder = mViewHolder.get();
        setTitleView();
        LinearLayout rankLayout = (LinearLayout) viewHolder.getView(R.id.detail_brightpoint_rank_container);
        View heatLayout = viewHolder.getView(R.id.detail_brightpoint_container);
        middleDivider = viewHolder.getView(R.id.detail_brightpoint_rank_center_divider);
        // Heat items are filled before rank rows, and the "more" entry is set last; each show
        // result is stored in its flag field.
        heatShowed = showBrightPointView(heatLayout, brightPointBean);
        rankShowed = showRankView(rankLayout, brightPointBean);
        setMoreView();
        // The attach stat fires on every successful attachView, so rebinding the card reports it
        // again.
        RDM.stat("event_XC021", statMap);
        return true;
    }

    private void setTitleView() {
        if(mViewHolder == null || mItemData == null){
            return ;
        }
        BaseViewHolder viewHolder = mViewHolder.get();
    }

    private void setMoreView() {
        Log.d("DataItemDetailBrightPoint", "setMoreView");

        if(mViewHolder == null || mItemData == null){
            return ;
        }
        BaseViewHolder viewHolder = mViewHolder.get();
        View more = viewHolder.getView(R.id.detail_brightpoint_more_container);
        // The "more" container is optional in the layout, so the method stops quietly when it is
        // absent.
        if(null == more){
            return;
        }
        // A click on the visible "more" entry calls goBrightPointActivity and then reports
        // event_XC024.
        if (brightPointBean.isHasMore()) {
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener((View v) -> {
                goBrightPointActivity(v.getContext());
                RDM.stat("event_XC024", statMap);
            });
        } else {
            more.setVisibility(View.GONE);
        }
    }

    private void goBrightPointActivity(Context context) {
    }

    /**
     * Returns true when the bean has at least one heat item. The inner list is rebuilt, and
     * heatLayout (the outer container) is shown or hidden to match.
     */
    private boolean showBrightPointView(View heatLayout, DetailBrightPointBean brightPointBean) {

        if(mViewHolder == null || mItemData == null){
            return false;
        }
        BaseViewHolder viewHolder = mViewHolder.get();
        LinearLayout heatListLayout = (LinearLayout) viewHolder.getView(R.id.detail_bright_point);

        List<DetailBrightPointBean.HeatListBean> heatList = brightPointBean.getHeatList();
        if (heatList != null && heatList.size() > 0) {
            // Clears the old children first so that rebinding does not append duplicate heat
            // views.
            heatListLayout.removeAllViews();
            // On the Huawei flavor the layout depends on the item count. With 1 item the list is
            // stretched to match_parent and gets a single type-3 view. With 2 items it gets two
            // type-1 views plus a third type-2 view with a null bean. With 3 or more, every item
            // gets a type-1 view. Other flavors always use type 1.
            if (FlavorUtils.isHuaWei()) {
                final int size = heatList.size();
                if (size == 1) {
                    ViewGroup.LayoutParams lp = heatListLayout.getLayoutParams();
                    lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    heatListLayout.setLayoutParams(lp);
                    heatListLayout.requestLayout();
                    addHeatView(heatListLayout, heatList.get(0), 3);
                } else if (size == 2) {
                    for (DetailBrightPointBean.HeatListBean heatBean : heatList) {
                        addHeatView(heatListLayout, heatBean, 1);
                    }
                    addHeatView(heatListLayout, null, 2);
                } else {
                    for (DetailBrightPointBean.HeatListBean heatBean : heatList) {
                        addHeatView(heatListLayout, heatBean, 1);
                    }
                }
            } else {
                for (DetailBrightPointBean.HeatListBean heatBean : heatList) {
                    addHeatView(heatListLayout, heatBean, 1);
                }
            }
            heatLayout.setVisibility(View.VISIBLE);
            return true;
        }
        heatLayout.setVisibility(View.GONE);
        return false;
    }

    /**
     * Only view type 3 fills the width and uses the right-margin dimension. All other types wrap
     * their content and use the regular item margin on the right.
     */
    private void addHeatView(ViewGroup heatListLayout, DetailBrightPointBean.HeatListBean listBean, int viewType) {
        BrightPointHeatView heatView = new BrightPointHeatView(heatListLayout.getContext(), listBean, viewType);
        LinearLayout.LayoutParams lp = null;
        if (viewType == 3) {
            lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(
                    0,
                    0,
                    heatListLayout.getResources().getDimensionPixelSize(R.dimen.localstore_detail_brightpoint_heat_item_margin_right),
                    0);
        } else {
            lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(
                    0,
                    0,
                    heatListLayout.getResources().getDimensionPixelSize(R.dimen.localstore_detail_brightpoint_heat_item_margin),
                    0);
        }
        heatListLayout.addView(heatView, lp);
        // A click on any heat view, including the type-2 filler, calls goBrightPointActivity and
        // reports event_XC022.
        heatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBrightPointActivity(v.getContext());
                RDM.stat("event_XC022", statMap);
            }
        });
    }

    private boolean showRankView(LinearLayout rankLayout, DetailBrightPointBean brightPointBean) {
        List<DetailBrightPointBean.RankDiffListBean> rankDiffListBeans = brightPointBean.getRankDiffList();
        this.brightPointBean.isHasMore();
        if (rankDiffListBeans != null && rankDiffListBeans.size() > 0) {
            // Removes the old rows so that a rebind does not stack a second set.
            rankLayout.removeAllViews();
            int size = rankDiffListBeans.size();
            boolean first = true;
            for (int i = 0; i < size; i++) {
                final DetailBrightPointBean.RankDiffListBean rankDiff = rankDiffListBeans.get(i);
                // rankDiff is final so each row's click handler opens the rank detail for its own
                // column. The column id is passed as a string, along with the row's sex tag, and
                // the handler reports event_XC023.
                BrightPointRankView rankView = new BrightPointRankView(rankLayout.getContext(), rankDiff, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpActivityUtil.goRank_Detail_old(mActivity, rankDiff.getColumnName(), String.valueOf(rankDiff.getColumnId()),
                                rankDiff.getSexTag(), null);
                        RDM.stat("event_XC023", statMap);
                    }
                });
                rankLayout.addView(rankView);
                // The first row never shows a top divider, and on the Huawei flavor no row does.
                // For example, three rows on another flavor get false, true, true.
                boolean showDivider = !FlavorUtils.isHuaWei();
                // 第一项不显示顶部分割线
                if(first){
                    showDivider = false;
                    first = false;
                }
                rankView.showTopDivider(showDivider);
            }
            rankLayout.setVisibility(View.VISIBLE);
            return true;
        }
        // An empty or null rank list hides the container and returns false.
        rankLayout.setVisibility(View.GONE);
        return false;
    }
}
