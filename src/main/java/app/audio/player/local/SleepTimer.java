/*
 * Drives a sleep-timer picker. A single shared instance builds a list of preset rows, starts a
 * countdown for the chosen preset, shows the remaining time on that row and pauses playback when
 * the countdown ends. createView builds the rows and reattaches any running timer. selectPreset
 * reports the choice, cancels the running countdown and starts a new one, and tickListener updates
 * the row and the SleepCallback on each tick and at the end. Index 0 means no timer; index 1 only
 * sets enabled, because its computed delay is negative and no countdown starts.
 */
package app.audio.player.local;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import audio.player.control.AudioPlayController;

import com.qq.reader.audiobook.R;
import com.qq.reader.audiobook.player.model.AudioPlaySyncModel;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.common.utils.FlavorUtils;

import java.util.HashMap;
import java.util.Map;

public class SleepTimer {
    /**
     * Created on first use by getInstance, without locking.
     */
    public static SleepTimer instance;
    public boolean enabled = false;
    /**
     * Holds the totalMillis passed to createView; the countdown never updates it, and selectPreset
     * reports it as "adid" when it is positive.
     */
    public long remainingMillis;
    // 固定可选的定时分钟点
    public int[] presetMinutes = { 0,-100,  30, 60, 90, 120};
    public LinearLayout presetContainer;
    public SleepCallback callback;
    public Context context;
    // 当前选中的预设索引（0-5）
    public int selectedIndex = 0;
    public PlayCountDownTimer timer;

    // 计时器监听
    public PlayCountDownTimer.TimerListener tickListener = new PlayCountDownTimer.TimerListener() {
        @Override
        public void onTick2(long millisRemaining) {
            // Each tick refreshes the selected row's remaining time before telling the callback.
            highlightSelected(millisRemaining);
            if (callback != null) {
                callback.onTick(formatTime(millisRemaining));
            }
        }

        @Override
        public void onFinished() {
            updateItemTexts();
            if (callback != null) {
                callback.onFinish();
            }
            // Playback is paused only for presets 2 to 5. Selection then resets to 0, so a second
            // finish does not pause again.
            if (selectedIndex != 0) {
                if (selectedIndex != 1) {
                    pauseAudioIfNeeded();
                }
            }
            selectedIndex = 0;
        }
    };

    // 单例
    public static SleepTimer getInstance() {
        if (instance == null) {
            instance = new SleepTimer();
        }
        return instance;
    }

    /**
     * 回调接口
     */
    public interface SleepCallback {
        void onStart();

        void onTick(String time);

        void onFinish();

