package audiobook.home.card;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.dataitem.DataItemColumn;
import com.qq.reader.audiobook.home.bean.DataItemBean;
import com.qq.reader.audiobook.home.bean.DataItemBookBean;
import audiobook.store.common.StoreStatHelper;
import audiobook.store.common.StoreViewHelper;
import com.qq.reader.audiobook.utility.ConvertUtil;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import app.bookstore.dataitem.BaseDataItem;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * Card that shows three audiobooks from the book list, plus a title header that opens the card's
 * own qurl.
 */
public class AudioHomeRankCard extends BaseDataItem<DataItemBean> {


    @Override
    public int getLayoutId() {
        return R.layout.audio_home_card_mv3;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }
        final Activity activity = getActivity();

        final BaseViewHolder viewHolder = (BaseViewHolder) holderRef.get();
        final DataItemBean headerDataItem = data;

        List<DataItemBookBean> dataList = headerDataItem.getLbookList();
        // The loop below reads indices 0 to 2 without bounds checks. A list with fewer than three
        // books leaves the card unattached.
        if (dataList == null || dataList.size() < 3) {
            return false;
        }

        final TextView title = (TextView) viewHolder.getView(R.id.tv_subtitle_title);
        title.setVisibility(View.VISIBLE);
        title.setText(data.getTitle());

        StoreViewHelper.bindMoreLink(viewHolder);
        final AudioHomeRankCard self = this;
        viewHolder.getView(R.id.base_list_header).setOnClickListener(v -> {
            if (URLCenter.isMatchQURL(data.getQurl()) && activity != null) {
                URLCenter.excuteURL(activity, data.getQurl());
            }
            StoreStatHelper.reportMoreClick("J_019", self);
        });

        // i runs 1 to 3 to match the view ids cover_book1 to cover_book3. position (i - 1) indexes
        // the list and is also the position passed to stats.
        for (int i = 1; i < 4; i++) {
            final int position = i - 1;
            final DataItemBookBean bookBean = dataList.get(position);
            // The book's qurl is overwritten on every bind with a detail qurl built from its media
            // book id and rich flag.
            bookBean.setQurl(DataItemColumn.getAudioBookDetailQURL(bookBean.getMediaBookId(), bookBean.getIsRich()));

            int id = CommonUtility.getResIdByString("cover_book" + i, R.id.class);
            ImageView cover = (ImageView) viewHolder.getView(R.id.iv_cover, id);

            String coverUrl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(bookBean.getMediaBookId()).longValue(),
                    4);
            if (!TextUtils.isEmpty(coverUrl)) {
                ImageUtils.displayImage(activity, coverUrl, cover);
            }
            TextView tag = (TextView) viewHolder.getView(R.id.tv_cover_tag, id);
            TextView title1 = (TextView) viewHolder.getView(R.id.tv_title, id);
            TextView content = (TextView) viewHolder.getView(R.id.tv_content, id);
            TextView author = (TextView) viewHolder.getView(R.id.tv_author, id);
            TextView tag1 = (TextView) viewHolder.getView(R.id.tv_tag1, id);
            TextView tag2 = (TextView) viewHolder.getView(R.id.tv_tag2, id);

            tag.setText(ConvertUtil.getListenerCount(bookBean.getListenCount()));
            title1.setText(bookBean.getTitle());
            content.setText(bookBean.getIntro());
            author.setText(bookBean.getAnchor());

            if (!TextUtils.isEmpty(bookBean.getCategoryName())) {
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(bookBean.getCategoryName());
            } else {
                tag2.setVisibility(View.GONE);
            }

            // The chapter tag appears only for a positive chapter count. The count is formatted
            // with the same helper as listen counts.
            if (bookBean.getChapterCount() > 0) {
                tag1.setVisibility(View.VISIBLE);
                tag1.setText(String.format(BaseApplication.getInstance().getString(
                        R.string.audio_home_tag1),
                        ConvertUtil.getListenerCount(bookBean.getChapterCount())));
            } else {
                tag1.setVisibility(View.GONE);
            }

            viewHolder.getView(id).setOnClickListener((v) -> {
                if (URLCenter.isMatchQURL(bookBean.getQurl()) && activity != null) {
                    URLCenter.excuteURL(activity, bookBean.getQurl());
                }
                StoreStatHelper.reportClickDefault("J_017", self, "adid", bookBean.getMediaBookId(), position);
            });
            // Only the third row hides its divider, so no divider is drawn below the last book.
            if (i == 3) {
                StoreViewHelper.setTopDividerVisible(viewHolder, id, false);
            } else {
                StoreViewHelper.setTopDividerVisible(viewHolder, id, true);
            }
        }

        return true;
    }

    @Override
    public void expose() {
        super.expose();
        if (data == null) {
            return;
        }
        final DataItemBean headerDataItem = data;
        final List<DataItemBookBean> dataList = headerDataItem.getLbookList();
        if (dataList == null) {
            return;
        }
        // These column-level exposures fire whenever the list is non-null, even when attachView
        // refused a list of fewer than three.
        StoreStatHelper.reportMoreExposure("J_018", this);
        StoreStatHelper.reportExposureSimple("J_015", this, null, null);
        // Reports at most the first three books and stops early on shorter lists, so a two-book
        // list still reports positions 0 and 1.
        for (int i = 0; i < 3; i++) {
            if (i >= dataList.size()) {
                break;
            }
            StoreStatHelper.reportExposureDefault("J_016", this, "adid", dataList.get(i).getMediaBookId(), i);
        }
    }
}
