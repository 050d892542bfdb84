/*
 * Binds a bookstore card that shows exactly three book entries under a shared header, each in a
 * slot view whose id is looked up by the names mcover_content1 to mcover_content3. setData stores
 * the bean and may reorder its elements first. attachView then fills the header and the three
 * slots from the first three elements and wires each slot's click. exposeDataItem reports exposure
 * for the more button, the column and up to three items. Every stat code here is picked in the
 * same order: the recommend flag first, then the column kind checked through
 * ChannelDataItemBuilder, and an empty string when neither applies.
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
import com.qq.reader.module.bookstore.dataprovider.utils.ChannelDataItemUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemUtils;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class BaseXLCoverV3 extends BaseDataItem<DataItemBean> {

    /**
     * Set once by the constructor; when true it takes precedence over the column checks, so the
     * header, click and exposure codes all come from the recommend set.
     */
    private boolean isFromRecommend;

    public BaseXLCoverV3(boolean from) {
        isFromRecommend = from;
    }

    @Override
    public int getResLayoutId() {
        return R.layout.bookstore_xlcover_v3;
    }

    @Override
    public void setData(DataItemBean dataItem) {
        super.setData(dataItem);
        // This runs before any binding, so attachView and exposeDataItem both read the same order.
        // The three books shown are the first three after any shuffle. Because the call's result
        // is not kept, any reordering acts on the element list itself. Whether to shuffle depends
        // on the bean's book sort value.
        if (dataItem != null && ChannelDataItemUtils.isRandomShow(dataItem.getBookSort())) {
            ChannelDataItemUtils.randomDataItemElements(dataItem.getElements());
        }
    }

    @Override
    public long getStatDis() {
        // Gives a fresh wall-clock time in milliseconds on every call rather than a stored value.
        return System.currentTimeMillis();
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }

        final BaseViewHolder holder = mViewHolder.get();
        final List<DataItemElement> dataItemElements = mItemData.getElements();
        // The loop below reads indexes 0 to 2 without further checks, so fewer than three elements
        // means nothing is bound and false is returned; for example, a two-book list leaves the
        // card unbound.
        if (dataItemElements == null || dataItemElements.size() < 3) {
            return false;
        }

        // The activity is passed to the header handler and captured by every slot's click listener
        // to open URLs, so binding stops without one.
        final Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        View titleLayout = holder.getView(R.id.base_list_header);
        TextView title = (TextView) holder.getView(R.id.tv_subtitle_title);
        ImageView titleIcon = (ImageView) holder.getView(R.id.tv_subtitle_img);
        View groupMore = holder.getView(R.id.group_more);

        // The recommend flag wins over the column checks, so a recommend card that is also an
        // artificial column still gets J_069. When nothing matches, an empty code is passed on.
        String statCode = "";
        if (isFromRecommend) {
            statCode = "J_069";
        } else if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            statCode = "J_042";
        } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            statCode = "J_065";
        }

        DataItemUtils.handleDataItemTitle(statCode, this, activity, titleLayout, title,
            titleIcon, groupMore, true);

        // Slot i maps to the view named mcover_content(i+1), so i = 0 binds mcover_content1. The
        // child views are then found inside that slot through the two-argument getView.
        for (int i = 0; i < 3; i++) {
            final DataItemElement itemElement = dataItemElements.get(i);
            int resId = CommonUtility
                .getResIdByString("mcover_content" + (i + 1), R.id.class);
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

            // The intro comes from the card, not the element, so all three slots get the same
            // subtitle. With it shown, the content text is limited to two lines; without it,
            // three.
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
            // The corner tag appears only when the bean enables corners and the element has a
            // label. In that case the tag image is always hidden and only the text tag is styled
            // by setTagBackground.
            if (mItemData.isIfShowCorner() && !TextUtils.isEmpty(itemElement.getLable())) {
                bookCoverTag.setVisibility(View.VISIBLE);
                tagImage.setVisibility(View.GONE);
                DataItemUtils
                    .setTagBackground(tagName, itemElement.getLable());
            } else {
                bookCoverTag.setVisibility(View.GONE);
            }

            // The score shows only when DataItemUtils.showScore accepts the hot value. The unit
            // never shows without the score, even if a unit is present.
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

            // Price mode and tag mode exclude each other for the whole card. With prices on, the
            // category and word-count row is hidden; otherwise the price block is hidden.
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
                // A percent of exactly "100" hides the discount price even when one was set just
                // above. Any other value, null included, strikes through the original price.
                if (!"100".equals(itemElement.getPercent())) {
                    // setFlags here replaces the whole flag set with strikethrough plus
                    // anti-aliasing. The else branch clears only the strikethrough bit and keeps
                    // the rest. Both branches set the state explicitly, so a reused view never
                    // keeps the previous book's strikethrough.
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
                    // A tag shows only for a category with exactly two comma-separated parts, and
                    // it shows the second part. "A,B" gives "B", while "A" or "A,B,C" hide tag1.
                    // String.split drops trailing empty parts, so "A," yields one part and also
                    // hides it.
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
            // The label-name tag is set in both price and tag mode, outside the ifShowPrice
            // branch.
            if (!TextUtils.isEmpty(itemElement.getLabelName())) {
                tag3.setVisibility(View.VISIBLE);
                tag3.setText(itemElement.getLabelName());
            } else {
                tag3.setVisibility(View.GONE);
            }

            // This final copy of the loop index is captured by the lambda and reported as the
            // item's position in the click stat.
            final int position = i;
            holder.getView(resId).setOnClickListener(
                view -> {
                    // The URL is opened only when URLCenter recognises it, but the click is
                    // reported either way.
                    if (URLCenter.isMatchQURL(itemElement.getQurl())) {
                        URLCenter.excuteURL(activity, itemElement.getQurl());
                    }

                    // The code is chosen when the click happens, reading mItemData at that moment,
                    // with the same order as the header: J_068 for recommend, J_040 or J_064 by
                    // column kind, otherwise empty. Inside the lambda, this still refers to the
                    // card.
                    String clickStatCode = "";
                    if (isFromRecommend) {
                        clickStatCode = "J_068";
                    } else if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
                        clickStatCode = "J_040";
                    } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                        clickStatCode = "J_064";
                    }
                    DataItemStatUtils.statClick(clickStatCode, this, "bid",
                        String.valueOf(itemElement.getId()), position);
                });

            // handle divider
            if (i == 2) {
                // Only the last slot (i == 2) is bound without a divider; the first two show one.
                DataItemUtils.showDivider(holder, resId, false);
            } else {
                DataItemUtils.showDivider(holder, resId, true);
            }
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
        if (isFromRecommend) {
            statCode = "J_066";
        } else if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            statCode = "J_038";
        } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            statCode = "J_062";
        }
        DataItemStatUtils.statColumnExposure(statCode, this);

        // expose individual item view
        for (int i = 0; i < 3 && i < dataItemElements.size(); i++) {
            // Unlike attachView, exposure does not need three elements. A two-book list reports
            // indexes 0 and 1 only, each with its id under the bid key and its index as position.
            DataItemElement dataItemElement = dataItemElements.get(i);
            String cmdId = "";
            if (isFromRecommend) {
                cmdId = "J_067";
            } else if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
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
