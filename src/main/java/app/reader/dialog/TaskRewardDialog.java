/*
 * Builds a reward dialog from a layout, caches its views, wires its two buttons, and picks the
 * light or night colors once at construction. showReward opens the dialog first, then fills in up
 * to two task lines and the coupon and experience labels, and marks the dialog as shown. Both
 * buttons report to the RewardListener whether the user cancelled and then cancel the dialog. The
 * obtain button also opens the reward page and logs a stat event, adding the book id when the
 * launching intent carries a Mark.
 */
package app.reader.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.jump.JumpHelper;

import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.common.utils.CommonConfig;
import com.qq.reader.common.utils.CommonUtility;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.talmero.R;
import com.qq.reader.view.BaseDialog;

import java.util.HashMap;
import java.util.List;

/**
 * Nothing in this class resets shown to false, so isShown stays true after the first showReward
 * call.
 */
public class TaskRewardDialog extends BaseDialog {

    public Activity             activity;
    public ScrollView           scrollView;
    public TextView             titleView;
    public TextView             taskOneView;
    public TextView             taskTwoView;
    public TextView             couponView;
    public TextView             expireView;
    public TextView             experienceView;
    public TextView             cancelView;
    public View                 dividerView;
    public TextView             obtainView;
    public RewardListener       listener;
    public boolean              shown    = false;

    public TaskRewardDialog(Activity context) {
        activity = context;
        // initDialog must run before the lookups below, since they all read mDialog.
        initDialog(context, null, R.layout.task_reward_view, 1, true);
        scrollView = (ScrollView) mDialog.findViewById(R.id.ll_task_reward);
        titleView = (TextView) mDialog.findViewById(R.id.title);
        taskOneView = (TextView) mDialog.findViewById(R.id.task1);
        taskTwoView = (TextView) mDialog.findViewById(R.id.task2);
        couponView = (TextView) mDialog.findViewById(R.id.tv_coupon);
        expireView = (TextView) mDialog.findViewById(R.id.tv_expire);
        experienceView = (TextView) mDialog.findViewById(R.id.tv_experience);
        cancelView = (TextView) mDialog.findViewById(R.id.tv_cancel);
        dividerView = mDialog.findViewById(R.id.divider);
        obtainView = (TextView) mDialog.findViewById(R.id.tv_obtain);

        titleView.setText(R.string.congratulations_award);
        obtainView.setText(R.string.readpage_button_obtain);
        // The obtain flow runs in this order: open the reward page, tell the listener the choice
        // was not a cancel, log the stat, then close the dialog.
        obtainView.setOnClickListener(v -> {
            JumpHelper.openRewardPage(context, null,"readpage");
            if (listener != null) {
                listener.onRewardChoice(false);
            }
            // The Mark comes from the launching intent's extra. When the activity, its intent or
            // that extra is missing, the same event is logged with a null map instead of a book
            // id.
            if(context != null && context.getIntent() != null && context.getIntent().getParcelableExtra("com.qq.reader.mark") != null){
                Mark mark = context.getIntent().getParcelableExtra("com.qq.reader.mark");
                HashMap<String, String> map = new HashMap<>();
                map.put("bid", String.valueOf(mark.getBookId()));
                RDM.stat("event_XB049", map);
            } else {
                RDM.stat("event_XB049", null);
            }
            cancel();
        });
        cancelView.setText(R.string.cancel);
        // The cancel button only reports true to the listener and closes the dialog; it opens
        // nothing and logs nothing.
        cancelView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRewardChoice(true);
            }
            cancel();
        });

        // The theme is read from CommonConfig.isNightMode only here. A later mode change does not
        // restyle the dialog unless one of the apply methods is called again.
        if (CommonConfig.isNightMode) {
            applyNightTheme();
        } else {
            applyLightTheme();
        }
    }

    /**
     * Sets the light background drawable and text colors. The expire line and the divider get
     * their own colors, and the cancel and obtain buttons are left as the layout defines them.
     */
    public final void applyLightTheme() {
        scrollView.setBackground(activity.getResources().getDrawable(R.drawable.readtask_reward_bg));
        titleView.setTextColor(Color.parseColor("#1A1A1A"));
        taskOneView.setTextColor(Color.parseColor("#1A1A1A"));
        taskTwoView.setTextColor(Color.parseColor("#1A1A1A"));
        couponView.setTextColor(Color.parseColor("#1A1A1A"));
        expireView.setTextColor(Color.parseColor("#8C8C8C"));
        experienceView.setTextColor(Color.parseColor("#1A1A1A"));
        dividerView.setBackgroundColor(Color.parseColor("#CCCCCC"));
    }
    

    /**
     * Night counterpart of applyLightTheme that touches the same views, so switching between the
     * two fully replaces the colors set by the other.
     */
    public final void applyNightTheme() {
        scrollView.setBackground(activity.getResources().getDrawable(R.drawable.readtask_reward_night_bg));
        titleView.setTextColor(Color.parseColor("#A8FFFFFF"));
        taskOneView.setTextColor(Color.parseColor("#A8FFFFFF"));
        taskTwoView.setTextColor(Color.parseColor("#A8FFFFFF"));
        couponView.setTextColor(Color.parseColor("#A8FFFFFF"));
        expireView.setTextColor(Color.parseColor("#80FFFFFF"));
        experienceView.setTextColor(Color.parseColor("#A8FFFFFF"));
        dividerView.setBackgroundColor(Color.parseColor("#33FFFFFF"));
    }

    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    // 显示奖励信息
    public void showReward(int coupon, int experience, List<String> tasks) {
        // The dialog is shown before its text is filled in, so the view updates below happen while
        // it is already on screen.
        super.show();
        // 显示前两项任务
        if (tasks != null && tasks.size() >= 1) {
            if (!CommonUtility.isNullString(tasks.get(0))) {
                taskOneView.setText(tasks.get(0));
                taskOneView.setVisibility(View.VISIBLE);
            }
            if (tasks.size() >= 2 && !CommonUtility.isNullString(tasks.get(1))) {
                taskTwoView.setText(tasks.get(1));
                taskTwoView.setVisibility(View.VISIBLE);
            }
        }
        // Each label is a localized prefix joined directly to the number with no separator; for
        // example, coupon 5 gives the prefix followed by "5".
        couponView.setText(BaseApplication.Companion.getINSTANCE()
                                        .getString(R.string.readtask_reward_coupons)
                                + coupon);
        experienceView.setText(BaseApplication.Companion.getINSTANCE()
                                        .getString(R.string.readtask_reward_experiences)
                                + experience);
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Receives true from the cancel button and false from the obtain button.
     */
    public static interface RewardListener {
        void onRewardChoice(boolean cancel);
    }

    
}
