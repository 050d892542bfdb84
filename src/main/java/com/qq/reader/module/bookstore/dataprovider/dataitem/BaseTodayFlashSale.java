/*
 * Renders a three-book card with a live hours:minutes:seconds countdown, and reports its clicks
 * and exposures. setData may first shuffle the elements; attachView fills the header and the three
 * book slots, then starts the countdown against the item's end time. The countdown runs on a
 * main-looper Handler that reposts itself once per second while at least a second remains,
 * carrying the remaining whole seconds in Message.what. The time TextViews and mEndTime are shared
 * between attachView and that Handler, and removeHandler stops the chain.
 */
package com.qq.reader.module.bookstore.dataprovider.dataitem;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.BaseDataItem;
import com.qq.reader.module.bookstore.dataprovider.dataitem.builder.ChannelDataItemBuilder;
import com.qq.reader.module.bookstore.dataprovider.utils.ChannelDataItemUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemStatUtils;
import com.qq.reader.module.bookstore.dataprovider.utils.DataItemUtils;
import com.qq.reader.qurl.URLCenter;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 今日限免卡片
 *
 */
public class BaseTodayFlashSale extends BaseDataItem<DataItemBean> {

    /**
     * Created lazily in startCountDown and reused across rebinds until removeHandler clears it.
     */
    private Handler handler;
    private TextView mCountDownHour;
    private TextView mCountDownMin;
    private TextView mCountDownSec;
    private View mCountDownll;
    /**
     * Compared with System.currentTimeMillis(), so it is in epoch milliseconds; it is reloaded
     * from the item on each attachView.
     */
    private long mEndTime;
    private String mHourString;
    private String mMinString;
    private String mSecString;

    @Override
    public int getResLayoutId() {
        return R.layout.bookstore_mcover_h4_fortodayflashsale;
    }

    @Override
    public void setData(DataItemBean mCardBean) {
        super.setData(mCardBean);
        // The shuffle happens once, when data is set, so attachView, clicks and exposure all use
        // the shuffled order and its positions.
        if (mCardBean != null && ChannelDataItemUtils.isRandomShow(mCardBean.getBookSort())) {
            ChannelDataItemUtils.randomDataItemElements(mCardBean.getElements());
        }
    }


