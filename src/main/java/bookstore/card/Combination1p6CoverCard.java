/*
 * Renders a card with one featured book and six smaller books in two rows of three, taken from a
 * DataItemBean's element list, and reports exposure and click events for it. setData may reorder
 * the elements before binding. bindView needs at least seven elements: element 0 goes to the
 * featured views, elements 1 to 3 go to the first row and elements 4 to 6 go to the second. Event
 * codes follow one rule throughout: one code for category 1, another for category 3, and an empty
 * string otherwise.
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

public class Combination1p6CoverCard extends BaseDataItem<DataItemBean> {
    /**
     * Runs super.expose() first, then returns if data or its list is null. Otherwise it sends two
     * card-level reports and then per-position reports.
     */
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

        // Only a category-1 card gets a code for this report; every other card passes an empty
        // string.
        BookstoreStatUtils.reportMoreClick(ChannelDataItemBuilder.isCategory1(data) ? "J_041" : "", this);
        BookstoreStatUtils.reportExposureBasic(ChannelDataItemBuilder.isCategory1(data) ? "J_038" : (ChannelDataItemBuilder.isCategory3(data) ? "J_062" : ""), this);

        // Per-position reports stop at index 3. A seven-element list reports indices 0 to 3, and a
        // two-element list reports 0 and 1.
        for (int i = 0; i < 4 && i < elements.size(); i++) {
            DataItemElement element = elements.get(i);
            BookstoreStatUtils.reportExposureAt(ChannelDataItemBuilder.isCategory1(data) ? "J_039" : (ChannelDataItemBuilder.isCategory3(data) ? "J_063" : ""), this
                    , "bid", String.valueOf(element.getId()), i);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_card_combination_1p6_cover;
    }

    /**
     * Any reordering is done here, before bindView, so list indices used in binding and reporting
     * refer to the reordered list.
     */
    @Override
    public void setData(DataItemBean data) {
        super.setData(data);

        if (data != null && BookstoreHelper.isTypeOne(data.getBookSort())) {
            BookstoreHelper.shuffleElements(data.getElements());
        }
    }

    /**
     * Returns false without binding when the holder reference, data or list is missing, when there
     * are fewer than seven elements, or when no activity is available. Elements past index 6 are
     * never shown.
     */
    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }
        List<DataItemElement> elements = data.getElements();
        if (elements == null || elements.size() < 7) {
            return false;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        BaseViewHolder holder = holderRef.get();

        // 部分内容
        View sectionHeader = holder.getView(R.id.base_list_header);
        TextView tvSubtitleTitle = ((TextView) holder.getView(R.id.tv_subtitle_title));
        ImageView tvTitleImg = ((ImageView) holder.getView(R.id.tv_subtitle_img));
        View moreLayout = holder.getView(R.id.group_more);
        BookstoreViews.bindSectionHeader(ChannelDataItemBuilder.isCategory1(data) ? "J_042" : (ChannelDataItemBuilder.isCategory3(data) ? "J_065" : ""),
                this, activity, sectionHeader, tvSubtitleTitle, tvTitleImg, moreLayout, true);

        // 第一个
        bindFirstBook(activity, holder, elements.get(0));

        // 其余6个
        View rootV1 = holder.getView(R.id.style_h3_v1);
        // Each view id is resolved from its name, "cl_book" plus i, through the R.id class. For
        // example, i = 2 binds cl_book2 inside style_h3_v1.
        for (int i = 1; i < 4; i++) {
            ViewGroup root = (ViewGroup) ViewCache.findCachedView(rootV1, CommonUtility.getResIdByString("cl_book" + i, R.id.class));
            bindSideBook(activity, root, elements.get(i), i);
        }

        ViewGroup rootV2 = (ViewGroup) holder.getView(R.id.style_h3_v2);
        // Only the second row hides its top padding; the first row keeps whatever its layout sets.
        ViewCache.findCachedView(rootV2, R.id.h3_top_padding).setVisibility(View.GONE);
        // Both rows reuse the child names cl_book1 to cl_book3, so the name index is i - 3. For
        // example, element 5 binds cl_book2 of style_h3_v2 but still reports position 5 on click.
        for (int i = 4; i < 7; i++) {
            ViewGroup root = (ViewGroup) ViewCache.findCachedView(rootV2, CommonUtility.getResIdByString("cl_book" + (i - 3), R.id.class));
            bindSideBook(activity, root, elements.get(i), i);
        }

        return true;
    }


    /**
     * Binds the featured book into the holder and reads the card flags from data, so data must be
     * set. A null bean leaves the previous bind's content in place.
     */
    public final void bindFirstBook(Activity activity, BaseViewHolder holder, DataItemElement bean) {
        if (bean == null) {
            return;
        }
        ImageView ivCover = (ImageView) holder.getView(R.id.iv_cover);
        loadCover(activity, ivCover, bean);

        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvTitle.setText(bean.getTitle());

        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        tvContent.setText(bean.getContent());

        TextView tvAuthor = (TextView) holder.getView(R.id.tv_author);
        tvAuthor.setVisibility(View.VISIBLE);
        tvAuthor.setText(bean.getAuthor());

        View bookCoverTag = holder.getView(R.id.book_cover_tag);
        ImageView tvTopTag = (ImageView) holder.getView(R.id.tv_tag_top);
        TextView tvBookCoverTag = (TextView) holder.getView(R.id.tv_book_cover_tag);

        // One corner view is visible at a time: the label tag when corners are on and the label is
        // non-empty, and the top tag otherwise.
        if (data.isIfShowCorner() && !TextUtils.isEmpty(bean.getLable())) {
            bookCoverTag.setVisibility(View.VISIBLE);
            tvTopTag.setVisibility(View.GONE);

            BookCoverTagUtils.applyCoverTag(tvBookCoverTag, bean.getLable());
        } else {
            bookCoverTag.setVisibility(View.GONE);
            tvTopTag.setVisibility(View.VISIBLE);
        }

        TextView tvScore = (TextView) holder.getView(R.id.tv_score);
        TextView tvScoreUnit = (TextView) holder.getView(R.id.tv_score_unit);
        // The unit is shown only together with a shown hot value, and only when it is non-empty.
        if (BookCoverTagUtils.hasText(bean.getHotValue())) {
            tvScore.setVisibility(View.VISIBLE);
            tvScore.setText(bean.getHotValue());
            if (!TextUtils.isEmpty(bean.getHotUnit())) {
                tvScoreUnit.setVisibility(View.VISIBLE);
                tvScoreUnit.setText(bean.getHotUnit());
            } else {
                tvScoreUnit.setVisibility(View.GONE);
            }
        } else {
            tvScore.setVisibility(View.GONE);
            tvScoreUnit.setVisibility(View.GONE);
        }

        // tag
        View tagRoot = holder.getView(R.id.cl_tags);
        TextView tag1 = (TextView) holder.getView(R.id.tv_tag1);
        View priceRoot = holder.getView(R.id.bookinfo_price);
        TextView originPrice = (TextView) holder.getView(R.id.origin_price);
        TextView discountPrice = (TextView) holder.getView(R.id.discount_price);

        // Either the price group or the tag group is visible, never both, based on the card-wide
        // price flag.
        if (data.isIfShowPrice()) {
            tagRoot.setVisibility(View.GONE);
            priceRoot.setVisibility(View.VISIBLE);
            String originPriceStr = bean.getOriginalPrice();
            String discountPriceStr = bean.getDiscountPrice();

            if (!TextUtils.isEmpty(originPriceStr)) {
                originPrice.setText(originPriceStr);
                originPrice.setVisibility(View.VISIBLE);
            } else {
                originPrice.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(discountPriceStr)) {
                discountPrice.setText(discountPriceStr);
                discountPrice.setVisibility(View.VISIBLE);
            } else {
                discountPrice.setText("");
                discountPrice.setVisibility(View.GONE);
            }
            // Anything other than "100", including null, strikes the original price; "100" hides
            // the discount.
            if (!"100".equals(bean.getPercent())) {
                // The paint flags are replaced outright by strike-through plus anti-alias. The
                // else branch clears only the strike bit, undoing a strike from an earlier bind of
                // this view.
                originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                originPrice.getPaint().setFlags(originPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                discountPrice.setVisibility(View.GONE);
            }

        } else {
            priceRoot.setVisibility(View.GONE);
            tagRoot.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(bean.getCategory())) {
                // A tag shows only when the category has exactly two comma-separated parts with a
                // non-empty second part. For example, "A,B" shows "B". An empty category hides
                // tag1.
                String[] array = bean.getCategory().split(",");
                if (array.length == 2 && !TextUtils.isEmpty(array[1])) {
                    tag1.setVisibility(View.VISIBLE);
                    tag1.setText(array[1]);
                } else {
                    tag1.setVisibility(View.GONE);
                }
            } else {
                tag1.setVisibility(View.GONE);
            }

            // tag2 is always shown in tag mode, even when the word count is empty.
            TextView tag2 = (TextView) holder.getView(R.id.tv_tag2);
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(bean.getWordCount());
        }

        View root = holder.getView(R.id.top_card);
        // The featured book's click is reported at position 0, and only after a jump has been
        // made.
        root.setOnClickListener(v -> {
            if (JumpUtils.canJump(bean.getQurl()) && activity != null) {
                JumpUtils.jump(activity, bean.getQurl());

                BookstoreStatUtils.reportClickWithAlg(ChannelDataItemBuilder.isCategory1(data) ? "J_040" : (ChannelDataItemBuilder.isCategory3(data) ? "J_064" : ""),
                        this, "bid", String.valueOf(bean.getId()), 0, "");
            }
        });

        // 这个卡片不显示底部分割线
        BookstoreViews.setDividerShown(holder, false);
    }

    /**
     * Same binding as the featured book, but it looks views up inside the given container. A null
     * container or bean makes it a no-op. index is the list position, 1 to 6, reported on click.
     */
    public final void bindSideBook(Activity activity, View view, DataItemElement bean, int index) {
        if (view == null || bean == null) {
            return;
        }

        ImageView ivCover = (ImageView) view.findViewById(R.id.iv_cover);
        loadCover(activity, ivCover, bean);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(bean.getTitle());

        TextView tvScore = (TextView) view.findViewById(R.id.tv_score);
        // The score is set without any visibility handling.
        tvScore.setText(bean.getScore());

        TextView text1 = (TextView) view.findViewById(R.id.tv_text1);
        TextView text2 = (TextView) view.findViewById(R.id.tv_text2);
        if (!data.isIfShowPrice()) {
            // Clears a strike that an earlier price-mode bind may have left on this recycled
            // text1, then shows the author or hides text1.
            text1.getPaint().setFlags(text1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            text2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getAuthor())) {
                text1.setVisibility(View.VISIBLE);
                text1.setText(bean.getAuthor());
            } else {
                text1.setVisibility(View.GONE);
            }
        } else {
            // 这是价格
            if (!TextUtils.isEmpty(bean.getOriginalPrice())) {
                text1.setVisibility(View.VISIBLE);
                text1.setText(bean.getOriginalPrice());
            } else {
                text1.setVisibility(View.GONE);
            }
            // text2 holds the discount price and is cleared when empty, so old text cannot leak
            // into a recycled row.
            if (!TextUtils.isEmpty(bean.getDiscountPrice())) {
                text2.setVisibility(View.VISIBLE);
                text2.setText(bean.getDiscountPrice());
            } else {
                text2.setText("");
                text2.setVisibility(View.GONE);
            }
            // Any percent other than "100" strikes text1; "100" hides text2.
            if (!"100".equals(bean.getPercent())) {
                text1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                text1.getPaint().setFlags(text1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                text2.setVisibility(View.GONE);
            }
        }

        View bookCoverTag = view.findViewById(R.id.book_cover_tag);
        ImageView tvTopTag = (ImageView) view.findViewById(R.id.tv_tag_top);
        TextView tvBookCoverTag = (TextView) view.findViewById(R.id.tv_book_cover_tag);

        if (data.isIfShowCorner() && !TextUtils.isEmpty(bean.getLable())) {
            bookCoverTag.setVisibility(View.VISIBLE);
            tvTopTag.setVisibility(View.GONE);
            BookCoverTagUtils.applyCoverTag(tvBookCoverTag, bean.getLable());
        } else {
            bookCoverTag.setVisibility(View.GONE);
            tvTopTag.setVisibility(View.VISIBLE);
        }

        // Reports a click with this element's list position, only after a jump actually happened.
        view.setOnClickListener(v -> {
            if (JumpUtils.canJump(bean.getQurl()) && activity != null) {
                JumpUtils.jump(activity, bean.getQurl());

                BookstoreStatUtils.reportClickWithAlg(ChannelDataItemBuilder.isCategory1(data) ? "J_040" : (ChannelDataItemBuilder.isCategory3(data) ? "J_064" : ""),
                        this, "bid", String.valueOf(bean.getId()), index, "");
            }
        });
    }


    /**
     * Uses only the first entry of bean.getImg(). An empty array or an empty first URL returns
     * without changing iv, so a recycled view keeps its old image.
     */
    public final void loadCover(Activity activity, ImageView iv, DataItemElement bean) {
        if (bean == null) {
            return;
        }

        String[] imgs = bean.getImg();
        String coverUrl = null;
        if (imgs.length > 0) {
            coverUrl = imgs[0];
        }

        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }

        ImageUtils.loadLocalstoreIcon(iv, coverUrl);
    }
}
