/*
 * Renders the "more audiobooks" recommendation card on the audiobook detail page. attachView runs
 * its body only once per instance: it reports a column exposure, sets the header title, and fills
 * the book slots only when exactly three recommendations exist. getMultiItemView first hides every
 * slot through the base class helper. It then fills each slot's cover, title and listen count,
 * sets a click that opens that book's detail page, and reports a per-item exposure. The slot view
 * ids come from arrays in the base class.
 */
package com.qq.reader.audiobook.detailpage.dataitem;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.detailpage.bean.AudioDetailProviderResponseBean;
import com.qq.reader.common.monitor.v1.ClickEvent;
import com.qq.reader.common.monitor.v1.ExposureEvent;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.util.List;

/**
 * 有声书详情页的更多有声书推荐子card
 */
public class DataItemDetailListAudioBook_3 extends DataItemDetailListAudio_Base {
    private static final String TAG = "DataItemDetailListAudioBook_3";
    private Activity mActivity;
    /**
     * Offset that rotates which recommendation lands in the first slot. With offset 1 and three
     * items, slot 0 shows item 1 and slot 2 shows item 0. It stays 0 here, so slot i shows item i.
     */
    private int changeStartPos = 0;


    TextView topTag;
    /**
     * These three fields are overwritten for each slot in getMultiItemView, so afterwards they
     * point at the last slot's views.
     */
    View cover_tag;
    ImageView img_cover_tag;
    TextView tv_cover_tag;
    /**
     * Once set, later attachView calls return false, so exposure and binding happen at most once
     * per instance.
     */
    boolean hasInit = false;

    @Override
    public int getResLayoutId() {
        return R.layout.localaudiobookcardinfolist_1;
    }

    @Override
    public boolean attachView() {
        mActivity = getActivity();
        if (mViewHolder == null || mItemData == null || mActivity == null || hasInit) {
            return false;
        }
        // The column exposure and hasInit are set before the list is checked. An empty list
        // therefore still counts as exposed, and binding is never retried.
        new ExposureEvent.Builder("DetailPage_listen ").setColId("25021").build().commit();
        hasInit = true;
        AudioDetailProviderResponseBean.Body dataInfo = mItemData;
        final List<AudioDetailProviderResponseBean.AudioRecommand> audioRecs = dataInfo.getAudioRec();
        BaseViewHolder viewHolder = mViewHolder.get();
        LinearLayout bgLinearLayout = (LinearLayout)viewHolder.getView(R.id.card_container);
        LinearLayout bookListHeadLayout = (LinearLayout)viewHolder.getView(R.id.ll_audiolist);
        TextView bookListHeadTitle = (TextView)viewHolder.getView(R.id.colcard_title_layout);
        bookListHeadTitle.setText(R.string.audio_books_more);

        Log.d("更多好书", "audioRecs.size() == " + (audioRecs != null ? audioRecs.size() : 0));

        if (audioRecs == null || audioRecs.size() == 0) {
            return false;
        }
        // Only a list of exactly three is bound. Any other non-empty size returns true with every
        // slot left as the layout has it.
        if (audioRecs.size() == 3) {
            getMultiItemView(audioRecs, bookListHeadLayout);
        }
        return true;
    }

    private View getMultiItemView(List<AudioDetailProviderResponseBean.AudioRecommand> audio, View view) {
        hideAllBookLayout(view);
        // The loop is bounded by both the list size and the number of slot ids, so extra items or
        // extra slots are ignored.
        for (int i = 0; i < audio.size() && i < coverResIds.length; i++) {
            final int position = i;
            // The modulo wraps the rotated index back into the list.
            final AudioDetailProviderResponseBean.AudioRecommand recommend = audio.get((changeStartPos + i) % audio.size());
            ImageView cover = (ImageView) view.findViewById(coverResIds[i]);
            TextView name = (TextView) view.findViewById(bookNameResIds[i]);
            TextView dateAndCount = (TextView) view.findViewById(listenCount[i]);
            LinearLayout ll = (LinearLayout) view.findViewById(bookLayoutResIds[i]);
            View content = view.findViewById(bookLayoutResIds[i]);
            cover_tag = content.findViewById(R.id.book_cover_tag);
            img_cover_tag = (ImageView) content.findViewById(R.id.img_book_cover_tag);
            tv_cover_tag = (TextView) content.findViewById(R.id.tv_book_cover_tag);
            View author = content.findViewById(authorResIds[i]);
            author.setVisibility(View.GONE);

            // The adid is parsed as a long to build the cover URL in size variant 4, and a
            // non-numeric adid throws here.
            String url = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(recommend.getAdid()), 4);

            ImageUtils.displayImage(mActivity, url, cover, ImageUtils.getLocalstoreCommonOptions());
            name.setText(recommend.getTitle());
            String strReadCount = recommend.getListenCount();
            // The listen count is shown only when present. Long.parseLong throws if the text is
            // not numeric.
            if (strReadCount != null) {
                long readcount = Long.parseLong(strReadCount);
                showReadingCount(readcount, dateAndCount);
            }
            ll.setVisibility(View.VISIBLE);
            // The click opens the recommended book's detail page and reports the slot index, not
            // the rotated list index, as the position.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpActivityUtil.goAudioBookDetail(mActivity, recommend.getAdid(), recommend.getIsRich());
                    new ClickEvent.Builder("DetailPage_listen ").setColId("25021").setDataType("adid").setDataID(recommend.getAdid()).setDataPosition(position).build().commit();

                }
            });
            // Each filled slot sends its own exposure with the same column id, adid and slot
            // position that its click uses.
            new ExposureEvent.Builder("DetailPage_listen ").setColId("25021").setDataType("adid").setDataID(recommend.getAdid()).setDataPosition(position).build().commit();
        }
        return view;
    }

}
