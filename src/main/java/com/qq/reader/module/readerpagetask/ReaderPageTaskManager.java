/*
 * Tracks daily reading time for a network book and reports each reading-time cycle it completes,
 * while also totalling rewards that are finished but not yet claimed. onStart fetches two task
 * lists. The first is the finished-task list, which calculateReward sums into coupons, experience
 * and tips for the reward dialog; it is re-fetched every five minutes through the activity
 * handler. The second is the reading task: its first unfinished cycle drives a ReadTimeCalculator,
 * whose minute reports add to a day total. That total either triggers a signed progress report or
 * shows a one-time snackbar. For a local book the lifecycle methods and showRewardIfHas return at
 * once.
 */
package com.qq.reader.module.readerpagetask;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.qq.reader.activity.ReaderBaseActivity;
import com.qq.reader.activity.ReaderPageActivity;
import com.qq.reader.bookhandle.utils.ParamEncryptHelper;
import com.qq.reader.common.mark.Mark;
import com.qq.reader.common.monitor.RDM;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.entity.EncryptKVBean;
import com.qq.reader.module.readpage.ReadTimeCalculator;
import com.qq.reader.module.readpage.view.ReadTaskRewardDialog;
import com.qq.reader.module.usertask.UserTaskAction;
import com.qq.reader.module.usertask.UserTaskBean;
import com.qq.reader.module.usertask.UserTaskListener;
import com.qq.reader.module.usertask.UserTaskManager;
import com.qq.reader.module.usertask.UserTaskReportReadingTask;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// tag:  任务系统管理类
public class ReaderPageTaskManager {

    public static final String TAG = "ReaderPageTaskManager";

    private Handler mHandler;
    /**
     * Held as one Runnable instance so the same reference can be removed before each re-post and
     * again in onDestroy.
     */
    private final Runnable mFetchFinishedTasks = this::getFinishedTasks;
    private Activity mActivity;
    private ReadTimeCalculator mCalculator;

    /**
     * Day of year taken at construction; reportTime compares it with the current day to detect a
     * new day, including the year wrap from 365 to 1.
     */
    private int mToday = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    /**
     * Milliseconds read today. It is only reset on a new day, so after one cycle is reported the
     * same total is compared with the next cycle's threshold.
     */
    private long mTotalReadTime;
    /**
     * Threshold of the cycle before the current one, in milliseconds; 300000 (five minutes) is
     * used when the current cycle is the first.
     */
    private int mLastThreshold = 300000;

    private ReadTaskSnackBar mSnackbar;
    private ReadTaskRewardDialog mReadDialog;

    /**
     * Written in the task fetch callback and read from the calculator callback and showSnackBar,
     * hence volatile.
     */
    private volatile UserTaskBean.TasksEntity.CycleEntity mCurrentCycle; // 阅读任务的当前周期

    private List<UserTaskBean.TasksEntity> mFinishedTasks; // 未领取的任务
    private int mRewardCoupons = 0;    // 未领取的阅读券
    private int mRewardExperiences = 0; // 未领取的经验
    /**
     * Always two slots after calculateReward: index 0 holds the type-1 tip and index 1 the type-3
     * tip, with an empty string where none applies.
     */
    private List<String> mRewardTips = new ArrayList<>(); // 未领取任务的提示

    /**
     * Keys the snackbar shown-flag and is logged by getSign.
     */
    private long mCurrentTaskId;

    boolean isNetBook = true;

    // tag: 读本地书的时候没有任务模块需要处理
    public ReaderPageTaskManager(Activity activity, boolean isNetBook) {
        // Returning before storing the activity leaves mActivity and mHandler null for local
        // books.
        this.isNetBook = isNetBook;
        if (!isNetBook) {
            return;
        }

        mActivity = activity;

        // The handler is taken only from a ReaderPageActivity; it runs the five-minute re-fetch
        // and the snackbar posts.
        if (activity instanceof ReaderPageActivity) {
            mHandler = ((ReaderBaseActivity) activity).getHandler();
        }
    }

    public void onStart() {
        Log.e(TAG, "onStart");
        if (!isNetBook) {
            return;
        }

        // A calculator exists only after an earlier fetch found an unfinished cycle; the fetch
        // below calls startReadTask again when it succeeds.
        if (mCalculator != null) {
            mCalculator.onStart();
        }

        // Both lists are fetched again on every start, and this method is also re-entered after a
        // day change and after a successful cycle report.
        getFinishedTasks();

        getReadTasks();
    }

    public void onStop() {
        Log.e(TAG, "onStop");
        if (!isNetBook) {
            return;
        }

        if (mCalculator != null) {
            mCalculator.onStop();
        }
    }

    // 销毁本manager的时候， 移除处理这里的task计算
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        if (!isNetBook) {
            return;
        }

