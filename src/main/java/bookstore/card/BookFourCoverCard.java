/*
 * Renders a bookstore card of four books: element 0 fills a large top section and elements 1 to 3
 * fill three smaller slots. setData may shuffle the element list before any binding happens.
 * bindView then fills the header, the top book through bindBookInfo and the slots through
 * bindBookItem, and both of these use loadCover for the image. Each bind method reads the bean's
 * show-price flag to choose between a price line and a tag or author line. Each one also attaches
 * a click that opens the element's link and reports its position. expose reports the card and up
 * to four elements, with statistic codes chosen by the bean's category checks and an empty code
 * otherwise.
 */
package bookstore.card;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookCoverTagUtils;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.BookstoreStatUtils;
import app.bookstore.listing.BookstoreViews;
import app.channel.item.ChannelDataItemBuilder;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * Holds no fields of its own: all state is read from the inherited data bean and the view holder
 * behind holderRef, so the bean must be set before any bind method runs.
 */
public class BookFourCoverCard extends BaseDataItem<DataItemBean> {
    @Override
    public void expose() {
        // The base exposure always runs first; with no bean or no element list the card adds no
        // reports of its own.
        super.expose();
        if (data == null) {
            return;
        }
        List<DataItemElement> elements = data.getElements();
        if (elements == null) {
            return;
        }
        // The more-click report gets a code only for a first-category bean; any other bean passes
        // an empty code.
        BookstoreStatUtils.reportMoreClick(ChannelDataItemBuilder.isCategory1(data) ? "J_041" : "", this);
        BookstoreStatUtils.reportExposureBasic(ChannelDataItemBuilder.isCategory1(data) ? "J_038"
                        : ChannelDataItemBuilder.isCategory3(data) ? "J_062"
                        : "",
                this);
        // Bounded by four to match the card's slots and by the list size, so a two-element list
        // reports indices 0 and 1 only; the index passed is the element's position in the current
        // order.
        for (int i = 0; i < 4 && i < elements.size(); i++) {
            DataItemElement element = elements.get(i);
            BookstoreStatUtils.reportExposureAt(ChannelDataItemBuilder.isCategory1(data) ? "J_039"
                            : ChannelDataItemBuilder.isCategory3(data) ? "J_063"
                            : "",
                    this, "bid", String.valueOf(element.getId()), i);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_card_combination_four_cover;
    }

    @Override
    public void setData(DataItemBean data) {
        // Runs after the bean is stored and before any bind, and only for beans whose book sort
        // passes the type-one check, so binding and exposure follow the order left by the shuffle.
        super.setData(data);
        if (data != null && BookstoreHelper.isTypeOne(data.getBookSort())) {
            BookstoreHelper.shuffleElements(data.getElements());
        }
    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }
        List<DataItemElement> elements = data.getElements();
        // Fewer than four elements binds nothing, because indices 0 to 3 are read below without
        // further checks; elements past index 3 are ignored.
        if (elements == null || elements.size() < 4) {
            return false;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        BaseViewHolder holder = holderRef.get();
        View baseListHeader = holder.getView(R.id.base_list_header);
        TextView subtitleTitle = holder.getView(R.id.tv_subtitle_title);
        ImageView subtitleImg = holder.getView(R.id.tv_subtitle_img);
        View groupMore = holder.getView(R.id.group_more);

        // The header uses the same category-based code choice as expose, with its own codes.
        BookstoreViews.bindSectionHeader(ChannelDataItemBuilder.isCategory1(data) ? "J_042"
                        : ChannelDataItemBuilder.isCategory3(data) ? "J_065"
                        : "",
                this, activity, baseListHeader, subtitleTitle, subtitleImg, groupMore, true);

        // Element 0 always fills the top section, whatever order the shuffle left.
        bindBookInfo(activity, holder, elements.get(0));

        // For this layout the normal top padding is hidden and the larger variant is shown.
        View h3TopPade = holder.getView(R.id.h3_top_padding);
        h3TopPade.setVisibility(View.GONE);
        View h3TopPadePlus = holder.getView(R.id.h3_top_padding_plus);
        h3TopPadePlus.setVisibility(View.VISIBLE);

        View group1 = holder.getView(R.id.cl_book1);
        View group2 = holder.getView(R.id.cl_book2);
        View group3 = holder.getView(R.id.cl_book3);
        // Positions 1 to 3 are passed so click reports carry each slot's index; the top book
        // reports 0.
        bindBookItem(activity, group1, elements.get(1), 1);
        bindBookItem(activity, group2, elements.get(2), 2);
        bindBookItem(activity, group3, elements.get(3), 3);
        return true;
    }

    /**
     * Binds one book into views found directly on the holder and reads the bean's corner and price
     * flags. A null element returns early and leaves those views showing their previous values.
     */
    public final void bindBookInfo(Activity activity, BaseViewHolder holder, DataItemElement element) {
        if (element == null) {
            return;
        }
        ImageView iv_cover = holder.getView(R.id.iv_cover);
        // If the element has no usable image URL, loadCover returns without loading, and the view
        // keeps whatever image it already had.
        loadCover(activity, iv_cover, element);

        TextView tv_title = holder.getView(R.id.tv_title);
        tv_title.setText(element.getTitle());
        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setText(element.getContent());
        TextView tv_author = holder.getView(R.id.tv_author);
        // The author view is always made visible here, even when the author text is empty.
        tv_author.setVisibility(View.VISIBLE);
        tv_author.setText(element.getAuthor());

        View book_cover_tag = holder.getView(R.id.book_cover_tag);
        ImageView tv_tag_top = holder.getView(R.id.tv_tag_top);
        TextView tv_book_cover_tag = holder.getView(R.id.tv_book_cover_tag);
        // The corner tag replaces the top tag image only when the bean allows corners and the
        // label is non-empty; otherwise the top tag image shows instead.
        if (data.isIfShowCorner() && !TextUtils.isEmpty(element.getLable())) {
            book_cover_tag.setVisibility(View.VISIBLE);
            tv_tag_top.setVisibility(View.GONE);
            BookCoverTagUtils.applyCoverTag(tv_book_cover_tag, element.getLable());
        } else {
            book_cover_tag.setVisibility(View.GONE);
            tv_tag_top.setVisibility(View.VISIBLE);
        }

        TextView tv_score = holder.getView(R.id.tv_score);
        TextView tv_score_unit = holder.getView(R.id.tv_score_unit);
        // The score shows only when the hot value passes hasText. Its unit shows only beside a
        // visible score and only when the unit is non-empty, so a unit with no value stays hidden.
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

        View cl_tags = holder.getView(R.id.cl_tags);
        TextView tv_tag1 = holder.getView(R.id.tv_tag1);
        View bookinfo_price = holder.getView(R.id.bookinfo_price);
        TextView origin_price = holder.getView(R.id.origin_price);
        TextView discount_price = holder.getView(R.id.discount_price);
        // Price mode hides the tag row and shows the price row, and tag mode does the reverse, so
        // both rows get an explicit visibility on every bind.
        if (data.isIfShowPrice()) {
            cl_tags.setVisibility(View.GONE);
            bookinfo_price.setVisibility(View.VISIBLE);
            String originPriceValue = element.getOriginalPrice();
            String discountPriceValue = element.getDiscountPrice();
            if (!TextUtils.isEmpty(originPriceValue)) {
                origin_price.setText(originPriceValue);
                origin_price.setVisibility(View.VISIBLE);
            } else {
                origin_price.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(discountPriceValue)) {
                discount_price.setText(discountPriceValue);
                discount_price.setVisibility(View.VISIBLE);
            } else {
                discount_price.setText("");
                discount_price.setVisibility(View.GONE);
            }
            // Any percent other than the exact string "100", including null, strikes the original
            // price and shows the discount view when it has a discount price. "100" hides the
            // discount.
            if (!"100".equals(element.getPercent())) {
                // setFlags replaces every paint flag with strike-through plus anti-alias. The else
                // branch clears only the strike-through bit and keeps the other flags.
                origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                discount_price.setVisibility(TextUtils.isEmpty(discountPriceValue) ? View.GONE : View.VISIBLE);
            } else {
                origin_price.getPaint().setFlags(origin_price.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                discount_price.setVisibility(View.GONE);
            }
        } else {
            bookinfo_price.setVisibility(View.GONE);
            cl_tags.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(element.getCategory())) {
                // Only a two-part value with a non-empty second part fills the first tag. For
                // example "a,b" shows "b", while "a" or "a,b,c" hides the tag.
                String[] categoryArray = element.getCategory().split(",");
                if (categoryArray.length == 2 && !TextUtils.isEmpty(categoryArray[1])) {
                    tv_tag1.setVisibility(View.VISIBLE);
                    tv_tag1.setText(categoryArray[1]);
                } else {
                    tv_tag1.setVisibility(View.GONE);
                }
            } else {
                tv_tag1.setVisibility(View.GONE);
            }
            TextView tv_tag2 = holder.getView(R.id.tv_tag2);
            // In tag mode the word count tag is always shown, even when its text is empty.
            tv_tag2.setVisibility(View.VISIBLE);
            tv_tag2.setText(element.getWordCount());
        }

        // The listener captures this element and does something only when the link passes
        // isValidUrl and the activity is non-null; the top book reports position 0.
        holder.getView(R.id.top_card).setOnClickListener(v -> {
            if (JumpUtils.isValidUrl(element.getQurl()) && activity != null) {
                JumpUtils.openUrl(activity, element.getQurl());
                BookstoreStatUtils.reportClickWithAlg(ChannelDataItemBuilder.isCategory1(data) ? "J_040"
                                : ChannelDataItemBuilder.isCategory3(data) ? "J_064"
                                : "",
                        this, "bid", String.valueOf(element.getId()), 0, "");
            }
        });
        // The holder's divider is hidden after the top book is bound.
        BookstoreViews.setDividerShown(holder, false);
    }

    /**
     * Binds one small book into a slot. Views are looked up inside parentView because all three
     * slots reuse the same child ids, and a null slot or element returns without touching
     * anything.
     */
    public final void bindBookItem(Activity activity, View parentView, DataItemElement element, int pos) {
        if (parentView == null || element == null) return;
        ImageView iv_cover = parentView.findViewById(R.id.iv_cover);

        loadCover(activity, iv_cover, element);

        TextView tv_title = parentView.findViewById(R.id.tv_title);
        tv_title.setText(element.getTitle());
        TextView tv_score = parentView.findViewById(R.id.tv_score);
        // Slots show the element's score, while the top book shows its hot value instead.
        tv_score.setText(element.getScore());
        TextView tv_text1 = parentView.findViewById(R.id.tv_text1);
        TextView tv_text2 = parentView.findViewById(R.id.tv_text2);
        if (!data.isIfShowPrice()) {
            // Clearing only the strike-through bit keeps a strike set during an earlier price-mode
            // bind of this same view from crossing out the author.
            tv_text1.getPaint().setFlags(tv_text1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            tv_text2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(element.getAuthor())) {
                tv_text1.setVisibility(View.VISIBLE);
                tv_text1.setText(element.getAuthor());
            } else {
                tv_text1.setVisibility(View.GONE);
            }
        } else {
            // Price mode puts the original price on the first line and the discount on the second,
            // and each line is hidden when its value is empty.
            String originPriceValue = element.getOriginalPrice();
            String discountPriceValue = element.getDiscountPrice();
            if (!TextUtils.isEmpty(originPriceValue)) {
                tv_text1.setVisibility(View.VISIBLE);
                tv_text1.setText(originPriceValue);
            } else {
                tv_text1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(discountPriceValue)) {
                tv_text2.setVisibility(View.VISIBLE);
                tv_text2.setText(discountPriceValue);
            } else {
                tv_text2.setText("");
                tv_text2.setVisibility(View.GONE);
            }
            // Same percent rule as the top book: anything but "100" strikes tv_text1 and shows
            // tv_text2 when it has a discount price.
            if (!"100".equals(element.getPercent())) {
                tv_text1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_text2.setVisibility(TextUtils.isEmpty(discountPriceValue) ? View.GONE : View.VISIBLE);
            } else {
                tv_text1.getPaint().setFlags(tv_text1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                tv_text2.setVisibility(View.GONE);
            }
        }

        View book_cover_tag = parentView.findViewById(R.id.book_cover_tag);
        ImageView tv_tag_top = parentView.findViewById(R.id.tv_tag_top);
        TextView tv_book_cover_tag = parentView.findViewById(R.id.tv_book_cover_tag);
        // Uses the same corner rule as the top book: the label tag needs both the bean flag and a
        // non-empty label.
        if (data.isIfShowCorner() && !TextUtils.isEmpty(element.getLable())) {
            book_cover_tag.setVisibility(View.VISIBLE);
            tv_tag_top.setVisibility(View.GONE);
            BookCoverTagUtils.applyCoverTag(tv_book_cover_tag, element.getLable());
        } else {
            book_cover_tag.setVisibility(View.GONE);
            tv_tag_top.setVisibility(View.VISIBLE);
        }

        // Each slot's click reports the position that bindView passed in, from 1 to 3.
        parentView.setOnClickListener(v -> {
            if (JumpUtils.isValidUrl(element.getQurl()) && activity != null) {
                JumpUtils.openUrl(activity, element.getQurl());
                BookstoreStatUtils.reportClickWithAlg(ChannelDataItemBuilder.isCategory1(data) ? "J_040"
                                : ChannelDataItemBuilder.isCategory3(data) ? "J_064"
                                : "",
                        this, "bid", String.valueOf(element.getId()), pos, "");
            }
        });
    }

    /**
     * Loads the first image URL of the element into the view. It returns without loading when the
     * element is null, its image array is empty or the first URL is empty, so the view keeps its
     * current image.
     */
    public final void loadCover(Activity activity, ImageView imageView, DataItemElement element) {
        String[] imgs = null;
        String url = null;
        // The element check short-circuits before the array is read, and the assignment inside the
        // condition reads getImg once.
        if (element != null && (imgs = element.getImg()).length > 0) {
            url = imgs[0];
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageUtils.loadLocalstoreIcon(imageView, url);
    }
}
