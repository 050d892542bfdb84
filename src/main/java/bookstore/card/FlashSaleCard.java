/*
 * Binds a limited-time discount card with a section header, a live countdown to the data's end
 * time, and four book slots. Each slot shows a cover, tag, score, struck-through original price
 * and discounted price. bindView stores the countdown views and the end time in fields, then
 * startCountdown drives a main-looper Handler that re-posts itself once a second. On each tick
 * formatCountdown turns the remaining seconds into the hour, minute and second strings, and
 * cancelCountdown stops that loop. setData may shuffle the elements before binding, so slot order
 * and exposure order both follow the shuffled list, and statistics page ids depend on whether the
 * data counts as category 1 or category 3.
 */
package bookstore.card;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookCoverTagUtils;
import app.bookstore.listing.BookstoreHelper;
import app.bookstore.listing.BookstoreStatUtils;
import app.bookstore.listing.BookstoreViews;
import app.channel.item.ChannelDataItemBuilder;
import app.jump.JumpUtils;

import com.qq.reader.bookstore.R;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;

import java.util.List;

/**
 * 限时打折卡片（带倒计时）
 */
public class FlashSaleCard extends BaseDataItem<DataItemBean> {

    /**
     * These countdown views are captured in bindView, and the Handler reads the fields on every
     * tick, so a later bind redirects the ticks to the new views.
     */
    public TextView hourText;
    public TextView minuteText;
    public TextView secondText;
    /**
     * Absolute end of the sale in milliseconds, compared against System.currentTimeMillis() to get
     * the time left.
     */
    public long endTime;
    /**
     * Created lazily on the main looper by startCountdown and set back to null by cancelCountdown,
     * so the next start builds a fresh handler.
     */
    public Handler countdownHandler;
    /**
     * Zero-padded strings written by formatCountdown and read right after it by the tick handler.
     */
    public String hourStr;
    public String minuteStr;
    public String secondStr;
    public View countdownLayout;

