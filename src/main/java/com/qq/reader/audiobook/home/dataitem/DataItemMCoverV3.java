/*
 * Binds a home-page card that shows a titled header and the first three books of the item's book
 * list, one per cover slot. Each slot gets a cover, a listen count, a title, an intro, an anchor,
 * and optional category and chapter tags. attachView gives up and returns false when the holder,
 * the data or at least three books are missing. Before wiring the click handlers, it rewrites each
 * book's qurl to a detail URL, so taps use that URL. exposeDataItem reports the header, the column
 * and up to three per-book exposures, separately from binding.
 */
package com.qq.reader.audiobook.home.dataitem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.bean.DataItemBean;
import com.qq.reader.audiobook.home.bean.DataItemBookBean;
import com.qq.reader.audiobook.home.utils.DataItemStatUtils;
import com.qq.reader.audiobook.home.utils.DataItemUtil;
import com.qq.reader.audiobook.utility.ConvertUtil;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

public class DataItemMCoverV3 extends BaseDataItem<DataItemBean> {


    @Override
    public int getResLayoutId() {
        return R.layout.audio_home_card_mv3;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean attachView() throws Exception {
        // mViewHolder is a reference that is resolved with get(); binding is skipped when it or
        // the item data is absent.
        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        final Activity activity = getActivity();

        final BaseViewHolder viewHolder = mViewHolder.get();
        final DataItemBean headerDataItem = mItemData;

        List<DataItemBookBean> dataList = headerDataItem.getLbookList();
        // The loop below reads indices 0 to 2 without checking, so a list shorter than three
        // aborts the bind instead of throwing; entries past the third are ignored.
        if (dataList == null || dataList.size() < 3) {
            return false;
        }

        final TextView title = (TextView) viewHolder.getView(R.id.tv_subtitle_title);
        title.setVisibility(View.VISIBLE);
        title.setText(mItemData.getTitle());

        DataItemUtil.setMoreView(viewHolder);
        final DataItemMCoverV3 self = this;
        // A header tap opens the card's qurl only when URLCenter recognises it and an activity
        // exists; the more-click stat is sent in either case.
        viewHolder.getView(R.id.base_list_header).setOnClickListener(v -> {
            if (URLCenter.isMatchQURL(mItemData.getQurl()) && activity != null) {
                URLCenter.excuteURL(activity, mItemData.getQurl());
            }
            DataItemStatUtils.statMoreClick("J_019", self);
        });

        // i runs from 1 to 3 because the slot view ids are named cover_book1 to cover_book3 and
        // looked up by string; position is the list index and stat position, e.g. i = 2 gives
        // "cover_book2" and the book at index 1.
        for (int i = 1; i < 4; i++) {
            final int position = i - 1;
            final DataItemBookBean bookBean = dataList.get(position);
            // Whatever qurl the bean carried is replaced with the detail URL built from its media
            // id and rich flag; the click handler below reads this value, so this line must come
            // before it.
            bookBean.setQurl(DataItemColumn.getAudioBookDetailQURL(bookBean.getMediaBookId(), bookBean.getIsRich()));

            int id = CommonUtility.getResIdByString("cover_book" + i, R.id.class);
            // Child views are looked up with the slot id as a second argument, so each slot's
            // children, which share ids, are found inside their own slot.
            ImageView cover = (ImageView) viewHolder.getView(R.id.iv_cover, id);

            String coverUrl = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(bookBean.getMediaBookId()).longValue(),
                    4);
            // With an empty cover URL no load is started and the ImageView keeps its current
            // image.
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

            // The category tag is hidden when empty, so a reused slot does not keep an earlier
            // book's text.
            if (!TextUtils.isEmpty(bookBean.getCategoryName())) {
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(bookBean.getCategoryName());
            } else {
                tag2.setVisibility(View.GONE);
            }

            // The chapter tag appears only for a positive chapter count, which is formatted with
            // the same converter as the listen count.
            if (bookBean.getChapterCount() > 0) {
                tag1.setVisibility(View.VISIBLE);
                tag1.setText(String.format(BaseApplication.getInstance().getString(
                        R.string.audio_home_tag1),
                        ConvertUtil.getListenerCount(bookBean.getChapterCount())));
            } else {
                tag1.setVisibility(View.GONE);
            }

            // bookBean and position are per-iteration finals, so each slot's listener opens and
            // reports its own book.
            viewHolder.getView(id).setOnClickListener((v) -> {
                if (URLCenter.isMatchQURL(bookBean.getQurl()) && activity != null) {
                    URLCenter.excuteURL(activity, bookBean.getQurl());
                }
                DataItemStatUtils.statClick("J_017", self, "adid", bookBean.getMediaBookId(), position);
            });
            // Only the third slot hides its divider; the first two show one.
            if (i == 3) {
                DataItemUtil.showDivider(viewHolder, id, false);
            } else {
                DataItemUtil.showDivider(viewHolder, id, true);
            }
        }

        return true;
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }
        final DataItemBean headerDataItem = mItemData;
        final List<DataItemBookBean> dataList = headerDataItem.getLbookList();
        if (dataList == null) {
            return;
        }
        // The header and column exposures are sent whenever the list is non-null, even if it is
        // empty; the loop then stops at the list size, so at most three book exposures follow.
        DataItemStatUtils.statMoreExposure("J_018", this);
        DataItemStatUtils.statColumnExposure("J_015", this);
        for (int i = 0; i < 3; i++) {
            if (i >= dataList.size()) {
                break;
            }
            DataItemStatUtils.statExposure("J_016", this, "adid", dataList.get(i).getMediaBookId(), i);
        }
    }
}
