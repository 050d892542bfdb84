/*
 * Binds a bookstore card that shows several book covers side by side and reports its stat events.
 * setData may reorder the card's element list. expose and bindView then read that same list.
 * expose reports the card and up to displayCount books. bindView fills one slot per book, choosing
 * price or author text for each, and wires clicks that jump and report. Every stat and header key
 * here is chosen the same way: isCompact wins, then category 1, then category 3, else an empty
 * key.
 */
package bookstore.card;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.channel.item.ChannelDataItemBuilder;
import app.bookstore.listing.BookCoverTagUtils;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.BookstoreStatUtils;
import app.bookstore.listing.BookstoreViews;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class HorizontalCoverCard extends BaseDataItem<DataItemBean> {

    /**
     * When true, the compact stat keys are used regardless of category, and bindView shows author
     * text instead of prices.
     */
    public boolean isCompact;

    /**
     * Number of slots bound and reported. bindView needs at least this many elements and looks up
     * slot views by the names cl_book1 up to cl_book plus this count.
     */
    public int displayCount = 3;

    public HorizontalCoverCard(boolean isCompact) {
        this.isCompact = isCompact;
    }

    @Override
    public long getStatTime() {
        // Returns the time of each call rather than a stored value, so every stat read gets the
        // current clock.
        return System.currentTimeMillis();
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_xlcover_h3;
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
        // Reports with an empty key unless the data is category 1.
        BookstoreStatUtils.reportMoreClick(ChannelDataItemBuilder.isCategory1(data) ? "J_041" : "", this);
        String bid = "bid";
        BookstoreStatUtils.reportExposureBasic(isCompact ? "J_066"
                : (ChannelDataItemBuilder.isCategory1(data) ? "J_038"
                : (ChannelDataItemBuilder.isCategory3(data) ? "J_062" : "")), this);
        // Stops at displayCount or the end of the list. A list of two books reports indices 0 and
        // 1 only. Unlike bindView, this does not require a full set.
        for (int i = 0; i < displayCount && i < elements.size(); i++) {
            DataItemElement element = elements.get(i);
            BookstoreStatUtils.reportExposureAt(isCompact ? "J_067"
                    : (ChannelDataItemBuilder.isCategory1(data) ? "J_039"
                    : (ChannelDataItemBuilder.isCategory3(data) ? "J_063" : "")),
                    this, bid, String.valueOf(element.getId()), i);
        }
    }

    @Override
    public void setData(DataItemBean data) {
        super.setData(data);
        if (data == null) {
            return;
        }
        if (BookstoreHelper.isTypeOne(data.getBookSort())) {
            List<DataItemElement> mutableElements = data.getElements();
            // Any return value is not kept, so only changes made to data's own list matter.
            // expose, bindView and the click stats then use positions in that order.
            BookstoreHelper.shuffleElements(mutableElements);
        }
    }

    @Override
    public boolean bindView() throws Exception {
        BaseViewHolder holder = holderRef.get();
        List<DataItemElement> elements = data.getElements();
        // A short list is not shown partially; the whole bind fails. For example, 2 elements with
        // displayCount 3 return false before any view is touched.
        if (elements == null || elements.size() < displayCount) {
            return false;
        }
        Activity mActivity = getActivity();
        if (mActivity == null) {
            return false;
        }

        View headerView = holder.getView(R.id.base_list_header);
        TextView headerTitle = holder.getView(R.id.tv_subtitle_title);
        ImageView headerLogo = holder.getView(R.id.tv_subtitle_img);
        View headerMore = holder.getView(R.id.group_more);
        // The header uses the same compact-then-category key choice as the exposure and click
        // stats.
        BookstoreViews.bindSectionHeader(isCompact ? "J_069"
                :  (ChannelDataItemBuilder.isCategory1(data) ? "J_042" :
                (ChannelDataItemBuilder.isCategory3(data) ? "J_065" : "")),
                this, mActivity, headerView,
                headerTitle, headerLogo, headerMore, true);

        for (int i = 0; i < displayCount; i++) {
            // Slot views are found by resource name, so i = 0 looks up cl_book1. Every child
            // lookup below is scoped to that slot id.
            int id = CommonUtility.getResIdByString("cl_book" + (i + 1), R.id.class);
            DataItemElement element = elements.get(i);
            View tagRoot = holder.getView(R.id.book_cover_tag, id);
            ImageView coverTag = holder.getView(R.id.tv_tag_top, id);
            TextView coverTagText = holder.getView(R.id.tv_book_cover_tag, id);
            TextView score = holder.getView(R.id.tv_score, id);
            TextView text1 = holder.getView(R.id.tv_text1, id);
            TextView text2 = holder.getView(R.id.tv_text2, id);

            // The corner tag needs both the card flag and a non-empty label. The image tag is
            // hidden whenever the text tag shows.
            if (data.isIfShowCorner() && !TextUtils.isEmpty(element.getLable())) {
                tagRoot.setVisibility(View.VISIBLE);
                coverTag.setVisibility(View.GONE);
                BookCoverTagUtils.applyCoverTag(coverTagText, element.getLable());
            } else {
                tagRoot.setVisibility(View.GONE);
            }
            if (BookCoverTagUtils.hasText(element.getScore())) {
                score.setVisibility(View.VISIBLE);
                score.setText(element.getScore());
            } else {
                score.setVisibility(View.GONE);
            }


            // Price mode applies only to non-compact cards with the price flag. Example: percent
            // "80" with both prices set shows both, with the original struck. Percent "100" shows
            // only the original, unstruck, even when a discount exists.
            if (!isCompact && data.isIfShowPrice()) {
                if (!TextUtils.isEmpty(element.getOriginalPrice())) {
                    text1.setVisibility(View.VISIBLE);
                    text1.setText(element.getOriginalPrice());
                } else {
                    text1.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(element.getDiscountPrice())) {
                    text2.setVisibility(View.VISIBLE);
                    text2.setText(element.getDiscountPrice());
                } else {
                    text2.setText("");
                    text2.setVisibility(View.GONE);
                }
                // Clears the strike-through flag first so a reused view drops an old strike-through.
                text1.getPaint().setFlags(text1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                // any percent other than "100" strikes through the original price
                if (!"100".equals(element.getPercent())) {
                    // A null percent also counts as not "100".
                    text1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    // When the percent is "100", the discount is hidden even if it was set just
                    // above. Note that the struck case replaces the whole paint flag set with
                    // strike-through and anti-alias.
                    text2.setVisibility(View.GONE);
                }
            } else {
                text2.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(element.getAuthor())) {
                    text1.setVisibility(View.VISIBLE);
                    text1.setText(element.getAuthor());
                } else {
                    text1.setVisibility(View.GONE);
                }
                // Strike-through is cleared in this mode too, because a recycled view may have
                // been struck while in price mode.
                text1.getPaint().setFlags(text1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            }


            ImageView cover = holder.getView(R.id.iv_cover, id);
            ImageUtils.loadLocalstoreIcon(cover, element.getImg()[0]);
            TextView title = holder.getView(R.id.tv_title, id);
            title.setText(element.getTitle());

            // Copies i so each click listener reports its own fixed position.
            int index = i;
            holder.getView(id).setOnClickListener(v -> {
                // Nothing is jumped to or reported when the link cannot be jumped to.
                if (JumpUtils.canJump(element.getQurl()) && mActivity != null) {
                    JumpUtils.jump(mActivity, element.getQurl());
                    BookstoreStatUtils.reportClickWithAlg(isCompact ? "J_068"
                            : (ChannelDataItemBuilder.isCategory1(data) ? "J_040" :
                            (ChannelDataItemBuilder.isCategory3(data) ? "J_064" : "")),
                            this, "bid", String.valueOf(element.getId()), index, "");
                }
            });
        }
        // Every early return above gives false; only a bind that fills all slots reaches this.
        return true;
    }

    @Override
    public boolean isCollapsible() {
        return true;
    }
}
