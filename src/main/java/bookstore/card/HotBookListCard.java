/*
 * Fills a card of up to three hot book-list rows from the data's elements and reports its exposure
 * and row clicks to bookstore statistics. bindView binds the section header and each visible row
 * through bindItem, whose click listener calls openQurl and then reportTopicClick. The activity
 * found during bindView is stored in a field that those listeners read at click time. expose
 * reports the more section when there is one, then the card, then each shown element by topic id
 * without a position.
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
import com.qq.reader.module.feed.card.view.BookStoreFeedHotBooklistView;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class HotBookListCard extends BaseDataItem<DataItemBean> {
    /**
     * Set on each bindView; row clicks do nothing while it is null.
     */
    public Activity activity;

    @Override
    public int getLayoutId() {
        return R.layout.concept_hotbooklist_corner_forchannel;
    }

    @Override
    public boolean bindView() throws Exception {

        BaseViewHolder holder = this.holderRef.get();

        List<DataItemElement> hotBookElements = data.getElements();
        // A null or empty element list binds nothing and returns false.
        if (hotBookElements == null || hotBookElements.size() < 1) {
            return false;
        }
        this.activity = getActivity();
        if (this.activity == null) {
            return false;
        }
        BookStoreFeedHotBooklistView childView0;
        BookStoreFeedHotBooklistView childView1;
        BookStoreFeedHotBooklistView childView2;
        int hotBookNum = hotBookElements.size();
        if (hotBookNum > 0) {
            View listHeader = holder.getView(R.id.base_list_header);
            TextView titleView = holder.getView(R.id.tv_subtitle_title);
            ImageView imageView = holder.getView(R.id.tv_subtitle_img);
            View btnLayout = holder.getView(R.id.group_more);
            BookstoreViews.bindSectionHeader("J_197", this, activity, listHeader, titleView, imageView, btnLayout, true);

            childView0 = holder.getView(R.id.bookcollectlist_item0);
            bindItem(childView0, hotBookElements.get(0));

            childView1 = holder.getView(R.id.bookcollectlist_item1);
            // Rows 0 and 1 get dividers here; with exactly two elements the branch below turns row
            // 1's divider off again, so only row 0 shows one.
            if (hotBookNum > 1) {
                childView0.setDividerVisible(true);
                childView1.setVisibility(View.VISIBLE);
                childView1.setDividerVisible(true);
                bindItem(childView1, hotBookElements.get(1));
            } else {
                childView0.setDividerVisible(false);
                childView1.setVisibility(View.GONE);
                childView1.setDividerVisible(false);
            }

            childView2 = holder.getView(R.id.bookcollectlist_item2);
            if (hotBookNum > 2) {
                childView2.setVisibility(View.VISIBLE);
                bindItem(childView2, hotBookElements.get(2));
            } else {
                childView1.setDividerVisible(false);
                childView2.setVisibility(View.GONE);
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
        List<DataItemElement> hotBookElements = data.getElements();
        if (hotBookElements == null) {
            return;
        }
        if (data.getMore() != null) {
            // Reported from expose whenever the data has a more section.
            BookstoreStatUtils.reportMoreClick("J_196", this);
        }
        BookstoreStatUtils.reportExposureBasic("J_193", this);
        // Only the first three elements, the ones bindView can show, are reported.
        for (int i = 0; i < hotBookElements.size() && i < 3; i++) {
            BookstoreStatUtils.reportExposureNoPos("J_194", this, "topicId", String.valueOf(hotBookElements.get(i).getId()));
        }
    }


    /**
     * No row position is kept; the click report carries only the element id as topicId.
     */
    public final void bindItem(BookStoreFeedHotBooklistView child, final DataItemElement element) {
        child.setBookCollectListItemData(element);
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported even when openQurl finds no valid qurl and does not jump.
                if (null != activity) {
                    openQurl(element);
                    reportTopicClick(element);
                }
            }
        });
    }

    public final void openQurl(DataItemElement element) {
        if (JumpUtils.isValidQurl(element.getQurl())) {
            JumpUtils.jumpTo(activity, element.getQurl());
        }
    }

    public final void reportTopicClick(DataItemElement element) {
        BookstoreStatUtils.reportClickWithAlgStr("J_195", this, "topicId", String.valueOf(element.getId()),"");
    }

}
