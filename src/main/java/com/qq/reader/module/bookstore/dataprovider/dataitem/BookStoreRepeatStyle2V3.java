/*
 * Renders a bookstore card of six books in fixed slots and reports its clicks and exposures.
 * setData may reorder the element list, according to the bean's sort setting, before attachView
 * reads it. As a result, the on-screen order and the positions sent in click and exposure stats
 * both follow the reordered list. attachView fills a shared title header, then binds each slot,
 * finding its views through the id names cover_book1 to cover_book6. The stat codes depend on
 * whether the bean is an artificial or an algorithm column, and stay empty when it is neither.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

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
 * 重复类型2 v3版本 展示书籍
 *
 */
public class BookStoreRepeatStyle2V3 extends BaseDataItem<DataItemBean> {

    /**
     * This is the number of slots in the layout. attachView refuses to render with fewer elements
     * and binds only the first six of a longer list.
     */
    private static final int TARGET_BOOK_SIZE = 6;

    @Override
    public int getResLayoutId() {
        return R.layout.base_card_repeat_style2_v3;
    }

    @Override
    public void setData(DataItemBean itemBean) {
        // The base class stores the bean first. The helper then receives the element list itself,
        // and its result is not kept, so any reordering has to act on the same list that
        // attachView later reads.
        super.setData(itemBean);
        if (itemBean != null && ChannelDataItemUtils.isRandomShow(itemBean.getBookSort())) {
            ChannelDataItemUtils.randomDataItemElements(itemBean.getElements());
        }
    }

