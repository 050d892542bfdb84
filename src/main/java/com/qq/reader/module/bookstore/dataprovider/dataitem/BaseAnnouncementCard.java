/*
 * Binds a one-line announcement card from the first element: a marquee title with an optional
 * custom color, an icon, and an arrow whose state depends on whether the element has a qurl.
 * Clicking the whole item opens the qurl and logs J_037; exposure logs J_036. Both stats use the
 * item's id rather than the element's.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.utils.ChannelDataItemUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 单行文字公告（资讯）
 * 样式的卡片
 */
public class BaseAnnouncementCard extends BaseDataItem<DataItemBean> {

    @Override
    public int getResLayoutId() {
        return R.layout.free_card_announcement;
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        final BaseViewHolder viewHolder = mViewHolder.get();
        final List<DataItemElement> elements = mItemData.getElements();
        // The card needs at least one element; only element 0 is ever shown.
        if (elements == null || elements.size() < 1) {
            return false;
        }
        final DataItemElement itemElement = elements.get(0);
        if (itemElement == null) {
            return false;
        }
        TextView titleView = viewHolder.getView(R.id.tv_title);
        titleView.setText(itemElement.getTitle());
        // A TextView marquee scrolls only while the view is selected or focused, so selecting it
        // lets long titles scroll once setTextMarquee applies the marquee.
        titleView.setSelected(true);
        // The color is applied only when the string contains '#'. A malformed value makes
        // Color.parseColor throw IllegalArgumentException; the catch keeps the view's current
        // color.
        if (!TextUtils.isEmpty(mItemData.getTitleColor()) && mItemData
                .getTitleColor().contains("#")) {
            try {
                titleView.setTextColor(Color.parseColor(mItemData.getTitleColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ChannelDataItemUtils.setTextMarquee(titleView);
        ImageView icon = viewHolder.getView(R.id.iv_icon);
        String[] imgUrl = itemElement.getImg();
        String url = null;
        // getImg() must not be null. An empty array leaves url null, and then no icon is loaded.
        if (imgUrl.length > 0) {
            url = imgUrl[0];
        }
        if (!TextUtils.isEmpty(url)) {
            ImageUtils.loadLocalstoreIcon(icon, url);
        }

        final String qurl = itemElement.getQurl();
        if (TextUtils.isEmpty(qurl)) {
            viewHolder.setGone(R.id.iv_arrow, false);
        } else {
            viewHolder.setGone(R.id.iv_arrow, true);
        }
        // Opening the qurl and logging the click both happen only when the qurl matches, so a
        // click on an item without a valid qurl does nothing.
        viewHolder.itemView.setOnClickListener((View view) -> {
            if (URLCenter.isMatchQURL(qurl)) {
                URLCenter.excuteURL(getActivity(), qurl, null);
                DataItemStatUtils.statClick("J_037", BaseAnnouncementCard.this,
                        "aid", String.valueOf(mItemData.getId()));
            }
        });
        return true;
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }
        final List<DataItemElement> elements = mItemData.getElements();
        // Same element check as attachView, so an item that could not be attached is not reported
        // as exposed.
        if (elements == null || elements.size() < 1) {
            return;
        }
        final DataItemElement itemElement = elements.get(0);
        // The exposure stat uses the item id, matching the id used by the click stat.
        DataItemStatUtils.statExposure("J_036", BaseAnnouncementCard.this,"aid",
                String.valueOf(mItemData.getId()));
    }


}
