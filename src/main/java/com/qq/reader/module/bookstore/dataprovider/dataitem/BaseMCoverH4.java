/*
 * Binds a column card made of a header and four book cells taken from the first four elements.
 * When the book sort asks for random order, setData shuffles the elements before binding, so both
 * the displayed order and the reported positions follow the shuffled list. Each cell shows a
 * cover, a title, an optional corner tag, a score, and either the author or the original and
 * discount prices. Stat keys depend on whether the column is artificial or algorithm-driven.
 * Clicks and exposures report the element id and its index.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.BookStoreEnum;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.dataitem.builder.ChannelDataItemBuilder;
import com.qq.reader.module.bookstore.dataprovider.utils.ChannelDataItemUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemUtils;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class BaseMCoverH4 extends BaseDataItem<DataItemBean> {

    @Override
    public void setData(DataItemBean data) {
        super.setData(data);
        // The shuffle runs once on each setData call, before any attachView.
        if (data != null && ChannelDataItemUtils.isRandomShow(data.getBookSort())) {
            ChannelDataItemUtils.randomDataItemElements(data.getElements());
        }
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        List<DataItemElement> elements = mItemData.getElements();
        // At least four elements are required; any elements past the fourth are ignored.
        if (elements == null || elements.size() < 4) {
            return false;
        }

        final Activity context = getActivity();
        // Without an activity the card is not bound, so the handlers set up below never capture a
        // null activity.
        if (context == null) {
            return false;
        }

        BaseViewHolder holder = mViewHolder.get();

        View base_list_header = holder.getView(R.id.base_list_header);
        TextView tv_subtitle_title = holder.getView(R.id.tv_subtitle_title);
        ImageView tv_subtitle_img = holder.getView(R.id.tv_subtitle_img);
        View group_more = holder.getView(R.id.group_more);

        // Stays empty when the column is neither artificial nor algorithm-driven, and is passed to
        // the title handler as it is.
        String keyMore = "";
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            keyMore = "J_042";
        } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            keyMore = "J_065";
        }
        DataItemUtils.handleDataItemTitle(keyMore, this, context, base_list_header,
                tv_subtitle_title, tv_subtitle_img, group_more, true);

        // Cells with the fixed ids cl_book1 to cl_book4 map to elements 0 to 3, and the index
        // becomes the stat position.
        showHorizontalBookInfo(context, holder.getView(R.id.cl_book1), elements.get(0), 0);
        showHorizontalBookInfo(context, holder.getView(R.id.cl_book2), elements.get(1), 1);
        showHorizontalBookInfo(context, holder.getView(R.id.cl_book3), elements.get(2), 2);
        showHorizontalBookInfo(context, holder.getView(R.id.cl_book4), elements.get(3), 3);

        return true;
    }

    private void showHorizontalBookInfo(final Activity context, View ll_info, final DataItemElement data, final int position) {
        // A missing cell view or a null element leaves only that cell unchanged; the other cells
        // are still bound.
        if (ll_info == null || data == null) {
            return;
        }
        ImageView iv_cover = ll_info.findViewById(R.id.iv_cover);
        showBookCover(context, iv_cover, data);

        TextView tv_title = ll_info.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(data.getTitle());

        View book_cover_tag = ll_info.findViewById(R.id.book_cover_tag);
        ImageView tv_tag_top = ll_info.findViewById(R.id.tv_tag_top);
        TextView tv_book_cover_tag = ll_info.findViewById(R.id.tv_book_cover_tag);

        TextView tv_score = ll_info.findViewById(R.id.tv_score);
        TextView tv_text1 = ll_info.findViewById(R.id.tv_text1);
        TextView tv_text2 = ll_info.findViewById(R.id.tv_text2);

        // The corner tag shows only when the item allows corners and the element has a label;
        // whenever the tag shows, its top image is hidden.
        if (!mItemData.isIfShowCorner() || TextUtils.isEmpty(data.getLable())) {
            book_cover_tag.setVisibility(View.GONE);
        } else {
            book_cover_tag.setVisibility(View.VISIBLE);
            tv_tag_top.setVisibility(View.GONE);
            DataItemUtils.setTagBackground(tv_book_cover_tag, data.getLable());
        }

        if (DataItemUtils.showScore(data.getScore())) {
            tv_score.setVisibility(View.VISIBLE);
            tv_score.setText(data.getScore());
        } else {
            tv_score.setVisibility(View.GONE);
        }
        // Removes strikethrough first, so a reused view does not keep it from an earlier price
        // bind; author mode never strikes text through.
        tv_text1.setPaintFlags(tv_text1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

        // When prices are off, text1 shows the author (or is hidden if there is none) and text2 is
        // always hidden.
        if (!mItemData.isIfShowPrice()) {
            tv_text2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getAuthor())) {
                tv_text1.setVisibility(View.VISIBLE);
                tv_text1.setText(data.getAuthor());
            } else {
                tv_text1.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(data.getOriginalPrice())) {
                tv_text1.setVisibility(View.VISIBLE);
                tv_text1.setText(data.getOriginalPrice());
            } else {
                tv_text1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getDiscountPrice())) {
                tv_text2.setVisibility(View.VISIBLE);
                tv_text2.setText(data.getDiscountPrice());
            } else {
                // Clears the old discount text before hiding it, so stale text cannot reappear if
                // only the visibility changes later.
                tv_text2.setText("");
                tv_text2.setVisibility(View.GONE);
            }

            // Any percent other than "100", null included, strikes through the original price and
            // shows the discount line when it has a discount price. "100" hides the discount line.
            if (!"100".equals(data.getPercent())) {
                // This replaces all paint flags with strikethrough and anti-alias, rather than
                // adding strikethrough to the existing flags.
                tv_text1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_text2.setVisibility(TextUtils.isEmpty(data.getDiscountPrice()) ? View.GONE : View.VISIBLE);
            } else {
                // Clears only the strikethrough bit and keeps the other paint flags.
                tv_text1.getPaint().setFlags(tv_text1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                tv_text2.setVisibility(View.GONE);
            }
        }

        final BaseMCoverH4 self = this;
        ll_info.setOnClickListener(v -> {
            // A click stat is reported only when the qurl matches and navigation runs, and its key
            // may be empty for other column kinds.
            if (URLCenter.isMatchQURL(data.getQurl()) && context != null) {
                URLCenter.excuteURL(context, data.getQurl());
                String key = "";
                if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
                    key = "J_040";
                } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                    key = "J_064";
                }
                DataItemStatUtils.statClick(key, self, "bid",
                        String.valueOf(data.getId()), position);
            }
        });

    }


    @Override
    public int getResLayoutId() {
        return R.layout.bookstore_mcover_h4;
    }


    /**
     * Loads the cover from the element's first image url; a null element, no images or an empty
     * url leaves the view untouched.
     */
    private void showBookCover(Context context, ImageView iv_style_H0V1_cover, DataItemElement element) {
        String url = null;
        if (element != null) {
            String[] images = element.getImg();
            if (images != null && images.length > 0) {
                url = images[0];
            }
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        ImageUtils.loadBookStoreIcon(iv_style_H0V1_cover, url, BookStoreEnum.H4);
    }

    @Override
    public long getStatDis() {
        // Returns the current wall-clock time in milliseconds each time it is called.
        long result = System.currentTimeMillis();
        return result;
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

        List<DataItemElement> elements = mItemData.getElements();
        // Unlike attachView, this needs no four-element minimum. The loop stops at four or at the
        // list size, so 2 elements report positions 0 and 1.
        if (elements == null) {
            return;
        }

        String keyMore = "";
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            // The more-exposure key is set only for artificial columns and is empty otherwise.
            keyMore = "J_041";
        }
        DataItemStatUtils.statMoreExposure(keyMore, this);

        String keyColumn = "";
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            keyColumn = "J_038";
        } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            keyColumn = "J_062";
        }
        DataItemStatUtils.statColumnExposure(keyColumn, this);
        for (int i = 0; i < 4 && i < elements.size(); i++) {
            DataItemElement element = elements.get(i);
            String keyCard = "";
            if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
                keyCard = "J_039";
            } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                keyCard = "J_063";
            }
            DataItemStatUtils.statExposure(keyCard, this, "bid",
                    String.valueOf(element.getId()), i);
        }
    }

}
