/*
 * The dialog announces a reading-task reward. The constructor inflates the layout, looks up its
 * views, wires two buttons and picks day or night colours once from CommonConfig.isNightMode, so a
 * later mode switch does not restyle an existing dialog. show() then fills in up to two task names
 * and the coupon and experience counts, and records that the dialog was shown. The obtain button
 * queues a reward task, opens the today-task page, sends a stat event and closes the dialog. The
 * cancel button only closes it. Both buttons notify the listener set through setOnCancelListener,
 * with false for obtain and true for cancel.
 */
package com.qq.reader.module.readpage.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.module.usertask.UserTaskGetRewardTask;
import com.qq.reader.qurl.JumpActivityUtil;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;

import java.util.HashMap;
import java.util.List;

/**
 * 任务奖励弹窗
 */
public class ReadTaskRewardDialog extends BaseDialog {

    public interface RewardDialogListener {
        void onCancel(boolean cancel);
    }

    ScrollView llTaskReward;
    TextView title;
    TextView tvTask1;
    TextView tvTask2;
    TextView tvCoupon;
    TextView tvExpire;
    TextView tvExperience;
    TextView tvCancel;
    TextView tvObtain;
    View divider;
    Activity mActivity;

    /**
     * Set by show() and never cleared, so hasShowed() stays true after the dialog has been closed.
     */
    private boolean mHasShowed = false;
    private ReadTaskRewardDialog.RewardDialogListener mRewardDialogListener;

    public ReadTaskRewardDialog(Activity activity) {
        mActivity = activity;
        initDialog(activity, null, R.layout.task_reward_view,
                1, true);
        // These lookups read from mDialog, which initDialog sets up, so initDialog must run before
        // them.
        llTaskReward = (ScrollView) mDialog.findViewById(R.id.ll_task_reward);
        title = (TextView) mDialog.findViewById(R.id.title);
        tvTask1 = (TextView) mDialog.findViewById(R.id.task1);
        tvTask2 = (TextView) mDialog.findViewById(R.id.task2);
        tvCoupon = (TextView) mDialog.findViewById(R.id.tv_coupon);
        tvExpire = (TextView) mDialog.findViewById(R.id.tv_expire);
        tvExperience = (TextView) mDialog.findViewById(R.id.tv_experience);
        tvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
        divider = mDialog.findViewById(R.id.divider);
        tvObtain = (TextView) mDialog.findViewById(R.id.tv_obtain);

        title.setText(R.string.congratulations_award);
        tvObtain.setText(R.string.readpage_button_obtain);
        tvObtain.setOnClickListener(v -> {
            ReaderTaskHandler.getInstance().addTask(new UserTaskGetRewardTask());
            JumpActivityUtil.goTodayTask(activity, null, "readpage");

            // The listener is told false here, before the stat and before cancel(), so it can tell
            // a claim apart from a plain dismissal.
            if (mRewardDialogListener != null) {
                mRewardDialogListener.onCancel(false);
            }
            // 埋点
            if (mActivity != null && mActivity.getIntent() != null && mActivity.getIntent().getParcelableExtra("com.qq.reader.mark") != null) {
                Mark mark = (Mark) mActivity.getIntent().getParcelableExtra("com.qq.reader.mark");
                HashMap<String, String> map = new HashMap<>();
                map.put("bid", String.valueOf(mark.getBookId()));
                RDM.stat("event_XB049", map);
            } else {
                RDM.stat("event_XB049", null);
            }
            // cancel() runs last, so the listener and the stat both run while the dialog is still
            // open.
            ReadTaskRewardDialog.this.cancel();
        });
        tvCancel.setText(R.string.cancel);
        tvCancel.setOnClickListener(v -> {
            if (mRewardDialogListener != null) {
                mRewardDialogListener.onCancel(true);
            }
            ReadTaskRewardDialog.this.cancel();
        });

        // The theme is read only once, at construction.
        if (CommonConfig.isNightMode) {
            setNightMode();
        } else {
            setDayMode();
        }
    }

    private void setDayMode() {
        llTaskReward.setBackground(mActivity.getResources().getDrawable(R.drawable.readtask_reward_bg));
        title.setTextColor(Color.parseColor("#1A1A1A"));
        tvTask1.setTextColor(Color.parseColor("#1A1A1A"));
        tvTask2.setTextColor(Color.parseColor("#1A1A1A"));
        tvCoupon.setTextColor(Color.parseColor("#1A1A1A"));
        tvExpire.setTextColor(Color.parseColor("#8C8C8C"));
        tvExperience.setTextColor(Color.parseColor("#1A1A1A"));
        divider.setBackgroundColor(Color.parseColor("#CCCCCC"));
    }

    private void setNightMode() {
        llTaskReward.setBackground(mActivity.getResources().getDrawable(R.drawable.readtask_reward_night_bg));
        // The night colours are white with an alpha byte: A8 (168/255) gives about 66% opacity for
        // main text, 80 about 50% for the expiry line, and 33 about 20% for the divider.
        title.setTextColor(Color.parseColor("#A8FFFFFF"));
        tvTask1.setTextColor(Color.parseColor("#A8FFFFFF"));
        tvTask2.setTextColor(Color.parseColor("#A8FFFFFF"));
        tvCoupon.setTextColor(Color.parseColor("#A8FFFFFF"));
        tvExpire.setTextColor(Color.parseColor("#80FFFFFF"));
        tvExperience.setTextColor(Color.parseColor("#A8FFFFFF"));
        divider.setBackgroundColor(Color.parseColor("#33FFFFFF"));
    }

    public void setOnCancelListener(ReadTaskRewardDialog.RewardDialogListener listener) {
        mRewardDialogListener = listener;
    }

    public void show(int couponNum, int experienceNum, List<String> taskNames) {
        // The dialog is shown first and its text is filled in afterwards.
        super.show();
        // Up to two task lines are filled. A null or empty name leaves its line as the layout set
        // it.
        if (taskNames != null && taskNames.size() >= 1) {
            if (!CommonUtility.isNullString(taskNames.get(0))) {
                tvTask1.setText(taskNames.get(0));
                tvTask1.setVisibility(View.VISIBLE);
            }
            if (taskNames.size() >= 2 && !CommonUtility.isNullString(taskNames.get(1))) {
                tvTask2.setText(taskNames.get(1));
                tvTask2.setVisibility(View.VISIBLE);
            }
        }
        // The count is joined straight onto the localized label with no separator added here: a
        // label "Coupons:" and couponNum 5 give "Coupons:5".
        tvCoupon.setText(BaseApplication.Companion.getINSTANCE().getString(R.string.readtask_reward_coupons) + String.valueOf(couponNum));
        tvExperience.setText(BaseApplication.Companion.getINSTANCE().getString(R.string.readtask_reward_experiences) + String.valueOf(experienceNum));
        mHasShowed = true;
    }

    /**
     * Callers can check this to learn whether show() has run on this instance.
     */
    public boolean hasShowed() {
        return mHasShowed;
    }
}
