/*
 * Binds a three-column card in which each of the first three elements of the bound DataItemBean
 * fills one column, found under the view ids cover_book1 to cover_book3. Each column gets a cover,
 * the listen count, the title and a text line, and showCount and the bean's price flag choose what
 * that text line shows. bindView checks its inputs, binds the subtitle and then fills the columns
 * in order. It stores a qurl on each element, and that column's click listener later reads the
 * qurl to jump and report the zero-based position. expose reports the card and list exposures,
 * then one item exposure for each of at most the first three elements.
 */
package app.report.event;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.jump.JumpUtils;
import audiobook.home.card.BookUrlBuilder;
import audiobook.store.common.StoreViewHelper;

import com.qq.reader.audiobook.R;
import com.qq.reader.common.gsonbean.BaseBean;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: AudioHomeMh3Card 三列布局
 */

public class AudioHomeMh3Card extends BaseDataItem<DataItemBean> {

    /**
     * When true, every column shows the episode-count text and the tag layout in place of the
     * category or price lines; bindView reads it on each bind.
     */
    public boolean showCount = false;

    public AudioHomeMh3Card() {
    }

    /**
     * Lets the creator choose the episode-count mode up front; the no-argument constructor leaves
     * it false.
     */
    public AudioHomeMh3Card(boolean showCount) {
        this.showCount = showCount;
    }

