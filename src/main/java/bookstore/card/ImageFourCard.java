/*
 * Shows two or four image banners under a section header, and each banner opens its own qurl and
 * reports a click. bindView picks the count from the list size and binds that many slots. expose
 * sends a card exposure plus per-item exposures for up to ten elements, however many slots are
 * shown. setData may shuffle the elements before binding.
 */
package bookstore.card;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import app.bookstore.dataitem.BaseDataItem;
import app.channel.item.ChannelDataItemBuilder;
import app.bookstore.listing.BookCoverTagUtils;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.BookstoreStatUtils;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class ImageFourCard extends BaseDataItem<DataItemBean> {
    /**
     * Set on each bind to 2 or 4. It is the number of slots bindView fills.
     */
    public int visibleCount = 2;

    @Override
    public void expose() {
        super.expose();
        if (data == null) return;
        List<DataItemElement> elements = data.getElements();
        if (elements == null) return;
        String pid = "";
        pid = ChannelDataItemBuilder.isCategory2(data) ? "J_049" : pid;
        BookstoreStatUtils.reportExposureBasic(pid, this);
        pid = ChannelDataItemBuilder.isCategory2(data) ? "J_050" : "";
        // The cap of ten is separate from visibleCount, so a card with six elements reports six
        // exposures while showing four.
        for (int i = 0; i < 10 && i < elements.size(); i++) {
            BookstoreStatUtils.reportExposureAt(pid, this, "aid", String.valueOf(elements.get(i).getId()), i);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_adv_style_image4_layout;
    }

    @Override
    public void setData(DataItemBean o) {
        super.setData(o);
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
        List<DataItemElement> mList = this.data.getElements();
        // With fewer than two elements there is nothing to show, so binding fails.
        if (mList == null || mList.size() < 2) {
            return false;
        }
        final Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        BookCoverTagUtils.bindCover(this, activity, viewHolder.getView(R.id.base_list_header),
                viewHolder.getView(R.id.tv_subtitle_title),
                viewHolder.getView(R.id.tv_subtitle_img), viewHolder.getView(R.id.group_more), true);
        View group = viewHolder.getView(R.id.group);
        // With 2 or 3 elements only the first two slots are filled and the group view is hidden.
        // With 4 or more, all four are filled and the group is shown. Elements from the fifth
        // onward are never displayed.
        if (mList.size() < 4) {
            visibleCount = 2;
            group.setVisibility(View.GONE);
        } else {
            visibleCount = 4;
            group.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < visibleCount; i++) {
            DataItemElement item = mList.get(i);
            // Slot ids are looked up by name, from iv_cover1 to iv_cover4.
            int resId = CommonUtility.getResIdByString("iv_cover" + (i + 1), R.id.class);
            ImageView imageView = viewHolder.getView(resId);
            ImageUtils.loadLocalstoreIcon(imageView, item.getImg()[0]);
            ImageUtils.displayImage(BaseApplication.getInstance().getApplicationContext(), item.getImg()[0], imageView,
                    ImageUtils.getRoundCornorOptions4());
            // The lambda needs an effectively final copy of the loop index to report which
            // position was tapped.
            int position = i;
            viewHolder.getView(resId).setOnClickListener(it -> {
                if (JumpUtils.isQurlValid(item.getQurl())) {
                    JumpUtils.openUrl(activity, item.getQurl());
                }
                String pid = "";
                // Outside category 2 the click is reported with an empty pid.
                pid = ChannelDataItemBuilder.isCategory2(data) ? "J_051" : pid;
                BookstoreStatUtils.reportClickWithAlg(pid, this, "aid", String.valueOf(item.getId()), position, "");
            });
        }
        return true;
    }
}
