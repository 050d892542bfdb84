/*
 * Renders a bookstore card of six books in two rows of three and reports its clicks and exposures.
 * setData may reorder the element list, according to the bean's sort setting, before attachView
 * reads it. attachView binds the shared title header, then gives elements 0 to 2 to the slots of
 * the first row container and elements 3 to 5 to the second. Each slot is found by the id names
 * cl_book1 to cl_book3. bindDataToView fills one slot and sets its click listener, which uses the
 * activity that attachView stored in a field. Stat codes depend on whether the bean is an
 * artificial or an algorithm column.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.audiobook.view.ViewHolder;
import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.BookStoreEnum;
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

/**
 * 横向H3大图版布局v2
 *
 */
public class BookStoreXLCoverH3V2 extends BaseDataItem<DataItemBean> {

    /**
     * Cards with fewer elements are not rendered. With more elements, only the first six are bound
     * and exposed.
     */
    private static final int MAX_ITEM = 6;
    /**
     * This is set on each attachView and read by the click listeners, which skip the jump and the
     * stat when it is null.
     */
    private Activity mActivity;

    @Override
    public int getResLayoutId() {
        return R.layout.base_card_xlcover_style_h3_v2;
    }

    @Override
    public void setData(DataItemBean itemBean) {
        super.setData(itemBean);
        if (itemBean != null && ChannelDataItemUtils.isRandomShow(itemBean.getBookSort())) {
            ChannelDataItemUtils.randomDataItemElements(itemBean.getElements());
        }
    }