        // Drops the pending five-minute fetch so it cannot run after destroy; with mActivity null,
        // later snackbars are skipped and stats carry no book id.
        if (mHandler != null) {
            mHandler.removeCallbacks(mFetchFinishedTasks);
        }
        mActivity = null;
        if (mCalculator != null) {
            mCalculator.onDestroy();
        }
    }

    /**
     * Finishing and then nulling forces startReadTask to build a fresh calculator on the next
     * fetch.
     */
    private void removeCalculator() {
        if (mCalculator != null) {
            mCalculator.finish();
            mCalculator = null;
        }
    }

    public boolean showRewardIfHas(ReadTaskRewardDialog.RewardDialogListener listener) {
        Log.e(TAG, "showRewardIfHas");
        if (!isNetBook) {
            return false;
        }

        if (hasFinishedTask()) {
            // The dialog is created once, so only the first caller's listener is attached;
            // listeners passed later are ignored.
            if (mReadDialog == null) {
                mReadDialog = new ReadTaskRewardDialog(mActivity);
                mReadDialog.setOnCancelListener(listener);
            }

            // 提示框已经展示过则不再展示
            if (mReadDialog.hasShowed()) {
                return false;
            }

            // Shows the totals from the most recent calculateReward run.
            mReadDialog.show(mRewardCoupons, mRewardExperiences, mRewardTips);
            statReport("event_XB048");
            return true;
        }

        return false;
    }

    private void getFinishedTasks() {
        // The result of request 1 is treated as the list of finished tasks whose rewards may be
        // unclaimed.
        UserTaskAction taskAction = new UserTaskAction(1);
        taskAction.setListener(new UserTaskListener() {
            @Override
            public void taskGetDone(UserTaskBean userTask, boolean fromCache) {
                if (userTask == null) {
                    Log.e(TAG, "getFinishedTasks taskGetDone: userTask == null");
                    return;
                }

                // fromCache is ignored, so cached and fresh results both replace the list and
                // trigger a recount.
                mFinishedTasks = userTask.getTasks();
                calculateReward();
            }
        });

        UserTaskManager.getInstance(BaseApplication.getInstance()).getTasks(taskAction);

        // tag: 每五分钟重新拉取一次
        mHandler.removeCallbacks(mFetchFinishedTasks);
        // 1000 * 60 * 5 = 300000 ms. Removing first keeps at most one fetch pending, even though
        // onStart also calls this method directly.
        mHandler.postDelayed(mFetchFinishedTasks, 1000 * 60 * 5);
    }

    // tag: 获取完成任务，计算获取的阅读券和经验数量
    // tag: 这个方法同一时间需要唯一的计算方式
    private synchronized void calculateReward() {
        if (mFinishedTasks == null) {
            Log.e(TAG, "calculateReward: mFinishedTasks == null");
            return;
        }

        // The totals are reset on each run so that repeated fetches do not add the same rewards
        // twice.
        mRewardCoupons = 0;
        mRewardExperiences = 0;
        mRewardTips.clear();
        // Seeding two empty entries lets set(0) and set(1) below work without an index error.
        mRewardTips.add("");
        mRewardTips.add("");

        // Only task types 1 and 3 count. Within their finished cycles, each unreceived reward adds
        // its count: type 2 to coupons, type 3 to experience. For example, an unreceived coupon 10
        // and experience 5 give 10 and 5.
        for (UserTaskBean.TasksEntity task : mFinishedTasks) {
            if (task.getType() == 1
                    || task.getType() == 3) {
                for (UserTaskBean.TasksEntity.CycleEntity finishedCycle : task.getCycle()) {
                    if (finishedCycle.getFinished()) {
                        for (UserTaskBean.TasksEntity.CycleEntity.RewardsEntity reward : finishedCycle.getRewards()) {
                            if (!reward.getReceived()) {
                                if (reward.getType() == 2) {
                                    mRewardCoupons += reward.getCount();
                                } else if (reward.getType() == 3) {
                                    mRewardExperiences += reward.getCount();
                                }

                                if (task.getType() == 1) {
                                    // The threshold is shown in minutes, for example 1800000 / 60
                                    // / 1000 = 30. Each later match overwrites this slot, so the
                                    // tip reflects the last qualifying cycle in list order.
                                    mRewardTips.set(0, String.format(
                                            BaseApplication.Companion.getINSTANCE()
                                                    .getString(R.string.readtask_taskfinished1),
                                            finishedCycle.getThreshold() / 60 / 1000));
                                } else if (task.getType() == 3) {
                                    mRewardTips.set(1, BaseApplication.Companion.getINSTANCE()
                                            .getString(R.string.readtask_taskfinished3));
                                }
                            }
                        }
                    }
                }
            }
        }

        Log.e(TAG, "calculateReward mRewardCoupons:" + mRewardCoupons
                + " mRewardExperiences:" + mRewardExperiences);
    }

    // tag: 获取阅读任务并开始阅读并且在阅读任务完成的时候进行阅读任务上报
    private void getReadTasks() {
        UserTaskAction taskAction = new UserTaskAction(0);
        taskAction.setListener(new UserTaskListener() {
            @Override
            public void taskGetDone(UserTaskBean userTask, boolean fromCache) {
                if (userTask == null) {
                    Log.e(TAG, "getReadTasks taskGetDone: userTask == null");
                    // Every early return on this path removes the calculator, so no time is
                    // counted while there is no cycle to progress.
                    removeCalculator();
                    return;
                }

                // tag:过滤掉不以阅读时间为维度计算的其他任务
                UserTaskBean.TasksEntity readingTask = userTask.getTaskByType(1);
                if (readingTask == null || readingTask.getCycle() == null || readingTask.getCycle().size() < 1) {
                    removeCalculator();
                    Log.e(TAG, "getReadTasks taskGetDone: readingTask == null");
                    return;
                }

                Log.e(TAG, "getReadTasks taskId:" + readingTask.getId()
                        + " start:" + readingTask.getStart() + " end:" + readingTask.getEnd());

                mCurrentTaskId = readingTask.getId();

                List<UserTaskBean.TasksEntity.CycleEntity> cycles = readingTask.getCycle();
                int size = cycles.size();
                // Cleared before the scan so that a cycle from an earlier fetch is never kept.
                mCurrentCycle = null;
                for (int i = 0; i < size; i++) {
                    // Only the first unfinished cycle is taken; the null check skips the rest.
                    // With cycles of 5, 15 and 30 minutes and the first two finished, the current
                    // threshold is 1800000 and mLastThreshold is 900000.
                    if (!cycles.get(i).getFinished() && mCurrentCycle == null) { // 第一个没有完成的cycle
                        mCurrentCycle = cycles.get(i);
                        // tag: 拿到第一个没有完成的阅读时长周期，以及上一周期的阅读时长
                        if (i == 0) {
                            mLastThreshold = 300000;
                        } else {
                            mLastThreshold = cycles.get(i - 1).getThreshold();
                        }
                    }
                }

                // Every cycle is already finished, so counting stops for today.
                if (mCurrentCycle == null) {
                    removeCalculator();
                    Log.e(TAG, "getReadTasks taskGetDone: mCurrentCycle == null");
                    return;
                }

                // tag: 有未完成的阅读时长周期时需要进行时长任务统计
                startReadTask();
            }
        });
        UserTaskManager.getInstance(BaseApplication.Companion.getINSTANCE()).getTasks(taskAction);
    }

    // tag: 开始计算阅读时长，进行阅读时长计算
    private void startReadTask() {
        Log.e(TAG, "startReadTask threshold:" + mCurrentCycle.getThreshold());
        // The calculator is built once and reused, but startCalculate runs after every successful
        // fetch.
        if (mCalculator == null) {
            mCalculator = new ReadTimeCalculator(mActivity,
                    new ReadTimeCalculator.ReportTimeListener() {
                        @Override
                        public void reportTime(long readTime) {
                            int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

                            // On a new day the total is reset and the calculator is discarded.
                            // onStart then fetches the new day's tasks, and this report's readTime
                            // is not counted.
                            if (mToday != today) {
                                mToday = today;
                                mTotalReadTime = 0;

                                // tag: 开启新的一天，移除计算器
                                removeCalculator();

                                // tag: 重新拉取任务
                                onStart();

                                return;
                            }

                            // tag: 累计阅读时长
                            mTotalReadTime += readTime;
                            Log.e(TAG, "startReadTask mTotalReadTime:" + mTotalReadTime);
                            // Example with last 900000 and threshold 1800000: a total of 960000
                            // shows the snackbar, and 1800000 or more reports the cycle.
                            if (mCurrentCycle != null && mTotalReadTime >= mCurrentCycle.getThreshold()) {
                                Log.e(TAG, "startReadTask reportReadTask");
                                reportReadTask(mCurrentCycle.getThreshold()); // tag:   完成周期任务
                            } else if (mCurrentCycle != null && mTotalReadTime >= mLastThreshold) {  // tag: 已超过上一个周期的阅读时长
                                Log.e(TAG, "startReadTask showSnackBar");
                                // Posted so the snackbar is shown on the handler's thread rather
                                // than the calculator's.
                                mHandler.post(() -> showSnackBarLater());
                            }
                        }

                        // tag: 下一个周期切换时需要展示tip
                        private void showSnackBarLater() {
                            showSnackBar();
                        }
                    });
            // One report per 60000 ms, which is the amount each reportTime call normally adds.
            mCalculator.setReportInterval(60000);
        }

        mCalculator.startCalculate();        // tag:   任务时间计算开始
    }

    private void reportReadTask(int threshold) {
        // The signed progress is the cycle threshold, not the actual total read.
        String sign = getSign(1, threshold);

        UserTaskReportReadingTask readTask = new UserTaskReportReadingTask(
                1, threshold, sign);

        readTask.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String result, long resultTime) {

                try {
                    Log.e(TAG, "reportReadTask:" + result);
                    JSONObject json = new JSONObject(result);
                    // A non-negative code counts as success: the calculator is discarded and the
                    // refetch moves on to the next cycle. Otherwise the calculator keeps running,
                    // and because the total stays at or above the threshold, the next report sends
                    // the request again.
                    if (json.getInt("code") >= 0) {
                        removeCalculator();

                        // tag: 重新拉取任务，取第一个没有完成的周期继续计算
                        onStart();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception error) {
            }
        });

        ReaderTaskHandler.getInstance().addTask(readTask);
    }

    /**
     * Returns a JSON string with encryptKey and encryptValue, or an empty string if building the
     * JSON fails.
     */
    private String getSign(int taskType, long progess) {
        Log.e(TAG, "getSign taskId:" + mCurrentTaskId
                + " type:" + taskType + " progress:" + progess);

        try {
            // The plain text before encryption looks like "type=1&progress=1800000".
            EncryptKVBean kvBean = ParamEncryptHelper.encryptString(
                    "type=" + taskType + "&progress=" + progess);
            JSONObject targetJson = new JSONObject();
            targetJson.put("encryptKey", kvBean.getEncryptKey());
            targetJson.put("encryptValue", kvBean.getEncryptValue());

            return targetJson.toString();
        } catch (JSONException e) {
            Log.printErrStackTrace("ReadDayManager", e, null, null);
            e.printStackTrace();
        }

        return "";
    }

    // tag: 下一个阅读周期展示阅读分钟数顶部的snackbar
    private void showSnackBar() {
        if (mCurrentCycle == null) {
            return;
        }

        // The snackbar appears at most once for each task id and threshold pair.
        if (ReadTaskSnackBar.checkSnackBarShowed(
                mCurrentTaskId, mCurrentCycle.getThreshold())) {
            Log.e(TAG, "showSnackBar snackBarShowed！！！");
            return;
        }

        // Minutes this cycle adds beyond the previous one: (1800000 - 900000) / 60 / 1000 = 15.
        int tipTime = (mCurrentCycle.getThreshold() - mLastThreshold) / 60 / 1000;
        Log.e(TAG, "showSnackBar tipTime:" + tipTime);

        // The shown-flag is set only inside this branch, so a snackbar skipped because the
        // activity is gone can still appear later.
        if (mActivity != null && !mActivity.isFinishing()) {
            if (mSnackbar == null) {
                mSnackbar = new ReadTaskSnackBar(mActivity);
            }
            mSnackbar.show(tipTime, getCurrentCycleCoupon(), hasFinishedTask());
            statReport("event_XB046");
            ReadTaskSnackBar.setSnackBarShowed(mCurrentTaskId, mCurrentCycle.getThreshold());
        }
    }

    private boolean hasFinishedTask() { // tag:    是否有未领取的阅读券或经验
        return mFinishedTasks != null && mFinishedTasks.size() > 0
                && (mRewardCoupons > 0 || mRewardExperiences > 0);
    }

    private int getCurrentCycleCoupon() {
        // Returns the count of the first type-2 reward in the current cycle, or 0 if there is no
        // cycle or no such reward.
        if (mCurrentCycle == null || mCurrentCycle.getRewards().size() == 0) {
            return 0;
        }

        for (UserTaskBean.TasksEntity.CycleEntity.RewardsEntity entity : mCurrentCycle.getRewards()) {
            if (entity.getType() == 2) {
                return entity.getCount();
            }
        }

        return 0;
    }

    // 阅读任务日志统计功能
    public void statReport(String what) {
        if (TextUtils.isEmpty(what)) {
            return;
        }

        // The book id is attached only when the activity's intent carries a Mark extra; otherwise
        // the event is sent with no parameters.
        if (mActivity != null && mActivity.getIntent() != null
                && mActivity.getIntent().getParcelableExtra("com.qq.reader.mark") != null) {
            Mark bookMark = (Mark) mActivity.getIntent().getParcelableExtra("com.qq.reader.mark");
            HashMap<String, String> map = new HashMap<>();
            map.put("bid", String.valueOf(bookMark.getBookId()));
            RDM.stat(what, map);
        } else {
            RDM.stat(what, null);
        }
    }
}
