/*
 * Binds a combination card that shows four books: the first as a large top entry with tags, score
 * and an optional price, and the next three in horizontal slots. setData can reorder the elements
 * when the book sort asks for random display. attachView needs at least four elements; it sets the
 * header with a stat prefix, then calls showTopBookInfo for element 0 and showHorizontalBookInfo
 * for elements 1 to 3. Both helpers use showBookCover for the image and install click handlers
 * that open the qurl and log a bid click stat with the slot position. exposeDataItem logs more,
 * column and per-book exposures for the first four elements, choosing prefixes by whether the
 * column is artificial or algorithm-driven.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.bookstore.R;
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
 * 默认4本展示的组合卡片
 */
public class BaseCombinationFourCard1p3 extends BaseDataItem<DataItemBean> {

    @Override
    public int getResLayoutId() {
        return R.layout.bookstore_card_combination_four_cover;
    }

    @Override
    public void setData(DataItemBean data) {
        super.setData(data);
        // Reordering happens when the data is set, so with random display the book placed in the
        // top slot (element 0) can change between loads.
        if (data != null && ChannelDataItemUtils.isRandomShow(data.getBookSort())){
            ChannelDataItemUtils.randomDataItemElements(data.getElements());
        }
    }

    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        final List<DataItemElement> elements = mItemData.getElements();
        // Indices 0 to 3 are read without further checks, so four elements are required; a list of
        // three returns false and the card is not attached.
        if (elements == null || elements.size() < 4) {
            return false;
        }
        final Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        final BaseViewHolder viewHolder = mViewHolder.get();

