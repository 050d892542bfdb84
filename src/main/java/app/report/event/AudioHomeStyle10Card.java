/*
 * Binds a card with one large book and three small ones from the bound DataItemBean. Element 0
 * fills the book_horizontal view with cover, listen count, title, content, author and optional
 * category and episode tags. Elements 1 to 3 fill cover_book1 to cover_book3 with cover, listen
 * count, title and category. Each book gets a qurl built from its id and a click listener that
 * jumps to it and reports the book's position: 0 for the large book and 1 to 3 for the small ones.
 * expose reports the card, the list and up to four item exposures.
 */
package app.report.event;

import android.app.Activity;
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
 * @Description: AudioHomeStyle10Card  一大三小
 */

public class AudioHomeStyle10Card extends BaseDataItem<DataItemBean> {

    @Override
    public boolean bindView() throws Exception {
        // Returns false when the holder reference, the data or four elements are missing; the
        // activity is checked only inside the click listeners, right before a jump.
        if (holderRef == null || data == null) {
            return false;
        }

        final Activity mFromActivity = getActivity();

        BaseViewHolder baseViewHolder = holderRef.get();
        List<DataItemElement> itemList = data.getElements();

        // Four elements cover the large book at index 0 and the small books at indexes 1 to 3; any
        // further elements are not bound.
        if (itemList == null || itemList.size() < 4) {
            return false;
        }
        StoreViewHelper.bindSubtitle("J_019",mFromActivity, baseViewHolder, data, this);
        // 填充大图
        final DataItemElement dataItemElem = itemList.get(0);
        // Stored on the element so the large book's click listener can read it when tapped.
        dataItemElem.setQurl(BookUrlBuilder.buildQurl(dataItemElem.getId() + ""));

        ImageView ivBigCover = baseViewHolder.getView(R.id.iv_cover, R.id.book_horizontal);
        String coverUrl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(dataItemElem.getId()), 4);
        // An empty cover URL skips loading and leaves the previous image in the view.
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageUtils.loadLocalstoreIcon(ivBigCover, coverUrl);
        }
        TextView tvCoverTag = baseViewHolder.getView(R.id.tv_cover_tag, R.id.book_horizontal);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title, R.id.book_horizontal);
        TextView tvContent = baseViewHolder.getView(R.id.tv_content, R.id.book_horizontal);
        TextView tvAuthor = baseViewHolder.getView(R.id.tv_author, R.id.book_horizontal);
        TextView tvTag1 = baseViewHolder.getView(R.id.tv_tag1, R.id.book_horizontal);
        TextView tvTag2 = baseViewHolder.getView(R.id.tv_tag2, R.id.book_horizontal);
        tvCoverTag.setText(dataItemElem.getListenCount());
        tvTitle.setText(dataItemElem.getTitle());
        tvContent.setText(dataItemElem.getContent());
        tvAuthor.setText(dataItemElem.getAuthor());
        // The category tag is shown only when the category is non-empty, so a recycled card does
        // not keep an old category.
        if (!TextUtils.isEmpty(dataItemElem.getCategory())) {
            // 有分类，就展示
            tvTag2.setVisibility(View.VISIBLE);
            tvTag2.setText(dataItemElem.getCategory());
        } else {
            tvTag2.setVisibility(View.GONE);
        }
        // The episode tag is shown only for a non-empty count, formatted with audio_home_tag1.
        if (!TextUtils.isEmpty(dataItemElem.getCount())) {
            // 有集数，就展示集数
            tvTag1.setVisibility(View.VISIBLE);
            tvTag1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_tag1), dataItemElem.getCount()));
        } else {
            tvTag1.setVisibility(View.GONE);
        }
        // The large book always reports position 0.
        baseViewHolder.getView(R.id.book_horizontal).setOnClickListener(v -> {
            if (JumpUtils.isJumpUrl(dataItemElem.getQurl()) && mFromActivity != null) {
                JumpUtils.jump(mFromActivity, dataItemElem.getQurl());
            }
            CardStatReporter.reportClick("J_017", this, "adid", dataItemElem.getId() + "", 0);
        });

        StoreViewHelper.bindBookState(baseViewHolder, R.id.book_horizontal, false);

        StoreViewHelper.bindCornerTag(baseViewHolder, R.id.book_horizontal, false);

        // 填充小图
        for (int i = 1; i < 4; i++) {
            // i from 1 to 3 picks element i and the view cover_book i with no offset, because
            // element 0 is the large book; the reported index is also i, so the small books report
            // 1 to 3.
            final DataItemElement dataItemElem2 = itemList.get(i);
            dataItemElem2.setQurl(BookUrlBuilder.buildQurl(dataItemElem2.getId() + ""));
            final int index = i;
            int bookId = CommonUtility.getResIdByString("cover_book" + i, R.id.class);
            ImageView ivCover = baseViewHolder.getView(R.id.iv_cover, bookId);
            String coverImgUrl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(itemList.get(i).getId()), 4);
            if (!TextUtils.isEmpty(coverImgUrl)) {
                ImageUtils.loadLocalstoreIcon(ivCover, coverImgUrl);
            }
            TextView tvTagCover = baseViewHolder.getView(R.id.tv_cover_tag, bookId);
            TextView tvTitle2 = baseViewHolder.getView(R.id.tv_title, bookId);
            TextView tvText1 = baseViewHolder.getView(R.id.tv_text1, bookId);
            tvTagCover.setText(dataItemElem2.getListenCount());
            tvTitle2.setText(dataItemElem2.getTitle());
            // Small books show only the category in tvText1, with no price or count handling.
            tvText1.setText(dataItemElem2.getCategory());
            baseViewHolder.getView(bookId).setOnClickListener(v -> {
                if (JumpUtils.isJumpUrl(dataItemElem2.getQurl()) && mFromActivity != null) {
                    JumpUtils.jump(mFromActivity, dataItemElem2.getQurl());
                }
                CardStatReporter.reportClick("J_017", AudioHomeStyle10Card.this, "adid", dataItemElem2.getId() + "", index);
            });
            // Only on the OPPO flavor, the tv_book_cover_tag view is shown when the label equals
            // the monthly_vip_free_desc string and hidden otherwise.
            if (FlavorUtils.isOPPO()) {
                TextView tvBookTag = baseViewHolder.getView(R.id.tv_book_cover_tag, bookId);
                final boolean isVipFree = !TextUtils.isEmpty(dataItemElem2.getLable()) && dataItemElem2.getLable().equals(BaseApplication.getInstance().getString(R.string.monthly_vip_free_desc));
                tvBookTag.setVisibility(isVipFree?View.VISIBLE:View.GONE);
            }
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_home_card_style10;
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
        int size = itemList.size();
        // count is the smaller of 4 and the list size, matching the four bound books: with size 2,
        // positions 0 and 1 are reported.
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
