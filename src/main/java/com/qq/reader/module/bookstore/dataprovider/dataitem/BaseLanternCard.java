/*
 * Binds a row of up to five entry slots ("lanterns") from a data item's elements. Each slot gets a
 * title, an optional icon and a click handler that opens the element's qurl and reports a click
 * stat. The slot whose title equals RANK_ENTRANCE_TITLE also shows a red dot, which a persisted
 * config flag controls. Clicking that slot hides the dot, clears the flag and broadcasts a refresh
 * action under a permission. exposeDataItem reports exposure for the same slots that attachView
 * binds.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.constant.BookStoreConstant;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class BaseLanternCard extends BaseDataItem<DataItemBean> {

    /**
     * The red dot of the rank slot from the latest bind, kept so setReddotGONE can hide it; it
     * stays null if no bound slot had the rank title.
     */
    private ImageView rankReddot;
    /**
     * Number of slots in the layout, whose ids run from lantern_1 to lantern_5.
     */
    private static final int LANTERN_NUMBER = 5;
    public static final String RANK_ENTRANCE_TITLE = "榜单";

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }

        BaseViewHolder holder = mViewHolder.get();
        List<DataItemElement> mElements = mItemData.getElements();
        // Fewer than four elements leaves the card unbound. For example, 3 elements returns false,
        // 4 fills slots 1 to 4 and hides lantern_5, and 7 fills only the first five slots.
        if (mElements == null || mElements.size() < 4) {
            return false;
        }

        Activity context = getActivity();
        int showSize = LANTERN_NUMBER;
        if(mElements.size() < LANTERN_NUMBER){
            showSize = mElements.size();
            holder.getView(R.id.lantern_5).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.lantern_5).setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < showSize; i++) {
            final DataItemElement element = mElements.get(i);
            // A null element ends the bind with false, after the earlier slots have already been
            // filled.
            if (element == null) {
                return false;
            }

            // Copy of the loop index that the click lambda can capture, since the lambda needs an
            // effectively final value.
            final int finalI = i;
            // Resolves the slot's view id from its name, so i = 2 gives "lantern_3".
            int showNumber_i = CommonUtility.getResIdByString("lantern_" + (i+1), R.id.class);
            View base_lantern_style = holder.getView(showNumber_i);

            // Child views are looked up inside the slot because every slot uses the same child
            // ids.
            TextView tv_lantern = holder.getView(R.id.tv_lantern, showNumber_i);
            tv_lantern.setText(element.getTitle());
            ImageView iv_lantern = holder.getView(R.id.iv_lantern, showNumber_i);
            // The icon loads only when the first image url is non-empty; otherwise the ImageView
            // is left untouched.
            if(element.getImg() != null && element.getImg().length > 0 && !TextUtils.isEmpty(element.getImg()[0])){
                ImageUtils.loadLocalstoreIcon(iv_lantern, element.getImg()[0]);
            }
            if(!TextUtils.isEmpty(element.getTitle()) && element.getTitle().equals(RANK_ENTRANCE_TITLE)){
                rankReddot = holder.getView(R.id.iv_red_dot,showNumber_i);
                if(rankReddot != null) {
                    if (CommonConfig.isShowRankRedDot()) {
                        rankReddot.setVisibility(View.VISIBLE);
                    } else {
                        rankReddot.setVisibility(View.GONE);
                    }
                }
            }
            base_lantern_style.setOnClickListener(v -> {
                // Navigation needs both a matching qurl and a non-null activity, but the click
                // stat below is sent in either case.
                if (URLCenter.isMatchQURL(element.getQurl()) && context != null) {
                    URLCenter.excuteURL(context, element.getQurl());
                }
                DataItemStatUtils.statClick("J_035", BaseLanternCard.this,
                        "tab",String.valueOf(element.getId()), finalI);
                if(!TextUtils.isEmpty(element.getTitle()) && element.getTitle().equals(RANK_ENTRANCE_TITLE)) {
                    // Hides the dot and clears the stored flag, so later binds keep it hidden
                    // until the flag is set again.
                    setReddotGONE();
                    CommonConfig.setShowRankRedDot(false);
                    Intent intent = new Intent();
                    // Broadcasts the refresh action so that receivers of the rank red-dot state
                    // can update as well.
                    intent.setAction(BookStoreConstant.REFRESH_RANK_REDDOT);
                    if (context != null) {
                        context.sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Hides the red dot found by the last attachView; it does nothing if no rank slot was bound.
     */
    public void setReddotGONE(){
        if(rankReddot != null){
            rankReddot.setVisibility(View.GONE);
        }
    }

    /**
     * 上报
     */
    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }

        List<DataItemElement> mElements = mItemData.getElements();
        // Uses the same four-element minimum as attachView, so nothing is reported for a card that
        // was not bound.
        if (mElements == null || mElements.size() < 4) {
            return;
        }

        // Exposure is reported for each bound slot, up to five, with its index as the position.
        for (int i = 0; i < mElements.size() && i < LANTERN_NUMBER; i++) {
            DataItemElement element = mElements.get(i);
            // A null element is skipped here, whereas attachView stops binding at one.
            if (element == null) {
                continue;
            }
            DataItemStatUtils.statExposure("J_034", this,
                    "tab", String.valueOf(element.getId()), i);
        }
    }

    @Override
    public int getResLayoutId() {
        return R.layout.base_lantern_style;
    }

}
