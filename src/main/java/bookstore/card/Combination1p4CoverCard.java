/*
 * Renders a card with one featured book above four smaller books, taken from the element list of a
 * DataItemBean, and reports exposure and click events for it. setData may reorder the list before
 * any binding, so every position used later refers to the reordered list. bindView needs at least
 * five elements. It fills the header, then element 0 through bindFirstBook and elements 1 to 4
 * through bindSideBook, and both use loadCover for the first image URL. Each event code is picked
 * the same way: one code when isCategory1 holds, another when isCategory3 holds, and otherwise an
 * empty string.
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

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class Combination1p4CoverCard extends BaseDataItem<DataItemBean> {
    /**
     * Runs super.expose() first, then returns quietly if there is no data or no element list.
     * Otherwise it sends two card-level reports and one per-position report for each element.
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

        // Only the category-1 case gets a code here; every other card passes an empty string.
        BookstoreStatUtils.reportMoreClick(ChannelDataItemBuilder.isCategory1(data) ? "J_041" : "", this);
        BookstoreStatUtils.reportExposureBasic(ChannelDataItemBuilder.isCategory1(data) ? "J_038" : (ChannelDataItemBuilder.isCategory3(data) ? "J_062" : ""), this);


        // At most five positions are reported, the same five slots bindView fills. A list of 3
        // reports indices 0, 1 and 2, and a list of 8 reports 0 to 4.
        for (int i = 0; i < 5 && i < elements.size(); i++) {
            DataItemElement element = elements.get(i);
            BookstoreStatUtils.reportExposureAt(ChannelDataItemBuilder.isCategory1(data) ? "J_039" : (ChannelDataItemBuilder.isCategory3(data) ? "J_063" : ""), this
                    , "bid", String.valueOf(element.getId()), i);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_card_combination_1p4_cover;
    }

    /**
     * The reordering happens here, once per setData call and before bindView. The indices reported
     * on exposure and click therefore follow the reordered order, not the order the server sent.
     */
    @Override
    public void setData(DataItemBean data) {
        super.setData(data);

        if (data != null && BookstoreHelper.isTypeOne(data.getBookSort())) {
            BookstoreHelper.shuffleElements(data.getElements());
        }
    }

    /**
     * Returns false and binds nothing when the holder reference, data or list is missing, when
     * there are fewer than five elements, or when there is no activity. Elements past index 4 are
     * ignored. It returns true only after all five slots are bound.
     */
    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }
        List<DataItemElement> elements = data.getElements();
        if (elements == null || elements.size() < 5) {
            return false;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        // The reference was checked above but its result is not, so the holder is assumed to be
        // still alive here.
        BaseViewHolder holder = holderRef.get();

        // 部分内容
        View sectionHeader = holder.getView(R.id.base_list_header);
        TextView tvSubtitleTitle = ((TextView) holder.getView(R.id.tv_subtitle_title));
        ImageView tvTitleImg = ((ImageView) holder.getView(R.id.tv_subtitle_img));
        View moreLayout = holder.getView(R.id.group_more);
        // The section header uses its own code pair and the same category rule as the reports.
        BookstoreViews.bindSectionHeader(ChannelDataItemBuilder.isCategory1(data) ? "J_042" : (ChannelDataItemBuilder.isCategory3(data) ? "J_065" : ""),
                this, activity, sectionHeader, tvSubtitleTitle, tvTitleImg, moreLayout, true);

        // 第一个
        bindFirstBook(activity, holder, elements.get(0));

        // 切换顶部间距
        holder.getView(R.id.h3_top_padding).setVisibility(View.GONE);
        // Both paddings are set on every bind, so a recycled view always ends in this state no
        // matter what it showed before.
        holder.getView(R.id.h3_top_padding_plus).setVisibility(View.VISIBLE);

        // 其余4个
        ViewGroup book1 = (ViewGroup) holder.getView(R.id.cl_book1);
        // The index passed is the element's list position, 1 to 4, and it becomes the position in
        // the click report. The featured book always reports 0.
        bindSideBook(activity, book1, elements.get(1), 1);

        ViewGroup book2 = (ViewGroup) holder.getView(R.id.cl_book2);
        bindSideBook(activity, book2, elements.get(2), 2);


        ViewGroup book3 = (ViewGroup) holder.getView(R.id.cl_book3);
        bindSideBook(activity, book3, elements.get(3), 3);


        ViewGroup book4 = (ViewGroup) holder.getView(R.id.cl_book4);
        bindSideBook(activity, book4, elements.get(4), 4);


        return true;
    }

    /**
     * Reads the card-level flags from data as well as from bean, so data must already be set. A
     * null bean returns early and leaves the featured views as the previous bind left them.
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

        // Exactly one of the two corner views is visible: the label tag when corners are enabled
        // and the label is non-empty, and the plain top tag otherwise.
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
        // The unit is only ever shown next to a shown value. A unit with no value is hidden along
        // with it.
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

        // Price mode and tag mode are exclusive: exactly one of bookinfo_price and cl_tags is
        // visible after this block.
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
                // The text is cleared as well as hidden, so stale text from a recycled view cannot
                // reappear if visibility changes later.
                discountPrice.setText("");
                discountPrice.setVisibility(View.GONE);
            }
            // Anything other than "100", including null, strikes the original price and keeps the
            // discount shown when it has a price. "100" hides the discount.
            if (!"100".equals(bean.getPercent())) {
                // setFlags replaces every paint flag with strike-through plus anti-alias rather
                // than adding to the flags already set. The else branch removes only the strike
                // bit, which undoes a strike left by an earlier bind of the same view.
                originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                originPrice.getPaint().setFlags(originPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                discountPrice.setVisibility(View.GONE);
            }
        } else {
            priceRoot.setVisibility(View.GONE);
            tagRoot.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(bean.getCategory())) {
                // Only a category with exactly two comma-separated parts shows a tag, and the tag
                // is the second part. For example, "Fantasy,Xianxia" shows "Xianxia", while
                // "A,B,C" hides the tag. An empty category hides it too.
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

            // In tag mode tag2 is always made visible, even when the word count is empty.
            TextView tag2 = (TextView) holder.getView(R.id.tv_tag2);
            tag2.setVisibility(View.VISIBLE);
            tag2.setText(bean.getWordCount());
        }

        View root = holder.getView(R.id.top_card);
        // The listener captures bean and activity from this bind, and a later bind replaces it.
        // The click is reported only when the jump was actually made, always at position 0.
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
     * Binds one smaller book inside the given container by looking its children up with
     * findViewById. Nothing is done when the container or bean is null. index is used only in the
     * click report.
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
        // The score text is set as it is, with no visibility change, unlike the hot value on the
        // featured book.
        tvScore.setText(bean.getScore());

        TextView text1 = (TextView) view.findViewById(R.id.tv_text1);
        TextView text2 = (TextView) view.findViewById(R.id.tv_text2);
        if (!data.isIfShowPrice()) {
            // Author mode also clears any strike left on text1 by an earlier price-mode bind of
            // this recycled view, and text2 is always hidden.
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
            if (!TextUtils.isEmpty(bean.getDiscountPrice())) {
                text2.setVisibility(View.VISIBLE);
                text2.setText(bean.getDiscountPrice());
            } else {
                text2.setText("");
                text2.setVisibility(View.GONE);
            }
            // Same percent rule as the featured book. Any value other than "100" strikes text1;
            // "100" hides text2.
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

        // Reports the click with this book's position, 1 to 4, and only after a successful jump.
        view.setOnClickListener(v -> {
            if (JumpUtils.canJump(bean.getQurl()) && activity != null) {
                JumpUtils.jump(activity, bean.getQurl());

                BookstoreStatUtils.reportClickWithAlg(ChannelDataItemBuilder.isCategory1(data) ? "J_040" : (ChannelDataItemBuilder.isCategory3(data) ? "J_064" : ""),
                        this, "bid", String.valueOf(bean.getId()), index, "");
            }
        });
    }


    /**
     * Takes the first URL from bean.getImg(). If the array is empty or its first entry is empty,
     * it returns without touching iv, so a recycled view keeps its previous image.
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
