/*
 * Shows a three-slot card of titled covers and reports its statistics. setData may pass the
 * elements to shuffleElements before binding. bindView stores the activity in a field and fills
 * the three slots through bindItem. The cover click listeners read that field and data when
 * tapped. expose reports one card-level exposure and one exposure per element up to visibleLimit,
 * with report codes that are empty strings unless ChannelDataItemBuilder.isCategory2 returns true
 * for data.
 */
package bookstore.card;

import android.app.Activity;
import android.view.View;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.BookstoreStatUtils;
import app.channel.item.ChannelDataItemBuilder;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.view.CoverImageView;
import com.qq.reader.widget.ReaderTextView;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class AdvStyle3Card extends BaseDataItem<DataItemBean> {
    /**
     * Caps how many element exposures expose reports; bindView binds exactly three slots and needs
     * at least this many elements.
     */
    public int visibleLimit = 3;
    /**
     * Set by each bindView call and read by the cover click listeners at tap time, so a tap does
     * nothing while it is null.
     */
    public Activity activity;


    @Override
    public int getLayoutId() {
        return R.layout.base_adv_style3_v1;
    }

    @Override
    public long getStatTime() {
        // Returns the clock at each call rather than a stored time, so two calls can give
        // different values.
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

        String cmd = ChannelDataItemBuilder.isCategory2(data) ? "J_049" : "";
        BookstoreStatUtils.reportExposureBasic(cmd, this);

        String cmd1 = ChannelDataItemBuilder.isCategory2(data) ? "J_050" : "";
        // With visibleLimit 3 and five elements, the first three ids are reported; with two
        // elements, both are.
        for (int i = 0; i < visibleLimit && i < elements.size(); i++) {
            BookstoreStatUtils.reportExposureAt(cmd1, this, "aid", "" + elements.get(i).getId(), index);
        }
    }


    @Override
    public void setData(DataItemBean rawData) {
        super.setData(rawData);
        if (data.getStatParams() != null) {
            data.getStatParams().getArticleId();
        }
        // Elements are handed to shuffleElements only when isTypeOne accepts the book sort;
        // otherwise their order is left as it came.
        if (rawData != null && BookstoreHelper.isTypeOne(rawData.getBookSort())) {
            BookstoreHelper.shuffleElements(rawData.getElements());
        }
    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }
        activity = getActivity();
        if (activity == null) {
            return false;
        }

        BaseViewHolder holder = holderRef.get();
        List<DataItemElement> mVisibleElements = data.getElements();
        // Returns false rather than binding part of the card; the fixed indices 0 to 2 below rely
        // on this check while visibleLimit is 3.
        if (mVisibleElements == null || mVisibleElements.size() < visibleLimit) {
            return false;
        }

        bindItem(holder.getView(R.id.tv_title1), holder.getView(R.id.tv_content1),
                holder.getView(R.id.iv_cover1), mVisibleElements.get(0));
        bindItem(holder.getView(R.id.tv_title2), holder.getView(R.id.tv_content2),
                holder.getView(R.id.iv_cover2), mVisibleElements.get(1));
        bindItem(holder.getView(R.id.tv_title3), holder.getView(R.id.tv_content3),
                holder.getView(R.id.iv_cover3), mVisibleElements.get(2));

        return true;
    }

    /**
     * A null element skips everything, and each null view is skipped on its own. The cover shows
     * only the first image and is the only view given a click listener. A click jumps and reports
     * only when the url passes isValidUrl and the activity field is set.
     */
    public final void bindItem(ReaderTextView titleView, ReaderTextView contentView, CoverImageView coverView, final DataItemElement element) {
        if (element == null) {
            return;
        }
        if (titleView != null) {
            titleView.setText(element.getTitle());
        }
        if (contentView != null) {
            contentView.setText(element.getContent());
        }
        if (coverView != null) {
            if (element.getImg() != null && element.getImg().length > 0) {
                ImageUtils.loadLocalstoreIcon(coverView, element.getImg()[0]);
            }

            coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (JumpUtils.isValidUrl(element.getQurl()) && activity != null) {
                        JumpUtils.jump(activity, element.getQurl());
                        String cmd = ChannelDataItemBuilder.isCategory2(data) ? "J_051" : "";
                        BookstoreStatUtils.reportClickWithAlg(cmd, AdvStyle3Card.this, "aid", "" + element.getId(), index, "");
                    }
                }
            });

        }
    }
}
