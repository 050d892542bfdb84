/*
 * Renders a card with two stacked rank rows, each a title bar and three books, and reports its
 * clicks and exposures. attachView checks that the item has at least two rank infos, each with at
 * least TARGET_BOOK_SIZE elements, before touching any view. It then passes each row to
 * showBookInfo with index 1 or 2, which picks that row's backgrounds and top tag. exposeDataItem
 * walks the same two rows on its own and needs only two rank infos, so it does not depend on
 * attachView having succeeded.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.BookStoreEnum;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemRankInfosBean;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.utils.BranchDataItemUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 重复滚动卡片
 */
public class BaseRepeatScrollStyle extends BaseDataItem<DataItemBean> {

    /**
     * Sets both the minimum number of elements each row must carry and the number of book slots
     * filled per row; the loop builds slot names cover_book1 to cover_book3 and badge names
     * rank_award1 to rank_award3 from it.
     */
    private static final int TARGET_BOOK_SIZE = 3;

    @Override
    public int getResLayoutId() {
        return R.layout.base_card_repeat_scroll_style;
    }

    @Override
    public void setData(DataItemBean data) {
        // Only delegates to the base class, so elements keep the order they arrived in.
        super.setData(data);
    }

    @Override
    public boolean attachView() throws Exception {
        // Each check below returns false before any view is changed, so a rejected item leaves the
        // holder as it was.
        if (mViewHolder == null || mItemData == null) {
            return false;
        }

        BaseViewHolder holder = mViewHolder.get();
        List<DataItemRankInfosBean> rankInfos = mItemData.getRankInfos();
        if (rankInfos == null || rankInfos.size() < 2) {
            return false;
        }

        final Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        //第一行数据
        List<DataItemElement> elements = rankInfos.get(0).getElements();
        // Both rows are checked up front because showBookInfo reads indexes 0 to 2 without bounds
        // checks; one row with only two elements rejects the whole card.
        if (elements == null || elements.size() < TARGET_BOOK_SIZE) {
            return false;
        }
        elements = rankInfos.get(1).getElements();
        if (elements == null || elements.size() < TARGET_BOOK_SIZE) {
            return false;
        }

        // Row 1 goes into repeat_content1 with the first rank info, and row 2 goes into
        // repeat_content2 with the second.
        View view = holder.getView(R.id.repeat_content1);
        showBookInfo(view, activity, rankInfos.get(0), 1);

        view = holder.getView(R.id.repeat_content2);
        showBookInfo(view, activity, rankInfos.get(1), 2);

        return true;
    }

    /**
     * Fills one rank row: the header from the rank info's title and more link, then the first
     * TARGET_BOOK_SIZE elements into the cover slots. An indexRankTag of 1 selects the first
     * background set and top tag; any other value selects the second.
     */
    private void showBookInfo(View bookLine, final Activity activity,
        final DataItemRankInfosBean data, int indexRankTag) {
        final List<DataItemElement> elements = data.getElements();

        View topView = bookLine.findViewById(R.id.rank_top_content);
        TextView tvTitle = (TextView) bookLine.findViewById(R.id.tv_rank_title);
        ImageView ivMore = (ImageView) bookLine.findViewById(R.id.iv_rank_more);
        tvTitle.setText(data.getTitle());
        // The more arrow shows whenever a more object exists; its URL is checked only when the
        // header is tapped.
        if (data.getMore() != null) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }
        // The header listener is set even when the arrow is hidden, but it navigates and reports
        // J_058 only when the more URL matches a QURL.
        topView.setOnClickListener(view -> {
            if (data.getMore() != null
                    && URLCenter.isMatchQURL(data.getMore().getUrl())) {
                URLCenter.excuteURL(activity, data.getMore().getUrl());
                DataItemStatUtils.statMoreClick("J_058", BaseRepeatScrollStyle.this);
            }
        });

        View itemView;
        ImageView ivCover;
        TextView tvTitle1;
        TextView tvContent;
        ImageView ivIconTag;
        TextView tvTag1;
        TextView tvTag2;
        TextView tvTag3;

        View bookContent = bookLine.findViewById(R.id.book_content);
        if (indexRankTag == 1) {
            topView.setBackgroundResource(R.drawable.rank_top_bg1);
            bookContent.setBackgroundResource(R.drawable.bg_repeat_scroll_book1);
            BranchDataItemUtils.showRepeatScrollTopTag(bookLine, 1);
        } else {
            topView.setBackgroundResource(R.drawable.rank_top_bg2);
            bookContent.setBackgroundResource(R.drawable.bg_repeat_scroll_book2);
            BranchDataItemUtils.showRepeatScrollTopTag(bookLine, 2);
        }

