/*
 * Binds a bookstore card that lists three books in rows and reports its stat events. Each row has
 * a cover, text, score, tags, and either a shelf button or prices. setData may reorder the element
 * list that expose, bindView and bindButtons later read. bindView fills all three rows and their
 * click handlers, while bindButtons repeats only the shelf-button binding. Both need a held view
 * holder, data with at least three elements and a live activity. Both find each row by the name
 * mcover_content1 to mcover_content3.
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

public class VerticalCoverCard extends BaseDataItem<DataItemBean> {

    /**
     * Selects the compact stat and header keys over the category-based ones. In this card it does
     * not change what the rows display.
     */
    public boolean isCompact;

    public VerticalCoverCard(boolean isCompact) {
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
        return R.layout.bookstore_xlcover_v3;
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
        BookstoreStatUtils.reportExposureBasic(isCompact ? "J_066"
                : (ChannelDataItemBuilder.isCategory1(data) ? "J_038"
                : (ChannelDataItemBuilder.isCategory3(data) ? "J_062" : "")), this);
        // Reports at most three rows. Fewer elements simply report fewer, even though bindView
        // would refuse such a list.
        for (int i = 0; i < 3 && i < elements.size(); i++) {
            DataItemElement element = elements.get(i);
            BookstoreStatUtils.reportExposureAt(isCompact ? "J_067"
                    : (ChannelDataItemBuilder.isCategory1(data) ? "J_039"
                    : (ChannelDataItemBuilder.isCategory3(data) ? "J_063" : "")),
                    this, "bid", String.valueOf(element.getId()), i);
        }
    }

    @Override
    public void setData(DataItemBean data) {
        super.setData(data);
        if (data == null) {
            return;
        }

        if (BookstoreHelper.isTypeOne(data.getBookSort())) {
            List<DataItemElement> elements = data.getElements();
            // Any return value is not kept, so only changes made to data's own list matter. Row
            // positions in stats and shelf buttons follow that order.
            BookstoreHelper.shuffleElements(elements);
        }
    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }

        BaseViewHolder holder = holderRef.get();

        List<DataItemElement> elements = data.getElements();
        // Only the first three elements are shown. More are ignored, and fewer abort the bind
        // before any view changes.
        if (elements == null || elements.size() < 3) {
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
        BookstoreViews.bindSectionHeader(isCompact ? "J_069"
                : (ChannelDataItemBuilder.isCategory1(data) ? "J_042"
                : (ChannelDataItemBuilder.isCategory3(data) ? "J_065" : "")), this
                , mActivity, headerView,
                headerTitle, headerLogo, headerMore, true);

        for (int i = 0; i < 3; i++) {
            DataItemElement element = elements.get(i);
            final int index = i;
            String contentStr = "mcover_content";
            // Row ids come from resource names, so i = 0 resolves mcover_content1. Every view
            // below is looked up inside that row.
            int contentId = CommonUtility.getResIdByString(contentStr + (i + 1), R.id.class);
            ImageView cover = holder.getView(R.id.iv_cover, contentId);
            View tagContainer = holder.getView(R.id.book_cover_tag, contentId);
            ImageView tagImg = holder.getView(R.id.img_book_cover_tag, contentId);
            TextView tagText = holder.getView(R.id.tv_book_cover_tag, contentId);
            TextView score = holder.getView(R.id.tv_score, contentId);
            TextView scoreUnit = holder.getView(R.id.tv_score_unit, contentId);
            TextView title = holder.getView(R.id.tv_title, contentId);
            TextView content = holder.getView(R.id.tv_content, contentId);
            TextView author = holder.getView(R.id.tv_author, contentId);
            View tags = holder.getView(R.id.cl_tags, contentId);
            TextView tag1 = holder.getView(R.id.tv_tag1, contentId);
            TextView tag2 = holder.getView(R.id.tv_tag2, contentId);
            TextView tag = holder.getView(R.id.tv_tag, contentId);
            View priceContainer = holder.getView(R.id.bookinfo_price, contentId);
            TextView oldPrice = holder.getView(R.id.origin_price, contentId);
            TextView newPrice = holder.getView(R.id.discount_price, contentId);
            View addShelfButton = holder.getView(R.id.book_to_shelf, contentId);
            TextView descText = holder.getView(R.id.tv_desc, contentId);

            // The intro belongs to the card, not the element, so all three rows get the same
            // description. When it shows, the content text is limited to one line; otherwise it
            // gets two.
            if (!TextUtils.isEmpty(getData().getIntro())) {
                descText.setVisibility(View.VISIBLE);
                descText.setText(getData().getIntro());
                content.setMaxLines(1);
            } else {
                descText.setVisibility(View.GONE);
                content.setMaxLines(2);
            }
            // The cover is loaded from the first image entry of the element.
            ImageUtils.loadLocalstoreIcon(cover, element.getImg()[0]);
            if (data.isIfShowCorner() && !TextUtils.isEmpty(element.getLable())) {
                tagContainer.setVisibility(View.VISIBLE);
                tagImg.setVisibility(View.GONE);
                BookCoverTagUtils.applyCoverTag(tagText, element.getLable());
            } else {
                tagContainer.setVisibility(View.GONE);
            }

            // The unit only shows beside a value. A unit without a hot value stays hidden along
            // with the score.
            if (BookCoverTagUtils.hasText(element.getHotValue())) {
                score.setVisibility(View.VISIBLE);
                score.setText(element.getHotValue());
                if (!TextUtils.isEmpty(element.getHotUnit())) {
                    scoreUnit.setVisibility(View.VISIBLE);
                    scoreUnit.setText(element.getHotUnit());
                } else {
                    scoreUnit.setVisibility(View.GONE);
                }
            } else {
                score.setVisibility(View.GONE);
                scoreUnit.setVisibility(View.GONE);
            }

            title.setText(element.getTitle());
            content.setText(element.getContent());
            author.setText(element.getAuthor());

            // There are three exclusive modes. The shelf-button flag wins over the price flag, and
            // with neither flag set the row shows tags only. Each branch sets the visibility of
            // the button, the price box and the tags, so a recycled row never keeps views from
            // another mode.
            if (data.isIfShowBtn()) {
                addShelfButton.setVisibility(View.VISIBLE);
                BookstoreHelper.bindShelfButton(mActivity, element, addShelfButton, this, i, true);
                priceContainer.setVisibility(View.GONE);
                tags.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(element.getCategory())) {
                    // Only the second of exactly two comma-separated parts is shown. "x,Fantasy"
                    // shows Fantasy, while "Fantasy" or "a,b,c" hide the tag. "x," is hidden too,
                    // because split drops trailing empty parts and leaves one part.
                    String[] kv = element.getCategory().split(",");
                    if (kv.length == 2 && !TextUtils.isEmpty(kv[1])) {
                        tag1.setVisibility(View.VISIBLE);
                        tag1.setText(kv[1]);
                    } else {
                        tag1.setVisibility(View.GONE);
                    }
                } else {
                    tag1.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(element.getWordCount())) {
                    tag2.setVisibility(View.VISIBLE);
                    tag2.setText(element.getWordCount());
                } else {
                    tag2.setVisibility(View.GONE);
                }
            } else if (data.isIfShowPrice()) {
                addShelfButton.setVisibility(View.GONE);
                tags.setVisibility(View.GONE);
                priceContainer.setVisibility(View.VISIBLE);
                // Example: original "12" and discount "9" with percent "75" show both, with the
                // original struck. With percent "100", only the original shows, unstruck.
                String oP = element.getOriginalPrice();
                String nP = element.getDiscountPrice();
                if (!TextUtils.isEmpty(oP)) {
                    oldPrice.setText(oP);
                    oldPrice.setVisibility(View.VISIBLE);
                } else {
                    oldPrice.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(nP)) {
                    newPrice.setText(nP);
                    newPrice.setVisibility(View.VISIBLE);
                } else {
                    newPrice.setText("");
                    newPrice.setVisibility(View.GONE);
                }
                // This removes only strike-through and keeps the other paint flags. The struck
                // case below instead replaces the whole flag set with strike-through and
                // anti-alias.
                oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                // any percent other than "100" strikes through the original price
                if (!"100".equals(element.getPercent())) {
                    // A null percent strikes through as well.
                    oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                } else {
                    newPrice.setVisibility(View.GONE);
                }
            } else {
                // The default mode repeats the tag logic of the button branch, but without the
                // shelf button or prices.
                addShelfButton.setVisibility(View.GONE);
                priceContainer.setVisibility(View.GONE);
                tags.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(element.getCategory())) {
                    String[] kv = element.getCategory().split(",");
                    if (kv.length == 2 && !TextUtils.isEmpty(kv[1])) {
                        tag1.setVisibility(View.VISIBLE);
                        tag1.setText(kv[1]);
                    } else {
                        tag1.setVisibility(View.GONE);
                    }
                } else {
                    tag1.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(element.getWordCount())) {
                    tag2.setVisibility(View.VISIBLE);
                    tag2.setText(element.getWordCount());
                } else {
                    tag2.setVisibility(View.GONE);
                }
            }
            // The label tag is set in every mode, independently of the flags above.
            if (!TextUtils.isEmpty(element.getLabelName())) {
                tag.setVisibility(View.VISIBLE);
                tag.setText(element.getLabelName());
            } else {
                tag.setVisibility(View.GONE);
            }

            // Unlike the horizontal card, the click is reported even when the link cannot be
            // jumped to.
            holder.getView(contentId).setOnClickListener(v -> {
                if (JumpUtils.canJump(element.getQurl())) {
                    JumpUtils.jump(mActivity, element.getQurl());
                }
                BookstoreStatUtils.reportClickWithAlg(isCompact ? "J_068"
                        : (ChannelDataItemBuilder.isCategory1(data) ? "J_040"
                        : (ChannelDataItemBuilder.isCategory3(data) ? "J_064" : "")),
                        this, "bid", String.valueOf(element.getId()), index, "");
            });
            // the last of the three items has no divider
            if (index == 2) {
                // Both branches set the divider explicitly, so a recycled row regains or loses it
                // to match its position.
                BookstoreViews.setDividerVisibility(holder, contentId, false);
            } else {
                BookstoreViews.setDividerVisibility(holder, contentId, true);
            }
        }
        return true;
    }

    @Override
    public boolean isCollapsible() {
        return true;
    }

    /**
     * Rebinds only the shelf buttons of the three rows and touches no other view. It passes false
     * where bindView passes true as the last argument, and does nothing unless the card shows
     * buttons.
     */
    public void bindButtons() {
        if (holderRef == null || data == null) {
            return;
        }
        BaseViewHolder holder = holderRef.get();
        List<DataItemElement> elements = data.getElements();
        if (elements == null || elements.size() < 3) {
            return;
        }
        Activity mActivity = getActivity();
        if (mActivity == null) {
            return;
        }
        if (!data.isIfShowBtn()) {
            return;
        }
        for (int i = 0; i < 3; ++i) {
            // Uses the same row-name lookup as bindView, so the buttons found are the ones
            // bindView bound.
            int id = CommonUtility.getResIdByString("mcover_content" + (i + 1), R.id.class);
            View addShelfButton = holder.getView(R.id.book_to_shelf, id);
            DataItemElement element = elements.get(i);
            // Skips a row whose button view or element is missing instead of failing.
            if (addShelfButton != null && element != null) {
                BookstoreHelper.bindShelfButton(mActivity, element, addShelfButton, this, i, false);
            }
        }
    }
}
