/*
 * Binds a home-page audio card that shows three to six books in slots cover_book1 to cover_book6.
 * The count comes from the constructor, is capped at six, and is cut to the data size. bindView
 * fills each shown slot the same way as the three-book card and then hides the leftover slots.
 * expose uses the same count formula, so the reported positions match the displayed ones.
 */
package app.report.event;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.jump.JumpUtils;
import audiobook.home.card.BookUrlBuilder;
import audiobook.store.common.StoreViewHelper;

import com.qq.reader.audiobook.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class AudioHomeMvnCard extends BaseDataItem<DataItemBean> {

    /**
     * Requested number of books. Values above six act as six, and values below three stop
     * bindView.
     */
    public int itemCount;

    public AudioHomeMvnCard(int count) {
        itemCount = count;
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

        DataItemBean bean = (DataItemBean) data;
        final List<DataItemElement> list = bean.getElements();
        // Both the data and the request must reach three, so itemCount 2 with ten elements still
        // returns false.
        if (list == null || list.size() < 3 || itemCount < 3) {
            return false;
        }

        StoreViewHelper.bindSubtitle("J_019", activity, holder, data, this);

        // Shown count is the smaller of the capped request and the list size. For example,
        // itemCount 8 with five elements gives min(6, 5) = 5, so slots 1 to 5 are filled.
        int showItemCount = Math.min(itemCount > 6 ? 6 : itemCount, list.size());
        for (int i = 1; i < showItemCount + 1; i++) {
            final int index = i - 1;

            final DataItemElement element = list.get(index);
            element.setQurl(BookUrlBuilder.buildQurl(element.getId() + ""));

            // Resolved by name, so the layout must define ids cover_book1 through cover_book6.
            int layoutId = CommonUtility.getResIdByString("cover_book" + i, R.id.class);

            View bookCover = holder.getView(layoutId);
            // Slots are made visible as they are filled. Slots past showItemCount are hidden below.
            bookCover.setVisibility(View.VISIBLE);

            ImageView bookCoverImage = (ImageView) holder.getView(R.id.iv_cover, layoutId);

            final String periodId = String.valueOf(element.getId());
            // The id is converted to String and back to Long before the cover URL is built with
            // size argument 4. An empty URL leaves the old image.
            String url = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(periodId), 4);
            if (!TextUtils.isEmpty(url)) {
                ImageUtils.loadLocalstoreIcon(bookCoverImage, url);
            }

            TextView tvLabel = (TextView) holder.getView(R.id.tv_cover_tag, layoutId);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title, layoutId);
            TextView tvDesc = (TextView) holder.getView(R.id.tv_content, layoutId);
            TextView tvAuthor = (TextView) holder.getView(R.id.tv_author, layoutId);
            TextView tvTag1 = (TextView) holder.getView(R.id.tv_tag1, layoutId);
            TextView tvTag2 = (TextView) holder.getView(R.id.tv_tag2, layoutId);

            tvLabel.setText(element.getListenCount());
            tvTitle.setText(element.getTitle());
            tvDesc.setText(element.getContent());
            tvAuthor.setText(element.getAuthor());

            // Empty category or count hides its tag, clearing state left by a previous book in a
            // reused view.
            if (!TextUtils.isEmpty(element.getCategory())) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(element.getCategory());
            } else {
                tvTag2.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(element.getCount())) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_tag1), element.getCount()));
            } else {
                tvTag1.setVisibility(View.GONE);
            }

            // index is the zero-based position captured per slot, and the report fires whether or
            // not a jump happens.
            holder.getView(layoutId).setOnClickListener(v -> {
                if (JumpUtils.canJump(element.getQurl())) {
                    if (activity != null) {
                        JumpUtils.jump(activity, element.getQurl());
                    }
                }
                EventReporter.reportClickWithPosition("J_017", AudioHomeMvnCard.this, "adid", element.getId() + "", index);
            });

            // Only slot 6 hides its top divider, so with five shown the last filled slot still
            // shows a divider.
            if (i == 6) {
                StoreViewHelper.setTopDividerVisible(holder, layoutId, false);
            } else {
                StoreViewHelper.setTopDividerVisible(holder, layoutId, true);
            }

            // Under this flavor check, the cover badge is shown only when the label equals the
            // monthly-free text resource exactly.
            if (FlavorUtils.isOPPO()) {
                boolean isFree = false;
                if (!TextUtils.isEmpty(element.getLable()) && element.getLable().equals(BaseApplication.getInstance().getString(R.string.monthly_vip_free_desc))) {
                    isFree = true;
                }
                holder.getView(R.id.tv_book_cover_tag, layoutId).setVisibility(isFree ? View.VISIBLE : View.GONE);
            }
        }
        // Hides the slots from showItemCount+1 to 6; with five shown, only cover_book6 is hidden.
        // This undoes visibility set by an earlier binding of the same holder.
        for (int i = showItemCount + 1; i <= 6; i++) {
            holder.getView(CommonUtility.getResIdByString("cover_book" + i, R.id.class)).setVisibility(View.GONE);
        }

        return true;
    }

    @Override
    public void expose() {
        super.expose();
        if (data == null) {
            return;
        }
        DataItemBean bean = (DataItemBean) data;
        List<DataItemElement> list = bean.getElements();
        if (list == null) {
            return;
        }

        EventReporter.reportMoreExposure("J_018", this);
        EventReporter.reportExposure("J_015", this);
        // Same formula as bindView, but without its minimum of three, so positions 0 to
        // showItemCount-1 are reported.
        int showItemCount = Math.min(itemCount > 6 ? 6 : itemCount, list.size());
        for (int i = 0; i < showItemCount; i++) {
            EventReporter.reportExposureWithPosition("J_016", this, "adid", list.get(i).getId() + "", i);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_home_card_mvn;
    }
}
