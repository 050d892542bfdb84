/*
 * Shows a card of two to four titled covers and reports its statistics. setData may pass the
 * elements to shuffleElements first. bindView shows or hides slots 3 and 4 together, then binds
 * each element into views whose ids are looked up by name from the slot number, and gives each
 * cover a click listener that jumps and reports. expose reports one card-level exposure and one
 * exposure per element up to visibleLimit, with codes that are empty unless isCategory2 returns
 * true for data.
 */
package bookstore.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.BookstoreStatUtils;
import app.channel.item.ChannelDataItemBuilder;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class AdvStyle5Card extends BaseDataItem<DataItemBean> {
    /**
     * Slots 3 and 4 are shown only when the element count equals this value exactly, and the bind
     * loop stops at this many elements.
     */
    public int visibleLimit = 4;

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
        for (int i = 0; i < visibleLimit && i < elements.size(); i++) {
            BookstoreStatUtils.reportExposureAt(cmd1, this, "aid", "" + elements.get(i).getId(), index);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_adv_style5_v1;
    }

    @Override
    public long getStatTime() {
        // Returns the clock at each call, not a stored time.
        return System.currentTimeMillis();
    }


    @Override
    public void setData(DataItemBean rawData) {
        super.setData(rawData);
        if (data.getStatParams() != null) {
            data.getStatParams().getArticleId();
        }
        // Elements go to shuffleElements only when isTypeOne accepts the book sort.
        if (rawData != null && BookstoreHelper.isTypeOne(rawData.getBookSort())) {
            BookstoreHelper.shuffleElements(rawData.getElements());
        }
    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        BaseViewHolder holder = holderRef.get();
        List<DataItemElement> mVisibleElements = data.getElements();
        // At least two elements are needed; a card with two or three elements still binds, with
        // slots 3 and 4 hidden.
        if (mVisibleElements == null || mVisibleElements.size() < 2) {
            return false;
        }

        // Example: four elements show all slots, while three or five hide slots 3 and 4. With
        // three elements the loop below still binds the third element into the hidden views.
        if (mVisibleElements.size() == visibleLimit) {
            holder.getView(R.id.tv_title3).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_content3).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_cover3).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_title4).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_content4).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_cover4).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_title3).setVisibility(View.GONE);
            holder.getView(R.id.tv_content3).setVisibility(View.GONE);
            holder.getView(R.id.iv_cover3).setVisibility(View.GONE);
            holder.getView(R.id.tv_title4).setVisibility(View.GONE);
            holder.getView(R.id.tv_content4).setVisibility(View.GONE);
            holder.getView(R.id.iv_cover4).setVisibility(View.GONE);
        }

        // With five elements the loop stops at four, so the fifth element is never bound.
        for (int i = 0; i < visibleLimit && i < mVisibleElements.size(); i++) {
            final DataItemElement item = mVisibleElements.get(i);

            int suffix = i + 1;
            // Ids are looked up by the names tv_title, tv_content and iv_cover with the slot
            // number appended, so the element at i = 1 uses tv_title2, tv_content2 and iv_cover2.
            TextView tvTitle = holder.getView(CommonUtility.getResIdByString("tv_title" + suffix, R.id.class));
            TextView tvContent = holder.getView(CommonUtility.getResIdByString("tv_content" + suffix, R.id.class));
            int iconId = CommonUtility.getResIdByString("iv_cover" + suffix, R.id.class);
            ImageUtils.loadLocalstoreIcon(holder.getView(iconId), item.getImg()[0]);
            tvTitle.setText(item.getTitle());
            // Empty content hides the line. The other branch sets the text and shows the line
            // when its slot is shown.
            if (TextUtils.isEmpty(item.getContent())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setText(item.getContent());
                // Example: with three elements, i = 2 gives GONE, which matches the hidden third
                // slot.
                tvContent.setVisibility(i < 2 || mVisibleElements.size() == visibleLimit ? View.VISIBLE : View.GONE);
            }

            // The click report passes this loop position, 0 to 3. expose instead reports every
            // element at the card's index.
            final int position = i;
            holder.getView(iconId).setOnClickListener(v -> {
                // activity is the local captured at bind time; the jump and the report happen only
                // for a url that passes isValidUrl.
                if (JumpUtils.isValidUrl(item.getQurl()) && activity != null) {
                    JumpUtils.jump(activity, item.getQurl());
                    String cmd = ChannelDataItemBuilder.isCategory2(data) ? "J_051" : "";
                    BookstoreStatUtils.reportClickWithAlg(cmd, this, "aid", String.valueOf(item.getId()), position, "");
                }
            });
        }
        return true;
    }
}
