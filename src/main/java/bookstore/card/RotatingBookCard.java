/*
 * Binds a card of four book slots with a section header and a shuffle button that pages through
 * the element list four at a time. setData passes the element list to shuffleElements when the
 * book sort is type one. bindView needs at least four elements. It binds the header and the first
 * four elements into cl_book1 to cl_book4, resets the paging fields to page 0 and registers a
 * switch callback. Each callback advances the page using pageIndex, startIndex and endIndex,
 * rebinds the slots for that page and hides the slots left unused. bindBookItem fills one slot
 * with a cover, title, corner tag, score, author or prices, and a click listener. expose reports
 * the more link, the shuffle button and the first four books, with stat codes chosen by category
 * checks.
 */
package bookstore.card;

import android.app.Activity;
import android.content.Context;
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

/**
 * 书城轮换4个书
 */
public class RotatingBookCard extends BaseDataItem<DataItemBean> {
    /**
     * Paging state for the shuffle button. Page n shows elements [n*4, n*4+4), and the fields
     * start on page 0. A rebind shows page 0 again and resets them.
     */
    public int pageIndex = 0;
    public int startIndex = 0;
    public int endIndex = 4;



    @Override
    public int getLayoutId() {
        return R.layout.bookstore_mcover_h4;
    }


    @Override
    public long getStatTime() {
        // The stat time is the moment of each call, not a stored timestamp.
        return System.currentTimeMillis();
    }

    @Override
    public void expose() {
        super.expose();
        if (data == null) return;
        List<DataItemElement> elements = data.getElements();
        if (elements == null) return;

        // When a more link exists, the code is "J_041" for category 1 and an empty string
        // otherwise, and the report is sent either way.
        if (ChannelDataItemBuilder.hasMoreLink(data)) {
            String statCode = ChannelDataItemBuilder.isCategory1(data) ? "J_041" : "";
            BookstoreStatUtils.reportMoreClick(statCode,this);
        }
        if (ChannelDataItemBuilder.isMoreSwitchOn(data)) {
            BookstoreStatUtils.reportShuffleShown(this);
        }
        // The basic exposure is sent even when neither category check matches, in which case the
        // code is empty.
        String statCode = "";
        if (ChannelDataItemBuilder.isCategory1(data)) {
            statCode = "J_038";
        } else if (ChannelDataItemBuilder.isCategory3(data)) {
            statCode = "J_062";
        }
        BookstoreStatUtils.reportExposureBasic(statCode, this);

        // Only the first four elements are reported, with positions 0 to 3. These match page 0 of
        // the shuffle paging.
        for (int i = 0; i < 4; i++) {
            if (i >= elements.size()) break;
            DataItemElement e = elements.get(i);
            statCode = "";
            if (ChannelDataItemBuilder.isCategory1(data)) {
                statCode = "J_039";
            } else if (ChannelDataItemBuilder.isCategory3(data)) {
                statCode = "J_063";
            }
            BookstoreStatUtils.reportExposureAt(statCode, this,
                    "bid", String.valueOf(e.getId()), i);
        }

    }

    @Override
    public void setData(DataItemBean newData) {
        super.setData(newData);
        // This runs after super.setData and only for non-null data whose book sort passes
        // isTypeOne; other data keeps the order it arrived in.
        if (newData != null && BookstoreHelper.isTypeOne(newData.getBookSort())) {
            BookstoreHelper.shuffleElements(newData.getElements());
        }

    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null)
            return false;
        List<DataItemElement> elements = data.getElements();
        // Four slots are bound by index below, so any list shorter than four rejects the whole
        // bind.
        if (elements == null || elements.size() < 4) {
            return false;
        }

        final Activity activity = getActivity();
        if (activity == null) return false;

        BaseViewHolder holder = holderRef.get();

        // header
        View header = holder.getView(R.id.base_list_header);
        TextView tvHeaderTitle = (TextView) holder.getView(R.id.tv_subtitle_title);
        ImageView moreIcon = (ImageView) holder.getView(R.id.tv_subtitle_img);
        View llMore = holder.getView(R.id.group_more);
        String statCode = "";
        if (ChannelDataItemBuilder.isCategory1(data)) {
            statCode = "J_042";
        } else if (ChannelDataItemBuilder.isCategory3(data)) {
            statCode = "J_065";
        }
        // The header stat code is empty when neither category 1 nor category 3 matches.
        BookstoreViews.bindSectionHeader(statCode, this, activity, header, tvHeaderTitle, moreIcon, llMore, true);

