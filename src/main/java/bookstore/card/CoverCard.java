/*
 * Shows a card of book covers taken a page at a time from the data's elements, with a switch
 * button that moves to the next page and wraps back to the first. bindData passes each new element
 * list through shuffleElements. bindView binds the header and the first page into the slots named
 * mcover_content1 onward and registers the switch callback, and bindCover fills one slot.
 * pageIndex, startIndex and endIndex are shared between bindView, which resets them, and the
 * callback, which advances them. expose reports the card and the covers of the first page, with
 * stat keys chosen by the data's category.
 */
package bookstore.card;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.reader.main.bookstore.feed.dataitem.card.channel.ChannelCardUtils;
import app.bookstore.listing.BookCoverTagUtils;
import app.bookstore.listing.BookstoreStatUtils;
import app.bookstore.listing.BookstoreViews;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CoverCard extends BaseDataItem<DataItemBean> {
    /**
     * Paging state read and changed by the switch callback; startIndex and endIndex bound the
     * current page as a half-open range of elements.
     */
    public int pageIndex = 0;
    public int pageSize;
    public int startIndex = 0;
    /**
     * This initializer runs before the constructor sets pageSize, so the field starts at 0;
     * bindView sets it to the page size in use.
     */
    public int endIndex = pageSize;

    /**
     * The argument becomes pageSize, the number of covers per page; bindView binds nothing when it
     * is below 3, and a page holds at most 6.
     */
    public CoverCard(int i) {
        super();
        pageSize = i;
    }


    @Override
    public boolean isCollapsible() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_xlcover_vn;
    }

    @Override
    public long getStatTime() {
        // Returns the current time on every call rather than a stored value.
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
        if (ChannelCardUtils.hasMoreLink(data)) {
            BookstoreStatUtils.reportMoreClick(ChannelCardUtils.isCategory1(data) ? "J_041" : "", this);
        }
        if (ChannelCardUtils.isMoreSwitchOn(data)) {
            BookstoreStatUtils.reportShuffleShown(this);
        }
        // Category 1 and category 3 data get their own stat keys; any other data reports with an
        // empty key.
        BookstoreStatUtils.reportExposureBasic(ChannelCardUtils.isCategory1(data) ? "J_038"
                : ChannelCardUtils.isCategory3(data) ? "J_062" : "", this);
        int count = pageSize;
        // Only the first page is reported: pageSize 8 with 5 elements gives min(8, 6, 5) = 5.
        count = Math.min(Math.min(count, 6), elements.size());
        for (int i = 0; i < count; i++) {
            DataItemElement dataItemElement = elements.get(i);
            BookstoreStatUtils.reportExposureAt(ChannelCardUtils.isCategory1(data) ? "J_039"
                    : ChannelCardUtils.isCategory3(data) ? "J_063" : "", this, "bid", String.valueOf(dataItemElement.getId()), i);
        }
    }

    @Override
    public void bindData(DataItemBean data) {
        super.bindData(data);
        if (data != null) {
            // Runs on each new data bind, before bindView or the switch callback read the element
            // list.
            BookCoverTagUtils.shuffleElements(data.getElements());
        }

    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }
        BaseViewHolder holder = holderRef.get();
        final List<DataItemElement> elements = data.getElements();
        // At least three elements and a pageSize of at least three are needed; otherwise nothing
        // is bound.
        if (elements == null || elements.size() < 3 || this.pageSize < 3) {
            return false;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        View listHeader = holder.getView(R.id.base_list_header);
        TextView titleView = holder.getView(R.id.tv_subtitle_title);
        ImageView imageView = holder.getView(R.id.tv_subtitle_img);
        View btnLayout = holder.getView(R.id.group_more);
        BookstoreViews.bindSectionHeader(ChannelCardUtils.isCategory1(data) ? "J_042"
                : ChannelCardUtils.isCategory3(data) ? "J_065" : "", this, activity, listHeader, titleView, imageView, btnLayout, true);

        int count = pageSize;
        if (count > 6) {
            count = 6;
        }
        // Same page size as in expose: pageSize 4 with 10 elements gives 4 covers per page.
        count = Math.min(count, elements.size());
        final ArrayList<View> covers = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            final DataItemElement item = elements.get(i);
            // Slot ids are looked up by name, so the layout needs mcover_content1 up to
            // mcover_contentN for every slot a page can use.
            int resId = CommonUtility.getResIdByString("mcover_content" + (i + 1), R.id.class);
            bindCover(holder, item, resId, i);
            covers.add(holder.getView(resId));
        }
        boolean showSwitch = false;
        if (data.getMore() != null) {
            // Without a more section the switch is not shown.
            showSwitch = data.getMore().isShowSwitch();
        }
        // Copied to a final local so the callback can read the page size.
        final int finalCount = count;
        // A bind shows the first page again, so the paging state starts over with it.
        pageIndex = 0;
        startIndex = 0;
        endIndex = count;
        BookstoreViews.bindSwitchButton(holder, showSwitch, covers, new BookstoreViews.SwitchCallback() {
            @Override
            public void onFinished() {
                pageIndex++;
                // The test uses the end of the page just shown: with 4 per page and 10 elements,
                // pages run 0..4, 4..8 and 8..10, and the next switch sees 12 >= 10 and goes back
                // to 0..4.
                if (endIndex >= elements.size()) {
                    // 到最后一组兜头换一批
                    pageIndex = 0;
                    startIndex = 0;
                    endIndex = finalCount;
                } else {
                    // 换完一组
                    startIndex = pageIndex * finalCount;
                    // On the last page endIndex can pass the list size; the subList below clamps
                    // it.
                    endIndex = startIndex + finalCount;
                }
                // 转换一批后数据
                List<DataItemElement> newList = elements.subList(Math.max(0, startIndex), Math.min(endIndex, elements.size()));
                for (int i = 0; i < newList.size(); i++) {
                    int resId = CommonUtility.getResIdByString("mcover_content" + (i + 1), R.id.class);
                    final DataItemElement item = newList.get(i);
                    bindCover(holder, item, resId, i);

                }
                // A short last page, such as 2 covers out of 4, leaves slots 3 and 4 invisible;
                // bindCover makes a slot visible again when it fills it.
                for (int i = newList.size(); i < finalCount; i++) {
                    int resId = CommonUtility.getResIdByString("mcover_content" + (i + 1), R.id.class);
                    holder.getView(resId).setVisibility(View.INVISIBLE);
                }
                // Reported after every page change, including the wrap back to the first page.
                BookstoreStatUtils.reportShuffleClick(CoverCard.this);
            }
        });
        return true;
    }

    /**
     * Fills slot resId from item; index is the slot's position in the page, not in the whole
     * element list, and it goes into the click report.
     */
    public final void bindCover(BaseViewHolder holder, final DataItemElement item, int resId, final int index) {
        holder.getView(resId).setVisibility(View.VISIBLE);
        // Each child view is looked up inside the slot, so the same ids serve every slot.
        ImageView book_cover = holder.getView(R.id.iv_cover, resId);
        View book_cover_tag = holder.getView(R.id.book_cover_tag, resId);
        ImageView img_book_cover_tag = holder.getView(R.id.img_book_cover_tag, resId);
        TextView tv_book_cover_tag = holder.getView(R.id.tv_book_cover_tag, resId);
        TextView tv_score = holder.getView(R.id.tv_score, resId);
        TextView tv_score_unit = holder.getView(R.id.tv_score_unit, resId);
        TextView tv_title = holder.getView(R.id.tv_title, resId);
        TextView tv_content = holder.getView(R.id.tv_content, resId);
        TextView tv_author = holder.getView(R.id.tv_author, resId);
        View cl_tags = holder.getView(R.id.cl_tags, resId);
        TextView tv_tag1 = holder.getView(R.id.tv_tag1, resId);
        TextView tv_tag2 = holder.getView(R.id.tv_tag2, resId);
        TextView tv_tag = holder.getView(R.id.tv_tag, resId);
        View bookinfo_price = holder.getView(R.id.bookinfo_price, resId);
        TextView origin_price = holder.getView(R.id.origin_price, resId);
        TextView discount_price = holder.getView(R.id.discount_price, resId);
        TextView tv_desc = holder.getView(R.id.tv_desc, resId);

        // The intro comes from the card data, not the item, so every cover shows the same text;
        // with an intro the content is cut to one line, without one to two.
        if (!TextUtils.isEmpty(getData().getIntro())) {
            tv_desc.setVisibility(View.VISIBLE);
            tv_desc.setText(getData().getIntro());
            tv_content.setMaxLines(1);
        } else {
            tv_desc.setVisibility(View.GONE);
            tv_content.setMaxLines(2);
        }
        // Only the first image is loaded, so getImg() must hold at least one entry.
        ImageUtils.loadLocalstoreIcon(book_cover, item.getImg()[0]);
        // The text corner tag shows only when the card enables corners and the item has a label;
        // the image tag is hidden in that case.
        if (data.isIfShowCorner()) {
            if (!TextUtils.isEmpty(item.getLable())) {
                book_cover_tag.setVisibility(View.VISIBLE);
                img_book_cover_tag.setVisibility(View.GONE);
                BookCoverTagUtils.applyCoverTag(tv_book_cover_tag, item.getLable());
            } else {
                book_cover_tag.setVisibility(View.GONE);
            }
        } else {
            book_cover_tag.setVisibility(View.GONE);
        }
        // The unit is shown only together with a hot value.
        if (BookCoverTagUtils.hasText(item.getHotValue())) {
            tv_score.setVisibility(View.VISIBLE);
            tv_score.setText(item.getHotValue());
            if (!TextUtils.isEmpty(item.getHotUnit())) {
                tv_score_unit.setVisibility(View.VISIBLE);
                tv_score_unit.setText(item.getHotUnit());
            } else {
                tv_score_unit.setVisibility(View.GONE);
            }
        } else {
            tv_score.setVisibility(View.GONE);
            tv_score_unit.setVisibility(View.GONE);
        }
        tv_title.setText(item.getTitle());
        tv_content.setText(item.getContent());
        tv_author.setText(item.getAuthor());

        // Price mode replaces the tag row with the price row; both branches set the visibility of
        // both rows, so a reused view shows the right one.
        if (data.isIfShowPrice()) {
            cl_tags.setVisibility(View.GONE);
            bookinfo_price.setVisibility(View.VISIBLE);
            String original = item.getOriginalPrice();
            String discount = item.getDiscountPrice();
            if (!TextUtils.isEmpty(original)) {
                origin_price.setText(original);
                origin_price.setVisibility(View.VISIBLE);
            } else {
                origin_price.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(discount)) {
                discount_price.setText(discount);
                discount_price.setVisibility(View.VISIBLE);
            } else {
                // Clearing the text keeps no old discount from an earlier bind.
                discount_price.setText("");
                discount_price.setVisibility(View.GONE);
            }
            // Clearing the paint flags first keeps a strike-through from an earlier bind of this
            // reused view. Anti-aliasing stays set.
            origin_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            // A percent of "100" hides the discount price. Any other value strikes through the
            // original price.
            if (!"100".equals(item.getPercent())) {
                origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
            } else {
                discount_price.setVisibility(View.GONE);
            }
        } else {
            bookinfo_price.setVisibility(View.GONE);
            cl_tags.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getCategory())) {
                // Only a category with exactly two comma parts and a non-empty second part gives
                // tag1: "A,B" shows "B", while "A" or "A,B,C" hides it.
                String[] category = item.getCategory().split(",");
                if (category.length == 2 && !TextUtils.isEmpty(category[1])) {
                    tv_tag1.setVisibility(View.VISIBLE);
                    tv_tag1.setText(category[1]);
                } else {
                    tv_tag1.setVisibility(View.GONE);
                }
            } else {
                tv_tag1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.getWordCount())) {
                tv_tag2.setVisibility(View.VISIBLE);
                tv_tag2.setText(item.getWordCount());
            } else {
                tv_tag2.setVisibility(View.GONE);
            }
        }

        // The label tag is set in both price mode and tag mode.
        if (!TextUtils.isEmpty(item.getLabelName())) {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(item.getLabelName());
        } else {
            tv_tag.setVisibility(View.GONE);
        }



        // A click jumps only with a valid qurl and a live activity, but it is reported either way.
        holder.getView(resId).setOnClickListener(v -> {
            //书点击
            if (JumpUtils.isValidQurl(item.getQurl())) {
                Activity activity = getActivity();
                if (activity != null) {
                    JumpUtils.jumpTo(activity, item.getQurl());
                }
            }
            // this inside the lambda is the CoverCard, so the report gets the card itself.
            BookstoreStatUtils.reportClickWithAlg(ChannelCardUtils.isCategory1(data) ? "J_040"
                    : ChannelCardUtils.isCategory3(data) ? "J_064" : "", this, "bid", String.valueOf(item.getId()), index, "");
        });
    }

}