        View header = viewHolder.getView(R.id.base_list_header);
        TextView  text1 = viewHolder.getView(R.id.tv_subtitle_title);
        ImageView text2 = viewHolder.getView(R.id.tv_subtitle_img);
        View more = viewHolder.getView(R.id.group_more);
        // Header prefix is J_042 for artificial columns, J_065 for algorithm columns, and empty
        // otherwise. Artificial is tested first, so it takes precedence when both tests pass.
        String dtStatPrefix = "";
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            dtStatPrefix = "J_042";
        } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            dtStatPrefix = "J_065";
        }
        DataItemUtils.handleDataItemTitle(dtStatPrefix, this, activity, header, text1, text2, more, true);

        DataItemElement topBookElement = elements.get(0);
        showTopBookInfo(activity, viewHolder, topBookElement);

        // This card always uses the h3_top_padding_plus spacer in place of h3_top_padding.
        viewHolder.getView(R.id.h3_top_padding).setVisibility(View.GONE);
        viewHolder.getView(R.id.h3_top_padding_plus).setVisibility(View.VISIBLE);

        // Slot views cl_book1 to cl_book3 hold elements 1 to 3. The position passed equals the
        // element index, so click positions match the exposure indices in exposeDataItem.
        ViewGroup bookInfo2 = viewHolder.getView(R.id.cl_book1);
        DataItemElement bookElement2 = elements.get(1);
        showHorizontalBookInfo(activity, bookInfo2, bookElement2, 1);

        ViewGroup bookInfo3 = viewHolder.getView(R.id.cl_book2);
        final DataItemElement bookElement3 = elements.get(2);
        showHorizontalBookInfo(activity, bookInfo3, bookElement3, 2);

        ViewGroup bookInfo4 = viewHolder.getView(R.id.cl_book3);
        final DataItemElement bookElement4 = elements.get(3);
        showHorizontalBookInfo(activity, bookInfo4, bookElement4, 3);

        return true;
    }

    /**
     * 展示从上方排列的
     */
    private void showTopBookInfo(final Activity activity, final BaseViewHolder viewHolder, final DataItemElement element) {
        // A null element leaves the top area unchanged, with no click listener set.
        if (element == null) {
            return;
        }
        showBookCover(activity, (ImageView) viewHolder.getView(R.id.iv_cover), element);
        ((TextView) viewHolder.getView(R.id.tv_title)).setText(element.getTitle());
        ((TextView) viewHolder.getView(R.id.tv_content)).setText(element.getContent());
        TextView tvAuthor = viewHolder.getView(R.id.tv_author);
        tvAuthor.setVisibility(View.VISIBLE);
        tvAuthor.setText(element.getAuthor());

        View coverTagContainer = viewHolder.getView(R.id.book_cover_tag);
        ImageView tv_tag_top = viewHolder.getView(R.id.tv_tag_top);
        TextView tv_book_cover_tag = viewHolder.getView(R.id.tv_book_cover_tag);
        // The corner tag shows only when the item enables corners and the element has a label; in
        // that case the top-tag image inside it is always hidden.
        if (mItemData.isIfShowCorner() && !TextUtils.isEmpty(element.getLable())) {
            coverTagContainer.setVisibility(View.VISIBLE);
            tv_tag_top.setVisibility(View.GONE);
            DataItemUtils.setTagBackground(tv_book_cover_tag,element.getLable());
        } else {
            coverTagContainer.setVisibility(View.GONE);
        }

        TextView scoreTv = viewHolder.getView(R.id.tv_score);
        TextView scoreUnitTv = viewHolder.getView(R.id.tv_score_unit);
        // The score appears only when showScore accepts the hot value, and the unit appears only
        // alongside a score that has a non-empty unit.
        if (DataItemUtils.showScore(element.getHotValue())){
            scoreTv.setVisibility(View.VISIBLE);
            scoreTv.setText(element.getHotValue());
            if (!TextUtils.isEmpty(element.getHotUnit())){
                scoreUnitTv.setVisibility(View.VISIBLE);
                scoreUnitTv.setText(element.getHotUnit());
            } else {
                scoreUnitTv.setVisibility(View.GONE);
            }
        } else {
            scoreTv.setVisibility(View.GONE);
            scoreUnitTv.setVisibility(View.GONE);
        }

        View twoLabelsContainer = viewHolder.getView(R.id.cl_tags);
        TextView labelTv1 = viewHolder.getView(R.id.tv_tag1);
        View priceContainer = viewHolder.getView(R.id.bookinfo_price);
        TextView oldPrice = viewHolder.getView(R.id.origin_price);
        TextView newPrice = viewHolder.getView(R.id.discount_price);

        // 如果是显示价格模式
        if(mItemData.isIfShowPrice()){
            // Price mode replaces the two-label row with the price row; the else branch does the
            // reverse.
            twoLabelsContainer.setVisibility(View.GONE);
            priceContainer.setVisibility(View.VISIBLE);

            String originalPrice = element.getOriginalPrice();
            String discountPrice = element.getDiscountPrice();
            if(!TextUtils.isEmpty(originalPrice)){
                oldPrice.setText(originalPrice);
                oldPrice.setVisibility(View.VISIBLE);
            } else {
                oldPrice.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(discountPrice)){
                newPrice.setText(discountPrice);
                newPrice.setVisibility(View.VISIBLE);
            } else {
                newPrice.setText("");
                newPrice.setVisibility(View.GONE);
            }

            // A percent of exactly "100" means no discount: strike-through is cleared and the
            // discount price hidden. Any other value, null included, strikes the original price
            // and shows the discount price if it is non-empty. setFlags replaces every paint flag
            // with strike-through plus anti-alias, while the else branch clears only the strike
            // bit.
            if(!"100".equals(element.getPercent())){
                oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                newPrice.setVisibility(TextUtils.isEmpty(discountPrice) ? View.GONE : View.VISIBLE);
            } else {
                oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                newPrice.setVisibility(View.GONE);
            }
        } else {
            priceContainer.setVisibility(View.GONE);
            twoLabelsContainer.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(element.getCategory())) {
                // The category is comma-separated, and only its second part is shown, only when
                // there are exactly two parts. For example, "a,b" shows b, while "a" or "a,b,c"
                // hide the tag. String.split drops trailing empty strings, so "a," yields one part
                // and also hides it.
                String[] labels = element.getCategory().split(",");
                if (labels.length == 2 && !TextUtils.isEmpty(labels[1])){
                    labelTv1.setVisibility(View.VISIBLE);
                    labelTv1.setText(labels[1]);
                } else {
                    labelTv1.setVisibility(View.GONE);
                }
            } else {
                labelTv1.setVisibility(View.GONE);
            }
            TextView labelTv2 = viewHolder.getView(R.id.tv_tag2);
            // In label mode, the second tag always shows, with the word count as its text.
            labelTv2.setVisibility(View.VISIBLE);
            labelTv2.setText(element.getWordCount());
        }

        // The click works only for a matching qurl and a non-null activity. The prefix is J_040
        // for artificial columns and J_064 for algorithm columns, and position is 0 for the top
        // book. Inside a lambda, this is the card instance itself.
        viewHolder.getView(R.id.top_card).setOnClickListener(v -> {
            if (URLCenter.isMatchQURL(element.getQurl()) && activity != null) {
                URLCenter.excuteURL(activity, element.getQurl());
                String dtStatPrefix = "";
                if (ChannelDataItemBuilder.isArtificialColumn(BaseCombinationFourCard1p3.this.mItemData)) {
                    dtStatPrefix = "J_040";
                } else if (ChannelDataItemBuilder.isAlgorithmColumn(BaseCombinationFourCard1p3.this.mItemData)) {
                    dtStatPrefix = "J_064";
                }
                DataItemStatUtils.statClick(dtStatPrefix, this, "bid",
                        String.valueOf(element.getId()), 0);
            }
        });
        DataItemUtils.showDivider(viewHolder, false);
    }

    /**
     * 展示水平排列的
     */
    private void showHorizontalBookInfo(final Activity activity, View view, final DataItemElement element, final int position) {
        // A missing slot view or element skips the slot, leaving its previous contents and
        // listener.
        if (view == null || element == null) {
            return;
        }
        showBookCover(activity, (ImageView) view.findViewById(R.id.iv_cover), element);
        ((TextView) view.findViewById(R.id.tv_title)).setText(element.getTitle());
        ((TextView) view.findViewById(R.id.tv_score)).setText(element.getScore());

        TextView tv1 = view.findViewById(R.id.tv_text1);
        TextView tv2 = view.findViewById(R.id.tv_text2);
        // Strike-through is cleared before either mode, so author text never keeps a strike set by
        // an earlier price-mode bind of the same view.
        tv1.getPaint().setFlags(tv1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // 如果不是显示价格模式
        if(!mItemData.isIfShowPrice()){
            // Author mode: tv1 holds the author and is hidden when it is empty; tv2 is always
            // hidden.
            tv2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(element.getAuthor())) {
                tv1.setVisibility(View.VISIBLE);
                tv1.setText(element.getAuthor());
            } else {
                tv1.setVisibility(View.GONE);
            }
        } else {
            // Price mode: tv1 holds the original price and tv2 the discount price, each hidden
            // when empty.
            if (!TextUtils.isEmpty(element.getOriginalPrice())) {
                tv1.setVisibility(View.VISIBLE);
                tv1.setText(element.getOriginalPrice());
            } else {
                tv1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(element.getDiscountPrice())) {
                tv2.setVisibility(View.VISIBLE);
                tv2.setText(element.getDiscountPrice());
            } else {
                tv2.setText("");
                tv2.setVisibility(View.GONE);
            }
            // Same discount rule as the top book: "100" means no strike and no discount price
            // shown; any other percent strikes tv1.
            if(!"100".equals(element.getPercent())){
                tv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv2.setVisibility(TextUtils.isEmpty(element.getDiscountPrice()) ? View.GONE : View.VISIBLE);
            } else {
                tv1.getPaint().setFlags(tv1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                tv2.setVisibility(View.GONE);
            }
        }

        View coverTagContainer = view.findViewById(R.id.book_cover_tag);
        ImageView tv_tag_top = view.findViewById(R.id.tv_tag_top);
        TextView tv_book_cover_tag = view.findViewById(R.id.tv_book_cover_tag);
        if (mItemData.isIfShowCorner() && !TextUtils.isEmpty(element.getLable())) {
            coverTagContainer.setVisibility(View.VISIBLE);
            tv_tag_top.setVisibility(View.GONE);
            DataItemUtils.setTagBackground(tv_book_cover_tag,element.getLable());
        } else {
            coverTagContainer.setVisibility(View.GONE);
        }
        // The whole slot is clickable. position is the element index supplied by attachView (1 to
        // 3), used as the click stat position.
        view.setOnClickListener(v -> {
            if (URLCenter.isMatchQURL(element.getQurl()) && activity != null) {
                URLCenter.excuteURL(activity, element.getQurl());
                String dtStatPrefix = "";
                if (ChannelDataItemBuilder.isArtificialColumn(BaseCombinationFourCard1p3.this.mItemData)) {
                    dtStatPrefix = "J_040";
                } else if (ChannelDataItemBuilder.isAlgorithmColumn(BaseCombinationFourCard1p3.this.mItemData)) {
                    dtStatPrefix = "J_064";
                }
                DataItemStatUtils.statClick(dtStatPrefix, BaseCombinationFourCard1p3.this,
                        "bid", String.valueOf(element.getId()), position);
            }
        });
    }

    /**
     * Loads only the first image. A null element, or an empty or missing URL, loads nothing.
     * getImg() must be non-null for a non-null element.
     */
    private void showBookCover(Activity activity, ImageView iv, final DataItemElement element) {
        String url = null;
        if (element != null && element.getImg().length > 0) {
            url = element.getImg()[0];
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageUtils.loadLocalstoreIcon(iv, url);
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }
        final List<DataItemElement> elements = mItemData.getElements();
        if (elements == null) {
            return;
        }

        // The more exposure gets J_041 only for artificial columns; algorithm columns send an
        // empty prefix here.
        String dtStatPrefix = "";
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            dtStatPrefix = "J_041";
        }
        DataItemStatUtils.statMoreExposure(dtStatPrefix, this);

        // The prefix is not reset between the three stats. Artificial columns send J_041, J_038,
        // J_039; algorithm columns send an empty prefix, then J_062, J_063. A column that is
        // neither stays empty throughout.
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            dtStatPrefix = "J_038";
        } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            dtStatPrefix = "J_062";
        }
        DataItemStatUtils.statColumnExposure(dtStatPrefix, this);

        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            dtStatPrefix = "J_039";
        } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            dtStatPrefix = "J_063";
        }
        // Only the four books attachView displays are reported, with indices 0 to 3 matching the
        // click positions.
        for (int i = 0; i < 4 && i < elements.size(); i++) {
            DataItemElement element = elements.get(i);
            DataItemStatUtils.statExposure(dtStatPrefix, BaseCombinationFourCard1p3.this, "bid", String.valueOf(element.getId()), i);
        }
    }

}
