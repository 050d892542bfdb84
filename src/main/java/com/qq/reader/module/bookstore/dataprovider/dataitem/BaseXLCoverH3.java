/*
 * Shows a row of three book cards with a header and a "more" entry. attachView needs at least
 * MAX_ITEM elements and resolves each slot's container by the id name "cl_book" plus its 1-based
 * index. It then fills each container's label, score, price or author, cover and title, and
 * attaches a click handler. Stat codes for the more entry, the column, item clicks and item
 * exposures are picked by the same priority: recommendation flag first, then artificial column,
 * then algorithm column, otherwise an empty string. exposeDataItem reports more, column and
 * per-item exposure for the first three elements.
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

public class BaseXLCoverH3 extends BaseDataItem<DataItemBean>{
    /**
     * Serves as both the minimum element count and the number of slots filled. The layout must
     * contain a matching container id for each slot.
     */
    private int MAX_ITEM = 3;
    /**
     * Selects the recommendation stat codes. It also turns off the price display, so author text
     * is shown instead.
     */
    private boolean isFromRecommend = false;

    public BaseXLCoverH3(boolean isFromRecommend) {
        this.isFromRecommend = isFromRecommend;
    }

    @Override public int getResLayoutId()
    {
        return R.layout.bookstore_xlcover_h3;
    }

    /**
     * Same randomizing step as the single-card item; because the return value is dropped, any
     * reordering has to happen on the bean's own list.
     */
    @Override
    public void setData(DataItemBean mDataItem) {
        super.setData(mDataItem);
        /**
         * 频道样式随机
         */
        if (mDataItem != null) {
            if (ChannelDataItemUtils.isRandomShow(mDataItem.getBookSort())) {
                List<DataItemElement> elements = mDataItem.getElements();
                ChannelDataItemUtils.randomDataItemElements(elements);
            }
        }
    }

    @Override public boolean attachView() throws Exception
    {
        BaseViewHolder holder = mViewHolder.get();
        List<DataItemElement> elements = mItemData.getElements();

        // With fewer than three elements nothing is bound and false is returned; elements beyond
        // the third are ignored.
        if(elements == null || elements.size() < MAX_ITEM){
            return false;
        }

        final Activity activity = getActivity();
        if (activity == null)
        {
            return false;
        }

        View headerView = holder.getView(R.id.base_list_header);
        TextView sub_title = holder.getView(R.id.tv_subtitle_title);
        ImageView more_img = holder.getView(R.id.tv_subtitle_img);
        View groupMore = holder.getView(R.id.group_more);

        // Stays empty when none of the three conditions holds, and is passed on unchanged in that
        // case.
        String moreStatCode = "";
        /**
         * 更多入口点击统计码
         */
        if( isFromRecommend ){  //推荐
            moreStatCode = "J_069";
        }else if(ChannelDataItemBuilder.isArtificialColumn(mItemData)){
            moreStatCode = "J_042";
        }else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            moreStatCode = "J_065";
        }
        DataItemUtils.handleDataItemTitle(moreStatCode,this,activity,headerView,sub_title,more_img,groupMore,true);

        for (int i = 0; i < MAX_ITEM; i++) {
            final int finalI = i;
            // For i = 0 this looks up the id named "cl_book1", then "cl_book2" and "cl_book3".
            // Child views are fetched within that container, so every slot reuses the same child
            // ids.
            final int  resourceId =  CommonUtility.getResIdByString("cl_book" + (i + 1),R.id.class);
            final DataItemElement dataItemElement = elements.get(i);

            View bookCoverTag = holder.getView(R.id.book_cover_tag,resourceId);
            ImageView bookCoverTagImg = holder.getView(R.id.tv_tag_top,resourceId);
            TextView bookCoverTagTv = holder.getView(R.id.tv_book_cover_tag,resourceId);
            TextView tvScoreOrAuthor = holder.getView(R.id.tv_score,resourceId);
            TextView tvFullOrPrice = holder.getView(R.id.tv_text1,resourceId);
            TextView tvDiscountPrice = holder.getView(R.id.tv_text2,resourceId);

            // The corner appears only with the bean flag set and a non-empty label; only its text
            // child is shown.
            if (mItemData.isIfShowCorner() && !TextUtils.isEmpty(dataItemElement.getLable())) {
                bookCoverTag.setVisibility(View.VISIBLE);
                bookCoverTagImg.setVisibility(View.GONE);
                DataItemUtils.setTagBackground(bookCoverTagTv,dataItemElement.getLable());
            } else {
                bookCoverTag.setVisibility(View.GONE);
            }

            //展示评分
            if (DataItemUtils.showScore(dataItemElement.getScore())) {
                tvScoreOrAuthor.setVisibility(View.VISIBLE);
                tvScoreOrAuthor.setText(dataItemElement.getScore());
            } else {
                tvScoreOrAuthor.setVisibility(View.GONE);
            }

            // Clears strike-through before any branch runs, because a reused view may still carry
            // it from an earlier discounted book.
            tvFullOrPrice.getPaint().setFlags(tvFullOrPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // Prices are shown only for non-recommendation items whose bean enables prices.
            // Otherwise this slot shows the author.
            if (!isFromRecommend && mItemData.isIfShowPrice()) {
                if (!TextUtils.isEmpty(dataItemElement.getOriginalPrice())) {
                    tvFullOrPrice.setVisibility(View.VISIBLE);
                    tvFullOrPrice.setText(dataItemElement.getOriginalPrice());
                } else {
                    tvFullOrPrice.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dataItemElement.getDiscountPrice())) {
                    tvDiscountPrice.setVisibility(View.VISIBLE);
                    tvDiscountPrice.setText(dataItemElement.getDiscountPrice());
                } else {
                    // The text is cleared as well as hidden, so old discount text cannot show if a
                    // later step makes the view visible again.
                    tvDiscountPrice.setText("");
                    tvDiscountPrice.setVisibility(View.GONE);
                }
                // Runs after the empty-price check: any percent other than exactly "100", null
                // included, strikes through the original price and shows the discount view when it
                // has a discount price.
                if (!"100".equals(dataItemElement.getPercent())) {
                    // The flags are assigned outright rather than OR-ed in, so every other paint
                    // flag is replaced by these two.
                    tvFullOrPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvDiscountPrice.setVisibility(TextUtils.isEmpty(dataItemElement.getDiscountPrice()) ? View.GONE : View.VISIBLE);
                } else {
                    tvFullOrPrice.getPaint().setFlags(tvFullOrPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    tvDiscountPrice.setVisibility(View.GONE);
                }
            } else {
                // The author branch never shows a discount price.
                tvDiscountPrice.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(dataItemElement.getAuthor())) {
                    tvFullOrPrice.setVisibility(View.VISIBLE);
                    tvFullOrPrice.setText(dataItemElement.getAuthor());
                } else {
                    tvFullOrPrice.setVisibility(View.GONE);
                }
            }

            final ImageView bookCover = holder.getView(R.id.iv_cover,resourceId);
            ImageUtils.loadLocalstoreIcon(bookCover, dataItemElement.getImg()[0]);

            TextView tvTitle = holder.getView(R.id.tv_title,resourceId);
            tvTitle.setText(dataItemElement.getTitle());
            // The listener goes on the slot's container, and finalI carries the slot's position
            // into the stat call.
            holder.getView(resourceId).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v)
                {
                    // The click is recorded only inside the qurl check, so a non-matching qurl
                    // neither navigates nor records anything.
                    if (URLCenter.isMatchQURL(dataItemElement.getQurl()) && activity != null)
                    {
                        URLCenter.excuteURL(activity, dataItemElement.getQurl());
                        String clickStatCode = "";
                        /**
                         * item点击统计码
                         */
                        if( isFromRecommend ){  //推荐
                            clickStatCode = "J_068";
                        }else if(ChannelDataItemBuilder.isArtificialColumn(mItemData)){
                            clickStatCode = "J_040";
                        }else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                            clickStatCode = "J_064";
                        }
                        DataItemStatUtils.statClick(clickStatCode,BaseXLCoverH3.this, "bid", String.valueOf(dataItemElement.getId()), finalI);
                    }
                }
            });

        }
        return true;
    }

    @Override public void exposeDataItem()
    {
        super.exposeDataItem();
        if (mItemData == null)
        {
            return;
        }

        List<DataItemElement> elements = mItemData.getElements();

        if(elements == null){
            return;
        }

        // One variable is reused for all three stat kinds. For an artificial column outside
        // recommendation it holds "J_041" for more exposure, then "J_038" for the column. If no
        // branch matches, it keeps its earlier value, which is then "".
        String statExposureCode = "";
        /**
         * 更多曝光统计码
         */
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            statExposureCode = "J_041";
        }

        DataItemStatUtils.statMoreExposure(statExposureCode,this);

        /**
         * 栏目曝光统计码
         */
        if( isFromRecommend ){  //推荐
            statExposureCode = "J_066";
        }else if(ChannelDataItemBuilder.isArtificialColumn(mItemData)){
            statExposureCode = "J_038";
        }else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            statExposureCode = "J_062";
        }
        DataItemStatUtils.statColumnExposure(statExposureCode,this);

        // Reports at most three items, the same slots attachView fills, using each element's list
        // index as the position.
        for (int i = 0; i < MAX_ITEM && i < elements.size(); i++)
        {
            DataItemElement dataItemElement = elements.get(i);
            /**
             * item曝光统计码
             */
            if( isFromRecommend ){  //推荐
                statExposureCode = "J_067";
            }else if(ChannelDataItemBuilder.isArtificialColumn(mItemData)){
                statExposureCode = "J_039";
            }else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                statExposureCode = "J_063";
            }
            DataItemStatUtils.statExposure(statExposureCode,this,"bid", String.valueOf(dataItemElement.getId()), i);
        }
    }

    /**
     * Answers the base class's hide-item query with true; BaseXLCover does not override this.
     */
    @Override
    public boolean isSupportHideItem() {
        return true;
    }

    /**
     * Returns the current wall-clock time in milliseconds at each call.
     */
    @Override
    public long getStatDis(){
        return System.currentTimeMillis();
    }

}
