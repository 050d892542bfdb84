/*
 * Runs a sleep timer for audiobook playback as a single shared instance. It offers a fixed list of
 * durations either as inflated rows in a ScrollView (initView) or as a ListView with an inner
 * adapter (initView2), and a ListenBookCountDownTimer drives the countdown. Each tick repaints the
 * focused row, updates the adapter and passes an mm:ss string to the ClockCallback. When a nonzero
 * choice runs out, the current chapter position is saved and playback paused. Because the instance
 * outlives each view, a rebuilt view reattaches the running timer and shows its remaining time at
 * once.
 */
package com.qq.reader.audiobook.player.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.player.model.AudioPlaySyncModel;
import com.qq.reader.audiobook.player.service.AudioPlayController;
import com.qq.reader.audiobook.utility.Utility;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.entity.audio.player.core.SongInfo;

import java.util.HashMap;
import java.util.Map;

public class PlayerCountDownManager {

    /**
     * Durations in minutes, one per row in the same order; index 0 is the "no timer" entry, so its
     * 0 is never used to start a countdown.
     */
    private int[] mTimes = {0, 15, 30, 60, 90, 120};

    /**
     * Created lazily by getInstance, so every view built through it shares the timer, focus and
     * callback fields below.
     */
    private static PlayerCountDownManager manager;
    private ListenBookCountDownTimer mCountDownTimer;

    private LinearLayout mTimingLayout;
    /**
     * Index into mTimes of the selected row, where 0 means no timer; stopCountDown and the timer's
     * finish both put it back to 0.
     */
    private int mFocusedIndex = 0;

    private ClockCallback mCallback;
    /**
     * Set only by initView2, so on the initView path it stays null and tick handling skips the
     * adapter.
     */
    private CountDownAdapter adapter;
    private Context context;
    /**
     * Sent as the "adid" statistics parameter, but only when greater than 0.
     */
    private long mAdid;

    public static PlayerCountDownManager getInstance() {
        if (manager == null) {
            manager = new PlayerCountDownManager();
        }
        return manager;
    }

    public interface ClockCallback {
        void onStart();

        void onCancel();

        void onFinish();

        void onTick(String time);
    }

    /**
     * Does nothing unless the controller is initialized and playing; otherwise it saves the
     * current song's id, name and position, then pauses even when no song info is present.
     */
    private void syncPlayProgress() {
        if (!AudioPlayController.getInstance().hasInitialized()
                || !AudioPlayController.getInstance().isPlayingOnTheSurface()) {
            return;
        }
        SongInfo songInfo = AudioPlayController.getInstance().getCurrentSongInfo();
        if (songInfo != null) {
            long time = AudioPlayController.getInstance().getCurrentTime();
            AudioPlaySyncModel.getInstance().syncChapterProgress(songInfo.getId(),
                    songInfo.getSongName(), time);
        }
        AudioPlayController.getInstance().pausePlay();
    }

