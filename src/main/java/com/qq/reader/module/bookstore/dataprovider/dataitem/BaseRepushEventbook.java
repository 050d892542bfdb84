/*
 * Renders a card made of a background image and one book, and reports its clicks and exposure.
 * attachView reads the first element as the background (image and link) and the second as the book
 * (title, score, author, label, cover and reader-button link), and both click handlers report the
 * book's id. Stat codes are non-empty only when ChannelDataItemBuilder marks the item as an
 * artificial advertisement.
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
 * 编辑首页的重推书
 *
 */
public class BaseRepushEventbook extends BaseDataItem<DataItemBean> {
    @Override
    public int getResLayoutId() {
        return R.layout.base_card_event_style4;
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }

        List<DataItemElement> elements = mItemData.getElements();
        // the background element and the book element are both required
        if (elements == null || elements.size() < 2) {
            return false;
        }

        final Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        // Order matters: index 0 supplies only the background image and its link, and index 1
        // supplies everything else.
        DataItemElement bgDataItemElement = elements.get(0);
        DataItemElement repushbookItem = elements.get(1);
        BaseViewHolder holder = mViewHolder.get();
        ImageView repushbookBg = (ImageView) holder.getView(R.id.iv_bg);
        TextView bookName = (TextView) holder.getView(R.id.tv_title);
        TextView bookPoint = (TextView) holder.getView(R.id.tv_score);
        TextView bookTag1 = (TextView) holder.getView(R.id.tv_tag1);
        TextView bookTag2 = (TextView) holder.getView(R.id.tv_tag2);
        ImageView repushbook = (ImageView) holder.getView(R.id.iv_cover);

        bookName.setText(repushbookItem.getTitle());
        bookPoint.setText(repushbookItem.getScore());

        // The author and label tags collapse when their text is null or empty.
        if (!TextUtils.isEmpty(repushbookItem.getAuthor())) {
            bookTag1.setText(repushbookItem.getAuthor());
            bookTag1.setVisibility(View.VISIBLE);
        } else {
            bookTag1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(repushbookItem.getLable())) {
            bookTag2.setText(repushbookItem.getLable());
            bookTag2.setVisibility(View.VISIBLE);
        } else {
            bookTag2.setVisibility(View.GONE);
        }

        // Each URL stays null when its element has no images; only the first image of each element
        // is used.
        String bgUrl = null;
        String bookUrl = null;
        if (repushbookItem != null) {
            String[] img = bgDataItemElement.getImg();
            if (img.length > 0) {
                bgUrl = img[0];
            }
        }
        if (repushbookItem != null) {
            String[] img = repushbookItem.getImg();
            if (img.length > 0) {
                bookUrl = img[0];
            }
        }

        ImageUtils.loadLocalstoreIcon(repushbookBg, bgUrl);
        ImageUtils.loadLocalstoreIcon(repushbook, bookUrl);

        // Holds this card for the stat calls made by both listeners.
        final BaseRepushEventbook eventbook = this;

        // The background opens its own element's link, but its stat carries the book element's id
        // at position 0, the same as the reader button; the stat is sent whether or not the link
        // matched.
        repushbookBg.setOnClickListener(view -> {
            if (URLCenter.isMatchQURL(bgDataItemElement.getQurl())) {
                URLCenter.excuteURL(activity, bgDataItemElement.getQurl());
            }
            DataItemStatUtils
                .statClick(ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)
                    ? "J_048" : "", eventbook, "articleid",
                    String.valueOf(repushbookItem.getId()), 0);
        });

        // The reader button opens the book element's link.
        holder.getView(R.id.btn_reader).setOnClickListener(view -> {
            if (URLCenter.isMatchQURL(repushbookItem.getQurl())) {
                URLCenter.excuteURL(activity, repushbookItem.getQurl());
            }
            DataItemStatUtils
                .statClick(ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)
                    ? "J_048" : "", eventbook, "articleid",
                    String.valueOf(repushbookItem.getId()), 0);
        });

        return true;
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }

        List<DataItemElement> elements = mItemData.getElements();
        if (elements == null) {
            return;
        }

        // Column exposure uses J_046 for artificial advertisements and an empty code otherwise;
        // element exposure follows the same rule with J_047.
        DataItemStatUtils
            .statColumnExposure(ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)
                ? "J_046" : "", this);

        String code = "";
        if (ChannelDataItemBuilder.isArtificialAdvertisement(mItemData)) {
            code = "J_047";
        }

        // Reports the id of element 0, the background element, at position 0. A null entry there
        // skips this report, but the column exposure above has already been sent.
        DataItemElement bookInfo = elements.get(0);
        if (bookInfo != null) {
            DataItemStatUtils.statExposure(code, this, "articleid",
                String.valueOf(bookInfo.getId()),
                0);
        }
    }
}