        // Slot lookups are by name, so index 0 resolves cover_book1, and every child view is found
        // inside that slot.
        for (int index = 0; index < TARGET_BOOK_SIZE; index++) {
            final int position = index;
            final DataItemElement element = elements.get(index);
            itemView = bookLine.findViewById(
                CommonUtility.getResIdByString("cover_book" + (index + 1), R.id.class));
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvTitle1 = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            ivIconTag = (ImageView) itemView.findViewById(R.id.iv_icon_tag);
            tvTag1 = (TextView) itemView.findViewById(R.id.tv_tag1);
            tvTag2 = (TextView) itemView.findViewById(R.id.tv_tag2);
            tvTag3 = (TextView) itemView.findViewById(R.id.tv_tag3);

            // Only the first entry of getImg() is read; an element without images shows no cover.
            if (element.getImg().length > 0) {
                ImageUtils.loadBookStoreIcon(ivCover, element.getImg()[0],
                    BookStoreEnum.REPEAT_SCROLL);
            } else {
                ivCover.setImageDrawable(null);
            }
            tvTitle1.setText(element.getTitle());
            tvContent.setText(element.getContent());
            // A null or empty author or label makes that tag GONE, so it takes no space.
            if (!TextUtils.isEmpty(element.getAuthor())) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(element.getAuthor());
            } else {
                tvTag2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(element.getLable())) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(element.getLable());
            } else {
                tvTag3.setVisibility(View.GONE);
            }
            BranchDataItemUtils
                .showRepeatScrollUnit(itemView, tvTag1, element.getReadingNum());

            // The award badge depends only on the slot: slot 0 gets rank_award1 and slot 2 gets
            // rank_award3, in both rows.
            ivIconTag.setBackgroundResource(CommonUtility
                .getResIdByString("rank_award" + (position + 1), R.drawable.class));

            // Unlike the header, a book tap reports J_056 with the element id and its 0-based slot
            // even when the QURL does not match and nothing opens.
            itemView.setOnClickListener(view -> {
                if (URLCenter.isMatchQURL(element.getQurl())) {
                    URLCenter.excuteURL(activity, element.getQurl());
                }
                DataItemStatUtils.statClick("J_056", BaseRepeatScrollStyle.this, "bid",
                    String.valueOf(element.getId()), position);
            });
        }
    }

    /**
     * Reports column and "more" exposure once per row, twice in total. Book exposures use each
     * rank row's own elements, capped at three.
     */
    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }
        List<DataItemRankInfosBean> rankInfos = mItemData.getRankInfos();
        if (rankInfos == null || rankInfos.size() < 2) {
            return;
        }

        for (int index = 0; index < 2; index++) {
            DataItemStatUtils.statMoreExposure("J_057", this);
            DataItemStatUtils.statColumnExposure("J_054", BaseRepeatScrollStyle.this);
            List<DataItemElement> elements = rankInfos.get(index).getElements();
            // A row without elements has already counted its column and more exposure, but it
            // reports no books.
            if (elements == null) {
                continue;
            }
            // The bound is the smaller of three and the row size; a row of two elements reports
            // slots 0 and 1. Slot numbers restart at 0 for the second row.
            for (int subIndex = 0;
                subIndex < TARGET_BOOK_SIZE && subIndex < elements.size();
                subIndex++) {
                DataItemElement element = elements.get(subIndex);
                DataItemStatUtils.statExposure("J_055", BaseRepeatScrollStyle.this, "bid",
                    String.valueOf(element.getId()), subIndex);
            }
        }
    }

    /**
     * Joins the hot value and its unit, so "12" and "k" give "12k". If either is null or empty,
     * the result is a single space, not an empty string.
     */
    private String getCoverContent(DataItemElement dataItemElement) {
        String fansNum = dataItemElement.getHotValue();
        String fansUnit = dataItemElement.getHotUnit();
        if (TextUtils.isEmpty(fansUnit) || TextUtils.isEmpty(fansNum)) {
            return " ";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(fansNum).append(fansUnit);
        return sb.toString();
    }

    /**
     * Returns the wall-clock time of each call, so the value differs on every read.
     */
    @Override
    public long getStatDis() {
        return System.currentTimeMillis();
    }
}
