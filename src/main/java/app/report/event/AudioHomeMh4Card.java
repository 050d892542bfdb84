/*
 * Binds a four-column card in which the first four elements of the bound DataItemBean each fill
 * one column, found under the view ids cover_book1 to cover_book4. Each column gets a cover, the
 * listen count, the title and a text line chosen by showCount and the bean's price flag. Each
 * column also gets a click listener that jumps to the element's qurl and reports its zero-based
 * position. bindView stores that qurl on the element before the listener reads it. expose reports
 * the card, the list and up to four item exposures.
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
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * @Description: AudioHomeMh4Card  四列布局
 */

public class AudioHomeMh4Card extends BaseDataItem<DataItemBean> {

    public AudioHomeMh4Card() {
    }

    /**
     * Lets the creator choose the episode-count mode; the no-argument constructor leaves showCount
     * false.
     */
    public AudioHomeMh4Card(boolean showCount) {
        this.showCount = showCount;
    }

    /**
     * When true, bindView shows iv_rank and writes the episode count into tvText1 instead of the
     * category or price.
     */
    public boolean showCount = false;

    @Override
    public boolean bindView() throws Exception {
        // Returns false when the holder reference, the data, the activity or four list elements
        // are missing; it returns true after all four columns are bound.
        if (holderRef == null || data == null) {
            return false;
        }

        final Activity mFromActivity = getActivity();
        if (mFromActivity == null) {
            return false;
        }

        BaseViewHolder baseViewHolder = holderRef.get();
        List<DataItemElement> itemList = data.getElements();
        if (itemList == null || itemList.size() < 4) {
            return false;
        }

        StoreViewHelper.bindSubtitle("J_019", mFromActivity, baseViewHolder, data, this);

        // 填充本图列表
        for (int i = 1; i < 5; i++) {
            // i from 1 to 4 names the views cover_book1 to cover_book4, and i - 1 picks the
            // element; for i = 4 that is element 3 in cover_book4.
            final DataItemElement dataItemElem = itemList.get(i - 1);
            final int index = i - 1;
            // Stored on the element because the click listener reads the qurl from there when
            // tapped.
            dataItemElem.setQurl(BookUrlBuilder.buildQurl(dataItemElem.getId() + ""));
            int bookId = CommonUtility.getResIdByString("cover_book" + i, R.id.class);
            ImageView ivCover = baseViewHolder.getView(R.id.iv_cover, bookId);
            View ivRank = baseViewHolder.getView(R.id.iv_rank, bookId);
            // iv_rank starts hidden on every bind, and only the showCount branch shows it again.
            ivRank.setVisibility(View.GONE);
            TextView tvBookCoverTag = baseViewHolder.getView(R.id.tv_cover_tag, bookId);
            TextView tvTitle = baseViewHolder.getView(R.id.tv_title, bookId);
            TextView tvText1 = baseViewHolder.getView(R.id.tv_text1, bookId);
            // Resets visibility and clears only the strike-through bit, so a recycled column does
            // not keep an earlier price style.
            tvText1.setVisibility(View.VISIBLE);
            tvText1.setPaintFlags(tvText1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            TextView tvText2 = baseViewHolder.getView(R.id.tv_text2, bookId);

            String coverImgUrl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(itemList.get(i - 1).getId()), 4);
            if (!TextUtils.isEmpty(coverImgUrl)) {
                // Covers load through displayImage with the application context; an empty URL
                // leaves the previous image in place.
                ImageUtils.displayImage(BaseApplication.getInstance(), coverImgUrl, ivCover);
            }
            tvBookCoverTag.setText(dataItemElem.getListenCount());
            tvTitle.setText(dataItemElem.getTitle());

            if (showCount) {
                // 展示集数Tag
                ivRank.setVisibility(View.VISIBLE);
                // tvText1 holds the count formatted with audio_home_tag1, and tvText2 is hidden.
                tvText1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_tag1), dataItemElem.getCount()));
                tvText2.setVisibility(View.GONE);
            } else {
                if (!data.isIfShowPrice()) {
                    // 不用展示价格信息
                    ivRank.setVisibility(View.GONE);
                    tvText2.setVisibility(View.GONE);
                    // Without the price flag, only the category is shown and tvText2 is hidden.
                    tvText1.setText(dataItemElem.getCategory());
                } else {
                    // 展示价格信息
                    ivRank.setVisibility(View.GONE);
                    // The original price is formatted with audio_home_part, and an empty price
                    // hides tvText1.
                    if (!TextUtils.isEmpty(dataItemElem.getOriginalPrice())) {
                        tvText1.setVisibility(View.VISIBLE);
                        tvText1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_part), dataItemElem.getOriginalPrice()));
                    } else {
                        tvText1.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(dataItemElem.getDiscountPrice())) {
                        tvText2.setVisibility(View.VISIBLE);
                        // A percent of exactly "0" shows the discount price as it is, while other
                        // values format it with audio_home_part.
                        if ("0".equals(dataItemElem.getPercent())) {
                            tvText2.setText(dataItemElem.getDiscountPrice());
                        } else {
                            tvText2.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_part), dataItemElem.getDiscountPrice()));
                        }
                    } else {
                        tvText2.setVisibility(View.GONE);
                    }

                    // This later check decides tvText2's final visibility from the percent alone,
                    // and setFlags replaces the paint's whole flag set with strike-through plus
                    // anti-alias.
                    if (!"100".equals(dataItemElem.getPercent())) {
                        // 要有折扣，原价加删除线
                        tvText1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // 有折扣，显示 original 和 discount 两个
                        tvText2.setVisibility(View.VISIBLE);
                    } else {
                        //无折扣，只显示原价就可以了，折扣隐藏
                        tvText2.setVisibility(View.GONE);
                    }
                }
            }

            // Each lambda captures its own element and index; the click is reported whether or not
            // the qurl is a jump URL.
            baseViewHolder.getView(bookId).setOnClickListener(v -> {
                if (JumpUtils.isJumpUrl(dataItemElem.getQurl()) && mFromActivity != null) {
                    JumpUtils.jump(mFromActivity, dataItemElem.getQurl());
                }
                CardStatReporter.reportClick("J_017", AudioHomeMh4Card.this, "adid", dataItemElem.getId() + "", index);
            });

        }

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_home_card_mh4;
    }

    @Override
    public void expose() {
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
        // count is the smaller of 4 and the list size: with size 3, positions 0 to 2 are reported;
        // with size 9, positions 0 to 3.
        int size = itemList.size();
        int count = 4;
        int realCount = size;
        if (size < count) {
            count = realCount;
        }
        for (int i = 0; i < count; i++) {
            CardStatReporter.reportItemExposure("J_016", this, "adid", "" + itemList.get(i).getId(), i);
        }
    }
}
