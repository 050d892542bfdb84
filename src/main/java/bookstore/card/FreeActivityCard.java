/*
 * Shows a single-image card for the first element and reports its exposure and its click. bindView
 * loads that element's first image and makes the whole item view open the element's url. expose
 * reports once when at least one element exists. Both reports carry the card's id from data, not
 * the element's id.
 */
package bookstore.card;

import android.text.TextUtils;
import android.widget.ImageView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookstoreStatUtils;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 免费活动的card
 */
public class FreeActivityCard extends BaseDataItem<DataItemBean> {
    @Override
    public int getLayoutId() {
        return R.layout.free_card_activity;
    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null)
            return false;

        BaseViewHolder holder = holderRef.get();
        List<DataItemElement> mVisibleElements = data.getElements();
        // An empty list or a null first element leaves the card unbound and makes bindView return
        // false.
        if (mVisibleElements == null || mVisibleElements.size() < 1) {
            return false;
        }
        final DataItemElement element = mVisibleElements.get(0);

        if (element == null) {
            return false;
        }

        ImageView iv = holder.getView(R.id.iv_cover);
        String url = null;
        String[] imgUrls = element.getImg();
        if (imgUrls.length > 0) {
            url = imgUrls[0];
        }
        // No image is loaded when the array is empty or its first url is empty, and in that case
        // the image view is left untouched.
        if (!TextUtils.isEmpty(url)) {
            ImageUtils.loadLocalstoreIcon(iv, url);
        }

        final String qurl = element.getQurl();
        // The listener calls getActivity at tap time but uses the qurl captured at bind. A url
        // that fails isValidUrl makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (JumpUtils.isValidUrl(qurl)) {
                JumpUtils.jump(getActivity(), qurl, null);
                BookstoreStatUtils.reportClickWithAlgStr("J_033", this, "aid", String.valueOf(data.getId()), "");
            }
        });
        return true;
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
        if (elements.size() < 1) {
            return;
        }
        DataItemElement item = elements.get(0);
        // Reported without a position, unlike the per-slot exposure reports of the other cards.
        BookstoreStatUtils.reportExposureNoPos("J_032", this, "aid", String.valueOf(data.getId()));
    }
}
