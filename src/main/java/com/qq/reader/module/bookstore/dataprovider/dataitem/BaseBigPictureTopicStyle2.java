/*
 * Binds a topic card from the first element only: title, description, and a cover image whose
 * container opens the element's qurl. attachView fills the texts, then calls showBookCover, which
 * loads the image and installs the click handler. exposeDataItem reports one column exposure and
 * one element exposure keyed by articleid. Items that isArtificialAdvertisement accepts use the
 * J_046, J_047 and J_048 prefixes; others use an empty prefix.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.dataitem.builder.ChannelDataItemBuilder;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 大图专题卡片（标题、描述与封面图）
 */
public class BaseBigPictureTopicStyle2 extends BaseDataItem<DataItemBean> {

    @Override
    public int getResLayoutId() {
        return R.layout.base_card_event_style2;
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        final BaseViewHolder viewHolder = mViewHolder.get();
        final List<DataItemElement> elements = mItemData.getElements();
        // An empty list hides the card; later elements are never read.
        if (elements == null || elements.size() == 0) {
            return false;
        }
        final Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        ((TextView) viewHolder.getView(R.id.tv_subtitle_title)).setText(
                elements.get(0).getTitle());
        ((TextView) viewHolder.getView(R.id.tv_subtitle_desc)).setText(
                elements.get(0).getContent());
        // The cover is what makes the card clickable, because its helper also sets the click
        // listener.
        showBookCover(viewHolder, activity, (ImageView) viewHolder.getView(R.id.img_cover), elements.get(0));
        return true;
    }

    private void showBookCover(BaseViewHolder viewHolder, Activity activity, ImageView iv,
                               final DataItemElement element) {
        String url = null;
        // getImg() must be non-null whenever element is non-null. A null element or an empty array
        // leaves url null.
        if (element != null && element.getImg().length > 0) {
            url = element.getImg()[0];
        }
        // With no URL, the method returns before setting a listener, so the image container gets
        // no click handler from this bind.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageUtils.loadLocalstoreIcon(iv, url);
        viewHolder.getView(R.id.imgcontainer).setOnClickListener(v -> {
            if (URLCenter.isMatchQURL(element.getQurl())) {
                URLCenter.excuteURL(activity, element.getQurl());
            }
            // The click stat is sent whether or not the qurl matched. Position is fixed at 0
            // because only one element is shown.
            DataItemStatUtils.statClick(
                    ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)?"J_048":"",
                    this, "articleid",
                    String.valueOf(element.getId()), 0);
        });
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }
        final List<DataItemElement> elements = mItemData.getElements();
        if (elements == null || elements.size() == 0) {
            return;
        }

        String dtStatPrefix = "";
        if (ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)) {
            dtStatPrefix = "J_046";
        }
        // Column exposure is sent before the element check, so it is reported even when the first
        // element is null.
        DataItemStatUtils.statColumnExposure(dtStatPrefix, this);

        // The else branch sets the empty prefix again; on that path the prefix is already empty.
        if (ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)) {
            dtStatPrefix = "J_047";
        } else {
            dtStatPrefix = "";
        }
        // A null first element skips only the element exposure.
        DataItemElement element = elements.get(0);
        if (element != null) {
            DataItemStatUtils.statExposure(dtStatPrefix, BaseBigPictureTopicStyle2.this,
                    "articleid", String.valueOf(element.getId()), 0);
        }
    }

}