    @Override
    public boolean attachView() throws Exception {
        BaseViewHolder holder = mViewHolder.get();
        List<DataItemElement> elements = mItemData.getElements();
        if (elements == null || elements.size() < MAX_ITEM) {
            return false;
        }
        mActivity = getActivity();
        if (mActivity == null) {
            return false;
        }
        // 处理标题
        View headView = holder.getView(R.id.base_list_header);
        TextView title = holder.getView(R.id.tv_subtitle_title);
        ImageView subtitleImg = holder.getView(R.id.tv_subtitle_img);
        View more = holder.getView(R.id.group_more);
        String columnCode = "";
        // The artificial check runs first, so a bean matching both checks gets J_042, and a bean
        // matching neither keeps the empty code.
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            columnCode = "J_042";
        }else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            columnCode = "J_065";
        }
        DataItemUtils.handleDataItemTitle(columnCode,this,mActivity,headView,title,subtitleImg,more,true);

        // This is the first row container. Both rows reuse the same slot id names, so each row has
        // to be searched within its own container.
        View container = holder.getView(R.id.xlcover_style_h3_v1);
        // 上面3个
        for (int i = 0; i < 3; i++) {
            int viewId = CommonUtility.getResIdByString("cl_book" + (i + 1), R.id.class);
            View clayout = ViewHolder.get(container,viewId);
            // i is the element's position in the list, and it is the position that click stats
            // report for this slot.
            bindDataToView((ViewGroup) clayout, elements.get(i),i);
        }
        // 下面3个
        container = holder.getView(R.id.xlcover_style_h3_v2);
        // The second row hides its own top padding view, while the first row's padding is left as
        // the layout sets it.
        View topPadding = ViewHolder.get(container,R.id.h3_top_padding);
        topPadding.setVisibility(View.GONE);

        for (int i = 3; i < MAX_ITEM; i++) {
            // Example: i = 3 maps to cl_book1 and i = 5 maps to cl_book3, so slot numbers restart
            // at 1 while the element index keeps counting.
            int viewId = CommonUtility.getResIdByString("cl_book" + (i - 2), R.id.class);
            View clayout = ViewHolder.get(container,viewId);
            bindDataToView((ViewGroup) clayout, elements.get(i),i);
        }
        return true;
    }

    /**
     * Fills one slot from one element: the corner label, the author or prices, the score, the
     * cover and the title. It then sets the slot's click listener. index is the element's list
     * position, from 0 to 5, and is used in click stats.
     */
    private void bindDataToView(View itemView,final DataItemElement dataElement,int index) {
        View bookTagLayout = ViewHolder.get(itemView,R.id.book_cover_tag);
        ImageView bookTagTop = ViewHolder.get(itemView,R.id.tv_tag_top);
        TextView bookTag = ViewHolder.get(itemView,R.id.tv_book_cover_tag);
        TextView tvScore = ViewHolder.get(itemView,R.id.tv_score);
        TextView tvText1 = ViewHolder.get(itemView,R.id.tv_text1);
        TextView tvText2 = ViewHolder.get(itemView,R.id.tv_text2);
        // When corners apply, the label layout is shown and the top tag image is hidden. Otherwise
        // the whole label layout is hidden.
        if (mItemData.isIfShowCorner() && !TextUtils.isEmpty(dataElement.getLable())) {
            bookTagLayout.setVisibility(View.VISIBLE);
            bookTagTop.setVisibility(View.GONE);
            DataItemUtils.setTagBackground(bookTag, dataElement.getLable());
        } else {
            bookTagLayout.setVisibility(View.GONE);
        }

        // Strike-through is cleared first, so views that earlier showed a struck price do not keep
        // it in author mode.
        tvText1.setPaintFlags(tvText1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Without prices, tvText1 shows the author and tvText2 is hidden.
        if (!mItemData.isIfShowPrice()) {
            tvText2.setVisibility(View.GONE);
            // 显示作者
            if (!TextUtils.isEmpty(dataElement.getAuthor())) {
                tvText1.setVisibility(View.VISIBLE);
                tvText1.setText(dataElement.getAuthor());
            } else {
                tvText1.setVisibility(View.GONE);
            }
        }else{
            if (!TextUtils.isEmpty(dataElement.getOriginalPrice())) {
                tvText1.setVisibility(View.VISIBLE);
                tvText1.setText(dataElement.getOriginalPrice());
            } else {
                tvText1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dataElement.getDiscountPrice())) {
                tvText2.setVisibility(View.VISIBLE);
                tvText2.setText(dataElement.getDiscountPrice());
            } else {
                tvText2.setText("");
                tvText2.setVisibility(View.GONE);
            }

            // When percent is not exactly "100", the original price is struck through. When it is
            // "100", the discount line is hidden whatever was set above.
            if (!"100".equals(dataElement.getPercent())){
                tvText1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            }else{
                // Only the strike-through bit is removed here, while the other branch replaces all
                // paint flags. Example: with original "30" and discount "24", percent "80" shows
                // 30 struck through next to 24, and percent "100" shows only an unstruck 30.
                tvText1.getPaint().setFlags(tvText1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                tvText2.setVisibility(View.GONE);
            }
        }



        // This runs after the corner check and sets the label again with the same corner rule, so
        // the result here is what stays on screen.
        if (mItemData.isIfShowCorner() && !TextUtils.isEmpty(dataElement.getLable())) {
            bookTagLayout.setVisibility(View.VISIBLE);
            bookTagTop.setVisibility(View.GONE);
            DataItemUtils.setTagBackground(bookTag, dataElement.getLable());
        } else {
            bookTagLayout.setVisibility(View.GONE);
        }

        // The helper decides from the score string whether to show it. When shown, the raw string
        // is displayed as is.
        if (DataItemUtils.showScore(dataElement.getScore())){
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText(dataElement.getScore());
        }else{
            tvScore.setVisibility(View.GONE);
        }

        ImageView ivCover = ViewHolder.get(itemView,R.id.iv_cover);
        // Only the first image is used. H3 is the cover style passed to the loader.
        ImageUtils.loadBookStoreIcon(ivCover, dataElement.getImg()[0], BookStoreEnum.H3);
        TextView bookTitle = ViewHolder.get(itemView,R.id.tv_title);
        bookTitle.setText(dataElement.getTitle());

        // Both the jump and the click stat happen only when the link matches and an activity is
        // held. A click on a non-matching link is therefore not reported.
        itemView.setOnClickListener(v -> {
            if (URLCenter.isMatchQURL(dataElement.getQurl()) && mActivity != null) {
                URLCenter.excuteURL(mActivity, dataElement.getQurl());
                String columnCode="";
                // Same artificial-first choice as the title: J_040 or J_064, otherwise empty.
                if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
                    columnCode = "J_040";
                }else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                    columnCode = "J_064";
                }
                DataItemStatUtils.statClick(columnCode,this,"bid", String.valueOf(dataElement.getId()),index);
            }
        });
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
        String moreCode = "";
        // The more-entry code is set only for artificial columns, so algorithm columns report it
        // with an empty code.
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)){
            moreCode = "J_041";
        }
        DataItemStatUtils.statMoreExposure(moreCode,this);
        String columnCode = "";
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            columnCode = "J_038";
        }else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            columnCode = "J_062";
        }
        DataItemStatUtils.statColumnExposure(columnCode,this);
        // The loop is bounded by both six and the list size. A short list is still reported here,
        // even though attachView would not render it.
        for (int index = 0; index < MAX_ITEM && index < elements.size(); index++) {
            DataItemElement dataElement = elements.get(index);
            String columnCode1 = "";
            if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
                columnCode1 = "J_039";
            }else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                columnCode1 = "J_063";
            }
            DataItemStatUtils.statExposure(columnCode1,this,"bid", String.valueOf(dataElement.getId()),index);
        }
    }

    /**
     * Returns the current time on each call.
     */
    @Override
    public long getStatDis() {
        return System.currentTimeMillis();
    }

}
