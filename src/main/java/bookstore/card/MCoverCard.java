/*
 * Shows eight book cells in two rows of four and reports their statistics. setData may pass the
 * elements to shuffleElements. bindView stores the activity, binds the section header, then sends
 * elements 0 to 3 to the first row's cells and elements 4 to 7 to the second row's cells, all
 * through bindBookCell. bindBookCell fills the cover, title, corner tag and score, then either the
 * author or the prices, and sets a click that jumps and reports. Report codes come from
 * isCategory1 first, then isCategory3, and are otherwise empty.
 */
package bookstore.card;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookCoverTagUtils;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.BookstoreStatUtils;
import app.bookstore.listing.BookstoreViews;
import app.channel.item.ChannelDataItemBuilder;
import app.jump.JumpUtils;
import app.ui.holder.ViewCache;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.BookStoreEnum;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class MCoverCard extends BaseDataItem<DataItemBean> {
    /**
     * Set in bindView and read by the cell click listeners at tap time; while it is null, taps do
     * nothing.
     */
    public Activity activity;

    @Override
    public int getLayoutId() {
        return R.layout.base_card_mcover_style_h4_v2;
    }

    @Override
    public long getStatTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void expose() {
        super.expose();
        if (data == null) {
            return;
        }
        List<DataItemElement> elements = data.getElements();
        if (elements == null) {
            return;
        }

        // When isCategory1 is false, the more-click code is empty, even if isCategory3 is true;
        // the card exposure below does get a code for category 3.
        String exoseId = ChannelDataItemBuilder.isCategory1(data) ? "J_041" : "";
        BookstoreStatUtils.reportMoreClick(exoseId, this);

        exoseId = ChannelDataItemBuilder.isCategory1(data) ? "J_038" : ChannelDataItemBuilder.isCategory3(data) ? "J_062" : "";
        BookstoreStatUtils.reportExposureBasic(exoseId, this);

        // Positions reported are 0 to 7, the same list indices bindView passes to the cells, so
        // the second row reports 4 to 7.
        for (int i = 0; i < 8 && i < elements.size(); i++) {
            DataItemElement item = elements.get(i);
            exoseId = ChannelDataItemBuilder.isCategory1(data) ? "J_039" : ChannelDataItemBuilder.isCategory3(data) ? "J_063" : "";
            BookstoreStatUtils.reportExposureAt(exoseId, this, "bid", String.valueOf(item.getId()), i);
        }
    }

    @Override
    public void setData(DataItemBean rawData) {
        super.setData(rawData);

        if (rawData != null && BookstoreHelper.isTypeOne(rawData.getBookSort())) {
            BookstoreHelper.shuffleElements(rawData.getElements());
        }
    }

    @Override
    public boolean bindView() throws Exception {
        final BaseViewHolder holder = holderRef.get();
        List<DataItemElement> mVisibleElements = data.getElements();
        // Fewer than eight elements leave the whole card unbound, and a ninth or later element is
        // never shown.
        if (mVisibleElements == null || mVisibleElements.size() < 8) {
            return false;
        }

        this.activity = getActivity();
        if (activity == null) {
            return false;
        }


        View header = holder.getView(R.id.base_list_header);
        TextView tvTitle = holder.getView(R.id.tv_subtitle_title);
        ImageView tvIcon = holder.getView(R.id.tv_subtitle_img);
        View groupMore = holder.getView(R.id.group_more);

        String exposeId = ChannelDataItemBuilder.isCategory1(data) ? "J_042" : ChannelDataItemBuilder.isCategory3(data) ? "J_065" : "";
        // The header code follows the same isCategory1-then-isCategory3 choice as expose.
        BookstoreViews.bindSectionHeader(exposeId, this, activity, header, tvTitle, tvIcon, groupMore, true);


        View mcover_style_h4_v1 = holder.getView(R.id.mcover_style_h4_v1);
        for (int i = 0; i < 4; i++) {
            final DataItemElement element = mVisibleElements.get(i);
            int resId = CommonUtility.getResIdByString("cl_book" + (i + 1), R.id.class);
            // Cells are found by the names cl_book1 to cl_book4 inside the row view, so both rows
            // use the same ids and each lookup is scoped to its own row.
            ViewGroup bookView = ViewCache.findCachedView(mcover_style_h4_v1, resId);
            bindBookCell(bookView, element, i);
        }

        ViewGroup mcover_style_h4_v2 = holder.getView(R.id.mcover_style_h4_v2);
        View top_padding = ViewCache.findCachedView(mcover_style_h4_v2, R.id.h3_top_padding);
        // The second row's top padding is hidden on every bind.
        top_padding.setVisibility(View.GONE);

        // j restarts the cell names at 1 for the second row while i keeps the list index. For
        // example, the element at i = 4 goes to cl_book1 and reports position 4.
        for (int i = 4, j = 0; i < 8; i++) {
            final DataItemElement element = mVisibleElements.get(i);
            int resId = CommonUtility.getResIdByString("cl_book" + (j + 1), R.id.class);
            ViewGroup bookView = ViewCache.findCachedView(mcover_style_h4_v2, resId);
            bindBookCell(bookView, element, i);
            j++;
        }

        return true;
    }

    /**
     * Every branch below sets visibility explicitly, so whatever a reused cell showed for an
     * earlier element is overwritten. index is used only for the click report.
     */
    public final void bindBookCell(View bookView, final DataItemElement element, final int index) {
        View bookCoverLayout = ViewCache.findCachedView(bookView, R.id.book_cover_tag);

        ImageView topIv = ViewCache.findCachedView(bookView, R.id.tv_tag_top);
        TextView tvTag = ViewCache.findCachedView(bookView, R.id.tv_book_cover_tag);

        TextView tvScore = ViewCache.findCachedView(bookView, R.id.tv_score);
        TextView tvText1 = ViewCache.findCachedView(bookView, R.id.tv_text1);
        TextView tvText2 = ViewCache.findCachedView(bookView, R.id.tv_text2);

        // A corner tag needs both isIfShowCorner and a non-empty label.
        if (data.isIfShowCorner() && !TextUtils.isEmpty(element.getLable())) {
            bookCoverLayout.setVisibility(View.VISIBLE);
            topIv.setVisibility(View.GONE);
            BookCoverTagUtils.applyCoverTag(tvTag, element.getLable());
        } else {
            bookCoverLayout.setVisibility(View.GONE);
        }

        tvText1.setPaintFlags(tvText1.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Without price display, the first line holds the author and the second line is hidden.
        // With price display, the first line holds the original price and the second holds the
        // discount price.
        if (!data.isIfShowPrice()) {
            tvText2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(element.getAuthor())) {
                tvText1.setVisibility(View.VISIBLE);
                tvText1.setText(element.getAuthor());
            } else {
                tvText1.setVisibility(View.GONE);
            }
        } else {
            // Example: original "20", discount "10" and percent "50" show both lines, with "20"
            // struck through. The same prices with percent "100" show only "20", not struck
            // through. A null percent counts as not "100".
            if (!TextUtils.isEmpty(element.getOriginalPrice())) {
                tvText1.setVisibility(View.VISIBLE);
                tvText1.setText(element.getOriginalPrice());
            } else {
                tvText1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(element.getDiscountPrice())) {
                tvText2.setVisibility(View.VISIBLE);
                tvText2.setText(element.getDiscountPrice());
            } else {
                tvText2.setText("");
                tvText2.setVisibility(View.GONE);
            }
            // Any percent other than "100" strikes through the first line. Exactly "100" hides the
            // second line.
            if (!"100".equals(element.getPercent())) {
                // Adds these two to the existing paint flags. The strike-through is cleared above
                // for every bind.
                tvText1.setPaintFlags(tvText1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                tvText2.setVisibility(View.GONE);
            }
        }

        // Runs after the corner check above and sets the tag again from the label, still only
        // when isIfShowCorner returns true.
        if (data.isIfShowCorner() && !TextUtils.isEmpty(element.getLable())) {
            bookCoverLayout.setVisibility(View.VISIBLE);
            topIv.setVisibility(View.GONE);
            BookCoverTagUtils.applyCoverTag(tvTag, element.getLable());
        } else {
            // Unlike the first corner check, this branch also shows the top image, so after both
            // checks the top image is visible exactly when no corner tag is shown.
            bookCoverLayout.setVisibility(View.GONE);
            topIv.setVisibility(View.VISIBLE);
        }

        // The score is shown only when BookCoverTagUtils.hasText accepts it.
        if (BookCoverTagUtils.hasText(element.getScore())) {
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText(element.getScore());
        } else {
            tvScore.setVisibility(View.GONE);
        }

        ImageView iv = ViewCache.findCachedView(bookView, R.id.iv_cover);
        // Only the first image is used, loaded with BookStoreEnum.H3.
        ImageUtils.loadBookStoreIcon(iv, element.getImg()[0], BookStoreEnum.H3);
        TextView tvTitle = ViewCache.findCachedView(bookView, R.id.tv_title);
        tvTitle.setText(element.getTitle());

        // Jumps and reports only when the url passes isValidUrl and the activity field is set. The
        // report passes the list index, 0 to 7.
        bookView.setOnClickListener(v -> {
            if (JumpUtils.isValidUrl(element.getQurl()) && activity != null) {
                JumpUtils.jump(activity, element.getQurl());
                String algName = ChannelDataItemBuilder.isCategory1(data) ? "J_040" : ChannelDataItemBuilder.isCategory3(data) ? "J_064" : "";
                BookstoreStatUtils.reportClickWithAlg(algName, this, "bid", String.valueOf(element.getId()), index, "");
            }
        });
    }
}
