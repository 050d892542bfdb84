/*
 * Binds an advertisement card of two to four elements, each with a title, optional content and a
 * clickable cover. setData stores the stat article id and may hand the elements to
 * ChannelDataItemUtils for random ordering. attachView shows or hides the slot 3 and 4 views as a
 * group, then finds each slot's views by building their id names and resolving them through
 * CommonUtility. A cover click opens the element's qurl and logs the click with the slot index.
 * exposeDataItem logs a column exposure plus one exposure per element, up to four.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.dataitem.builder.ChannelDataItemBuilder;
import com.qq.reader.module.bookstore.dataprovider.utils.ChannelDataItemUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 广告样式，最多4条
 */

public class BookStoreAdvStyle5 extends BaseDataItem<DataItemBean> {
    private String articleId = "";
    /**
     * Upper bound on bound elements; slots 3 and 4 appear only when the list has exactly this
     * many.
     */
    private int MAX_ITEM = 4;

    @Override
    public int getResLayoutId() {
        return R.layout.base_adv_style5_v1;
    }

    @Override
    public void setData(DataItemBean data) {
        super.setData(data);
        if (mItemData.getStatParams() != null) {
            articleId = mItemData.getStatParams().getArticleId();
        }
        if (data != null && ChannelDataItemUtils.isRandomShow(data.getBookSort())) {
            ChannelDataItemUtils.randomDataItemElements(data.getElements());
        }
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        final Activity activity = this.getActivity();
        if (activity == null) {
            return false;
        }
        final BaseViewHolder holder = mViewHolder.get();
        final List<DataItemElement> baseDataItems = mItemData.getElements();
        // At least two elements are needed; with one or none, attachView returns false and binds
        // nothing.
        if (baseDataItems == null || baseDataItems.size() < 2) {
            return false;
        }
        // Slots 3 and 4 show together or not at all: exactly four elements shows both, while two,
        // three, or more than four hides both, and the loop below still fills hidden slots.
        if (baseDataItems.size() == MAX_ITEM) {
            holder.getView(R.id.tv_title3).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_content3).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_cover3).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_title4).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_content4).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_cover4).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_title3).setVisibility(View.GONE);
            holder.getView(R.id.tv_content3).setVisibility(View.GONE);
            holder.getView(R.id.iv_cover3).setVisibility(View.GONE);
            holder.getView(R.id.tv_title4).setVisibility(View.GONE);
            holder.getView(R.id.tv_content4).setVisibility(View.GONE);
            holder.getView(R.id.iv_cover4).setVisibility(View.GONE);
        }
        // Binds up to four elements; with three elements, element 3 is still bound into its hidden
        // slot.
        for (int i = 0; i < MAX_ITEM && i < baseDataItems.size(); ++i) {
            final DataItemElement element = baseDataItems.get(i);
            int id = i + 1;
            // Views are found by name: i = 2 gives id 3 and the names tv_title3, tv_content3 and
            // iv_cover3, resolved against R.id through CommonUtility.
            final TextView tv_title = (TextView) holder.getView(CommonUtility.getResIdByString("tv_title" + id, R.id.class));
            final TextView tv_content = (TextView) holder.getView(CommonUtility.getResIdByString("tv_content" + id, R.id.class));
            final int resId = CommonUtility.getResIdByString("iv_cover" + id, R.id.class);
            // Only the first image of each element is loaded.
            ImageUtils.loadLocalstoreIcon((ImageView) holder.getView(resId), element.getImg()[0]);
            tv_title.setText(element.getTitle());
            // Empty content hides the content view in any slot.
            if (TextUtils.isEmpty(element.getContent())) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setText(element.getContent());
                // Nonempty content is made visible only in slots 1 and 2, or in every slot when
                // there are exactly four elements; with three elements, slot 3's content gets its
                // text but stays hidden as set above.
                if (id <= 2 || baseDataItems.size() == MAX_ITEM) {
                    tv_content.setVisibility(View.VISIBLE);
                }
            }
            // The loop index is copied to a final local so each listener logs its own slot
            // position, 0 to 3.
            final int finalIndex = i;
            holder.getView(resId).setOnClickListener(v -> {
                // When URLCenter does not accept the qurl, a click does nothing, not even the
                // statistic.
                if (URLCenter.isMatchQURL(element.getQurl()) && activity != null) {

                    URLCenter.excuteURL(activity, element.getQurl());
                    // The click domain is J_051 for artificial advertisements and empty otherwise.
                    String domain = "";
                    if (ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)) {
                        domain = "J_051";
                    }

                    DataItemStatUtils.statClick(domain, BookStoreAdvStyle5.this, "aid", String.valueOf(element.getId()), finalIndex);
                }
            });
        }
        return true;
    }

    @Override
    public void exposeDataItem() {
        // Logs the column exposure first, then one exposure per element for at most four elements.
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
        DataItemStatUtils.statColumnExposure(domain, BookStoreAdvStyle5.this);

        // Reset so that non-artificial advertisements log their element exposures with an empty
        // domain.
        domain = "";
        if (ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)) {
            domain = "J_050";
        }

        // Unlike clicks, each element exposure carries mIndex as position rather than the slot
        // index.
        for (int i = 0; i < MAX_ITEM && i < baseDataItems.size(); i++) {
            DataItemStatUtils.statExposure(domain, BookStoreAdvStyle5.this, "aid", baseDataItems.get(i).getId() + "", mIndex);
        }
    }

    /**
     * Returns the current time in milliseconds on each call.
     */
    @Override
    public long getStatDis() {
        return System.currentTimeMillis();
    }
}
