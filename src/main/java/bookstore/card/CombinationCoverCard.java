/*
 * Renders a bookstore card with one featured book on top and eight smaller books below in two rows
 * of four, and reports exposure and click statistics for it. setData may shuffle the elements
 * first. bindView then needs at least nine elements: it binds element 0 through bindMainBook and
 * elements 1 to 8 through bindSubBook. Both load covers via loadCover and fill the price, tag and
 * corner-label views according to the card's show-price and show-corner flags. Each statistic code
 * is chosen by whether the data counts as category 1 or category 3, and is empty otherwise.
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
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class CombinationCoverCard extends BaseDataItem<DataItemBean> {

    @Override
    public void expose() {
        super.expose();

        // Exposure reporting stops quietly when there is no data or no element list, after the
        // superclass has done its own exposure work.
        if (data == null) {
            return;
        }

        List<DataItemElement> elements = data.getElements();
        if (elements == null) {
            return;
        }
        // The more-click report gets a code only for category 1; the basic exposure report uses
        // the category-1 code, else the category-3 code, else an empty code.
        BookstoreStatUtils.reportMoreClick(ChannelDataItemBuilder.isCategory1(data)
                ? "J_041" : "", this);
        BookstoreStatUtils.reportExposureBasic(ChannelDataItemBuilder.isCategory1(data)
                ? "J_038" : (ChannelDataItemBuilder.isCategory3(data) ? "J_062" : ""), this);
        // Only elements 0 to 3 are reported, each with its index, even though bindView shows nine
        // books; a list of two elements gives two reports, at indices 0 and 1.
        for (int i = 0; i < 4 && i < elements.size(); i++) {
            DataItemElement element = elements.get(i);
            BookstoreStatUtils.reportExposureAt(ChannelDataItemBuilder.isCategory1(data)
                    ? "J_039" : (ChannelDataItemBuilder.isCategory3(data) ? "J_063" : ""), this,
                    "bid", String.valueOf(element.getId()), i);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_card_combination_1p8_cover;
    }

    @Override
    public void setData(DataItemBean data) {
        super.setData(data);

        // Elements of a book sort accepted by isTypeOne go through shuffleElements before any
        // binding, so bindView and expose index into the list as it stands after that call.
        if (data != null && BookstoreHelper.isTypeOne(data.getBookSort())) {
            BookstoreHelper.shuffleElements(data.getElements());
        }
    }

    @Override
    public boolean bindView() throws Exception {

        // Binding is refused with false when there is no holder reference or no data; the holder
        // itself is taken from holderRef.get() further down.
        if (holderRef == null || data == null) {
            return false;
        }

        List<DataItemElement> elements = data.getElements();
        // Nine elements are required because indices 0 to 8 are read below without bounds checks.
        // With eight or fewer nothing is bound and false is returned, and elements after the ninth
        // are ignored.
        if (null != elements && elements.size() >= 9) {
            Activity activity = getActivity();
            if (activity == null) {
                return false;
            }
            BaseViewHolder holder = holderRef.get();

            View headerGroup = holder.getView(R.id.base_list_header);
            TextView tv_subtitle_title = holder.getView(R.id.tv_subtitle_title);
            ImageView tv_subtitle_img = holder.getView(R.id.tv_subtitle_img);
            View groupMore = holder.getView(R.id.group_more);
            BookstoreViews.bindSectionHeader(ChannelDataItemBuilder.isCategory1(data)
                    ? "J_042" : (ChannelDataItemBuilder.isCategory3(data) ? "J_065" : ""), this,
                    activity, headerGroup, tv_subtitle_title, tv_subtitle_img, groupMore, true);
            bindMainBook(activity, holder, elements.get(0));
            // The first row is the style_h3_v1 container; its slots are found by building the id
            // names cl_book1 to cl_book4 at runtime and resolving them through R.id.
            View subBooksV1 = holder.getView(R.id.style_h3_v1);
            int i;
            // i is declared outside the loop so the second loop carries on from 5; here elements 1
            // to 4 are bound, with position equal to the element index.
            for (i = 1; i < 5; i++) {
                ViewGroup subBookView = (ViewGroup) ViewCache.findCachedView(subBooksV1,
                        CommonUtility.getResIdByString("cl_book" + i, R.id.class));
                DataItemElement elData = elements.get(i);
                bindSubBook(activity, subBookView, elData, i);
            }
            ViewGroup subBooksV2 = holder.getView(R.id.style_h3_v2);
            // The second row's top padding view is hidden on every bind.
            ViewCache.findCachedView(subBooksV2, R.id.h3_top_padding).setVisibility(View.GONE);
            // the second row reuses the cl_book1..cl_book4 ids
            for (; i < 9; i++) {
                // Element i goes into slot cl_book(i - 4), so element 5 lands in cl_book1 and
                // element 8 in cl_book4, while the position passed on stays i, from 5 to 8.
                ViewGroup subBookView = (ViewGroup) ViewCache.findCachedView(subBooksV2,
                        CommonUtility.getResIdByString("cl_book" + (i - 4), R.id.class));
                DataItemElement elData = elements.get(i);
                bindSubBook(activity, subBookView, elData, i);
            }
            return true;
        }
        return false;
    }

    /**
     * Fills the top card from one element: the cover, title, content, the always-visible author,
     * the corner label and the hot value with its unit. It then shows either the price area or the
     * category and word-count tags, and sets the click listener. It reads the card-level flags
     * from data, so data must already be set.
     */
    public final void bindMainBook(Activity activity, BaseViewHolder holder, DataItemElement element) {
        if (element == null) {
            return;
        }
        loadCover(activity, holder.getView(R.id.iv_cover), element);
        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(element.getTitle());

        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setText(element.getContent());

        TextView tv_author = (TextView) holder.getView(R.id.tv_author);
        tv_author.setVisibility(View.VISIBLE);
        tv_author.setText(element.getAuthor());


        // book_cover_tag
        View book_cover_tag_view = holder.getView(R.id.book_cover_tag);
        ImageView coverTagTop = holder.getView(R.id.tv_tag_top);
        TextView coverTagLeft = holder.getView(R.id.tv_book_cover_tag);
        // The corner label shows only when the card allows corners and the element has a label;
        // the top tag image is then hidden. Otherwise the label is hidden and the top image is
        // shown.
        if (data.isIfShowCorner() && !TextUtils.isEmpty(element.getLable())) {
            // 标签数据分配
            book_cover_tag_view.setVisibility(View.VISIBLE);
            // 不使用
            coverTagTop.setVisibility(View.GONE);
            BookCoverTagUtils.applyCoverTag(coverTagLeft, element.getLable());
        } else {
            book_cover_tag_view.setVisibility(View.GONE);
            coverTagTop.setVisibility(View.VISIBLE);
        }


        // 大 score
        TextView tv_score = holder.getView(R.id.tv_score);
        TextView tv_score_unit = holder.getView(R.id.tv_score_unit);
        // The unit is only looked at when a hot value is shown; without a hot value both views are
        // hidden, whatever the unit holds.
        if (BookCoverTagUtils.hasText(element.getHotValue())) {
            tv_score.setVisibility(View.VISIBLE);
            tv_score.setText(element.getHotValue());
            if (!TextUtils.isEmpty(element.getHotUnit())) {
                tv_score_unit.setVisibility(View.VISIBLE);
                tv_score_unit.setText(element.getHotUnit());
            } else {
                tv_score_unit.setVisibility(View.GONE);
            }
        } else {
            tv_score.setVisibility(View.GONE);
            tv_score_unit.setVisibility(View.GONE);
        }

        // tags  2条
        View tags = holder.getView(R.id.cl_tags);
        TextView tag1 = holder.getView(R.id.tv_tag1);

        // 价格区
        View priceView = holder.getView(R.id.bookinfo_price);
        TextView origin_price = holder.getView(R.id.origin_price);
        TextView discount_price = holder.getView(R.id.discount_price);

        // Price mode and tag mode exclude each other: showing prices hides the tag row, and the
        // other branch hides the price area.
        if (data.isIfShowPrice()) {
            tags.setVisibility(View.GONE);
            priceView.setVisibility(View.VISIBLE);
            String originPrice = element.getOriginalPrice();
            String discountPrice = element.getDiscountPrice();
            if (!TextUtils.isEmpty(originPrice)) {
                origin_price.setText(originPrice);
                origin_price.setVisibility(View.VISIBLE);
            } else {
                origin_price.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(discountPrice)) {
                discount_price.setText(discountPrice);
                discount_price.setVisibility(View.VISIBLE);
            } else {
                // The text is cleared as well as hidden, so the view keeps no earlier price text.
                discount_price.setText("");
                discount_price.setVisibility(View.GONE);
            }
            // Any percent other than "100" strikes through the original price. A percent of "100"
            // hides the discount price even when one is set.
            if (!"100".equals(element.getPercent())) {
                // This sets the flags outright, so any other paint flags are replaced by
                // strike-through plus anti-aliasing. The else branch clears only the
                // strike-through bit. A null percent also counts as not "100".
                origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                origin_price.getPaint().setFlags(origin_price.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                discount_price.setVisibility(View.GONE);
            }
        } else {
            priceView.setVisibility(View.GONE);
            tags.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(element.getCategory())) {
                // 排除一级分类 " 子分类
                String[] categoryArray = element.getCategory().split(",");
                if (categoryArray.length == 2 && !TextUtils.isEmpty(categoryArray[1])) {
                    tag1.setVisibility(View.VISIBLE);
                    tag1.setText(categoryArray[1]);
                } else {
                    tag1.setVisibility(View.GONE);
                }

            } else {
                tag1.setVisibility(View.GONE);
            }
            TextView tag2 = holder.getView(R.id.tv_tag2);
            // The second tag is always made visible with the word count, even when that value is
            // empty.
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(element.getWordCount());
        }

        // The jump and its click report happen only when JumpUtils accepts the element's link and
        // an activity exists; the main book always reports position 0.
        holder.getView(R.id.top_card).setOnClickListener(view -> {
            if (JumpUtils.canJump(element.getQurl())) {
                if (activity != null) {
                    JumpUtils.jump(activity, element.getQurl());
                    BookstoreStatUtils.reportClickWithAlg(ChannelDataItemBuilder.isCategory1(data)
                                    ? "J_040" : (ChannelDataItemBuilder.isCategory3(data) ? "J_064" : ""),
                            CombinationCoverCard.this, "bid",
                            String.valueOf(element.getId()), 0, "");
                }
            }
        });
        // The divider is hidden for this card on each bind.
        BookstoreViews.setDividerShown(holder, false);
    }

    /**
     * Fills one small book slot inside bookItem and returns quietly if the slot or the element is
     * null. position is the element's index in the list and is used only in the click report.
     */
    public final void bindSubBook(Activity activity, View bookItem, DataItemElement element, int position) {

        if (bookItem == null || element == null) {
            return;
        }
        // 所有数据赋值
        loadCover(activity, bookItem.findViewById(R.id.iv_cover), element);

        TextView tv_title = bookItem.findViewById(R.id.tv_title);
        tv_title.setText(element.getTitle());

        TextView tv_score = bookItem.findViewById(R.id.tv_score);
        tv_score.setText(element.getScore());

        TextView tv_text1 = bookItem.findViewById(R.id.tv_text1);
        TextView tv_text2 = bookItem.findViewById(R.id.tv_text2);
        // Without prices, tv_text1 shows the author and has its strike-through bit cleared,
        // because the same view shows a struck-through original price in price mode; tv_text2 is
        // hidden.
        if (!data.isIfShowPrice()) {
            tv_text1.getPaint().setFlags(tv_text1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tv_text2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(element.getAuthor())) {
                tv_text1.setVisibility(View.VISIBLE);
                tv_text1.setText(element.getAuthor());
            } else {
                tv_text1.setVisibility(View.GONE);
            }
        } else {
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
            // As in bindMainBook, a percent of "100" hides the discount price.
            if (!"100".equals(element.getPercent())) {
                tv_text1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                tv_text1.getPaint().setFlags(tv_text1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                tv_text2.setVisibility(View.GONE);
            }
        }

        // book_cover_tag
        View book_cover_tag_view = bookItem.findViewById(R.id.book_cover_tag);
        ImageView coverTagTop = bookItem.findViewById(R.id.tv_tag_top);
        TextView coverTagLeft = bookItem.findViewById(R.id.tv_book_cover_tag);
        // Same corner-label rule as for the main book, applied to the views inside this slot.
        if (data.isIfShowCorner() && !TextUtils.isEmpty(element.getLable())) {
            // 标签数据分配
            book_cover_tag_view.setVisibility(View.VISIBLE);
            // 不使用
            coverTagTop.setVisibility(View.GONE);
            BookCoverTagUtils.applyCoverTag(coverTagLeft, element.getLable());
        } else {
            book_cover_tag_view.setVisibility(View.GONE);
            coverTagTop.setVisibility(View.VISIBLE);
        }

        // Clicks report the slot's position, so the second row reports 5 to 8 rather than the
        // reused slot numbers 1 to 4.
        bookItem.setOnClickListener(view -> {
            if (JumpUtils.canJump(element.getQurl())) {
                if (activity != null) {
                    JumpUtils.jump(activity, element.getQurl());
                    BookstoreStatUtils.reportClickWithAlg(ChannelDataItemBuilder.isCategory1(data)
                                    ? "J_040" : (ChannelDataItemBuilder.isCategory3(data) ? "J_064" : ""),
                            CombinationCoverCard.this, "bid",
                            String.valueOf(element.getId()), position, "");
                }
            }
        });
    }

    /**
     * Only the first image URL is used. An empty image array or an empty first URL leaves the
     * ImageView untouched, so it keeps whatever it showed before.
     */
    public final void loadCover(Activity activity, ImageView imageView, DataItemElement element) {

        if (element == null) {
            return;
        }
        String thumbnailUrl = null;
        String[] images = element.getImg();
        if (images.length > 0) {
            thumbnailUrl = images[0];
        }
        if (TextUtils.isEmpty(thumbnailUrl)) {
            return;
        }

        ImageUtils.loadLocalstoreIcon(imageView, thumbnailUrl);
    }
}
