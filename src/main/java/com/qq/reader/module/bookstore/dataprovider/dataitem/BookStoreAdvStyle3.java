/*
 * Binds an advertisement card that needs at least three elements and shows the first three, each
 * as a title, content and cover image. setData stores the stat article id and, when the sort
 * allows it, hands the elements to ChannelDataItemUtils for random ordering before attachView
 * reads them. attachView caches the activity and calls bindDataToView once per slot, and a cover
 * click opens the element's qurl and logs the click. exposeDataItem logs a column exposure and up
 * to three element exposures, with a nonempty domain only for artificial advertisements.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.view.View;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.dataitem.builder.ChannelDataItemBuilder;
import com.qq.reader.module.bookstore.dataprovider.utils.ChannelDataItemUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class BookStoreAdvStyle3 extends BaseDataItem<DataItemBean> {

    private Activity mActivity;
    /**
     * Minimum element count for attachView and the cap on exposures; only the first three elements
     * are ever bound.
     */
    private int MAX_ITEM = 3;
    /**
     * Filled from the stat params in setData; stays empty when there are none.
     */
    private String articleId = "";

    @Override
    public int getResLayoutId() {
        return R.layout.base_adv_style3_v1;
    }

    @Override
    public void setData(DataItemBean data) {
        super.setData(data);
        if (mItemData.getStatParams() != null) {
            articleId = mItemData.getStatParams().getArticleId();
        }
        // Any reordering happens here, before attachView and exposeDataItem read the list, so the
        // slots and the exposures see the same order.
        if (data != null && ChannelDataItemUtils.isRandomShow(data.getBookSort())) {
            ChannelDataItemUtils.randomDataItemElements(data.getElements());
        }
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        mActivity = this.getActivity();
        if (mActivity == null) {
            return false;
        }
        final BaseViewHolder holder = mViewHolder.get();
        final List<DataItemElement> baseDataItems = mItemData.getElements();
        // With fewer than three elements the card is not attached at all; with more, the extra
        // elements are not shown.
        if (baseDataItems == null || baseDataItems.size() < MAX_ITEM) {
            return false;
        }

        bindDataToView((ReaderTextView) holder.getView(R.id.tv_title1), (ReaderTextView) holder.getView(R.id.tv_content1),
                (CoverImageView) holder.getView(R.id.iv_cover1), baseDataItems.get(0));


        bindDataToView((ReaderTextView) holder.getView(R.id.tv_title2), (ReaderTextView) holder.getView(R.id.tv_content2),
                (CoverImageView) holder.getView(R.id.iv_cover2), baseDataItems.get(1));


        bindDataToView((ReaderTextView) holder.getView(R.id.tv_title3), (ReaderTextView) holder.getView(R.id.tv_content3),
                (CoverImageView) holder.getView(R.id.iv_cover3), baseDataItems.get(2));
        return true;
    }

    /**
     * A null view argument is skipped, and a null element leaves all three views as they were.
     */
    private void bindDataToView(ReaderTextView tvtitle, ReaderTextView tvContent, CoverImageView coverImageView, final DataItemElement element) {
        if (element == null) {
            return;
        }
        if (tvtitle != null) {
            tvtitle.setText(element.getTitle());
        }

        if (tvContent != null) {
            tvContent.setText(element.getContent());
        }

        if (coverImageView != null) {
            // Only the first image URL is loaded, and only when the array has one; otherwise the
            // cover keeps what it showed before.
            if (element.getImg() != null && element.getImg().length > 0) {
                ImageUtils.loadLocalstoreIcon(coverImageView, element.getImg()[0]);
            }
            coverImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A qurl that URLCenter does not accept makes the click do nothing, including
                    // the statistic.
                    if (URLCenter.isMatchQURL(element.getQurl()) && mActivity != null) {
                        URLCenter.excuteURL(mActivity, element.getQurl());
                        // Clicks on non-artificial advertisements are logged with an empty domain.
                        String domain = "";
                        if (ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)) {
                            domain = "J_051";
                        }
                        // The position logged is mIndex, the card's index, not the slot, so all
                        // three covers report the same value.
                        DataItemStatUtils.statClick(domain, BookStoreAdvStyle3.this, "aid", element.getId() + "", mIndex);
                    }
                }
            });
        }
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }
        List<DataItemElement> baseDataItems = mItemData.getElements();
        if (baseDataItems == null) {
            return;
        }

        String domain = "";
        if (ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)) {
            domain = "J_049";
        }
        DataItemStatUtils.statColumnExposure(domain, BookStoreAdvStyle3.this);
        // For non-artificial advertisements domain is still empty here, so the element exposures
        // also use an empty domain.
        if (ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)) {
            domain = "J_050";
        }

        // Logs at most three exposures, one per element id under the key "aid", each with mIndex
        // as position.
        for (int i = 0; i < MAX_ITEM && i < baseDataItems.size(); i++) {
            DataItemStatUtils.statExposure(domain, BookStoreAdvStyle3.this, "aid", baseDataItems.get(i).getId() + "", mIndex);
        }
    }

    /**
     * Returns the current time in milliseconds, so each call gives a new value.
     */
    @Override
    public long getStatDis() {
        return System.currentTimeMillis();
    }
}