    /**
     * Builds one row per mTimes entry, and both the row and its radio button route to setItemClick
     * with that row's index. Rows are then cleared and the remembered focus is rechecked. If a
     * countdown from an earlier view is still running with a real duration, the shared timer
     * callback is reattached so ticks repaint this new layout.
     */
    public View initView(Context context, long adid, ClockCallback callback) {
        this.context = context;
        this.mAdid = adid;

        ScrollView scrollView = new ScrollView(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        mTimingLayout = new LinearLayout(context);
        mTimingLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        mTimingLayout.setOrientation(LinearLayout.VERTICAL);
        // For this build flavor the list gets 8dp side margins in place of the plain parameters
        // set above.
        if (FlavorUtils.isHuaWei()) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
            layoutParams.leftMargin = Utility.dip2px(8);
            layoutParams.rightMargin = Utility.dip2px(8);
            mTimingLayout.setLayoutParams(layoutParams);
        }
        scrollView.addView(mTimingLayout);

        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < mTimes.length; i++) {
            View time = inflater
                    .inflate(R.layout.dialog_player_clock_item, null);
            final int index = i;
            time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItemClick(index);
                }
            });
            View line = time.findViewById(R.id.listen_book_timer_item_end_line);
            // The last row hides its divider line.
            if (i == mTimes.length - 1 && line != null) {
                line.setVisibility(View.GONE);
            }
            final int checkIndex = i;
            RadioButton checkBox = (RadioButton) time.findViewById(R.id.player_clock_item_check);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItemClick(checkIndex);
                }
            });
            mTimingLayout.addView(time);
        }

        resetCountTime();
        setItemCheck();
        this.mCallback = callback;
        if (mCountDownTimer != null && mCountDownTimer.isCounting() && mFocusedIndex > 0) {
            mCountDownTimer.setTimerCallback(mBookTimerCallback);
            setTime(mCountDownTimer.getRemainTime());
        }
        return scrollView;
    }

    /**
     * Puts every row back to its default color, label, empty remaining text and unchecked state.
     * Row 0 shows the "no timer" string and the others show minutes plus a unit string. It needs
     * context from an earlier initView call.
     */
    private void resetCountTime() {
        if (mTimingLayout == null) {
            return;
        }
        for (int i = 0; i < mTimingLayout.getChildCount(); i++) {
            View time = mTimingLayout.getChildAt(i);
            TextView timeText = (TextView) time.findViewById(R.id.player_clock_item_time_text);
            TextView leaveText = (TextView) time.findViewById(R.id.player_clock_item_leave_text);
            RadioButton checkBox = (RadioButton) time.findViewById(R.id.player_clock_item_check);

            timeText.setTextColor(context.getResources().getColor(R.color.new_oppo_color_c107));
            timeText.setText(
                    i == 0 ? context.getString(R.string.player_dialog_time_no) : mTimes[i] + context
                            .getString(R.string.player_dialog_time_unit));
            leaveText.setText("");
            checkBox.setChecked(false);
        }
    }

    private void setItemCheck() {
        if (mTimingLayout == null) {
            return;
        }
        // Assumes mFocusedIndex is below the child count, which equals mTimes.length.
        LinearLayout focusLayout = (LinearLayout) mTimingLayout.getChildAt(mFocusedIndex);
        RadioButton checkBox = (RadioButton) focusLayout.findViewById(R.id.player_clock_item_check);
        checkBox.setChecked(true);
    }

    /**
     * Turns the focused row's label to the highlight color and writes the remaining time beside it
     * as "(mm:ss)".
     */
    private void setTime(long miles) {
        String time = changeTime(miles);
        if (mTimingLayout != null) {
            LinearLayout focusLayout = (LinearLayout) mTimingLayout.getChildAt(mFocusedIndex);

            TextView timeText = (TextView) focusLayout
                    .findViewById(R.id.player_clock_item_time_text);
            timeText.setTextColor(context.getResources().getColor(R.color.common_highlight));

            TextView leaveText = (TextView) focusLayout
                    .findViewById(R.id.player_clock_item_leave_text);
            leaveText.setText("(" + time + ")");
        }
    }

    /**
     * The division truncates toward zero. For example, 65,500 ms gives m=1 and s=5, so "01:05".
     * 5,400,000 ms gives "90:00". Minutes are not capped at two digits.
     */
    private String changeTime(long miles) {
        long m = miles / 60 / 1000;
        long s = miles % (60 * 1000) / 1000;
        return (m < 10 ? ("0" + m) : String.valueOf(m)) + ":" + (s < 10 ? ("0" + s) : String
                .valueOf(s));
    }

    /**
     * Reports a statistics tag chosen by the row index, then clears the rows and stops any timer.
     * The focus is set only after stopCountDown, because that call resets it to 0. Choosing row 0
     * ends with onCancel, so the callback can get onCancel twice. mCallback is called without a
     * null check here.
     */
    private void setItemClick(int index) {
        // The starting value matches index 0's tag; indexes run only from 0 to 5 because there is
        // one row per mTimes entry.
        String qdReportTag = "event_XF051";
        if (index == 0) {
            qdReportTag = "event_XF051";
        } else if (index == 1) {
            qdReportTag = "event_XF052";
        } else if (index == 2) {
            qdReportTag = "event_XF053";
        } else if (index == 3) {
            qdReportTag = "event_XF054";
        } else if (index == 4) {
            qdReportTag = "event_XF055";
        } else if (index == 5) {
            qdReportTag = "event_XJ603";
        }
        Map<String, String> params = new HashMap<>();
        if (mAdid > 0) {
            params.put("adid", String.valueOf(mAdid));
        }
        RDM.stat(qdReportTag, params);

        resetCountTime();
        stopCountDown();
        mFocusedIndex = index;
        setItemCheck();
        if (mFocusedIndex == 0) {
            mCallback.onCancel();
            return;
        }
        // Computed in int before widening, which fits since the largest entry, 120, gives
        // 7,200,000; 15 minutes gives 900,000 ms.
        long miles = mTimes[mFocusedIndex] * 60 * 1000;
        setTime(miles);

        startCountDown(miles);
        mCallback.onStart();
    }

    /**
     * Builds a new timer with a one-second interval each time and replaces the field. Callers stop
     * the previous timer first through stopCountDown.
     */
    private void startCountDown(long inTimeLong) {
        mCountDownTimer = new ListenBookCountDownTimer(inTimeLong, 1000);
        mCountDownTimer.setTimerCallback(mBookTimerCallback);
        mCountDownTimer.start();
        mCountDownTimer.setIsCounting(true);
    }

    /**
     * Calls onCancel whenever a timer object exists, even one that already finished, since the
     * field is never cleared. The focus is reset to 0 in every case.
     */
    public void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer.setIsCounting(false);
            if (mCallback != null) {
                mCallback.onCancel();
            }
        }
        mFocusedIndex = 0;
    }

    /**
     * A single callback instance shared by both view styles. Each tick feeds the ScrollView rows
     * when present, the adapter when present, and the client callback.
     */
    private ListenBookCountDownTimer.ListenBookTimerCallback mBookTimerCallback = new ListenBookCountDownTimer.ListenBookTimerCallback() {
        @Override
        public void onTick(long millisUntilFinished) {
            setTime(millisUntilFinished);
            // 更新时钟文字
            if (adapter != null) {
                adapter.update(mFocusedIndex, millisUntilFinished);
            }

            if (mCallback != null) {
                mCallback.onTick(changeTime(millisUntilFinished));
            }
        }

        // Clears the rows and resets the adapter to row 0 before notifying. mFocusedIndex is
        // tested before being zeroed, so progress is saved and playback paused only when a real
        // duration was running.
        @Override
        public void onFinish() {
            resetCountTime();
            if (adapter != null) {
                adapter.update(0, 0);
            }
            if (mCallback != null) {
                mCallback.onFinish();
            }
            if (mFocusedIndex != 0) {
                syncPlayProgress();
            }
            mFocusedIndex = 0;
        }
    };

    /**
     * False until a countdown has been started at least once.
     */
    public boolean isCounting() {
        if (mCountDownTimer != null) {
            return mCountDownTimer.isCounting();
        }
        return false;
    }

    /**
     * Builds the ListView variant and a fresh adapter on each call; mAdid is left unchanged.
     * Clicks here go to setClick, which reports no statistics. A running countdown is reattached
     * and shown in the adapter at once.
     */
    public View initView2(Context context, ClockCallback callback) {
        this.context = context;
        ListView listView = new ListView(context);
        listView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        adapter = new CountDownAdapter();
        listView.setAdapter(adapter);
        this.mCallback = callback;
        if (mCountDownTimer != null && mCountDownTimer.isCounting() && mFocusedIndex > 0) {
            mCountDownTimer.setTimerCallback(mBookTimerCallback);
            adapter.update(mFocusedIndex, mCountDownTimer.getRemainTime());
        }
        return listView;
    }

    private class CountDownAdapter extends BaseAdapter {

        /**
         * The adapter's own copy of the selection and remaining time, changed only through update.
         * It starts at row 0 with 0 ms.
         */
        private int focusedIndex;
        private long remainTime;

        public void update(int position, long remainTime) {
            this.focusedIndex = position;
            this.remainTime = remainTime;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mTimes.length;
        }

        @Override
        public Object getItem(int position) {
            return mTimes[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView through its ViewHolder tag. Only the focused row gets the highlight
         * color, a checked button and, when it is not row 0, the remaining time as "(mm:ss)".
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_player_clock_item, null);
                holder = new ViewHolder();
                holder.timeText = (TextView) convertView
                        .findViewById(R.id.player_clock_item_time_text);
                holder.leaveText = (TextView) convertView
                        .findViewById(R.id.player_clock_item_leave_text);
                holder.checkBox = (RadioButton) convertView.findViewById(
                        R.id.player_clock_item_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            TextView timeText = holder.timeText;
            TextView leaveText = holder.leaveText;
            RadioButton checkBox = holder.checkBox;
            int minute = mTimes[position];
            timeText.setText(position == 0 ? context.getString(R.string.player_dialog_time_no)
                    : minute + context.getString(R.string.player_dialog_time_unit));
            if (focusedIndex == position) { // 选中
                timeText.setTextColor(context.getResources().getColor(R.color.common_highlight));
                if (focusedIndex == 0) {
                    leaveText.setText("");
                } else {
                    // Same arithmetic as changeTime, so both view styles format the time
                    // identically.
                    long m = remainTime / 60 / 1000;
                    long s = remainTime % (60 * 1000) / 1000;
                    leaveText.setText("(" + (m < 10 ? ("0" + m) : String.valueOf(m)) + ":" + (s < 10 ? ("0" + s) :
                            String.valueOf(s)) + ")");
                }
                checkBox.setChecked(true);
            } else { // 未选中
                timeText.setTextColor(
                        context.getResources().getColor(R.color.new_oppo_color_c107));
                leaveText.setText("");
                checkBox.setChecked(false);
            }

            // Listeners are set again on every bind, so a recycled view reports its current
            // position rather than the one it was first built for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setClick(position);
                }
            });

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setClick(position);
                }
            });
            return convertView;
        }
    }

    private class ViewHolder {
        public TextView timeText;
        public TextView leaveText;
        public RadioButton checkBox;
    }

    /**
     * Replaces the client callback; the running timer's ticks and finish use the new one from then
     * on.
     */
    public void setClockCallBack(ClockCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Stops any timer first, which may send onCancel, then takes the new focus. Row 0 resets the
     * adapter and sends onFinish. Any other row shows its full duration before the first tick,
     * starts the countdown and sends onStart. For example, row 2 shows "30:00". mCallback is used
     * without a null check.
     */
    private void setClick(int position) {
        stopCountDown();
        mFocusedIndex = position;
        if (mFocusedIndex == 0) {
            if (adapter != null) {
                adapter.update(0, 0);
            }
            mCallback.onFinish();
            return;
        }
        long miles = mTimes[mFocusedIndex] * 60 * 1000;
        if (adapter != null) {
            adapter.update(mFocusedIndex, miles);
        }
        startCountDown(miles);
        mCallback.onStart();
    }

}
