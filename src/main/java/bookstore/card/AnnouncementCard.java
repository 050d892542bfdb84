/*
 * Binds a one-line announcement card from the first element of the item's data. Its title scrolls
 * as a marquee, an optional icon is loaded, and tapping the row opens the element's qurl. bindView
 * fills the views. expose sends one exposure keyed by the data id, and only when at least one
 * element exists.
 */
package bookstore.card;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.BookstoreStatUtils;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class AnnouncementCard extends BaseDataItem<DataItemBean> {
    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }
        BaseViewHolder viewHolder = holderRef.get();
        List<DataItemElement> elements = data.getElements();
        // Only the first element is ever shown. A missing or empty list makes bindView return
        // false, so the row is left unbound.
        if (elements == null || elements.size() < 1) {
            return false;
        }
        DataItemElement element = elements.get(0);
        if (element == null) {
            return false;
        }
        TextView title = (TextView) viewHolder.getView(R.id.tv_title);
        title.setText(element.getTitle());
        // A TextView marquee scrolls only while the view is selected, so this call is what starts
        // the scrolling.
        title.setSelected(true);
        BookstoreHelper.enableMarquee(title);
        ImageView icon = (ImageView) viewHolder.getView(R.id.iv_icon);
        String[] imgs = element.getImg();
        String iconUrl = null;
        if (imgs.length > 0) {
            iconUrl = imgs[0];
        }
        // A missing or empty first image leaves the icon view as it was.
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageUtils.loadLocalstoreIcon(icon, iconUrl);
        }
        String qurl = element.getQurl();
        // The arrow's visibility depends on whether the element carries a qurl.
        if (TextUtils.isEmpty(qurl)) {
            viewHolder.setGone(R.id.iv_arrow, false);
        } else {
            viewHolder.setGone(R.id.iv_arrow, true);
        }
        viewHolder.itemView.setOnClickListener(it -> {
            // Tapping a row whose qurl is not valid does nothing: there is no navigation and no
            // J_037 click report.
            if (JumpUtils.isQurlValid(qurl)) {
                JumpUtils.openUrl(getActivity(), qurl, null);
                BookstoreStatUtils.reportClickWithAlgStr("J_037", this, "aid", String.valueOf(data.getId()), "");
            }
        });
        return true;
    }

    @Override
    public void expose() {
        super.expose();
        if (data == null) return;
        List<DataItemElement> elements = data.getElements();
        if (elements == null || elements.size() < 1) return;
        DataItemElement element = elements.get(0);
        BookstoreStatUtils.reportExposureNoPos("J_036", this, "aid", String.valueOf(data.getId()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.free_card_announcement;
    }
}
