/*
 * Binds a hot-word card: a header followed by a flow of clickable tags, one for each element with
 * a nonempty title. attachView fills the header and clears the SearchWaterFallsView. For each
 * element it builds a WaterFallsBean through convertHotWords2WaterFallsBean and adds the view that
 * makeText returns with a click handler. A tag click opens the element's qurl and logs the click
 * with the element's list index. exposeDataItem logs column and more exposures and one item
 * exposure keyed by the stored article id.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.bookstore.R;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemUtils;
import com.qq.reader.module.bookstore.search.SearchWaterFallsView;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 热词
 */

public class BookStoreHotTags extends BaseDataItem<DataItemBean> {
    /**
     * One element is enough to attach; it also limits exposeDataItem's loop to a single exposure.
     */
    private int MAX_ITEM = 1;
    /**
     * Read from the stat params in setData and sent as the "articleid" value of the item exposure.
     */
    private String articleId = "";

    @Override
    public int getResLayoutId() {
        return R.layout.book_store_hot_tags;
    }

    @Override
    public void setData(DataItemBean data) {
        super.setData(data);
        if (mItemData.getStatParams() != null) {
            articleId = mItemData.getStatParams().getArticleId();
        }
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        final BaseViewHolder holder = mViewHolder.get();
        final List<DataItemElement> baseDataItems = mItemData.getElements();
        // A missing or empty list returns false before the activity is looked up.
        if (baseDataItems == null || baseDataItems.size() < MAX_ITEM) {
            return false;
        }

        final Activity activity = this.getActivity();
        if (activity == null) {
            return false;
        }
        View headerView = holder.getView(R.id.base_list_header);
        TextView textView = (TextView) holder.getView(R.id.tv_subtitle_title);
        ImageView imageView = (ImageView) holder.getView(R.id.tv_subtitle_img);
        View more = holder.getView(R.id.group_more);
        DataItemUtils.handleDataItemTitle(this, activity, headerView, textView, imageView, more, true);

        final SearchWaterFallsView hotTags = (SearchWaterFallsView) holder.getView(R.id.hot_tags);
        // Clears tags left by an earlier binding of this holder before the current ones are added.
        hotTags.removeAllViews();

        for (int i = 0; i < baseDataItems.size(); i++) {

            final DataItemElement dataItemElement = baseDataItems.get(i);
            // Elements with empty titles get no tag, but the index i still counts them: with
            // titles at 0 and 2 and a blank at 1, the second tag reports index 2 and gets type 0.
            if (!TextUtils.isEmpty(dataItemElement.getTitle())) {
                final int finalIndex = i;
                // Each tag's click opens the element's qurl and logs it under the key "bid" with
                // the element id.
                hotTags.addView(hotTags.makeText(3, convertHotWords2WaterFallsBean(dataItemElement, i), activity, v -> {
                    URLCenter.excuteURL(activity, dataItemElement.getQurl());
                    DataItemStatUtils.statClick(BookStoreHotTags.this, "bid", String.valueOf(dataItemElement.getId()), finalIndex);
                }));
            }
        }
        return true;
    }

    /**
     * 转换为瀑布流标签数据，前三个 type 为 0，其余为 -1
     */
    private SearchWaterFallsView.WaterFallsBean convertHotWords2WaterFallsBean(DataItemElement dataItemElement, int index) {
        final SearchWaterFallsView.WaterFallsBean waterFallsBean = new SearchWaterFallsView.WaterFallsBean();
        waterFallsBean.id = dataItemElement.getId() + "";
        waterFallsBean.keyword = dataItemElement.getTitle();
        waterFallsBean.type = dataItemElement.getType();
        // The value taken from getType above is always overwritten, so only the list position
        // decides the type.
        if (index < 3) {
            waterFallsBean.type = 0;
        } else {
            waterFallsBean.type = -1;
        }
        return waterFallsBean;
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        // Stops when there is no data or no list; an empty list still logs the column and more
        // exposures.
        if (mItemData == null) {
            return;
        }
        List<DataItemElement> baseDataItems = mItemData.getElements();
        if (baseDataItems == null) {
            return;
        }

        //栏目曝光
        DataItemStatUtils.statColumnExposure(BookStoreHotTags.this);
        //更多曝光
        DataItemStatUtils.statMoreExposure(BookStoreHotTags.this);

        // With MAX_ITEM at 1, a nonempty list logs exactly one exposure, keyed by the card's
        // article id rather than by an element id.
        for (int i = 0; i < MAX_ITEM && i < baseDataItems.size(); i++) {

            DataItemStatUtils.statExposure(this, "articleid", articleId, mIndex);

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
