/*
 * Fills a card of up to three book-pack rows from the data's elements and reports its exposure and
 * row clicks to bookstore statistics. bindView binds the section header, then each visible row
 * through bindItem. bindItem attaches a click listener that calls openQurl and then
 * reportItemClick. The activity found during bindView is kept in a field that those listeners read
 * when a row is clicked. expose reports the card once and then every element with its list
 * position.
 */
package bookstore.card;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookstoreStatUtils;
import app.bookstore.listing.BookstoreViews;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.feed.card.view.FeedBookPackViewNew;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class BookPackCard extends BaseDataItem<DataItemBean> {
    /**
     * Set on each bindView; until a bind finds an activity, row clicks do nothing.
     */
    public Activity activity;

    @Override
    public int getLayoutId() {
        return R.layout.concept_bookpack_cardlayout_corner_forchannel;
    }

    @Override
    public boolean bindView() throws Exception {
        BaseViewHolder holder = this.holderRef.get();
        List<DataItemElement> bookPackElements = data.getElements();
        // A null or empty element list binds nothing and returns false.
        if (bookPackElements == null || bookPackElements.size() < 1) {
            return false;
        }

        this.activity = getActivity();

        if (this.activity == null) {
            return false;
        }

        int bookPackNum = bookPackElements.size();
        FeedBookPackViewNew childView0;
        FeedBookPackViewNew childView1;
        FeedBookPackViewNew childView2;
        if (bookPackNum > 0) {
            View listHeader = holder.getView(R.id.base_list_header);
            TextView titleView = holder.getView(R.id.tv_subtitle_title);
            ImageView imageView = holder.getView(R.id.tv_subtitle_img);
            View btnLayout = holder.getView(R.id.group_more);
            BookstoreViews.bindSectionHeader("J_192", this, activity, listHeader, titleView, imageView, btnLayout, true);

            childView0 = holder.getView(R.id.bookcollectlist_item0);
            if (bookPackNum == 1) {
                childView0.setPadding(childView0.getPaddingLeft(), childView0.getPaddingTop(), childView0.getPaddingRight(), childView0.getPaddingBottom());
            }
            bindItem(childView0, bookPackElements.get(0), 0);

            childView1 = holder.getView(R.id.bookcollectlist_item1);
            // A row's divider is shown only when the row below it is visible; with two elements,
            // row 0 shows its divider, row 1 hides it and row 2 is gone.
            if (bookPackNum > 1) {
                childView1.setVisibility(View.VISIBLE);
                childView0.setDividerVisible(true);
                bindItem(childView1, bookPackElements.get(1), 1);
            } else {
                childView1.setVisibility(View.GONE);
                childView0.setDividerVisible(false);
            }

            childView2 = holder.getView(R.id.bookcollectlist_item2);
            if (bookPackNum > 2) {
                childView2.setVisibility(View.VISIBLE);
                childView1.setDividerVisible(true);
                bindItem(childView2, bookPackElements.get(2), 2);
            } else {
                childView2.setVisibility(View.GONE);
                childView1.setDividerVisible(false);
            }
            // The third row is the last one shown, so its divider is always off.
            childView2.setDividerVisible(false);

        }


        return true;
    }

    @Override
    public void expose() {
        super.expose();
        if (data == null) {
            return;
        }
        List<DataItemElement> bookPackElements = data.getElements();
        if (bookPackElements == null) {
            return;
        }
        BookstoreStatUtils.reportExposureBasic("J_188", this);
        // Each element is reported with its index, including any past the third that bindView does
        // not show.
        for (int i = 0; i < bookPackElements.size(); i++) {
            BookstoreStatUtils.reportExposureAt("J_189", this,
                "package", String.valueOf(bookPackElements.get(i).getId()), i);
        }
    }

    /**
     * position is the row index, passed on as the click id of the stat report.
     */
    public final void bindItem(FeedBookPackViewNew child, final DataItemElement element, final int position) {

        child.setBookBagItemData(element);
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported even when openQurl finds no valid qurl and does not jump.
                if (null != activity) {
                    openQurl(element);
                    reportItemClick(element, position);
                }
            }
        });
    }

    public final void openQurl(DataItemElement element) {
        if (JumpUtils.isValidQurl(element.getQurl())) {
            JumpUtils.jumpTo(activity, element.getQurl());
        }
    }

    public final void reportItemClick(DataItemElement element, int clickid) {
        BookstoreStatUtils.reportClickWithAlg("J_190", this,
            "package", String.valueOf(element.getId()), clickid, "");
    }

}
