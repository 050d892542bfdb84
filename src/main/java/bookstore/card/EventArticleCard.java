/*
 * Shows the first element of a data item as an article card with a title, a description and a
 * cover image that can be clicked. bindView fills the views from the view holder. loadEventCover
 * loads the image and attaches a click handler that jumps to the element's qurl and reports a
 * click. expose reports a card exposure and an exposure of that same first element. The stat keys
 * are non-empty only when ChannelDataItemBuilder.isCategory2 accepts the data.
 */
package bookstore.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.channel.item.ChannelDataItemBuilder;
import app.bookstore.listing.BookstoreStatUtils;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class EventArticleCard extends BaseDataItem<DataItemBean> {

    @Override
    public boolean bindView() throws Exception {
        // Returning false signals that nothing was bound: there is no holder, no data, no elements
        // or no live activity.
        if (holderRef == null || this.data == null) {
            return false;
        }
        final List<DataItemElement> elements = ((DataItemBean)this.data).getElements();

        if (elements == null || elements.size() == 0) {
            return false;
        }
        final Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        // Only elements.get(0) is used; any further elements in the list are ignored.
        BaseViewHolder holderVH = holderRef.get();
        TextView tv_subtitle_title = holderVH.getView(R.id.tv_subtitle_title);
        TextView tv_subtitle_desc = holderVH.getView(R.id.tv_subtitle_desc);

        tv_subtitle_title.setText(elements.get(0).getTitle());
        tv_subtitle_desc.setText(elements.get(0).getContent());

        ImageView imgCover = holderVH.getView(R.id.img_cover);
        loadEventCover(holderVH, activity, imgCover, elements.get(0));

        return true;
    }

    /**
     * Nothing is loaded and no click handler is set unless the element has a non-empty first image
     * URL.
     */
    private void loadEventCover(BaseViewHolder holderVH, final Activity activity,ImageView imageView, final DataItemElement item) {
        String imgUrl = null;
        if (item != null) {
            String[] img = item.getImg();
            if (img.length > 0) {
                imgUrl = img[0];
            }
        }
        // This early return also guarantees that item is non-null inside onClick below, because a
        // null item leaves imgUrl null.
        if (TextUtils.isEmpty(imgUrl))
            return;
        ImageUtils.loadLocalstoreIcon(imageView, imgUrl);

        // The listener goes on the image container, not on the ImageView, so taps anywhere in the
        // container count.
        holderVH.getView(R.id.imgcontainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid qurl skips the jump, but the click is still reported on the next
                // line.
                if (JumpUtils.isValidQurl(item.getQurl())) {
                    JumpUtils.jumpByQurl(activity, item.getQurl());
                }
                BookstoreStatUtils.reportClickWithAlg(ChannelDataItemBuilder.isCategory2((DataItemBean)data) ? "J_048" : "",EventArticleCard.this,"articleid",String.valueOf(item.getId()),0,"");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_card_event_style2;
    }

    @Override
    public void expose() {
        super.expose();
        // Unlike bindView, this does not need a holder or activity, so an exposure is still
        // reported for a card that was never bound.
        if (this.data == null) {
            return;
        }
        final List<DataItemElement> elements = ((DataItemBean)this.data).getElements();

        if (elements == null || elements.size() == 0) {
            return;
        }
        // The basic card exposure and the per-article exposure use separate keys, J_046 and J_047,
        // and both are empty outside category 2.
        BookstoreStatUtils.reportExposureBasic(ChannelDataItemBuilder.isCategory2(this.data) ? "J_046" : "", this);
        String bid = ChannelDataItemBuilder.isCategory2(this.data) ? "J_047" : "";
        // Expects the list to hold at least one element. A null or empty list returns above.
        DataItemElement elem = elements.get(0);
        if (elem != null) {
            BookstoreStatUtils.reportExposureAt(bid,this,"articleid",String.valueOf(elem.getId()),0);
        }
    }
}
