/*
 * Shows a grid of six book covers under a section header, with an optional switch button that
 * pages through the other elements six at a time. setData may shuffle the elements first. bindView
 * then binds the first six and installs the switch callback. That callback rebinds the six slots
 * from the page chosen by counter, startIndex and pageSize, which persist on the card between
 * presses. bindBookCover fills one slot and wires its click report, and expose sends the section,
 * switch and per-book exposure stats.
 */
package bookstore.card;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.bookstore.dataitem.BaseDataItem;
import app.channel.item.ChannelDataItemBuilder;
import app.bookstore.listing.BookCoverTagUtils;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.BookstoreStatUtils;
import app.bookstore.listing.BookstoreViews;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.BookStoreEnum;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BookGridCard extends BaseDataItem<DataItemBean> {
    /**
     * Number of switch presses since the last reset. Page n covers elements n*6 up to, but not
     * including, n*6+6.
     */
    public int counter = 0;  //被点击的次数
    /**
     * startIndex and pageSize form the half-open range [startIndex, pageSize) of the page now on
     * screen, so pageSize is an end index rather than a size.
     */
    public int startIndex = 0;
    public int pageSize = 6;

    @Override
    public int getLayoutId() {
        return R.layout.base_card_repeat_style2_v3;
    }

    @Override
    public long getStatTime() {
        return System.currentTimeMillis();
    }

    @Override
    public void expose() {
        super.expose();
        if (data == null) return;
        List<DataItemElement> elements = data.getElements();
        if (elements == null) return;
        String pid = "";
        // Nothing is reported here when there is no more link. When there is one and the card is
        // not category 1, the report goes out with an empty pid.
        if (ChannelDataItemBuilder.hasMoreLink(data)) {
            pid = ChannelDataItemBuilder.isCategory1(data) ? "J_041" : pid;
            BookstoreStatUtils.reportMoreClick(pid, this);
        }
        if (ChannelDataItemBuilder.isMoreSwitchOn(data)) {
            BookstoreStatUtils.reportShuffleShown(this);
        }
        pid = ChannelDataItemBuilder.isCategory1(data) ? "J_038" : ChannelDataItemBuilder.isCategory3(data) ? "J_062" : "";
        BookstoreStatUtils.reportExposureBasic(pid, this);
        // Every element gets an exposure with its list index, including those past the first six
        // that can only be reached by switching.
        pid = ChannelDataItemBuilder.isCategory1(data) ? "J_039" : ChannelDataItemBuilder.isCategory3(data) ? "J_063" : "";
        for (int i = 0; i < elements.size(); i++) {
            DataItemElement element = elements.get(i);
            BookstoreStatUtils.reportExposureAt(pid, this, "bid", String.valueOf(element.getId()), i);
        }
    }

    @Override
    public void setData(DataItemBean o) {
        super.setData(o);
        // Shuffling happens once here, before any binding, so the first page and later switch
        // pages both follow the shuffled order.
        if (o != null && BookstoreHelper.isTypeOne(o.getBookSort())) {
            BookstoreHelper.shuffleElements(o.getElements());
        }
    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }
        BaseViewHolder viewHolder = holderRef.get();
        List<DataItemElement> elements = data.getElements();
        // Fewer than six elements makes the card unbindable, because the six slots below are
        // filled without any bounds check.
        if (elements == null || elements.size() < 6) {
            return false;
        }
        final Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        Group group = viewHolder.getView(R.id.group);
        group.setVisibility(View.VISIBLE);
        View header = viewHolder.getView(R.id.base_list_header);
        TextView title = viewHolder.getView(R.id.tv_subtitle_title);
        ImageView icon = viewHolder.getView(R.id.tv_subtitle_img);
        View viewGroupMore = viewHolder.getView(R.id.group_more);
        String pid = ChannelDataItemBuilder.isCategory1(data) ? "J_042" : ChannelDataItemBuilder.isCategory3(data) ? "J_065" : "";
        BookstoreViews.bindSectionHeader(pid, this, activity, header, title, icon, viewGroupMore, true);
        ArrayList<View> bookViewList = new ArrayList<>();
        // A rebind shows the first page again, so a paged card starts over. A card not yet paged
        // keeps its initial pageSize.
        if (counter > 0) {
            counter = 0;
            startIndex = 0;
            pageSize = 6;
        }
        for (int i = 0; i < 6; i++) {
            DataItemElement item = elements.get(i);
            // Slot views are found by name, so slot i maps to the id cover_book(i+1), from
            // cover_book1 to cover_book6.
            int pResId = CommonUtility.getResIdByString("cover_book" + (i + 1), R.id.class);
            bindBookCover(activity, viewHolder, item, i);
            bookViewList.add(viewHolder.getView(pResId));
        }
        BookstoreViews.bindSwitchButton(viewHolder, null != data.getMore() ? data.getMore().isShowSwitch() : false,
                bookViewList, new BookstoreViews.SwitchCallback() {
                    @Override
                    public void onFinished() {
                        // With 14 elements, the first press shows 6 to 11 and the second shows 12
                        // and 13 in slots 1 and 2. Slots 3 to 6 are hidden.
                        // The third press resets to 0 to 5.
                        counter++;
                        // At this point pageSize is still the end of the page on screen. Once it
                        // reaches the list size, the last page has been shown and the cycle
                        // returns to the first page.
                        if (pageSize >= elements.size()) { //没有剩余
                            counter = 0;
                            startIndex = 0;
                            pageSize = 6;
                        } else {
                            startIndex = counter * 6;
                            pageSize = startIndex + 6;
                        }
                        // Math.min clips a short last page to the end of the list. Math.max only
                        // guards the start.
                        List<DataItemElement> subList = elements.subList(Math.max(0, startIndex), Math.min(pageSize, elements.size()));
                        for (int i = 0; i < subList.size(); i++) {
                            DataItemElement element = subList.get(i);
                            bindBookCover(activity, viewHolder, element, i);
                        }
                        // Unused slots on a short last page are hidden with INVISIBLE rather than
                        // GONE, so the grid keeps its layout.
                        for (int i = subList.size(); i < 6; i++) {
                            viewHolder.getView(CommonUtility.getResIdByString("cover_book" + (i + 1), R.id.class)).setVisibility(View.INVISIBLE);
                        }
                        BookstoreStatUtils.reportShuffleClick(BookGridCard.this);
                    }
                });
        return true;
    }

    /**
     * Fills slot i (0 to 5) from item and sets its click handler. It sets the slot visible first,
     * which undoes the hiding done for a short page.
     */
    public final void bindBookCover(Activity activity, BaseViewHolder viewHolder, DataItemElement item, int i) {
        int pResId = CommonUtility.getResIdByString("cover_book" + (i + 1), R.id.class);
        viewHolder.getView(pResId).setVisibility(View.VISIBLE);
        ImageView pImage = viewHolder.getView(R.id.iv_cover, pResId);
        TextView pTitle = viewHolder.getView(R.id.tv_title, pResId);
        TextView tvSubTitle = viewHolder.getView(R.id.tv_content, pResId);
        TextView tvCover = viewHolder.getView(R.id.tv_book_cover_tag, pResId);  //角标
        TextView tvDesc = viewHolder.getView(R.id.tv_desc, pResId);
        // The corner tag needs both the card-level flag and a non-empty label. Otherwise it is set
        // to GONE, so a reused view drops an earlier tag.
        if (data.isIfShowCorner() && !TextUtils.isEmpty(item.getLable())) {
            tvCover.setVisibility(View.VISIBLE);
            BookCoverTagUtils.applyCoverTag(tvCover, item.getLable());  //显示角标
        } else {
            tvCover.setVisibility(View.GONE);
        }
        ImageUtils.loadBookStoreIcon(pImage, item.getImg()[0], BookStoreEnum.H2V3);
        pTitle.setText(item.getTitle());
        if (data.isIfShowPrice()) {  // 价格可能为空，需要判空
            String originPrice = item.getOriginalPrice();
            String currentPrice = item.getDiscountPrice();
            if (!TextUtils.isEmpty(originPrice)) {
                tvSubTitle.setText(originPrice);
                tvSubTitle.setVisibility(View.VISIBLE);
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(currentPrice)) {
                tvDesc.setText(currentPrice);
                tvDesc.setVisibility(View.VISIBLE);
            } else {
                tvDesc.setVisibility(View.GONE);
            }

            // A percent of "100" shows the original price plain and hides the discount price. Any
            // other value, including null, strikes through the original price.
            if (!"100".equals(item.getPercent())) { //百分比不为100时原价加划线并显示折扣价
                // setFlags replaces all paint flags with strike-through plus anti-alias. The other
                // branch clears only the strike-through bit, so a reused view does not keep the
                // line from an earlier discounted book.
                tvSubTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
                tvDesc.setVisibility(TextUtils.isEmpty(currentPrice) ? View.GONE : View.VISIBLE);
            } else {
                tvSubTitle.getPaint().setFlags(tvSubTitle.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                tvDesc.setVisibility(View.GONE);
            }
        } else {
            // Without prices, the subtitle is hidden, the description shows the hot text and the
            // title may use two lines.
            pTitle.setMaxLines(2);
            tvDesc.setVisibility(View.VISIBLE);
            tvSubTitle.setVisibility(View.GONE);
            String text = formatHotText(item);
            tvDesc.setText(text);
        }
        viewHolder.getView(pResId).setOnClickListener(it -> {
            // The click stat is sent whether or not the qurl is valid, with slot index i as the
            // position.
            if (JumpUtils.isQurlValid(item.getQurl())) {
                JumpUtils.openUrl(activity, item.getQurl());
            }
            String pid = ChannelDataItemBuilder.isCategory1(data) ? "J_040" : ChannelDataItemBuilder.isCategory3(data) ? "J_064" : "";
            BookstoreStatUtils.reportClickWithAlg(pid, this, "bid", String.valueOf(item.getId()), i, "");
        });
    }

    /**
     * 获取热点的字符串
     */
    public final String formatHotText(DataItemElement item) {
        String hotValue = item.getHotValue();
        String hotUnit = item.getHotUnit();
        // Returns a single space when either part is missing. Otherwise the two strings are joined
        // with no separator, so "3.2" and "k" give "3.2k".
        if (TextUtils.isEmpty(hotUnit) || TextUtils.isEmpty(hotValue)) {
            return " ";
        }
        return hotValue + hotUnit;
    }

}
