/*
 * Binds a card of up to three book-list rows, each a BookStoreFeedHotBooklistView filled from one
 * element, under a header with the fixed stat code J_197. attachView needs at least one element
 * and an activity. It shows or hides the second and third rows by element count and sets dividers
 * so that only a row followed by a visible row shows one. dealConfigClick fills a row and wires
 * its click to open the element's URL and report J_195. exposeDataItem reports every element in
 * the list, not just the rows shown, keyed by topicId.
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
import com.qq.reader.module.feed.card.view.BookStoreFeedHotBooklistView;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class BookHotListCard extends BaseDataItem<DataItemBean> {

    /**
     * Set by attachView and read later by the click handlers and gotoDetails; a click does nothing
     * while it is null.
     */
    private Activity mActivity;

    @Override
    public int getResLayoutId() {
        return R.layout.concept_hotbooklist_corner_forchannel;
    }

    @Override
    public boolean attachView() throws Exception {
        final BaseViewHolder holder = mViewHolder.get();
        final List<DataItemElement> elements = mItemData.getElements();
        // A null or empty list leaves the card unbound. Elements past the third are never shown.
        if (elements == null || elements.size() < 1) {
            return false;
        }

        mActivity = getActivity();
        if (mActivity == null) {
            return false;
        }
        int num = elements.size();
        if (num > 0) {
            // titleLayout
            View titleLayout = holder.getView(R.id.base_list_header);
            TextView mainTitleText = (TextView) holder.getView(R.id.tv_subtitle_title);
            ImageView mainTitleIcon = (ImageView) holder.getView(R.id.tv_subtitle_img);
            View moreBtn = holder.getView(R.id.group_more);
            DataItemUtils.handleDataItemTitle("J_197",
                    this, mActivity, titleLayout, mainTitleText, mainTitleIcon,
                    moreBtn, true);

            // item 0
            BookStoreFeedHotBooklistView first = (BookStoreFeedHotBooklistView) holder.getView(R.id.bookcollectlist_item0);
            // The first row is always bound, since at least one element exists here.
            dealConfigClick(first, elements.get(0));

            // item 1
            BookStoreFeedHotBooklistView second = (BookStoreFeedHotBooklistView) holder.getView(R.id.bookcollectlist_item1);
            // The first row's divider is on only when a second row follows. With one element, both
            // extra rows are hidden and no divider shows.
            if (num > 1) {
                first.setDividerVisible(true);
                second.setVisibility(View.VISIBLE);
                second.setDividerVisible(true);
                dealConfigClick(second, elements.get(1));
            } else {
                first.setDividerVisible(false);
                second.setVisibility(View.GONE);
                second.setDividerVisible(false);
            }

            // item 2
            BookStoreFeedHotBooklistView third = (BookStoreFeedHotBooklistView) holder.getView(R.id.bookcollectlist_item2);
            if (num > 2) {
                third.setVisibility(View.VISIBLE);
                dealConfigClick(third, elements.get(2));
            } else {
                // A second row with no third after it loses the divider set above. With two
                // elements, the first divider is on, the second ends off and the third row is
                // hidden.
                second.setDividerVisible(false);
                third.setVisibility(View.GONE);
            }
            // The last row never shows a divider, whatever the count.
            third.setDividerVisible(false);
        }

        return true;
    }

    /**
     * Binds the element's data into the row, then sets a click listener that captures that
     * element, so each row opens and reports its own item.
     */
    private void dealConfigClick(BookStoreFeedHotBooklistView feedHotBookListView, final DataItemElement dataItemElement) {
        feedHotBookListView.setBookCollectListItemData(dataItemElement);
        feedHotBookListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mActivity is read at click time. Navigation runs before the click stat, and both
                // are skipped if no activity was stored.
                if (null != mActivity) {
                    gotoDetails(dataItemElement);
                    statclick(dataItemElement);
                }
            }
        });
    }

    /**
     * The element's URL is opened only when URLCenter recognises it; otherwise the click only
     * reports the stat.
     */
    private void gotoDetails(DataItemElement feedConfig) {
        if (URLCenter.isMatchQURL(feedConfig.getQurl())) {
            URLCenter.excuteURL(mActivity, feedConfig.getQurl());
        }
    }

    // 点击打点
    private void statclick(DataItemElement feedConfig) {
        // Reports the click with the element id under topicId and, unlike the cover cards, with no
        // position.
        DataItemStatUtils
                .statClick("J_195", this, "topicId", String.valueOf(feedConfig.getId()));
    }


    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }

        List<DataItemElement> dataItemElements = mItemData.getElements();
        if (dataItemElements == null) {
            return;
        }

        // The more-button exposure is sent only when the bean has a more entry; the column
        // exposure is always sent.
        if (mItemData.getMore() != null) {
            DataItemStatUtils.statMoreExposure("J_196", this);
        }
        DataItemStatUtils.statColumnExposure("J_193", this);
        // Every element is reported, including any past the three rows attachView shows; for
        // example, five elements give five J_194 exposures.
        for (int i = 0; i < dataItemElements.size(); i++) {
            DataItemStatUtils
                    .statExposure("J_194", this, "topicId", String.valueOf(dataItemElements.get(i).getId()));
        }
    }
}
