/*
 * Shows a card of six book covers in two rows of three, with a section header and an optional
 * switch button that pages through the list six at a time. setData may shuffle the elements before
 * binding. bindView needs at least six elements, binds the header and the first six covers, and
 * resets the paging window. The switch callback moves that window and rebinds the six slots
 * through bindBookItem, which fills each cover's tag, price or author, score, image, title and
 * click handler. expose reports more-link, shuffle and exposure stats for the first six elements
 * in list order.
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
import app.channel.item.ChannelDataItemBuilder;
import app.bookstore.listing.BookCoverTagUtils;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.BookstoreStatUtils;
import app.bookstore.listing.BookstoreViews;
import app.jump.JumpUtils;
import app.ui.holder.ViewCache;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.BookStoreEnum;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RotatingCoverCard extends BaseDataItem<DataItemBean> {
    /**
     * Captured in bindView and read by the click handlers in bindBookItem, which skip the jump
     * while it is null.
     */
    Activity activity;
    /**
     * These fields form the paging window [start, end) over the elements. bindView resets it, and
     * each tap of the switch moves it forward by one page of six.
     */
    private int page = 0;
    private int start = 0;
    private int end = 6;

    @Override
    public int getLayoutId() {
        return R.layout.base_card_xlcover_style_h3_v2;
    }

    @Override
    public long getStatTime() {
        // Returns the current time on every call, so the stat time is fresh each time it is read
        // rather than fixed when the card is created.
        return System.currentTimeMillis();
    }

    @Override
    public void expose() {
        super.expose();
        if (this.data == null) {
            return;
        }
        final List<DataItemElement> elements = ((DataItemBean) this.data).getElements();
        if (elements == null) {
            return;
        }
        // The more-link and shuffle reports depend only on the data flags, not on whether the card
        // has been bound.
        if (ChannelDataItemBuilder.hasMoreLink(this.data)) {
            BookstoreStatUtils.reportMoreClick(ChannelDataItemBuilder.isCategory1(this.data) ? "J_041" : "", this);
        }
        if (ChannelDataItemBuilder.isMoreSwitchOn(this.data)) {
            BookstoreStatUtils.reportShuffleShown(this);
        }
        BookstoreStatUtils.reportExposureBasic(ChannelDataItemBuilder.isCategory1(this.data) ? "J_038" : ChannelDataItemBuilder.isCategory3(this.data) ? "J_062" : "",this);
        // Reports at most six elements, always positions 0 to 5 of the list, whichever page the
        // switch is showing.
        for (int i = 0; i < 6; i++) {
            if (i >= elements.size()) break;
            DataItemElement elem = elements.get(i);
            BookstoreStatUtils.reportExposureAt(ChannelDataItemBuilder.isCategory1(this.data) ? "J_039" : ChannelDataItemBuilder.isCategory3(this.data) ? "J_063" : "",this,"bid",String.valueOf(elem.getId()),i);
        }
    }

    @Override
    public void setData(DataItemBean data) {
        super.setData(data);
        // super.setData runs first, then the same list is shuffled in place when the book sort is
        // of type one. The first six covers bound later therefore follow the shuffled order.
        if (data != null && BookstoreHelper.isTypeOne(data.getBookSort())) {
            BookstoreHelper.shuffleElements(data.getElements());
        }
    }

    @Override
    public boolean bindView() throws Exception {
        BaseViewHolder holaderVH = this.holderRef.get();
        final List<DataItemElement> elements = ((DataItemBean) this.data).getElements();
        // With fewer than six elements the card is not bound, so the fixed six-slot loops below
        // never index past the list.
        if (elements == null || elements.size() < 6) { // not full set
            return false;
        }
        this.activity = getActivity();
        if (this.activity == null) {
            return false;
        }

        // bind header view
        View headerLayout = holaderVH.getView(R.id.base_list_header);
        TextView tv_title = (TextView) holaderVH.getView(R.id.tv_subtitle_title);
        ImageView tv_icon = (ImageView) holaderVH.getView(R.id.tv_subtitle_img);
        View group_more = holaderVH.getView(R.id.group_more);
        // The stat key for the header follows the same category rule as expose: J_042 for category
        // 1, J_065 for category 3, otherwise empty.
        BookstoreViews.bindSectionHeader(ChannelDataItemBuilder.isCategory1(data) ? "J_042" : ChannelDataItemBuilder.isCategory3(data) ? "J_065" : "", this, activity, headerLayout, tv_title, tv_icon, group_more, true);

        // bind the first three covers
        ArrayList<View> allCoverViews = new ArrayList<>();
        View h3_v1 = holaderVH.getView(R.id.xlcover_style_h3_v1);
        // The slots are found by resource name: cl_book1 to cl_book3 inside the first row.
        for (int i = 0; i < 3; i++) {
            final String resourceId = "cl_book" + (i + 1);
            final int viewId = CommonUtility.getResIdByString(resourceId, R.id.class);
            ViewGroup vItem = (ViewGroup)ViewCache.findCachedView(h3_v1,viewId);
            bindBookItem(vItem, elements.get(i), i);
            allCoverViews.add(vItem);
        }
        // bind the next three covers
        ViewGroup h3_v2 = holaderVH.getView(R.id.xlcover_style_h3_v2);
        // Hides the top padding of the second row so the two rows sit together as one grid.
        ViewCache.findCachedView(h3_v2,R.id.h3_top_padding).setVisibility(View.GONE);
        for (int i = 3; i < 6; i++) {
            // i - 2 maps indices 3 to 5 onto cl_book1 to cl_book3 again, this time inside the
            // second row's container.
            final String resourceId = "cl_book" + (i - 2);
            final int viewId = CommonUtility.getResIdByString(resourceId, R.id.class);
            ViewGroup vItem = (ViewGroup)ViewCache.findCachedView(h3_v2,viewId);
            bindBookItem(vItem, elements.get(i), i);
            allCoverViews.add(vItem);
        }

        // bind switch
        page = start = 0;
        end = 6;
        // The switch is shown only when the data has a more section with isShowSwitch set.
        // allCoverViews holds the six slots the switch works on.
        BookstoreViews.bindSwitchButton(holaderVH, data.getMore() != null ? data.getMore().isShowSwitch() : false, allCoverViews, new BookstoreViews.SwitchCallback() {
            @Override
            public void onFinished() {
                // With 14 elements the taps give 6 to 12, then 12 to 14, which hides slots 2 to 5.
                // The next tap sees end 18 >= 14 and wraps back to 0 to 6. With exactly six
                // elements, every tap wraps to the same six.
                page++;
                if (end >= elements.size()) {
                    page = start = 0;
                    end = 6;
                } else {
                    start = page * 6;
                    end = start + 6;
                }
                // The end is clamped so a shorter last window does not run past the list. Slots
                // past subItems.size() are hidden.
                List<DataItemElement> subItems = elements.subList(Math.max(0, start), Math.min(end, elements.size()));
                for (int i = 0; i < 6; i++) {
                    // The same slot order as in bindView is rebuilt by name, so slot i always maps
                    // to the same view.
                    String id = i < 3 ? "cl_book" + (i + 1) : "cl_book" + (i - 2);
                    int resId = CommonUtility.getResIdByString(id, R.id.class);
                    final ViewGroup viewGroup = (ViewGroup)ViewCache.findCachedView(
                            i < 3 ? h3_v1 : h3_v2,
                            resId);
                    if (i >= subItems.size()) {
                        viewGroup.setVisibility(View.INVISIBLE);
                        continue;
                    }
                    DataItemElement item = subItems.get(i);
                    // bindBookItem sets the slot VISIBLE again, which undoes any INVISIBLE left
                    // from a shorter last page. The position passed is the slot index from 0 to 5,
                    // not the index in the list.
                    bindBookItem(viewGroup, item, i);
                }
                BookstoreStatUtils.reportShuffleClick(RotatingCoverCard.this);
            }
        });

        return true;
    }

    /**
     * Every view state is set in both branches, because slot views are reused across pages and
     * binds and would otherwise keep values from an earlier element.
     */
    private void bindBookItem(final View vRoot, final DataItemElement element, final int pos) {
        vRoot.setVisibility(View.VISIBLE);
        final View cornerRoot = ViewCache.findCachedView(vRoot,R.id.book_cover_tag);
        ImageView corner_icon = (ImageView) ViewCache.findCachedView(vRoot,R.id.tv_tag_top);
        TextView corner_title = (TextView) ViewCache.findCachedView(vRoot,R.id.tv_book_cover_tag);
        TextView tv_score = (TextView) ViewCache.findCachedView(vRoot,R.id.tv_score);
        TextView tv_text1 = (TextView) ViewCache.findCachedView(vRoot,R.id.tv_text1);
        TextView tv_text2 = (TextView) ViewCache.findCachedView(vRoot,R.id.tv_text2);

        // A tag is shown only when the data allows corners and the element has a non-empty label.
        if (this.data.isIfShowCorner() && !TextUtils.isEmpty(element.getLable())) {
            //bind corner_icon
            cornerRoot.setVisibility(View.VISIBLE);
            corner_icon.setVisibility(View.GONE);
            BookCoverTagUtils.applyCoverTag(corner_title, element.getLable());
        } else {
            cornerRoot.setVisibility(View.GONE);
        }

        // text1 + text2
        if (!this.data.isIfShowPrice()) { // show book author if price not shown.
            tv_text2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(element.getAuthor())) {
                tv_text1.setVisibility(View.VISIBLE);
                tv_text1.setText(element.getAuthor());
            } else {
                tv_text1.setVisibility(View.GONE);
            }
            // Paint flags stay on reused views, so the strike-through is cleared on every bind.
            tv_text1.getPaint().setFlags(tv_text1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG); // revert STRIKE_THRU effect
        } else {
            // With prices on, text1 holds the original price and text2 the discounted price.
            // Either one is hidden when empty.
            if (!TextUtils.isEmpty(element.getOriginalPrice())) {
                tv_text1.setVisibility(View.VISIBLE);
                tv_text1.setText(element.getOriginalPrice());
            } else {
                tv_text1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(element.getDiscountPrice())) {
                tv_text2.setVisibility(View.VISIBLE);
                tv_text2.setText(element.getDiscountPrice());
            } else {
                tv_text2.setText("");
                tv_text2.setVisibility(View.GONE);
            }
            tv_text1.getPaint().setFlags(tv_text1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG); // revert STRIKE_THRU effect
            // Any percent other than "100", null included, strikes through the original price;
            // "100" hides text2.
            if (!"100".equals(element.getPercent())) {
                // setFlags replaces the whole flag set with strike-through plus anti-aliasing,
                // rather than adding to the current flags.
                tv_text1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                tv_text2.setVisibility(View.GONE);
            }
        }

        //            bind corner_icon
        if (this.data.isIfShowCorner() && !TextUtils.isEmpty(element.getLable())) {
            cornerRoot.setVisibility(View.VISIBLE);
            corner_icon.setVisibility(View.GONE);
            BookCoverTagUtils.applyCoverTag(corner_title, element.getLable());
        } else {
            cornerRoot.setVisibility(View.GONE);
            corner_icon.setVisibility(View.VISIBLE);
        }

        // The score view is hidden unless BookCoverTagUtils.hasText accepts the score.
        if (BookCoverTagUtils.hasText(element.getScore())) {
            tv_score.setVisibility(View.VISIBLE);
            tv_score.setText(element.getScore());
        } else {
            tv_score.setVisibility(View.GONE);
        }

        ImageView coverView = (ImageView) ViewCache.findCachedView(vRoot,R.id.iv_cover);
        // Only the first image URL of the element is loaded into the cover.
        ImageUtils.loadBookStoreIcon(coverView, element.getImg()[0],BookStoreEnum.H3);

        ((TextView)ViewCache.findCachedView(vRoot,R.id.tv_title)).setText(element.getTitle());

        // A tap jumps only for a valid qurl and a non-null activity, and the click is reported
        // only when the jump happens. The stat key is J_040 for category 1, J_064 for category 3,
        // otherwise empty.
        vRoot.setOnClickListener(vBook -> {
            if (JumpUtils.isValidQurl(element.getQurl())) {
                if (activity != null) {
                    JumpUtils.jumpByQurl(activity, element.getQurl());
                    BookstoreStatUtils.reportClickWithAlg(ChannelDataItemBuilder.isCategory1((DataItemBean)data) ? "J_040" : ChannelDataItemBuilder.isCategory3((DataItemBean)data) ? "J_064" : "",this,"bid",String.valueOf(element.getId()),pos,"");
                }
            }
        });
    }
}