        final ViewGroup cl_book1 = (ViewGroup) holder.getView(R.id.cl_book1);
        bindBookItem(activity, cl_book1, elements.get(0) ,0);
        final ViewGroup cl_book2 = (ViewGroup) holder.getView(R.id.cl_book2);
        bindBookItem(activity, cl_book2, elements.get(1) ,1);
        final ViewGroup cl_book3 = (ViewGroup) holder.getView(R.id.cl_book3);
        bindBookItem(activity, cl_book3, elements.get(2) ,2);
        final ViewGroup cl_book4 = (ViewGroup) holder.getView(R.id.cl_book4);
        bindBookItem(activity, cl_book4, elements.get(3) ,3);
        pageIndex = 0;
        startIndex = 0;
        endIndex = 4;

        final ArrayList<View> items = new ArrayList<>();
        items.add(cl_book1);
        items.add(cl_book2);
        items.add(cl_book3);
        items.add(cl_book4);
        // The switch button shows only when a more bean exists and it says to show the switch; a
        // null more counts as off.
        BookstoreViews.bindSwitchButton(holder, data.getMore() != null ?  data.getMore().isShowSwitch() : false, items, new BookstoreViews.SwitchCallback() {
            @Override
            public void onFinished() {

                // The wrap test reads the previous endIndex before the new page is computed. With
                // 10 elements: click 1 shows 4..8, click 2 shows 8..10 (clipped from 12) and hides
                // slots 3 and 4, click 3 sees 12 >= 10 and returns to 0..4. With exactly 4 elements,
                // every click returns to 0..4.
                pageIndex++;
                if (endIndex >= elements.size()) {
                    pageIndex = 0;
                    startIndex = 0;
                    endIndex = 4;
                } else {
                    startIndex = pageIndex * 4;
                    endIndex  = startIndex + 4;
                }

                // The callback reads the elements list captured at bind time. Math.min clips the
                // last page, so 10 elements give 8..10, a sub-list of two.
                List<DataItemElement> subList = elements.subList(Math.max(0,startIndex),Math.min(endIndex,elements.size()));
                for (int i = 0; i < subList.size(); i++) {
                   int itemId =  CommonUtility.getResIdByString("cl_book"+(i+1),R.id.class);
                    // Slots are found again through ViewCache under the card container, not
                    // through the cl_book locals. Slot i maps to cl_book(i+1).
                    View viewGroup = holder.getView(R.id.base_card_xlcover_style_h3);
                    ViewGroup cachedChildView = (ViewGroup) ViewCache.findCachedView(viewGroup, itemId);
                    // The position passed is the slot index on the page, not the index in the full
                    // list. On page 1, element 4 is bound with position 0, and its click stat
                    // reports 0.
                    bindBookItem(activity,cachedChildView, subList.get(i),i);
                }
                // Unused slots become INVISIBLE, so they keep their layout space. bindBookItem
                // makes a slot VISIBLE again when a later page fills it.
                for (int i = subList.size(); i < 4; i++) {
                    int itemId = CommonUtility.getResIdByString("cl_book" + (i + 1), R.id.class);
                    ViewCache.findCachedView(holder.getView(R.id.base_card_xlcover_style_h3), itemId).setVisibility(View.INVISIBLE);
                }

                // The shuffle click is reported on every callback, including the one that wraps
                // back to page 0.
                BookstoreStatUtils.reportShuffleClick(RotatingBookCard.this);
            }
        });