        void onCancel();
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * 创建定时器弹窗视图
     *
     * @param context
     * @param totalMillis 上报统计时作为 adid
     * @param cb          操作回调
     * @return
     */
    public View createView(Context context, long totalMillis, SleepCallback cb, DismissListener listener) {
        this.context = context;
        this.remainingMillis = totalMillis;
        // 构建根布局
        View root = new ScrollView(context);
        // Only the Huawei and OPPO branches assign presetContainer here; in other cases the field
        // keeps its earlier value, and the default ScrollView is returned.
        if (FlavorUtils.isHuaWei()) {
            root = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.audio_play_bottom_sheet_dialog_layout, null);
            presetContainer = root.findViewById(R.id.ll_container);
            TextView tvTitle = root.findViewById(R.id.tv_title);
            tvTitle.setText(context.getResources().getString(R.string.player_dialog_time_title));
            ImageView btnUpDown = root.findViewById(R.id.btn_up_down);
            // The collapse button only forwards to the DismissListener.
            btnUpDown.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDismiss();
                }
            });
        } else if (FlavorUtils.isOPPO()) {
            root = new ScrollView(context);
            root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            presetContainer = new LinearLayout(context);
            presetContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            presetContainer.setOrientation(LinearLayout.VERTICAL);
            ViewGroup.MarginLayoutParams marginLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            marginLayoutParams.topMargin = CommonUtility.dip2px(12);
            presetContainer.setLayoutParams(marginLayoutParams);

            ((ScrollView) root).addView(presetContainer);
        }
        // 遍历预设，创建并配置选项
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < presetMinutes.length; i++) {
            View item = inflater.inflate(R.layout.dialog_player_clock_item, null);
            // A copy made on each pass, so each lambda captures its own row index.
            int index = i;
            item.setOnClickListener(v -> selectPreset(index));

            // 单选框的点击也关联
            RadioButton radio = item.findViewById(R.id.player_clock_item_check);
            // Gives the radio button the same handler, so tapping either the row or its radio
            // selects the same preset.
            radio.setOnClickListener(v -> selectPreset(index));

            presetContainer.addView(item);
        }
        // 初始化显示
        updateItemTexts();
        updateItemChecks();

        // 保存回调
        this.callback = cb;

        // 若有正在运行的定时，高亮并启动监听
        if (timer != null && timer.isActive() && selectedIndex > 0) {
            timer.setListener(tickListener);
            highlightSelected(timer.getRemaining());
        }

        return root;
    }

    /**
     * 高亮当前选中项并更新剩余时间
     */
    public final void highlightSelected(long millis) {
        String timeStr = formatTime(millis);
        if (presetContainer != null) {
            // Expects the rows to exist already and row selectedIndex to be a LinearLayout, as the
            // cast requires.
            LinearLayout itemLayout = (LinearLayout) presetContainer.getChildAt(selectedIndex);
            TextView tvTime = itemLayout.findViewById(R.id.player_clock_item_time_text);
            tvTime.setTextColor(context.getResources().getColor(R.color.common_highlight)); // 高亮色
            // 右侧显示剩余时间
            TextView tvLeave = itemLayout.findViewById(R.id.player_clock_item_leave_text);
            // Zero or negative time, as for presets 0 and 1, leaves the suffix text as it is.
            if (millis > 0) {
                tvLeave.setText("(" + timeStr + ")");
            }
        }
    }

    /**
     * 选择预设索引，启动/取消计时
     */
    public final void selectPreset(int index) {
        String eventId;
        if (index == 0) {
            eventId = "event_XF051";
        } else if (index == 1) {
            eventId = "event_XF052";
        } else if (index == 2) {
            eventId = "event_XF053";
        } else if (index == 3) {
            eventId = "event_XF054";
        } else if (index == 4) {
            eventId = "event_XF055";
        } else if (index == 5) {
            eventId = "event_XJ603";
        } else {
            eventId = "event_XF051";
        }
        Map<String,String> map = new HashMap<>();
        // "adid" is sent only when the total from createView is positive.
        if ( remainingMillis> 0) {
            map.put("adid",String.valueOf(remainingMillis));
        }
        // 上报
        RDM.stat(eventId,map);

        // 先重置所有文本
        updateItemTexts();
        // 取消任何正在运行的计时
        cancelTimer();
        selectedIndex = index;
        updateItemChecks();

        // enabled is true only for preset 1; choosing any other row clears it.
        enabled = (index == 1);

        // callback is called without a null check here and at onStart, so createView or
        // setCallback must have set it first.
        if (index == 0) {
            callback.onCancel();
            return;
        }

        // 启动新计时
        long delay = presetMinutes[index] * 60 * 1000;
        // 立即高亮当前并启动倒计时
        highlightSelected(delay);
        startCountdown(delay);
        callback.onStart();
    }

    /**
     * 启动倒计时，使用 timer 管理
     */
    public final void startCountdown(long millis) {
        // 仅当时间大于0时才创建
        if (millis > 0) {
            // Ticks every 1000 ms; isRunning and createView read the active flag.
            timer = new PlayCountDownTimer(millis, 1000);
            timer.setListener(tickListener);
            timer.start();
            timer.setActive(true);
        }
    }

    /**
     * 格式化时间为 MM:SS 字符串
     */
    public final String formatTime(long millis) {
        // e.g. 125,000 ms gives "02:05". Minutes are not capped at 59, so 7,200,000 gives
        // "120:00".
        long minutes = millis / 60000;
        long seconds = (millis % 60000) / 1000;
        String minStr = minutes < 10 ? ("0" + minutes) : String.valueOf(minutes);
        String secStr = seconds < 10 ? ("0" + seconds) : String.valueOf(seconds);
        return minStr + ":" + secStr;
    }

    /**
     * 重置所有选项文本
     */
    public final void updateItemTexts() {
        if (presetContainer == null) return;
        for (int i = 0; i < presetContainer.getChildCount(); i++) {
            View parent = presetContainer.getChildAt(i);
            TextView tvTime = parent.findViewById(R.id.player_clock_item_time_text);
            TextView tvLeave = parent.findViewById(R.id.player_clock_item_leave_text);
            RadioButton radio = parent.findViewById(R.id.player_clock_item_check);

            // Every row gets the normal colour and label back, its remaining-time text cleared,
            // and only row 0 checked.
            tvTime.setTextColor(context.getResources().getColor(R.color.new_oppo_color_c107));
            String timeText;
            if (i == 0) {
                timeText = context.getString(R.string.player_dialog_time_no);
            } else if (i == 1) {
                timeText = "播完当前1集";
            } else {
                timeText = presetMinutes[i] + context.getString(R.string.player_dialog_time_unit);
            }
            tvTime.setText(timeText);

            tvLeave.setText("");

            // 设置初始选中状态
            if (i == 0) {
                radio.setChecked(true);
            } else {
                radio.setChecked(false);
            }
        }
    }

    /**
     * 根据选中索引更新单选框状态
     */
    public final void updateItemChecks() {
        if (presetContainer == null) return;
        for (int i = 0; i < presetContainer.getChildCount(); i++) {
            LinearLayout parent = (LinearLayout) presetContainer.getChildAt(i);
            RadioButton radio = parent.findViewById(R.id.player_clock_item_check);
            if (i == selectedIndex) {
                radio.setChecked(true);
            } else {
                radio.setChecked(false);
            }
        }
    }

    /**
     * 获取当前是否有定时任务运行
     */
    public boolean isRunning() {
        return timer != null && timer.isActive();
    }

    public final void pauseAudioIfNeeded() {
        // Pauses only when the service is connected and audio is playing. The current time is
        // synced first so the saved progress matches where playback stopped.
        if (AudioPlayController.getInstance().isServiceConnected() && AudioPlayController.getInstance().isPlayingOnSurface()) {
            long currentTime = AudioPlayController.getInstance().getCurrentTime();
            AudioPlaySyncModel.getInstance().syncPlayProgress(currentTime);
            AudioPlayController.getInstance().pause2();
        }
    }

    public void cancelTimer() {
        // onCancel fires only when a timer object exists, but selectedIndex is reset to 0 in every
        // case.
        if (timer != null) {
            timer.cancel();
            timer.setActive(false);
            if (callback != null) {
                callback.onCancel();
            }
        }
        selectedIndex = 0;
    }

    public void stop() {
        // Runs the finish path directly, so a timed preset pauses audio as if the countdown had
        // run out; then the enabled flag is cleared on the shared instance.
        tickListener.onFinished();
        getInstance().setEnabled(false);
    }

    /**
     * 是否选择了“播完当前1集”
     *
     * @return
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 设置是否启用定时
     *
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 设置回调
     *
     * @param callback
     */
    public void setCallback(SleepCallback callback) {
        this.callback = callback;
    }
}