    /**
     * Drops every pending tick, including one already queued for the next second, and discards the
     * handler; it does nothing when no countdown is running.
     */
    public void cancelCountdown() {
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }
    }


    public void startCountdown() {
        // Without all three time views there is nowhere to show the countdown, so nothing is
        // scheduled.
        if (null == hourText || null == minuteText || null == secondText) {
            return;
        }
        if (countdownHandler == null) {
            countdownHandler = new Handler(Looper.getMainLooper()){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // msg.what 为剩余秒数
                    int intervalT = msg.what;

                    // Each tick shows the seconds value carried by the message, computed when that
                    // message was sent a second earlier. The next value is then recomputed from
                    // the clock rather than decremented.
                    formatCountdown(intervalT);
                    hourText.setText(hourStr);
                    minuteText.setText(minuteStr);
                    secondText.setText(secondStr);

                    // 剩余不足一秒时隐藏倒计时，否则一秒后再刷新
                    Message msgT = Message.obtain();
                    long nowMillis = System.currentTimeMillis();
                    long remainT = endTime - nowMillis;
                    // Less than one second left ends the loop: the layout is hidden and no further
                    // message is posted.
                    if (remainT < 1000) {
                        if (countdownLayout != null) {
                            countdownLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (countdownLayout != null) {
                            countdownLayout.setVisibility(View.VISIBLE);
                        }

                        // Example: 90500 ms left gives 90, which is sent as the next message's
                        // what and shown one second later.
                        intervalT = (int) (remainT / 1000);
                        msgT.what = intervalT;
                        countdownHandler.sendMessageDelayed(msgT, 1000);
                    }
                }
            };
        }

        Handler handler = countdownHandler;
        if (handler != null) {
            // Clearing pending messages first keeps repeated binds from running several tick
            // chains at once.
            handler.removeCallbacksAndMessages(null);
        }
        Message msg = Message.obtain();
        long now  = System.currentTimeMillis();
        long remain  =  endTime - now;
        // A sale that has ended or has under a second left hides the countdown at once and
        // schedules nothing.
        if (remain < 1000) {
            if (countdownLayout != null) {
                countdownLayout.setVisibility(View.GONE);
            }
            return;
        }
        if (countdownLayout != null) {
            countdownLayout.setVisibility(View.VISIBLE);
        }
        int intervalT;
        intervalT = (int) (remain / 1000);
        msg.what = intervalT;
        // The first update of the time views comes with this delayed message, so until then they
        // keep whatever text they already had.
        countdownHandler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds and pads each one below ten with a
     * leading zero. Example: 3725 gives minute 62 and second 5, then hours 1 and minute 2, so the
     * strings are 01, 02 and 05. Hours are not capped, so 100 hours or more gives three or more
     * digits.
     */
    public final void formatCountdown(int intervalT) {
        int minute = 0;
        int second = 0;
        if (intervalT >= 60) {
            minute = intervalT / 60;
            second = intervalT % 60;
        } else {
            second = intervalT;
        }

        int hours = 0;
        if (minute >= 60) {
            hours = minute / 60;
            minute = minute % 60;
        }

        if (hours < 10) {
            hourStr = "0" + hours;
        } else {
            hourStr = hours + "";
        }

        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = minute + "";
        }

        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = second + "";
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.bookstore_mcover_h4_fortodayflashsale;
    }

    @Override
    public void setData(DataItemBean data0) {
        super.setData(data0);
        if (data0 == null) {
            return;
        }
        // Shuffling happens once, when the data is set, so rebinding the same data keeps the same
        // order.
        if (BookstoreHelper.isTypeOne(data0.getBookSort())) {
            BookstoreHelper.shuffleElements(data0.getElements());
        }
    }

    @Override
    public boolean bindView() throws Exception {
        if (holderRef == null || data == null) {
            return false;
        }
        BaseViewHolder holder = holderRef.get();

        List<DataItemElement> list = data.getElements();
        // Exactly four slots are filled. A list shorter than four leaves the card unbound, and
        // elements past the fourth are not shown, although expose still reports all of them.
        int numFillLimit = 4;
        if (list == null || list.size() < 4) {
            return false;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }

        View sectionHeader = holder.getView(R.id.base_list_header);
        TextView tvSectionTitle = (TextView) holder.getView(R.id.tv_subtitle_title);
        View groupMoreSection = holder.getView(R.id.group_more);
        TextView tvMoreInSection = (TextView) holder.getView(R.id.tv_subtitle_more);

        String pMoreSection = "";
        // The more entry's page id is chosen per category and stays empty for any other data.
        if (ChannelDataItemBuilder.isCategory1(data)) {
            pMoreSection = "J_042";
        } else if (ChannelDataItemBuilder.isCategory3(data)) {
            pMoreSection = "J_065";
        }

        if (TextUtils.isEmpty(data.getTitle())) {
            // A missing title is filled from a string resource and written back into the data, so
            // later binds see it as already set.
            data.setTitle(activity.getString(R.string.limit_time_discount_buy_title));
        }
        tvMoreInSection.setText(data.getIntro());
        BookstoreViews.bindSectionHeaderFull(pMoreSection, this,
                activity,
                sectionHeader,
                tvSectionTitle,
                null,
                groupMoreSection,
                false,
                true);



        countdownLayout = holder.getView(R.id.feed_countdown_ll);
        hourText = (TextView) holder.getView(R.id.feed_countdown_hour);
        minuteText = (TextView) holder.getView(R.id.feed_countdown_minute);
        secondText = (TextView) holder.getView(R.id.feed_countdown_second);

        // Each bind restarts the countdown against the current end time, replacing any ticks
        // queued by an earlier bind.
        endTime = data.getEndTime();
        startCountdown();


        for (int i = 0; i < numFillLimit; i++) {
            // 书籍容器 id 为 cl_book1 ~ cl_book4
            int viewId = CommonUtility.getResIdByString("cl_book" + (i + 1), R.id.class);
            DataItemElement element = list.get(i);

            View cl_book_cover = holder.getView(R.id.book_cover_tag, viewId);
            ImageView tv_tag_top = (ImageView) holder.getView(R.id.tv_tag_top, viewId);
            TextView tv_book_cover = (TextView) holder.getView(R.id.tv_book_cover_tag, viewId);
            TextView tvScore = (TextView) holder.getView(R.id.tv_score, viewId);

            TextView tv_text1 = (TextView) holder.getView(R.id.tv_text1, viewId);
            TextView tv_text2 = (TextView) holder.getView(R.id.tv_text2, viewId);

            // With a label, the cover tag view is shown and the top tag image is hidden; without a
            // label the two swap.
            if(!TextUtils.isEmpty(element.getLable())){
                cl_book_cover.setVisibility(View.VISIBLE);
                tv_tag_top.setVisibility(View.GONE);
                BookCoverTagUtils.applyCoverTag(tv_book_cover, element.getLable());
            }else{
                cl_book_cover.setVisibility(View.GONE);
                tv_tag_top.setVisibility(View.VISIBLE);
            }
            if (BookCoverTagUtils.hasText(element.getScore())) {
                tvScore.setVisibility(View.VISIBLE);
                tvScore.setText(element.getScore());
            } else {
                tvScore.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(element.getOriginalPrice())) {
                tv_text1.setVisibility(View.VISIBLE);
                tv_text1.setText(element.getOriginalPrice());
                // The strike-through flag is set here and cleared in the else branch so a reused
                // slot does not keep it; clearing with 0 also drops anti-aliasing.
                tv_text1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                tv_text1.setVisibility(View.GONE);
                tv_text1.getPaint().setFlags(0);
            }

            if (!TextUtils.isEmpty(element.getDiscountPrice())) {
                tv_text2.setVisibility(View.VISIBLE);
                tv_text2.setText(element.getDiscountPrice());
            } else {
                tv_text2.setVisibility(View.GONE);
            }

            // With an original price present, a discount price or percent of exactly "0" replaces
            // the discount text with the free label. If the discount price was empty, that view
            // stays hidden.
            if (!TextUtils.isEmpty(element.getOriginalPrice())
                    && ("0".equals(element.getDiscountPrice()) || "0".equals(element.getPercent()))) {
                tv_text2.setText("免费");
            }

            ImageView imgView = (ImageView) holder.getView(R.id.iv_cover, viewId);
            // Each element needs at least one image URL, because index 0 is read directly.
            ImageUtils.loadLocalstoreIcon(imgView, element.getImg()[0]);

            TextView titleTxtView = (TextView) holder.getView(R.id.tv_title, viewId);
            titleTxtView.setText(element.getTitle());

            // The index is copied to a final local so that the lambda reports this slot's
            // position.
            final int position = i;
            holder.getView(viewId).setOnClickListener(v -> {
                if (JumpUtils.canJump(element.getQurl())) {
                    if (activity != null) {
                        JumpUtils.jump(activity, element.getQurl());
                        String pageId = ChannelDataItemBuilder.isCategory1(data) ? "J_040"
                                : ChannelDataItemBuilder.isCategory3(data) ? "J_064" : "";
                        BookstoreStatUtils.reportClickWithAlg(pageId, this, "bid", String.valueOf(element.getId()), position, "");
                    }
                }
            });
        }

        return true;
    }

    @Override
    public void expose() {
        super.expose();
        if (data == null) {
            return;
        }
        List<DataItemElement> list = data.getElements();
        if (list == null) {
            return;
        }

        // A more report is sent together with the exposure, with a page id only for category 1.
        String pageIdT = ChannelDataItemBuilder.isCategory1(data) ? "J_041" : "";
        BookstoreStatUtils.reportMoreClick(pageIdT, this);

        pageIdT = ChannelDataItemBuilder.isCategory1(data) ? "J_038"
                : (ChannelDataItemBuilder.isCategory3(data) ? "J_062" : "");
        BookstoreStatUtils.reportExposureBasic(pageIdT, this);

        int len = list.size();
        // Per-item exposure covers every element in the list, not just the four bound slots, and
        // uses each element's list index as its position.
        for (int i = 0; i < len; i++) {
            DataItemElement element = list.get(i);
            pageIdT = ChannelDataItemBuilder.isCategory1(data) ? "J_039"
                    : (ChannelDataItemBuilder.isCategory3(data) ? "J_063" : "");
            BookstoreStatUtils.reportExposureAt(pageIdT, this,
                    "bid", String.valueOf(element.getId()), i);
        }

    }
}
