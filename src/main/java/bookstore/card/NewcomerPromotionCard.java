/*
 * Drives a bookstore list card that promotes a newcomer reward: it binds a header, a claim button
 * and a random run of book tiles, and keeps them in step with the server. Every asynchronous
 * result funnels into one main-looper Handler as a Message: the entrance check posts its JSON
 * under 2000000, the claim request posts the server's code, and the same handler runs a one-second
 * countdown tick (1000000) and a debounced re-check (3000000). The award flag and countdown are
 * stored on the first data element, and updateButtonState reads them back to draw either the
 * claimed state with a countdown or the unclaimed state with its description. The handler exists
 * only while the card's item view is attached: attaching recreates it, and detaching clears it
 * along with all pending messages.
 */
package bookstore.card;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookstore.dataitem.BaseDataItem;
import app.bookstore.listing.BookCoverTagUtils;
import app.bookstore.listing.BookstoreStatUtils;
import app.jump.JumpUtils;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.bookstore.R;
import com.qq.reader.common.login.ILoginNextTask;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.common.utils.ImageUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.NetUtils;
import com.qq.reader.core.utils.ToastUtils;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemBean;
import com.qq.reader.entity.bookstore.dataprovider.bean.DataItemElement;
import com.qq.reader.module.bookstore.dataprovider.protocol.CheckNewcomerTask;
import com.qq.reader.module.bookstore.dataprovider.protocol.NewcomerReceiveCardTask;
import com.qq.reader.widget.recyclerview.base.BaseViewHolder;
import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class NewcomerPromotionCard extends BaseDataItem<DataItemBean> {

    /**
     * Fewest elements bindView accepts. Element 0 carries the promotion state and the rest are
     * books, so this is one more than the number of tiles shown.
     */
    public int minElementCount = 3;

    /**
     * Number of book tiles filled by bindBookList. It is kept at minElementCount - 1 so every tile
     * has a book element after element 0.
     */
    public int visibleCount;
    /**
     * Main-looper handler that receives all card messages. It is null before initHandler and again
     * after releaseHandler, and most methods check it before posting.
     */
    public Handler handler;

    /**
     * Header subtitle view that shows either the element description or the countdown text;
     * bindView sets it.
     */
    public TextView textView;
    /**
     * Whole card body. It is hidden when the entrance check says not to show the card, when the
     * countdown runs out, or on code -101.
     */
    public View cardView;
    /**
     * Absolute deadline in epoch milliseconds. The server countDown value is taken as-is and
     * compared against System.currentTimeMillis().
     */
    public long endTime;

    public NewcomerPromotionCard() {
        // A build-flavor check picks four or three, which gives three or two book tiles.
        if (FlavorUtils.isHuaWei()) {
            minElementCount = 4;
        } else {
            minElementCount = 3;
        }
        visibleCount = minElementCount - 1;
    }

    /**
     * Asks the server whether to show the card. The response body goes straight to
     * sendEntranceInfo, while a connection error is only logged and leaves the card as it is.
     */
    public void requestNewcomerCheck() {
        CheckNewcomerTask checkNewcomerTask =
                new CheckNewcomerTask(new ReaderJSONNetTaskListener() {
                    @Override
                    public void onConnectionError(ReaderProtocolTask readerProtocolTask,
                                                  Exception e) {
                        Log.printErrStackTrace(e, null, null);
                    }

                    @Override
                    public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask,
                                                        String jsonStr, long proSpend) {
                        sendEntranceInfo(jsonStr);
                    }
                });
        ReaderTaskHandler.getInstance().addTask(checkNewcomerTask);
    }

    /**
     * Returns "" once the deadline has passed. From 24 h on it shows days, hours and minutes;
     * otherwise it shows hours, minutes and seconds. For example, 90061 s gives "限时 1天 1小时 1分",
     * and 3725 s gives "限时 1小时 2分 5秒".
     */
    public final String formatCountDown() {
        // Whole seconds left, truncated. With 999 ms left this is 0, so the empty string is
        // returned even though the tick handler still sees time left.
        long remainTime = (endTime - System.currentTimeMillis()) / 1000;
        if (remainTime <= 0) {
            return "";
        }
        long seconds = remainTime;
        long minutes = 0;
        long hours = 0;
        long days = 0;

        // Each step carries into the next unit only when it overflows: 3725 s becomes 62 min 5 s,
        // then 1 h 2 min 5 s.
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds = seconds % 60;
        }

        if (minutes >= 60) {
            hours = minutes / 60;
            minutes = minutes % 60;
        }

        if (hours >= 24) {
            days = hours / 24;
            hours = hours % 24;
        }

        if (remainTime >= 24 * 3600) {
            return "限时 " + days + "天 " + hours + "小时 " + minutes + "分";
        } else {
            return "限时 " + hours + "小时 " + minutes + "分 " + seconds + "秒";
        }
    }

    /**
     * Sends the user to login and resumes the claim afterwards; with no network it only shows a
     * toast. The activity is cast to ReaderBaseActivity, so the card must be hosted by one.
     */
    public final void startLoginForReward() {
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.showToast_Short(getActivity(), R.string.net_disconnect_toast);
            return;
        }
        final Activity activity = getActivity();
        if (activity == null) return;
        ReaderBaseActivity readerBaseActivity = (ReaderBaseActivity) activity;
        // The follow-up task retries receiveReward only when the login state is 1 and the activity
        // is still active. It runs that retry on the UI thread because receiveReward touches views
        // and the handler.
        readerBaseActivity.setLoginNextTask(new ILoginNextTask() {
            @Override
            public void doTask(int currentState) {
                // 1: login succeeded
                if (currentState == 1) {
                    if (activity != null && ((ReaderBaseActivity) activity).isActive()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                receiveReward();
                            }
                        });
                    }
                }
            }
        });
        readerBaseActivity.startLogin();
    }

    /**
     * Claims the reward. An anonymous user is routed through startLoginForReward, which calls back
     * here after login, and a missing network shows a toast instead of sending anything.
     */
    public final void receiveReward() {
        if (!BaseLoginManager.Companion.isLogin()) {
            startLoginForReward();
            return;
        }
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.showToast_Short(getActivity(), R.string.net_disconnect_toast);
            return;
        }
        if (handler != null) {
            // Cancels any debounced entrance check queued by scheduleEntranceCheck so it does not
            // run while the claim request is out.
            handler.removeMessages(3000000);
        }
        Log.d("devx", "NewcomerReceiveCardTask");
        // The reply goes to handleReceiveResponse. A connection error is ignored, so the button
        // keeps its current state.
        NewcomerReceiveCardTask receiveCardTask =
                new NewcomerReceiveCardTask(new ReaderJSONNetTaskListener() {

                    @Override
                    public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask,
                                                        String jsonStr, long proSpend) {
                        handleReceiveResponse(jsonStr);
                    }

                    @Override
                    public void onConnectionError(ReaderProtocolTask readerProtocolTask,
                                                  Exception e) {
                    }
                });
        ReaderTaskHandler.getInstance().addTask(receiveCardTask);
    }

    /**
     * Schedules a fresh newcomer entrance check.
     */
    public void scheduleEntranceCheck() {
        if (handler != null) {
            handler.removeMessages(3000000);
            handler.sendEmptyMessageDelayed(3000000, 500);
            Log.d("devx", "refresh");
        }
    }

    /**
     * Drops every pending message, including the countdown tick and queued checks. It then nulls
     * the handler, so later results are discarded until initHandler runs again.
     */
    public void releaseHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Restarts the one-second tick. Any queued tick is removed first so repeated calls never run
     * two tick chains at once. The handler is expected to exist, as it does when updateButtonState
     * calls this.
     */
    public void startCountDownTimer() {
        if (handler != null) {
            handler.removeMessages(1000000);
        }
        handler.sendEmptyMessageDelayed(1000000, 1000);
    }

    /**
     * Only removes the queued tick; the handler and endTime stay as they are.
     */
    public void stopCountDownTimer() {
        if (handler != null) {
            handler.removeMessages(1000000);
        }
    }

    /**
     * Parses the claim reply and forwards its code as the message what, with a non-empty message
     * attached as obj for the toast. A reply without an integer code throws and is silently
     * dropped. A missing countDown defaults to a negative value, which applyCountDown ignores.
     */
    public final void handleReceiveResponse(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            int code = json.getInt("code");
            String msg = json.optString("message");
            long countDown = json.optLong("countDown", -10000);
            applyCountDown(countDown);
            if (handler != null) {
                Message message = Message.obtain();
                message.what = code;
                if (!TextUtils.isEmpty(msg)) {
                    message.obj = msg;
                }
                handler.sendMessage(message);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookstore_newcomer_promotion;
    }

    @Override
    public long getStatTime() {
        return System.currentTimeMillis();
    }


    /**
     * Forwards the entrance-check JSON to the handler under 2000000 so it is parsed and applied on
     * the main looper. With no handler the result is dropped, and an empty body leaves obj null,
     * which the handler skips.
     */
    public final void sendEntranceInfo(String jsonStr) {
        try {
            if (handler != null) {
                Message message = Message.obtain();
                message.what = 2000000;
                if (!TextUtils.isEmpty(jsonStr)) {
                    message.obj = jsonStr;
                }
                handler.sendMessage(message);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setData(DataItemBean dataItemBean) {
        super.setData(dataItemBean);
        Log.d("devx", "setData");
    }

    /**
     * Returns false, leaving the card unbound, when there are fewer than minElementCount elements
     * or no activity. Order matters: textView must be set and initHandler must run before
     * updateButtonState, which returns early without either. The entrance check is sent only once
     * the handler exists to receive its reply.
     */
    @Override
    public boolean bindView() {
        Log.d("NewcomerPromotionCard", "attachView");
        BaseViewHolder viewHolder = holderRef.get();
        final List<DataItemElement> elements = data.getElements();
        if (elements == null || elements.size() < minElementCount) {
            Log.d("NewcomerPromotionCard", "attachView--elements=" + elements);
            return false;
        }
        Log.d("NewcomerPromotionCard", "attachView--elements=" + elements.toString());
        final Activity activity = getActivity();
        if (activity == null) {
            Log.d("NewcomerPromotionCard", "attachView--activity == null");
            return false;
        }
        final View headerView = viewHolder.getView(R.id.base_list_header);
        TextView headViewTitle = (TextView) viewHolder.getView(R.id.tv_subtitle_title);
        View headerGroup = viewHolder.getView(R.id.group_more);
        View headArrow = viewHolder.getView(R.id.tv_subtitle_arrow);
        if (headArrow != null) {
            headArrow.setVisibility(View.VISIBLE);
        }
        textView = (TextView) viewHolder.getView(R.id.tv_subtitle_more);

        viewHolder.itemView.setVisibility(View.VISIBLE);

        bindHeader(activity, headerView, headViewTitle, headerGroup);

        // Captures this activity and the more-URL. Because initHandler keeps an existing handler,
        // a later rebind reuses the values from the first call until the handler is released.
        initHandler(activity, data.getMore().getUrl());
        // handle new comer
        Log.d("devx", "attach handleNewComerViewGroup ");
        // true forces the exposure report for whichever state is drawn.
        updateButtonState(true);
        requestNewcomerCheck();
        bindBookList(elements, viewHolder);


        cardView = viewHolder.getView(R.id.card_view);
        // The attach listener is kept in the item view's tag. A recycled holder therefore removes
        // the previous card's listener before adding its own, rather than stacking them.
        Object oldListener = viewHolder.itemView.getTag(R.id.card_view);
        if (oldListener instanceof View.OnAttachStateChangeListener) {
            viewHolder.itemView.removeOnAttachStateChangeListener(
                    (View.OnAttachStateChangeListener) oldListener);
        }
        View.OnAttachStateChangeListener attachListener =
                new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // Reattaching recreates the handler that detaching released. It then
                        // redraws the button without forcing a report, which also restarts the
                        // countdown when the reward is claimed.
                        if (activity != null && data != null
                                && data.getMore() != null
                                && data.getMore().getUrl() != null) {
                            initHandler(activity, data.getMore().getUrl());
                            updateButtonState(false);
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        releaseHandler();
                    }
                };
        viewHolder.itemView.setTag(R.id.card_view, attachListener);
        viewHolder.itemView.addOnAttachStateChangeListener(attachListener);
        return true;
    }

    /**
     * The award flag lives on element 0, the same element updateButtonState reads; with no
     * elements nothing is stored.
     */
    public final void setAwardFlag(boolean isAward) {
        if (data != null && data.getElements() != null
                && data.getElements().size() > 0) {
            (data.getElements().get(0)).setAward(isAward);
        }
    }

    @Override
    public void expose() {
        super.expose();
        // Adds the card-level exposure report after the base one.
        BookstoreStatUtils.reportExposureBasic("J_214", this);
    }

    /**
     * Draws the claim button from the login state and element 0's award flag. With isAbc true,
     * exposure is always reported. With false, it is reported only when the button label actually
     * changes, compared against the text the button had before. Returns early until holder, data,
     * textView and handler are all present.
     */
    public final void updateButtonState(boolean isAbc) {
        if (holderRef == null || data == null || textView == null || handler == null) {
            return;
        }
        BaseViewHolder baseViewHolder = holderRef.get();
        final List<DataItemElement> elements = data.getElements();
        if (baseViewHolder != null && elements != null && elements.size() > 0) {
            DataItemElement element = elements.get(0);
            if (element == null) {
                return;
            }
            TextView btnOpen = (TextView) baseViewHolder.getView(R.id.btn_open);
            ImageView newcomerZone = (ImageView) baseViewHolder.getView(R.id.iv_newcomer_zone);
            if (BaseLoginManager.Companion.isLogin() && element.isAward()) {
                String text = btnOpen.getText().toString();
                btnOpen.setText("已领取");
                if (FlavorUtils.isHuaWei()) {
                    btnOpen.setTextColor(BaseApplication.getInstance().getResources()
                            .getColor(R.color.color_C104));
                } else {
                    btnOpen.setTextColor(BaseApplication.getInstance().getResources()
                            .getColor(R.color.new_oppo_color_c110));
                }
                newcomerZone.setImageAlpha(204);
                btnOpen.setBackgroundResource(R.drawable.bg_newcomer_zone_gray_btn);
                // A positive stored countDown overrides endTime, so the deadline from the last
                // applyCountDown survives a rebind.
                if (element.getCountDown() > 0) {
                    endTime = element.getCountDown();
                }
                String countDown = formatCountDown();
                textView.setText(countDown);
                startCountDownTimer();
                if (isAbc || !"已领取".equals(text)) {
                    BookstoreStatUtils.reportExposureNoPos("J_220", this, "success", null);
                }
            } else {
                String text = btnOpen.getText().toString();
                btnOpen.setText("立刻领取");
                if (FlavorUtils.isHuaWei()) {
                    btnOpen.setTextColor(BaseApplication.getInstance().getResources()
                            .getColor(R.color.color_C101));
                } else {
                    btnOpen.setTextColor(BaseApplication.getInstance().getResources()
                            .getColor(R.color.new_oppo_color_c101));
                }
                newcomerZone.setImageAlpha(255);
                btnOpen.setBackgroundResource(R.drawable.bg_newcomer_zone_red_btn);
                textView.setText(element.getDescribe());
                stopCountDownTimer();
                if (isAbc || !"立刻领取".equals(text)) {
                    BookstoreStatUtils.reportExposureNoPos("J_217", this, "get", "");
                }
            }
            // Both states send a click report naming the current state and then call
            // receiveReward, so tapping a claimed card still sends a claim request when logged in.
            btnOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (BaseLoginManager.Companion.isLogin() && element.isAward()) {
                        BookstoreStatUtils.reportClickWithAlgStr("J_219", NewcomerPromotionCard.this,
                                "got", "", "");
                    } else {
                        BookstoreStatUtils.reportClickWithAlgStr("J_218", NewcomerPromotionCard.this,
                                "get", "", "");
                    }
                    receiveReward();
                }
            });
            // The zone image claims the reward without a click report.
            newcomerZone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    receiveReward();
                }
            });
        }
    }

    /**
     * Fills visibleCount tiles with a random consecutive run of books and never uses element 0.
     * The bound is size - (visibleCount - 1), and a draw of 0 is raised to 1, so the run always
     * starts at index 1 or later and ends within the list. Example: 5 elements and 2 tiles give
     * nextInt(4), a value from 0 to 3. A 3 binds elements 3 and 4, and start 1 comes from both 0
     * and 1.
     */
    public final void bindBookList(List<DataItemElement> elementList, BaseViewHolder baseViewHolder) {
        int random = new Random(System.currentTimeMillis())
                .nextInt(elementList.size() - (visibleCount - 1));
        if (random == 0) {
            random = 1;
        }
        for (int i = random; i < random + visibleCount; i++) {
            // Tiles are looked up by resource name from cl_book2 upward: the first element of the
            // run goes to cl_book2, the next to cl_book3.
            String view = "cl_book" + ((i + 2) - random);
            int idByString = CommonUtility.getResIdByString(view, R.id.class);
            final DataItemElement element = elementList.get(i);
            View itemView = baseViewHolder.getView(idByString);
            View mViewBookCover = baseViewHolder.getView(R.id.book_cover_tag, idByString);
            ImageView mIvTagTop = (ImageView) baseViewHolder.getView(R.id.tv_tag_top, idByString);
            TextView mTvTag = (TextView) baseViewHolder.getView(R.id.tv_book_cover_tag, idByString);
            TextView mTvScore = (TextView) baseViewHolder.getView(R.id.tv_score, idByString);
            TextView mTvText1 = (TextView) baseViewHolder.getView(R.id.tv_text1, idByString);
            TextView mTvText2 = (TextView) baseViewHolder.getView(R.id.tv_text2, idByString);

            // The cover tag container is hidden either way. A label also hides the top tag and
            // passes the label to applyCoverTag.
            if (!TextUtils.isEmpty(element.getLable())) {
                mViewBookCover.setVisibility(View.GONE);
                mIvTagTop.setVisibility(View.GONE);
                BookCoverTagUtils.applyCoverTag(mTvTag, element.getLable());
            } else {
                mViewBookCover.setVisibility(View.GONE);
            }

            if (BookCoverTagUtils.hasText(element.getScore())) {
                mTvScore.setVisibility(View.VISIBLE);
                mTvScore.setText(element.getScore());
            } else {
                mTvScore.setVisibility(View.GONE);
            }

            mTvText2.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(element.getAuthor())) {
                mTvText1.setVisibility(View.VISIBLE);
                mTvText1.setText(element.getAuthor());
            } else {
                mTvText1.setVisibility(View.GONE);
            }
            // Only the first image URL is used, so getImg() must hold at least one entry.
            ImageUtils.loadLocalstoreIcon(
                    (ImageView) baseViewHolder.getView(R.id.iv_cover, idByString),
                    element.getImg()[0]);
            ((TextView) baseViewHolder.getView(R.id.tv_title, idByString))
                    .setText(element.getTitle());

            // The exposure position is the element's list index i, not the tile number.
            BookstoreStatUtils
                    .reportExposureAt("J_215", this, "bid",
                            String.valueOf(element.getId()),
                            i);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BookstoreStatUtils
                            .reportClickWithAlgStr("J_216", NewcomerPromotionCard.this,
                                    "bid",
                                    String.valueOf(element.getId()),
                                    "");
                    // A tap on any book tile claims the reward rather than opening the book.
                    receiveReward();

                }
            });
        }
    }

    /**
     * Creates the main-looper handler only if none exists. Message what values mix server reply
     * codes with internal ones: -1 is ignored, -101 hides the card, 0 and 100 mean the claim
     * succeeded, 1000000 is the countdown tick, 2000000 carries the entrance JSON and 3000000
     * triggers a check. Any other value does nothing.
     */
    public final void initHandler(final Activity activity, final String jumpUrl) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    int what = msg.what;

                    if (-1 == what) {
                        return;
                    }

                    /*
                    新手卡片过期
                     */
                    if (-101 == what) {
                        if (cardView != null) {
                            Log.d("devx", "WHAT_AWARD_EXPIRE");
                            cardView.setVisibility(View.GONE);
                        }
                        return;
                    }

                    // reward request answered: codes 0 and 100
                    if (0 == what || 100 == what) {
                        if (msg.obj != null && msg.obj instanceof String) {
                            ToastUtils.showToast_Long(activity, (String) msg.obj);
                        }

                        // After a successful claim the user is sent to the captured URL, and the
                        // card then redraws as claimed without forcing a report.
                        JumpUtils.jumpTo(activity, jumpUrl);

                        Log.d("devx", "WHAT_AWARD_SUCCESS handleNewComerViewGroup ");
                        updateIsAward(true, false);
                        return;
                    }

                    // count down tick
                    if (1000000 == what) {
                        String countDown = formatCountDown();
                        textView.setText(countDown);
                        // This value is in milliseconds, unlike the seconds in formatCountDown.
                        // The tick therefore keeps rescheduling through the last partial second
                        // and hides the card only once the deadline itself has passed.
                        long remainTime = endTime - System.currentTimeMillis();
                        if (remainTime <= 0) {
                            if (cardView != null) {
                                cardView.setVisibility(View.GONE);
                                Log.d("devx", "remainTime=" + remainTime);
                            }
                        } else {
                            handler.sendEmptyMessageDelayed(1000000, 1000);
                        }
                        return;
                    }

                    // entrance check result
                    if (2000000 == what) {
                        try {
                            if (msg.obj != null && msg.obj instanceof String) {
                                JSONObject json = new JSONObject((String) msg.obj);
                                // getBoolean throws if either flag is missing, and the catch then
                                // skips the whole update, visibility included.
                                boolean isShow = json.getBoolean("isShow");
                                boolean isAward = json.getBoolean("isAward");
                                // A missing countDown reads as 0, which applyCountDown ignores, so
                                // the previous deadline is kept.
                                long countDown = json.optLong("countDown");
                                if (cardView != null) {
                                    if (isShow) {
                                        cardView.setVisibility(View.VISIBLE);
                                    } else {
                                        cardView.setVisibility(View.GONE);
                                    }
                                }
                                applyCountDown(countDown);
                                Log.d("devx", "WHAT_CHECK_ENTRANCE handleNewComerViewGroup ");
                                updateIsAward(isAward, false);
                            }
                        } catch (Exception e) {
                        }
                        return;
                    }

                    // refresh request
                    if (3000000 == what) {
                        requestNewcomerCheck();
                        return;
                    }
                }
            };
        }
    }

    /**
     * Only a positive value is accepted. It becomes both endTime and element 0's stored countDown,
     * so updateButtonState and later rebinds see the same deadline.
     */
    public final void applyCountDown(long countDown) {
        if (countDown > 0 && data != null && data.getElements() != null
                && data.getElements().size() > 0) {
            this.endTime = countDown;
            (data.getElements().get(0)).setCountDown(countDown);
        }
    }

    /**
     * Stores the flag first, because updateButtonState reads it from element 0.
     */
    public final void updateIsAward(boolean isAward, boolean isAbc) {
        Log.d("devx", "updateIsAward + " + isAward);
        setAwardFlag(isAward);
        updateButtonState(isAbc);
    }

    /**
     * An empty title hides the header. Otherwise the header is shown with the title, and tapping
     * it reports the tap and claims the reward instead of following the more link.
     */
    public final void bindHeader(final Activity activity, View headerView, TextView headViewTitle,
                            View headerGroup) {
        if (headerView == null) {
            return;
        }
        if (TextUtils.isEmpty(this.getData().getTitle())) {
            if (headerView.getVisibility() == View.VISIBLE) {
                headerView.setVisibility(View.GONE);
            }
        } else {
            if (headerView.getVisibility() == View.GONE) {
                headerView.setVisibility(View.VISIBLE);
            }
            headerGroup.setVisibility(View.VISIBLE);
            headViewTitle.setText(this.getData().getTitle());
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookstoreStatUtils.reportMoreExposure("J_221", NewcomerPromotionCard.this);
                    receiveReward();
                }
            });
        }
    }

}