    @Override
    public boolean bindView() throws Exception {
        // Returns false without touching any view when the holder reference, the data, the
        // activity or three list elements are missing; it returns true once all three columns are
        // bound.
        if (holderRef == null || data == null) {
            return false;
        }

        final Activity mFromActivity = getActivity();
        if (mFromActivity == null) {
            return false;
        }

        BaseViewHolder baseViewHolder = holderRef.get();
        List<DataItemElement> itemList = data.getElements();
        // Three elements are needed because the loop reads indexes 0 to 2; a list of five still
        // binds only the first three.
        if (itemList == null || itemList.size() < 3) {
            return false;
        }

        StoreViewHelper.bindSubtitle("J_019",mFromActivity, baseViewHolder, data, this);

        // 填充列表
        for (int i = 1; i < 4; i++) {
            // i runs from 1 to 3 so it can build the view names cover_book1 to cover_book3, and i
            // - 1 picks the element; for i = 2 that is element 1, shown in cover_book2.
            final DataItemElement dataItemElem = itemList.get(i - 1);
            // Zero-based position captured by this column's click listener for the click report.
            final int index = i - 1;
            // The qurl is rebuilt from the id on every bind and stored on the element, because the
            // click listener reads it from the element rather than from a local.
            dataItemElem.setQurl(BookUrlBuilder.buildQurl(dataItemElem.getId() + ""));
            int bookId = CommonUtility.getResIdByString("cover_book" + i, R.id.class);
            ImageView ivCover = baseViewHolder.getView(R.id.iv_cover, bookId);
            View tagLayout = baseViewHolder.getView(R.id.book_cover_tag, bookId);
            ImageView tvBookTagTop = baseViewHolder.getView(R.id.tv_tag_top, bookId);
            TextView tvBookTag = baseViewHolder.getView(R.id.tv_book_cover_tag, bookId);
            TextView tvBookCoverTag = baseViewHolder.getView(R.id.tv_cover_tag, bookId);
            TextView tvTitle = baseViewHolder.getView(R.id.tv_title, bookId);
            TextView tvText1 = baseViewHolder.getView(R.id.tv_text1, bookId);
            // A recycled column may still be hidden or struck through from an earlier price
            // binding, so visibility is reset and the mask clears only the strike-through bit,
            // keeping the other paint flags.
            tvText1.setVisibility(View.VISIBLE);
            tvText1.setPaintFlags(tvText1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            TextView tvText2 = baseViewHolder.getView(R.id.tv_text2, bookId);

            String coverImgUrl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(itemList.get(i - 1).getId()), 4);
            // An empty URL skips loading, so the image view keeps whatever it showed before.
            if (!TextUtils.isEmpty(coverImgUrl)) {
                ImageUtils.loadLocalstoreIcon(ivCover, coverImgUrl);
            }
            tvBookCoverTag.setText(dataItemElem.getListenCount());
            tvTitle.setText(dataItemElem.getTitle());
            // Episode-count mode ignores the price flag: the tag layout is shown, tvText1 holds
            // the count formatted with audio_home_tag1, and tvText2 is hidden.
            if (showCount) {
                // 展示集数Tag
                tagLayout.setVisibility(View.VISIBLE);
                // Passes the 1-based column number together with the two tag views.
                StoreViewHelper.showImageHideText(i, tvBookTagTop, tvBookTag);
                tvText1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_tag1), dataItemElem.getCount()));
                tvText2.setVisibility(View.GONE);
            } else {
                // Without the price flag, tvText1 shows the category, and both the tag layout and
                // tvText2 are hidden.
                if (!data.isIfShowPrice()) {
                    // 不用展示价格信息
                    tagLayout.setVisibility(View.GONE);
                    tvText2.setVisibility(View.GONE);
                    tvText1.setText(dataItemElem.getCategory());
                } else {
                    // 展示价格信息
                    tagLayout.setVisibility(View.GONE);
                    // The original price is formatted with audio_home_part into tvText1; an empty
                    // price hides that line.
                    if (!TextUtils.isEmpty(dataItemElem.getOriginalPrice())) {
                        tvText1.setVisibility(View.VISIBLE);
                        tvText1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_part), dataItemElem.getOriginalPrice()));
                    } else {
                        tvText1.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(dataItemElem.getDiscountPrice())) {
                        tvText2.setVisibility(View.VISIBLE);
                        // A percent of exactly "0" puts the discount price in as it is, while any
                        // other percent formats it with audio_home_part.
                        if ("0".equals(dataItemElem.getPercent())) {
                            tvText2.setText(dataItemElem.getDiscountPrice());
                        } else {
                            tvText2.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_part), dataItemElem.getDiscountPrice()));
                        }
                    } else {
                        tvText2.setVisibility(View.GONE);
                    }

                    // This block runs after the discount-price check. Any percent other than "100"
                    // shows tvText2 when a discount price is given. setFlags replaces the paint's
                    // whole flag set with strike-through plus anti-alias.
                    if (!"100".equals(dataItemElem.getPercent())) {
                        // 要有折扣，原价加删除线
                        tvText1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // 有折扣，显示 original 和 discount 两个
                        tvText2.setVisibility(TextUtils.isEmpty(dataItemElem.getDiscountPrice()) ? View.GONE : View.VISIBLE);
                    } else {
                        //无折扣，只显示原价就可以了，折扣隐藏
                        tvText2.setVisibility(View.GONE);
                    }
                }
            }

            // Each lambda captures its own element and index, so every column jumps to its own
            // qurl; the click is reported even when the qurl is not a jump URL.
            baseViewHolder.getView(bookId).setOnClickListener(v -> {
                if (JumpUtils.isJumpUrl(dataItemElem.getQurl()) && mFromActivity != null) {
                    JumpUtils.jump(mFromActivity, dataItemElem.getQurl());
                }
                CardStatReporter.reportClick("J_017",AudioHomeMh3Card.this, "adid", dataItemElem.getId() + "", index);
            });

            // Only on the OPPO flavor, a label equal to the monthly_vip_free_desc string shows the
            // VIP tag numbered like the column (i = 2 uses tv_book_cover_tag_2) and hides the tag
            // layout, overriding the earlier branches.
            if (FlavorUtils.isOPPO()) {
                final boolean isVipFree = !TextUtils.isEmpty(dataItemElem.getLable()) && dataItemElem.getLable().equals(BaseApplication.getInstance().getString(R.string.monthly_vip_free_desc));
                if (i == 1) {
                    TextView tvBookCoverTag1 = baseViewHolder.getView(R.id.tv_book_cover_tag_1, bookId);
                    tvBookCoverTag1.setVisibility(isVipFree?View.VISIBLE:View.GONE);
                } else if (i == 2) {
                    TextView tvBookCoverTag2 = baseViewHolder.getView(R.id.tv_book_cover_tag_2, bookId);
                    tvBookCoverTag2.setVisibility(isVipFree?View.VISIBLE:View.GONE);
                } else {
                    TextView tvBookCoverTag3 = baseViewHolder.getView(R.id.tv_book_cover_tag_3, bookId);
                    tvBookCoverTag3.setVisibility(isVipFree?View.VISIBLE:View.GONE);
                }
                if (isVipFree) {
                    tagLayout.setVisibility(View.GONE);
                }
            }
        }

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_home_card_mh3;
    }

    @Override
    public void expose() {
        // The superclass runs first; the card and list exposures are then reported even for an
        // empty list, before any item exposures.
        super.expose();
        BaseBean data = this.data;
        if (data == null) {
            return;
        }
        List<DataItemElement> itemList = ((DataItemBean) data).getElements();
        if (itemList == null) {
            return;
        }
        CardStatReporter.reportCardExposure("J_018", this);
        CardStatReporter.reportExposure("J_015", this);
        // count is the smaller of 3 and the list size: with size 2, positions 0 and 1 are
        // reported; with size 7, positions 0 to 2. Unlike bindView, a list shorter than three
        // still reports.
        int size = itemList.size();
        int count = 3;
        int realCount = size;
        if (size < count) {
            count = realCount;
        }
        for (int i = 0; i < count; i++) {
            CardStatReporter.reportItemExposure("J_016", this, "adid", "" + itemList.get(i).getId(), i);
        }
    }
}