    @Override
    public boolean attachView() throws Exception {
        if (mViewHolder == null || mItemData == null) {
            return false;
        }
        BaseViewHolder holder = mViewHolder.get();
        List<DataItemElement> elements = mItemData.getElements();
        // At least three elements are needed because the slot loop reads indexes 0 to 2; extra
        // elements are not shown but exposeDataItem still reports them.
        if (elements == null || elements.size() < 3) {
            return false;
        }

        final Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        View titleView = holder.getView(R.id.base_list_header);
        TextView title = (TextView) holder.getView(R.id.tv_subtitle_title);
        View groupMore = holder.getView(R.id.group_more);
        TextView subtitleMore = (TextView) holder.getView(R.id.tv_subtitle_more);
        // Artificial columns get J_042, algorithm columns J_065 and anything else an empty code;
        // the same split drives the click and exposure codes.
        String packageId = "";
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            packageId = "J_042";
        } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            packageId = "J_065";
        }

        // A missing title is replaced by the default string and written back into the item, so
        // later reads see the default.
        if (TextUtils.isEmpty(mItemData.getTitle())) {
            final String defaultName = activity.getResources()
                .getString(R.string.limit_time_discount_buy_title);
            mItemData.setTitle(defaultName);
        }
        subtitleMore.setText(mItemData.getIntro());
        DataItemUtils
            .handleDataItemTitle(packageId, this, activity, titleView,
                title, null,
                groupMore, false, true);

        mCountDownll = holder.getView(R.id.feed_countdown_ll);
        mCountDownHour = (TextView) holder.getView(R.id.feed_countdown_hour);
        mCountDownMin = (TextView) holder.getView(R.id.feed_countdown_minute);
        mCountDownSec = (TextView) holder.getView(R.id.feed_countdown_second);

        // The views must be assigned first, because startCountDown returns early while any time
        // field is null.
        mEndTime = mItemData.getEndTime();
        startCountDown();

        int resId;
        for (int index = 0; index < 3; index++) {
            final int position = index;
            // Slot n shows element n-1; its root is found by the name cl_book1 to cl_book3, and
            // its child views are looked up inside that root.
            resId = CommonUtility
                .getResIdByString("cl_book" + (position + 1), R.id.class);

            final DataItemElement element = elements.get(position);
            View coverTag = holder.getView(R.id.book_cover_tag, resId);
            ImageView coverTagTop = (ImageView) holder.getView(R.id.tv_tag_top, resId);
            TextView coverTagTxt = (TextView) holder.getView(R.id.tv_book_cover_tag, resId);
            TextView score = (TextView) holder.getView(R.id.tv_score, resId);
            TextView text1 = (TextView) holder.getView(R.id.tv_text1, resId);
            TextView text2 = (TextView) holder.getView(R.id.tv_text2, resId);
            if (!TextUtils.isEmpty(element.getLable())) {
                coverTag.setVisibility(View.VISIBLE);
                coverTagTop.setVisibility(View.GONE);
                DataItemUtils.setTagBackground(coverTagTxt, element.getLable());
            } else {
                coverTag.setVisibility(View.GONE);
            }
            if (DataItemUtils.showScore(element.getScore())) {
                score.setVisibility(View.VISIBLE);
                score.setText(element.getScore());
            } else {
                score.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(element.getOriginalPrice())) {
                text1.setVisibility(View.VISIBLE);
                text1.setText(element.getOriginalPrice());
                // The original price is drawn struck through; setFlags replaces any flags the
                // TextView's paint already had.
                text1.getPaint()
                    .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                text1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(element.getDiscountPrice())) {
                text2.setVisibility(View.VISIBLE);
                text2.setText(element.getDiscountPrice());
            } else {
                text2.setVisibility(View.GONE);
            }
            // Replaces the discount text with a fixed free label when an original price exists and
            // either the discount price or the percent equals "0". For example, original "30" with
            // discount "0" shows a struck-through 30 next to the label. If the discount price was
            // empty, the text is set but text2 stays hidden.
            if (!TextUtils.isEmpty(element.getOriginalPrice()) && (
                "0".equals(element.getDiscountPrice()) || "0"
                    .equals(element.getPercent()))) {
                text2.setText("免费");
            }

            ImageView cover = (ImageView) holder.getView(R.id.iv_cover, resId);

            ImageUtils
                .loadLocalstoreIcon(cover,
                    element.getImg()[0]);

            TextView title1 = (TextView) holder.getView(R.id.tv_title, resId);
            title1.setText(element.getTitle());

            // A slot tap navigates and reports J_040 or J_064 with the element id and slot
            // position only when the QURL matches.
            holder.getView(resId).setOnClickListener(view -> {
                if (URLCenter
                    .isMatchQURL(element.getQurl()) && activity != null) {
                    URLCenter.excuteURL(activity, element.getQurl());
                    String code = "";
                    if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
                        code = "J_040";
                    } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                        code = "J_064";
                    }
                    DataItemStatUtils.statClick(code,
                        BaseTodayFlashSale.this,
                        "bid",
                        String.valueOf(element.getId()),
                        position);
                }
            });
        }
        return true;
    }

    /**
     * Cancels every pending message before scheduling, so repeated binds never run two chains.
     * With 5,500 ms left it posts what = 5 for one second later; with under 1,000 ms left, or an
     * end time already passed, it hides the countdown row and posts nothing.
     */
    public void startCountDown() {
        if (mCountDownHour == null || mCountDownMin == null || mCountDownSec == null) {
            return;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    // what holds the remaining seconds computed when the message was posted, a
                    // second before it is shown.
                    int endtime = msg.what;
                    formatLongToTimeStr(endtime);
                    mCountDownHour.setText(mHourString);
                    mCountDownMin.setText(mMinString);
                    mCountDownSec.setText(mSecString);
                    Message message = Message.obtain();
                    long currentTimeMillis = System.currentTimeMillis();
                    // The next tick is computed fresh from the clock rather than by decrementing
                    // what, so late delivery does not build up drift.
                    long differTime = mEndTime - currentTimeMillis;
                    if (differTime < 1000) {
                        if (mCountDownll != null) {
                            mCountDownll.setVisibility(View.GONE);
                        }
                    } else {
                        if (mCountDownll != null) {
                            mCountDownll.setVisibility(View.VISIBLE);
                        }
                        message.what = (int) (differTime / 1000);
                        handler.sendMessageDelayed(message, 1000);
                    }
                }
            };
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        Message message = Message.obtain();
        long currentTimeMillis = System.currentTimeMillis();
        long differTime = mEndTime - currentTimeMillis;
        if (differTime < 1000) {
            if (mCountDownll != null) {
                mCountDownll.setVisibility(View.GONE);
            }
        } else {
            if (mCountDownll != null) {
                mCountDownll.setVisibility(View.VISIBLE);
            }
            message.what = (int) (differTime / 1000);
            handler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * Splits a count of seconds into zero-padded hour, minute and second strings. Hours are not
     * wrapped at 24: 90061 gives 1501 minutes and 1 second, then 25 hours and 1 minute, shown as
     * "25", "01", "01".
     */
    private void formatLongToTimeStr(int millis) {
        int mHour = 0;
        int mMin = 0;
        if (millis >= 60) {
            mMin = millis / 60;
            millis %= 60;
        }
        if (mMin >= 60) {
            mHour = mMin / 60;
            mMin %= 60;
        }
        if (mHour < 10) {
            mHourString = "0" + mHour;
        } else {
            mHourString = mHour + "";
        }
        if (mMin < 10) {
            mMinString = "0" + mMin;
        } else {
            mMinString = mMin + "";
        }
        if (millis < 10) {
            mSecString = "0" + millis;
        } else {
            mSecString = millis + "";
        }
    }

    /**
     * Clears pending ticks and drops the Handler; a later startCountDown, including one from
     * attachView, builds a new Handler.
     */
    public void removeHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void exposeDataItem() {
        super.exposeDataItem();
        if (mItemData == null) {
            return;
        }

        List<DataItemElement> elements = mItemData.getElements();
        if (elements == null) {
            return;
        }
        // The more exposure has a code only for artificial columns; every other item sends it with
        // an empty code.
        DataItemStatUtils.statMoreExposure(
            ChannelDataItemBuilder.isArtificialColumn(mItemData) ? "J_041" : "", this);
        String code = "";
        if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
            code = "J_038";
        } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
            code = "J_062";
        }
        DataItemStatUtils.statColumnExposure(code, this);

        // Reports every element, not just the three shown, each with its index in the possibly
        // shuffled list.
        for (int index = 0; index < elements.size(); index++) {
            DataItemElement element = elements.get(index);
            code = "";
            if (ChannelDataItemBuilder.isArtificialColumn(mItemData)) {
                code = "J_039";
            } else if (ChannelDataItemBuilder.isAlgorithmColumn(mItemData)) {
                code = "J_063";
            }
            DataItemStatUtils
                .statExposure(code, this, "bid",
                    String.valueOf(element.getId()), index);
        }
    }
}