    @Override
    public boolean attachView() throws Exception {
        // Each early return of false leaves the views unbound. The same happens below when there
        // are fewer than six elements or no activity.
        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();
        List<DataItemElement> bookDatas = mItemData.getElements();
        if (bookDatas == null || bookDatas.size() < TARGET_BOOK_SIZE) {
            return false;
        }

        Activity activity = getActivity();
        if (activity == null){
            return false;
        }
        Group group = holder.getView(R.id.group);
        group.setVisibility(View.VISIBLE);
        View headView = holder.getView(R.id.base_list_header);
        TextView title = holder.getView(R.id.tv_subtitle_title);
        ImageView subtitleImg = holder.getView(R.id.tv_subtitle_img);
        View more = holder.getView(R.id.group_more);
        // 处理标题
        String columnCode = "";
        // The artificial check runs first, so a bean that passes both checks gets J_042. A bean
        // that passes neither keeps the empty code.
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            columnCode = "J_042";
        }else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            columnCode = "J_065";
        }
        // The shared helper receives this card, the activity and the four header views, and does
        // all of the title binding.
        DataItemUtils.handleDataItemTitle(columnCode,this,activity,headView,title,subtitleImg,more,true);

        // 处理每本书数据
        for (int i = 0; i < TARGET_BOOK_SIZE; i++) {
            // The size check above guarantees that every index from 0 to 5 exists.
            DataItemElement dataElement = bookDatas.get(i);
            // This is copied into a local so the click lambda below can capture the slot index.
            // The loop variable i changes, so Java does not allow the lambda to capture it.
            int position = i;
            // 布局中书籍 id 从 1 开始编号
            int bookNumber = i + 1;

            // Example: for i = 2, bookNumber is 3, so the id named cover_book3 is looked up in
            // R.id. The child views below are then found inside that slot.
            int viewId = CommonUtility.getResIdByString("cover_book"+bookNumber, R.id.class);
            ImageView cover = holder.getView(R.id.iv_cover,viewId);
            TextView bookTitle = holder.getView(R.id.tv_title,viewId);
            TextView bookContent = holder.getView(R.id.tv_content,viewId);
            TextView bookDesc = holder.getView(R.id.tv_desc,viewId);
            TextView bookTag = holder.getView(R.id.tv_book_cover_tag,viewId);
            // The label shows only when the bean enables corners and this element has a non-empty
            // label. Otherwise it is set to GONE, so no label from an earlier bind of the same
            // views stays visible.
            if (mItemData.isIfShowCorner() && !TextUtils.isEmpty(dataElement.getLable())) {
                bookTag.setVisibility(View.VISIBLE);
                DataItemUtils.setTagBackground(bookTag, dataElement.getLable());
            } else {
                bookTag.setVisibility(View.GONE);
            }
            // Only the first image URL is used. H2V3 is the cover style passed to the loader.
            ImageUtils.loadBookStoreIcon(cover, dataElement.getImg()[0], BookStoreEnum.H2V3);
            bookTitle.setText(dataElement.getTitle());
            // In price mode, the content line carries the original price and the desc line carries
            // the discount price. Each line is hidden when its string is empty.
            if (mItemData.isIfShowPrice()){

                String originalPrice = dataElement.getOriginalPrice();
                String discountPrice = dataElement.getDiscountPrice();
                if (!TextUtils.isEmpty(originalPrice)) {
                    bookContent.setText(originalPrice);
                    bookContent.setVisibility(View.VISIBLE);
                }else{
                    bookContent.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(discountPrice)) {
                    bookDesc.setText(discountPrice);
                    bookDesc.setVisibility(View.VISIBLE);
                }else{
                    bookDesc.setText("");
                    bookDesc.setVisibility(View.GONE);
                }

                // When percent is not exactly "100", the original price is struck through, and when
                // it is "100" the discount line is hidden. setFlags replaces all paint flags with
                // these two.
                if (!"100".equals(dataElement.getPercent())){
                    bookContent.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                }else{
                    // Only the strike-through bit is removed here, and the other flags are kept.
                    // Example: with percent "100" and both prices set, only the original price
                    // shows, without strike-through.
                    bookContent.getPaint().setFlags(bookContent.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    bookDesc.setVisibility(View.GONE);
                }
            }else{
                // Without prices, the title may use two lines, the desc line shows the hot text,
                // and the content line is hidden.
                bookTitle.setMaxLines(2);
                bookDesc.setVisibility(View.VISIBLE);
                bookContent.setVisibility(View.GONE);
                bookDesc.setText(getCoverContent(dataElement));
            }

            // The listener is set on the whole slot. It opens the element's link only when
            // URLCenter accepts it, but it reports the click either way.
            holder.getView(viewId).setOnClickListener(view -> {
                if (URLCenter.isMatchQURL(dataElement.getQurl())) {
                    URLCenter.excuteURL(activity, dataElement.getQurl());
                }
                // Click codes follow the same artificial-first rule as the title: J_040 or J_064,
                // otherwise empty.
                String columnCode1="";
                if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
                    columnCode1 = "J_040";
                }else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                    columnCode1 = "J_064";
                }
                // The position is the slot index, 0 to 5, captured above.
                DataItemStatUtils.statClick(columnCode1,this,"bid", String.valueOf(dataElement.getId()),position);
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
        // Exposure is reported for the six elements shown. The position sent is the element's
        // index in the list.
        List<DataItemElement> bookData = mItemData.getElements();
        if (bookData == null) {
            return;
        }
        String moreCode = "";
        // The more-entry code is set only for artificial columns. Algorithm columns report the
        // more exposure with an empty code.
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
        // Unlike attachView, this does not need six elements. For example, a list of four reports
        // four book exposures, plus the more and column exposures.
        for (int i=0;i<bookData.size() && i<TARGET_BOOK_SIZE;i++){
            String columnCode1 = "";
            if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
                columnCode1 = "J_039";
            }else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                columnCode1 = "J_063";
            }
            DataItemStatUtils.statExposure(columnCode1,this,"bid", String.valueOf(bookData.get(i).getId()),i);
        }

    }

    /**
     * Returns the current time on every call rather than a stored value.
     */
    @Override
    public long getStatDis() {
        return System.currentTimeMillis();
    }

    /**
     * Returns the hot value followed by its unit; for example, "12" and "k" give "12k". If either
     * part is empty, it returns a single space rather than an empty string.
     */
    private String getCoverContent(DataItemElement dataElement) {
        String hotValue = dataElement.getHotValue();
        String hotUnit = dataElement.getHotUnit();
        return (!TextUtils.isEmpty(hotUnit) && !TextUtils.isEmpty(hotValue)) ? hotValue + hotUnit : " ";
    }
}
