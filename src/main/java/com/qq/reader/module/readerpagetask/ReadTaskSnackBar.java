/*
 * Shows a reading-task snackbar as a non-focusable dialog that reports the time left and pending
 * coupons and links to the today-task screen. Callers fill it through setTip and
 * setHasFinishedTasks, or through show(int, int, boolean), which runs both and then show(). show()
 * restarts an eight-second auto-dismiss timer and hides the system bars. The static
 * checkSnackBarShowed and setSnackBarShowed pair reads and writes the last shown task id and
 * threshold in ReadTaskConfig. A caller can use them to skip a task already shown at an equal or
 * higher threshold.
 */
package com.qq.reader.module.readerpagetask;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.FlavorUtils;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.talmero.R;
import com.qq.reader.talmero.appconfig.ReadTaskConfig;
import com.qq.reader.view.BaseDialog;
import com.tencent.mars.xlog.Log;

import java.util.Date;
import java.util.HashMap;

public class ReadTaskSnackBar extends BaseDialog{

    private static final String TAG = "ReadTaskSnackBar";
    /**
     * Delay in milliseconds passed to postDelayed in show(); 8000 ms is eight seconds.
     */
    private static int AUTO_DISMISS_TIME = 8000;

    /**
     * Bound to the main looper, so the dismiss task runs on the UI thread whichever thread posted
     * it.
     */
    private final Handler mAutoDismissHandler = new Handler(Looper.getMainLooper());
    private final Runnable mAutoDismissTask = () -> {
        // The timer may fire after the dialog was already dismissed, so it dismisses only a dialog
        // that is still showing.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    };

    ImageView imageTip;
    TextView tvTip;
    TextView tvDetail;
    RelativeLayout rlTaskSnackBar;
    ImageView arrow;

    public ReadTaskSnackBar(Activity activity) {
        initDialog(activity, null, R.layout.task_snackbar, false, false, true);
        // FLAG_NOT_FOCUSABLE stops the dialog from taking focus and key input from the activity
        // window behind it.
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mDialog.findViewById(R.id.task_detail).setOnClickListener(v -> {
            JumpActivityUtil.goTodayTask(activity, null, "readpage");
            // 阅读页snackBar按钮点击上报
            if (activity != null && activity.getIntent() != null && activity.getIntent().getParcelableExtra("com.qq.reader.mark") != null ) {
                Mark mark = (Mark) activity.getIntent().getParcelableExtra("com.qq.reader.mark");
                HashMap<String, String> map = new HashMap<>();
                map.put("bid",String.valueOf(mark.getBookId()));
                RDM.stat("event_XB047", map);
            } else {
                RDM.stat("event_XB047",null);
            }
        });
        tvTip = mDialog.findViewById(R.id.task_tip);
        imageTip = mDialog.findViewById(R.id.task_tip_img);
        tvDetail = mDialog.findViewById(R.id.task_detail_tv);
        // Colors are set in code only when the FlavorUtils check passes. Night or day values are
        // picked from CommonConfig.isNightMode once, at construction, so a later mode change does
        // not restyle an existing instance.
        if (FlavorUtils.isHuaWei()) {
            rlTaskSnackBar = mDialog.findViewById(R.id.task_snackbar_rl);
            arrow = mDialog.findViewById(R.id.arrow);
            if (CommonConfig.isNightMode) {
                tvTip.setTextColor(Color.parseColor("#80FFFFFF"));
                tvDetail.setTextColor(Color.parseColor("#A8FFFFFF"));
                rlTaskSnackBar.setBackgroundColor(Color.parseColor("#A29B8E"));
                arrow.setImageResource(R.drawable.arrow_right_grey_snackbar_night);
            } else {
                tvTip.setTextColor(Color.parseColor("#1A1A1A"));
                tvDetail.setTextColor(Color.parseColor("#8C8C8C"));
                rlTaskSnackBar.setBackgroundColor(Color.parseColor("#FBF1DD"));
                arrow.setImageResource(R.drawable.arrow_right_grey_snackbar);
            }
        }
    }

    public void setTip(int leftTime, int coupon) {
        Log.e(TAG, "setTip leftTime:" + leftTime + " coupon:" + coupon);
        // A nonzero coupon count selects the format that takes two arguments, time left and
        // coupons; zero selects the format that takes time left only.
        if (coupon != 0) {//还有奖励没领
            tvTip.setText(String.format(
                    BaseApplication.Companion.getINSTANCE().getString(R.string.readtask_snackbar_tip1), leftTime, coupon));
        } else {
            tvTip.setText(String.format(
                    BaseApplication.Companion.getINSTANCE().getString(R.string.readtask_snackbar_tip2), leftTime));
        }
    }

    public void setHasFinishedTasks(boolean hasFinishedTasks) {
        Log.e(TAG, "setHasFinishedTasks:" + hasFinishedTasks);
        if (hasFinishedTasks) {
            imageTip.setImageResource(R.drawable.readtask_hasreward);
            tvDetail.setText(R.string.readtask_snackbar_detail1);
        } else {
            imageTip.setImageResource(R.drawable.readtask_noreward);
            tvDetail.setText(R.string.readtask_snackbar_detail2);
        }
    }
    @Override
    public void show() {
        super.show();
        // Removing the pending task first means that repeated show() calls restart the countdown
        // instead of queuing several dismisses.
        mAutoDismissHandler.removeCallbacks(mAutoDismissTask);
        mAutoDismissHandler.postDelayed(mAutoDismissTask, AUTO_DISMISS_TIME);
        // The immersive flags are applied to the dialog window's decor view on every show.
        fullScreenImmersive(mDialog.getWindow().getDecorView());
    }

    /**
     * Text and icon are set before showing, so the dialog does not appear with content left over
     * from a previous call.
     */
    public void show(int leftTime, int coupon, boolean hasFinishedTasks) {
        setTip(leftTime, coupon);
        setHasFinishedTasks(hasFinishedTasks);
        show();
    }

    public static boolean checkSnackBarShowed(long taskId, long threshold) {
        long savedTaskId = ReadTaskConfig.getReaderTaskId();
        String savedTime = ReadTaskConfig.getReaderTaskShowTime();
        Log.e(TAG, "checkSnackBarShowed savedTaskId:" + savedTaskId);
        Log.e(TAG, "checkSnackBarShowed savedTime:" + savedTime);
        // The result is true only when the stored task id matches and the stored threshold is at
        // least the given one. For example, a stored 30 against 20 gives true and against 40 gives
        // false, and a different task id always gives false.
        if (savedTaskId == taskId) {
            long savedThreshold = ReadTaskConfig.getReaderTaskThreshold();
            Log.e(TAG, "checkSnackBarShowed savedThreshold:" + savedThreshold);
            if (savedThreshold >= threshold) {
                return true;
            }
        }
        return false;
    }

    public static void setSnackBarShowed(long taskId, long threshold) {
        ReadTaskConfig.setReaderTaskId(taskId);
        ReadTaskConfig.setReaderTaskThreshold(threshold);
        // The show time is stored as Date.toString() text; checkSnackBarShowed logs it but does
        // not use it in its result.
        ReadTaskConfig.setReaderTaskShowTime(new Date(System.currentTimeMillis()).toString());
    }

    private void fullScreenImmersive(View view) {
        // The LAYOUT_ flags let content draw under the bars, HIDE_NAVIGATION and FULLSCREEN hide
        // the bars, and IMMERSIVE_STICKY keeps them hidden apart from a brief reveal on swipe.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION// hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiOptions);
    }
}
