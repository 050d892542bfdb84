/*
 * Binds a book-pack card that shows up to three pack elements in fixed slots under a shared
 * header, and reports its statistics. attachView fills the header and slot 0, then shows or hides
 * slots 1 and 2 by list size. It turns a slot's divider on only when the slot below it is visible.
 * dealConfigClick gives each slot its element and a click listener that calls gotoDetails and then
 * statclick with the slot index. exposeDataItem logs one column exposure and one exposure per
 * element.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.bookstore.R;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemUtils;
import com.qq.reader.module.feed.card.view.FeedBookPackViewNew;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 书单集合
 */

public class BookPackCard extends BaseDataItem<DataItemBean> {

    /**
     * Set in attachView and read by the click listeners; a click does nothing while it is null.
     */
    private Activity mActivity;

    @Override
    public int getResLayoutId() {
        return R.layout.concept_bookpack_cardlayout_corner_forchannel;
    }

    @Override
    public boolean attachView() throws Exception {
        final BaseViewHolder holder = mViewHolder.get();
        final List<DataItemElement> baseDataItems = mItemData.getElements();
        // A missing or empty list returns false before any view is touched, so the size > 0 check
        // below always holds.
        if (baseDataItems == null || baseDataItems.size() < 1) {
            return false;
        }
        mActivity = getActivity();
        if (mActivity == null) {
            return false;
        }
        int size = baseDataItems.size();
        if (size > 0) {
            View headerView = holder.getView(R.id.base_list_header);
            TextView textView = (TextView) holder.getView(R.id.tv_subtitle_title);
            ImageView imageView = (ImageView) holder.getView(R.id.tv_subtitle_img);
            View more = holder.getView(R.id.group_more);
            // Fills the shared header through DataItemUtils with the fixed domain string and this
            // item.
            DataItemUtils.handleDataItemTitle("J_192", this, mActivity, headerView, textView, imageView, more, true);

            final FeedBookPackViewNew bookcollectlist_item0 = (FeedBookPackViewNew) holder.getView(R.id.bookcollectlist_item0);

            if (size == 1) {
                final int paddingLeft = bookcollectlist_item0.getPaddingLeft();
                final int paddingTop = bookcollectlist_item0.getPaddingTop();
                final int paddingRight = bookcollectlist_item0.getPaddingRight();
                final int paddingBottom = bookcollectlist_item0.getPaddingBottom();
                bookcollectlist_item0.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
            // The first element always goes into slot 0; slot 0's divider is decided by the slot 1
            // branch below.
            dealConfigClick(bookcollectlist_item0, baseDataItems.get(0), 0);

            final FeedBookPackViewNew bookcollectlist_item1 = (FeedBookPackViewNew) holder.getView(R.id.bookcollectlist_item1);
            // Example: with two elements, slot 1 shows element 1 and slot 0 gets a divider; the
            // slot 2 branch then hides slot 2 and removes slot 1's divider. Each branch sets
            // visibility explicitly, so a reused holder keeps no slots from earlier data.
            if (size > 1) {
                bookcollectlist_item1.setVisibility(View.VISIBLE);
                bookcollectlist_item0.setDividerVisible(true);
                dealConfigClick(bookcollectlist_item1, baseDataItems.get(1), 1);
            } else {
                bookcollectlist_item1.setVisibility(View.GONE);
                bookcollectlist_item0.setDividerVisible(false);
            }

            final FeedBookPackViewNew bookcollectlist_item2 = (FeedBookPackViewNew) holder.getView(R.id.bookcollectlist_item2);
            if (size > 2) {
                bookcollectlist_item2.setVisibility(View.VISIBLE);
                bookcollectlist_item1.setDividerVisible(true);
                dealConfigClick(bookcollectlist_item2, baseDataItems.get(2), 2);
            } else {
                bookcollectlist_item2.setVisibility(View.GONE);
                bookcollectlist_item1.setDividerVisible(false);
            }
            //最后一条不显示分割线
            bookcollectlist_item2.setDividerVisible(false);
        }
        return true;
    }

    /**
     * Binds one element to a slot view and wires its click; positon is the slot index, 0 to 2,
     * passed on to the click statistic.
     */
    private void dealConfigClick(FeedBookPackViewNew feedBookPackViewNew, final DataItemElement element, final int positon) {
        feedBookPackViewNew.setBookBagItemData(element);
        feedBookPackViewNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity != null) {
                    gotoDetails(element);
                    statclick(element, positon);
                }
            }
        });
    }


    /**
     * Opens the element only when URLCenter accepts its qurl as a QURL; otherwise nothing opens,
     * but the caller still runs statclick.
     */
    private void gotoDetails(DataItemElement element) {
        if (URLCenter.isMatchQURL(element.getQurl())) {
            URLCenter.excuteURL(mActivity, element.getQurl());
        }
    }

    private void statclick(DataItemElement element, int idx) {
        DataItemStatUtils.statClick("J_190", this, "package", String.valueOf(element.getId()), idx);
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        // Stops without card statistics when there is no data or no element list; the base
        // exposure above has already run.
        if (mItemData == null) {
            return;
        }
        List<DataItemElement> baseDataItems = mItemData.getElements();
        if (baseDataItems == null) {
            return;
        }
        DataItemStatUtils.statColumnExposure("J_188", this);
        // Every element in the list gets an exposure with its list index and its id under the key
        // "package", including any beyond the three slots attachView shows.
        for (int i = 0; i < baseDataItems.size(); i++) {
            DataItemStatUtils.statExposure("J_189", this, "package", String.valueOf(baseDataItems.get(i).getId()), i);
        }
    }
}
