/*
 * Binds a bookstore card with a configurable number of book slots, each found by the id name
 * mcover_content1 upward inside one layout. The slot count must be at least three and is capped at
 * six. setData always shuffles the element list. attachView then fills the header and one slot per
 * element up to the cap and wires clicks, and exposeDataItem reports the more button, the column
 * and each shown item. The stat codes depend only on the column kind: artificial first, then
 * algorithm, otherwise an empty code.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.graphics.Paint;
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
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemUtils;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class BaseXLCoverVn extends BaseDataItem<DataItemBean> {

    // 显示个数
    private int mNum;

    /**
     * num is stored as given. Values below 3 make attachView refuse to bind, and values above 6
     * are treated as 6 in both binding and exposure.
     */
    public BaseXLCoverVn(int num) {
        mNum = num;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.bookstore_xlcover_vn;
    }

    @Override
    public void setData(DataItemBean dataItem) {
        super.setData(dataItem);
        // Unlike the three-slot card, every non-null bean is shuffled regardless of its book sort,
        // before binding and exposure read the list. Since the result is not kept, any reordering
        // acts on the list itself.
        if (dataItem != null) {
            DataItemUtils.randomDataItemElements(dataItem.getElements());
        }
    }

    @Override
    public long getStatDis() {
        return System.currentTimeMillis();
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }

        final BaseViewHolder holder = mViewHolder.get();
        final List<DataItemElement> dataItemElements = mItemData.getElements();
        // mNum must reach 3 and the element list must hold the capped slot count before anything is bound.
        if (dataItemElements == null || dataItemElements.size() < Math.min(mNum, 6) || mNum < 3) {
            return false;
        }

        final Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        View title = holder.getView(R.id.base_list_header);
        TextView mainTitleText = (TextView) holder.getView(R.id.tv_subtitle_title);
        ImageView mainTitleIcon = (ImageView) holder.getView(R.id.tv_subtitle_img);
        View moreBtn = holder.getView(R.id.group_more);
        String statCode = "";
        // There is no recommend case here: J_042 for artificial columns, J_065 for algorithm
        // columns, otherwise empty.
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            statCode = "J_042";
        } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            statCode = "J_065";
        }
        DataItemUtils.handleDataItemTitle(statCode, this, activity, title, mainTitleText,
            mainTitleIcon, moreBtn, true);

        // loopLimit is mNum capped at six. mNum 4 binds slots 1 to 4, while mNum 9 binds slots 1
        // to 6 and, by the guard above, needs at least six elements.
        int loopLimit;
        if (mNum > 6) {
            loopLimit = 6;
        } else {
            loopLimit = mNum;
        }
        for (int i = 0; i < loopLimit; i++) {
            final DataItemElement itemElement = dataItemElements.get(i);
            int resId = CommonUtility
                .getResIdByString("mcover_content" + (i + 1), R.id.class);
            // Each bound slot is made visible explicitly. Slots past loopLimit are not touched, so
            // their visibility comes from the layout or an earlier bind.
            View itemView = holder.getView(resId);
            itemView.setVisibility(View.VISIBLE);

            ImageView cover = (ImageView) holder.getView(R.id.iv_cover, resId);
            View bookCoverTag = holder.getView(R.id.book_cover_tag, resId);
            ImageView tagImage = (ImageView) holder.getView(R.id.img_book_cover_tag, resId);
            TextView tagName = (TextView) holder.getView(R.id.tv_book_cover_tag, resId);
            TextView score = (TextView) holder.getView(R.id.tv_score, resId);
            TextView scoreUnit = (TextView) holder.getView(R.id.tv_score_unit, resId);
            TextView bookName = (TextView) holder.getView(R.id.tv_title, resId);
            TextView desc = (TextView) holder.getView(R.id.tv_content, resId);
            TextView author = (TextView) holder.getView(R.id.tv_author, resId);
            View tags = holder.getView(R.id.cl_tags, resId);
            TextView tag1 = (TextView) holder.getView(R.id.tv_tag1, resId);
            TextView tag2 = (TextView) holder.getView(R.id.tv_tag2, resId);
            TextView tag3 = (TextView) holder.getView(R.id.tv_tag, resId);
            // 价格
            View bookPriceInfo = holder.getView(R.id.bookinfo_price, resId);
            TextView tvOriginPrice = (TextView) holder.getView(R.id.origin_price, resId);
            TextView tvDisPrice = (TextView) holder.getView(R.id.discount_price, resId);
            //desc
            TextView tvDesc = (TextView) holder.getView(R.id.tv_desc, resId);

            // The intro is a card-level value shared by every slot. When it is shown, the content
            // text is limited to two lines; otherwise three.
            if (!TextUtils.isEmpty(getData().getIntro())) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(getData().getIntro());
                desc.setMaxLines(2);
            } else {
                tvDesc.setVisibility(View.GONE);
                desc.setMaxLines(3);
            }

            // Only the first entry of the element's image array is used as the cover.
            ImageUtils
                .loadLocalstoreIcon(cover, itemElement.getImg()[0]);
            // The corner tag needs both the bean's corner switch and a non-empty label. The tag
            // image stays hidden and only the text tag is styled.
            if (mItemData.isIfShowCorner() && !TextUtils.isEmpty(itemElement.getLable())) {
                bookCoverTag.setVisibility(View.VISIBLE);
                tagImage.setVisibility(View.GONE);
                DataItemUtils
                    .setTagBackground(tagName, itemElement.getLable());
            } else {
                bookCoverTag.setVisibility(View.GONE);
            }

            // The score and unit appear only when showScore accepts the hot value, and the unit
            // needs its own non-empty text as well.
            if (DataItemUtils.showScore(itemElement.getHotValue())) {
                score.setVisibility(View.VISIBLE);
                score.setText(itemElement.getHotValue());
                if (!TextUtils.isEmpty(itemElement.getHotUnit())) {
                    scoreUnit.setVisibility(View.VISIBLE);
                    scoreUnit.setText(itemElement.getHotUnit());
                } else {
                    scoreUnit.setVisibility(View.GONE);
                }
            } else {
                score.setVisibility(View.GONE);
                scoreUnit.setVisibility(View.GONE);
            }

            bookName.setText(itemElement.getTitle());
            desc.setText(itemElement.getContent());
            author.setText(itemElement.getAuthor());

            // With prices on, the tag row is hidden and the price block shown, and the reverse
            // when prices are off; this is decided once for the whole card.
            if (mItemData.isIfShowPrice()) {
                tags.setVisibility(View.GONE);
                bookPriceInfo.setVisibility(View.VISIBLE);
                String strOriginPrice = itemElement.getOriginalPrice();
                String strDisPrice = itemElement.getDiscountPrice();
                if (!TextUtils.isEmpty(strOriginPrice)) {
                    tvOriginPrice.setText(strOriginPrice);
                    tvOriginPrice.setVisibility(View.VISIBLE);
                } else {
                    tvOriginPrice.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(strDisPrice)) {
                    tvDisPrice.setText(strDisPrice);
                    tvDisPrice.setVisibility(View.VISIBLE);
                } else {
                    tvDisPrice.setText("");
                    tvDisPrice.setVisibility(View.GONE);
                }
                // A percent of exactly "100" hides the discount price even if one was set above.
                // Any other value, null included, strikes through the original price.
                if (!"100".equals(itemElement.getPercent())) {
                    // The first branch replaces all paint flags with strikethrough plus
                    // anti-aliasing; the second clears only strikethrough. Setting both states
                    // explicitly keeps a reused view from carrying the last book's styling.
                    tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    tvDisPrice.setVisibility(View.GONE);
                }
            } else {
                bookPriceInfo.setVisibility(View.GONE);
                tags.setVisibility(View.VISIBLE);
                String category = itemElement.getCategory();
                if (!TextUtils.isEmpty(category)) {
                    // Only a two-part category shows, using its second part: "A,B" shows "B"; "A",
                    // "A," and "A,B,C" all hide tag1.
                    String[] categories = category.split(",");
                    if (categories.length == 2 && !TextUtils.isEmpty(categories[1])) {
                        tag1.setVisibility(View.VISIBLE);
                        tag1.setText(categories[1]);
                    } else {
                        tag1.setVisibility(View.GONE);
                    }
                } else {
                    tag1.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(itemElement.getWordCount())) {
                    tag2.setVisibility(View.VISIBLE);
                    tag2.setText(itemElement.getWordCount());
                } else {
                    tag2.setVisibility(View.GONE);
                }
            }
            // The label-name tag is handled in both price and tag mode.
            if (!TextUtils.isEmpty(itemElement.getLabelName())) {
                tag3.setVisibility(View.VISIBLE);
                tag3.setText(itemElement.getLabelName());
            } else {
                tag3.setVisibility(View.GONE);
            }

            // 设置点击事件
            final int position = i;
            // The listener captures the element, the activity and the final position copy. The URL
            // opens only if URLCenter matches it, and the click stat is sent regardless.
            itemView.setOnClickListener(view -> {
                if (URLCenter.isMatchQURL(itemElement.getQurl())) {
                    URLCenter.excuteURL(activity, itemElement.getQurl());
                }

                String clickStatCode = "";
                // The code is read at click time from the current mItemData: J_040 for artificial
                // columns, J_064 for algorithm columns, otherwise empty.
                if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
                    clickStatCode = "J_040";
                } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                    clickStatCode = "J_064";
                }
                DataItemStatUtils.statClick(clickStatCode, this, "bid",
                    String.valueOf(itemElement.getId()), position);
            });
        }
        return true;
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

        // expose more button
        String statMoreCode = "";
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            statMoreCode = "J_041";
        }
        DataItemStatUtils.statMoreExposure(statMoreCode, this);

        // expose current view
        String statCode = "";
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            statCode = "J_038";
        } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            statCode = "J_062";
        }
        DataItemStatUtils.statColumnExposure(statCode, this);

        // expose individual item view
        int loopLimit;
        // This applies the same six cap as attachView. The more-button and column exposures above
        // are sent before the size check, so they go out even when items are too few.
        if (mNum > 6) {
            loopLimit = 6;
        } else {
            loopLimit = mNum;
        }
        // A list shorter than the cap reports no item exposures at all, not a partial set; for
        // example, mNum 5 with four elements reports none.
        if (dataItemElements.size() < loopLimit) {
            return;
        }
        for (int i = 0; i < loopLimit; i++) {
            DataItemElement dataItemElement = dataItemElements.get(i);
            String cmdId = "";
            if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
                cmdId = "J_039";
            } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                cmdId = "J_063";
            }
            DataItemStatUtils.statExposure(cmdId, this, "bid",
                String.valueOf(dataItemElement.getId()), i);
        }
    }

    @Override
    public boolean isSupportHideItem() {
        return true;
    }
}
