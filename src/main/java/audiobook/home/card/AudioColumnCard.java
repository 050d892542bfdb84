package audiobook.home.card;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.home.dataitem.DataItemColumn;
import com.qq.reader.audiobook.home.bean.DataItemBookBean;
import audiobook.store.common.StoreStatHelper;
import com.qq.reader.audiobook.utility.ConvertUtil;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import app.bookstore.dataitem.BaseDataItem;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

/**
 * One book per item. actionId 21053 or 21054 selects the price variant in cover_book2; any other
 * value selects the tag variant in cover_book1. 20921 also shows the creation time.
 */
public class AudioColumnCard extends BaseDataItem<DataItemBookBean> {
    private String actionId;
    /**
     * Reference time passed with the book's createTime to ConvertUtil.getTimeType.
     */
    long lastTime;
    private boolean isFreeOrDiscounted = false;
    private boolean isNewBook = false;

    /**
     * actionId must not be null, since equals is called on it here.
     */
    public AudioColumnCard(String actionId, long lastTime) {
        this.actionId = actionId;
        this.lastTime = lastTime;
        if (actionId.equals("21053")  || actionId.equals("21054")) {
            isFreeOrDiscounted = true;
        } else {
            isFreeOrDiscounted = false;
        }
        if (actionId.equals("20921")) {
            isNewBook = true;
        } else {
            isNewBook = false;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.audio_home_column_list;
    }


    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }
        Activity activity = getActivity();
        BaseViewHolder viewHolder = holderRef.get();
        DataItemBookBean bean = data;
        if (bean == null) {
            return false;
        }
        ViewGroup cover_book1 = viewHolder.getView(R.id.cover_book1);
        ViewGroup cover_book2 = viewHolder.getView(R.id.cover_book2);
        int viewId = 0;
        // Exactly one container is visible. viewId points at it, so every later child lookup stays
        // within the visible variant.
        if (isFreeOrDiscounted) {
              viewId = R.id.cover_book2;
            cover_book1.setVisibility(View.GONE);
            cover_book2.setVisibility(View.VISIBLE);
        } else {
            viewId = R.id.cover_book1;
            cover_book1.setVisibility(View.VISIBLE);
            cover_book2.setVisibility(View.GONE);
        }
    
        // 设置书籍跳转
        bean.setQurl(DataItemColumn.getAudioBookDetailQURL(bean.getMediaBookId(), bean.getIsRich()));
        ImageView coverView = viewHolder.getView(R.id.iv_cover, viewId);
        // Long.valueOf throws NumberFormatException for a non-numeric media book id.
        String url = CommonUtility.getAudioCoverUrlByBid(Long.valueOf(bean.getMediaBookId()), 4);
        if (!TextUtils.isEmpty(url)) {
            com.qq.reader.common.utils.ImageUtils.displayImage(activity, url, coverView);
        }
        TextView textView = viewHolder.getView(R.id.tv_cover_tag, viewId);
        TextView titleTextView = viewHolder.getView(R.id.tv_title, viewId);
        TextView contentTextView = viewHolder.getView(R.id.tv_content, viewId);
        textView.setText(ConvertUtil.getListenerCount(bean.getListenCount()));
        titleTextView.setText(bean.getTitle());
        contentTextView.setText(bean.getIntro());
        TextView authorTextView = viewHolder.getView(R.id.tv_author, viewId);
        authorTextView.setText(bean.getAnchor());
        if (isFreeOrDiscounted) {
            TextView tv_pay = viewHolder.getView(R.id.tv_pay, viewId);
            TextView tv_count = viewHolder.getView(R.id.tv_count, viewId);
            if (tv_pay != null) {
                tv_pay.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_part), bean.getOriginalPrice()));
                // setFlags replaces all paint flags, so anti-aliasing is set again together with
                // strike-through.
                tv_pay.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // When isLimited == 1, the free label replaces the formatted discount price.
            if (bean.getIsLimited() == 1) {
                tv_count.setText(BaseApplication.getInstance().getString(R.string.audio_home_book_free));
            } else {
                tv_count.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_part), bean.getDiscountPrice()));
            }

        } else {
            TextView tagTextView1 = viewHolder.getView(R.id.tv_tag1, viewId);
            TextView tagTextView2 = viewHolder.getView(R.id.tv_tag2, viewId);

            // Each tag hides itself when empty: the category tag when the name is empty, the
            // chapter tag when the count is zero or negative.
            if (!TextUtils.isEmpty(bean.getCategoryName())) {
                tagTextView2.setVisibility(View.VISIBLE);
                tagTextView2.setText(bean.getCategoryName());
            } else {
                tagTextView2.setVisibility(View.GONE);
            }

            if (bean.getChapterCount() > 0) {
                tagTextView1.setVisibility(View.VISIBLE);
                tagTextView1.setText(String.format(BaseApplication.getInstance().getString(R.string.audio_home_tag1), ConvertUtil.getListenerCount(bean.getChapterCount())));
            } else {
                tagTextView1.setVisibility(View.GONE);
            }
            // Looked up on the holder root, not inside viewId. It is hidden for every row that is
            // not a new-book row.
            TextView createTimeTextView = viewHolder.getView(R.id.book_create_time);
            if (isNewBook) {

                // With a non-empty time text, both dividers are hidden. With an empty one, the
                // time is hidden and only the top divider shows. The bottom divider is hidden
                // either way.
                String formatTime = ConvertUtil.getTimeType(lastTime, bean.getCreateTime());
                View top = viewHolder.getView(R.id.divider_top, viewId);
                View bottom = viewHolder.getView(R.id.divider, viewId);

                if (!TextUtils.isEmpty(formatTime)) {
                    createTimeTextView.setVisibility(View.VISIBLE);

                    createTimeTextView.setText(formatTime);
                    // Dividers are null-checked because the lookup may find no such child in this
                    // variant.
                    if (null != bottom) {
                        bottom.setVisibility(View.GONE);
                    }
                    if (null != top) {
                        top.setVisibility(View.GONE);
                    }
                } else {
                    createTimeTextView.setVisibility(View.GONE);

                    if (null != bottom) {
                        bottom.setVisibility(View.GONE);
                    }
                    if (null != top) {
                        top.setVisibility(View.VISIBLE);
                    }

                }
            } else {
                createTimeTextView.setVisibility(View.GONE);
            }

        }
        viewHolder.getView(viewId).setOnClickListener(v -> {

            // 设置书籍跳转
            if (URLCenter.isMatchQURL(bean.getQurl())) {
                if (activity != null) {
                    URLCenter.excuteURL(activity, bean.getQurl());
                }
            }

            // Reports index, the item's own position, because each item holds a single book.
            StoreStatHelper.reportBookClick("J_022", AudioColumnCard.this, "adid", data.getMediaBookId(), index);
        });
        return true;
    }


    /**
     * One exposure per item, keyed by media book id and index.
     */
    @Override
    public void expose() {
        super.expose();
        if (data == null) {
            return;
        }
        StoreStatHelper.reportBookExposure("J_021", this, "adid", data.getMediaBookId(),
                index);
    }
}