        return true;
    }

    /**
     * Binds elem into one slot. A null view or a null elem leaves the slot as it was. It reads
     * data for the corner and price flags, so data must already be set.
     */
    public final void bindBookItem(final Activity activity, final View view, final DataItemElement elem, final int pos) {
        if (view == null || elem == null) return;
        // The slot is made visible first because the shuffle callback may have hidden it.
        view.setVisibility(View.VISIBLE);

        // cover
        ImageView coverIcon = (ImageView) view.findViewById(R.id.iv_cover);
        loadCover(activity, coverIcon, elem);
        // title
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        String title = elem.getTitle();
        tvTitle.setText(title);
        // tag
        View tag = view.findViewById(R.id.book_cover_tag);
        ImageView tagColor = (ImageView) view.findViewById(R.id.tv_tag_top);
        TextView tagName = (TextView) view.findViewById(R.id.tv_book_cover_tag);
        // score
        TextView tvScore = (TextView) view.findViewById(R.id.tv_score);
        // text1
        TextView tvText1 = (TextView) view.findViewById(R.id.tv_text1);
        // text2
        TextView tvText2 = (TextView) view.findViewById(R.id.tv_text2);

        // cover tag
        if (!data.isIfShowCorner() || TextUtils.isEmpty(elem.getLable())) {
            // Exactly one of the label tag and the top image shows. The label appears only when
            // the data allows corners and the element has a non-empty label.
            tag.setVisibility(View.GONE);
            tagColor.setVisibility(View.VISIBLE);
        } else {
            tag.setVisibility(View.VISIBLE);
            tagColor.setVisibility(View.GONE);
            BookCoverTagUtils.applyCoverTag(tagName, elem.getLable());
        }
        // score tag
        if (BookCoverTagUtils.hasText(elem.getScore())) {
            // The score line depends only on BookCoverTagUtils.hasText, so an element without
            // score text hides it.
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText(elem.getScore());
        } else {
            tvScore.setVisibility(View.GONE);
        }
        // text2
        if (!data.isIfShowPrice()) {
            // With prices off, tvText1 carries the author and tvText2 stays hidden.
            tvText2.setVisibility(View.GONE);
            // tvText1
            if (!TextUtils.isEmpty(elem.getAuthor())) {
                tvText1.setVisibility(View.VISIBLE);
                tvText1.setText(elem.getAuthor());
            } else {
                tvText1.setVisibility(View.GONE);
            }
            // The strike-through is cleared because the view is reused. Otherwise a strike-through
            // set in the price branch would remain on an author line.
            tvText1.getPaint().setFlags(tvText1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // tvText1
            if (!TextUtils.isEmpty(elem.getOriginalPrice())) {
                // With prices on, tvText1 shows the original price and tvText2 shows the discount
                // price.
                tvText1.setVisibility(View.VISIBLE);
                tvText1.setText(elem.getOriginalPrice());
            } else {
                tvText1.setVisibility(View.GONE);
            }
            // tvText2
            if (!TextUtils.isEmpty(elem.getDiscountPrice())) {
                tvText2.setVisibility(View.VISIBLE);
                tvText2.setText(elem.getDiscountPrice());
            } else {
                // The text is cleared as well as hidden, so no earlier element's discount price is
                // left in the view.
                tvText2.setText("");
                tvText2.setVisibility(View.GONE);
            }
            // The strike-through is cleared first, so the check below starts from a plain paint
            // whatever the previous bind set.
            tvText1.getPaint().setFlags(tvText1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // Only a percent of exactly "100" skips the strike-through and hides the discount
            // line. Any other value, including null, strikes the original price.
            if (!"100".equals(elem.getPercent())) {
                // setFlags replaces the whole flag set with strike-through plus anti-alias rather
                // than adding to the current flags.
                tvText1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                tvText2.setVisibility(View.GONE);
            }
        }

        // click action
        view.setOnClickListener(v ->{
            // Nothing happens, and nothing is reported, unless the URL passes canJump and the
            // activity is non-null. The category is read from data at click time.
            final String url = elem.getQurl();
            if (!JumpUtils.canJump(url) || activity == null)
                return;
            JumpUtils.jump(activity, url);
            String statCode = "";
            if (ChannelDataItemBuilder.isCategory1(data)) {
                statCode = "J_040";
            } else if (ChannelDataItemBuilder.isCategory3(data)) {
                statCode = "J_064";
            }
            // pos is the slot position on the current page, so the same slot reports the same
            // position on every page.
            BookstoreStatUtils.reportClickWithAlg(statCode,RotatingBookCard.this,"bid",String.valueOf(elem.getId()),pos,"");
        });
    }

    /**
     * Loads the first image URL of elem as an H4 cover. A null elem, an empty image array or an
     * empty first URL loads nothing, so the ImageView keeps whatever it last showed.
     */
    public final void loadCover(Context context, ImageView coverIcon, DataItemElement elem) {
        String coverUrl = null;
        if (elem != null) {
            String[] imgs = elem.getImg();
            if (imgs.length > 0) {
                coverUrl = imgs[0];
            }
        }
        if (TextUtils.isEmpty(coverUrl)) return;
        ImageUtils.loadBookStoreIcon(coverIcon, coverUrl, BookStoreEnum.H4);
    }

}
