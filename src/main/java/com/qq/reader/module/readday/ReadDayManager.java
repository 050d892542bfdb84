/*
 * Singleton that asks a server whether today is a read day, measures reading time while a read
 * task runs, reports the accumulated time in signed requests and shows award or rest prompts.
 * Network callbacks do not call listeners directly: they post messages to a handler on the main
 * looper, and handleMessage dispatches them, so listener callbacks and prompt handling run on the
 * main thread. Reading time arrives from ReadTimeCalculator and builds up in tempTime; once it
 * reaches two minutes it is added to the stored counter and reported, and the answer resets both.
 * The last check result is cached in fields (isReadDay, h5Url, bannerUrl, awardStr) that the
 * getters return. pauseReadTask, resumeReadTask and stopReadTask do nothing until startReadTask
 * has set isReadStart.
 */
package com.qq.reader.module.readday;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;

import com.qq.reader.bookhandle.utils.ParamEncryptHelper;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.entity.EncryptKVBean;
import com.qq.reader.module.readpage.ReadTimeCalculator;
import com.qq.reader.talmero.R;
import com.qq.reader.service.login.LoginRouterService;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the handler's callback, so every message posted below ends up in handleMessage.
 */
public class ReadDayManager implements Handler.Callback
{
    private static final String TAG = "ReadDayManager";

    /**
     * Message codes posted to the handler and dispatched in handleMessage.
     */
    private static final int SHOW_REST_PROMPT = 1;//显示休息弹窗提醒
    private static final int REQUEST_READ_DAY_SUCCESS = 2;//阅读日检测成功回调
    private static final int REQUEST_READ_DAY_FAIL = 3;//阅读日检测失败回调
    private static final int REQUEST_REPORT_TASK_PROGRESS_SUCCESS = 4;//上报任务进度成功回调
    private static final int REQUEST_REPORT_TASK_PROGRESS_FAIL = 5;//上报任务进度失败回调
    private static final int DISMISS_POP = 6;//消失弹窗提示
    private static final int SHOW_POP = 7;//显示弹窗提示
    private static final int REQUEST_READ_DAY = 8;//请求阅读日
    private static final int CLEAR_READ_DAY_LISTENER = 9;//清理阅读日回调

    /**
     * 1000*60*2 = 120000 ms; the rest interval is 3600000 ms, the calculator reports every 20000
     * ms and a prompt stays up for 5000 ms.
     */
    private static final int READ_AWARD_PROMPT_TIME = 1000 * 60 * 2;//阅读奖励提醒间隔
    private static final int REST_PROMPT_TIME = 1000 * 60 * 60;//休息提醒时间间隔
    private static final int READ_AWARD_CHECK_TIME = 1000 * 20;//阅读奖励检测时间间隔
    private static final int PROMPT_CLOSE_TIME = 1000 * 5;//弹窗显示时间

    /**
     * The same values are sent as "type" in the signed report and carried in msg.arg1 of report
     * result messages.
     */
    public static int READ_DAY_TASK_TYPE_READ = 1;//阅读任务
    public static int READ_DAY_TASK_TYPE_REST = 0;//休息任务
    private static int READ_DAY_AWARD_TYPE_COUPON = 1;//优惠券奖励类型

    private static final String md5Key = "SIGN_KEY_PLACEHOLDER";//签名加密key
    /**
     * Application context, used wherever a call does not receive one, such as report results and
     * the delayed check.
     */
    private Context readDayContext = BaseApplication.Companion.getINSTANCE().getApplicationContext();
    private WeakReferenceHandler handler;

    private boolean isReadStart;//控制反复开启定时任务
    private long tempTime;//临时阅读时间缓存
    private boolean readCompleted;//完成标识，不在进行检测和上报
    private boolean isReadDay;//是否为阅读日标识
    private boolean isLogin;//检测阅读日时是否已登录
    private long readDayId; //阅读日ID
    private String h5Url;//阅读日h5地址
    private String bannerUrl; //阅读页banner地址
    private String awardStr;//奖励缓存
    private ReadDayPromptPop pop;//弹窗
    private Activity popActivity;//显示弹窗activity
    private ReadTimeCalculator mCalculator;//阅读时长计时器
    private ReportTaskListener taskListener; //上报任务回调
    private ReadDayListener readDayListener;//阅读日检测回调

    private static volatile ReadDayManager manager;// 单例

    /**
     * Double-checked locking; the volatile field makes a fully built instance visible to other
     * threads.
     */
    public static ReadDayManager getInstance()
    {
        if (manager == null)
        {
            synchronized (ReadDayManager.class)
            {
                if (manager == null)
                {
                    manager = new ReadDayManager();
                }
            }
        }
        return manager;
    }

    private ReadDayManager()
    {
        // Bound to the main looper, so handleMessage runs on the main thread no matter which
        // thread posts.
        handler = new WeakReferenceHandler(Looper.getMainLooper(), this);
    }

    /**
     * Reports arrive from the calculator about every 20 s. For example, six reports of 20000 ms
     * reach the 120000 ms threshold. tempTime is not cleared here; it is cleared when a
     * report succeeds or fails, and by stopReadTask.
     */
    private void handleReadTaskMessage(long readTime)
    {
        Log.d(TAG, "handleReadTaskMessage readTime:" + readTime);
        tempTime = tempTime + readTime;
        // tempTime is reset only when the report answer is handled, so each later tick before that
        // answer meets the threshold again and sends another report with a larger total.
        if (tempTime >= READ_AWARD_PROMPT_TIME)
        {
            // The sent value is the stored counter plus the unreported time, e.g. a stored 30000
            // plus 120000 gives 150000.
            long reportTime = ReadDayConfig.getReadDayReadTime(readDayContext) + tempTime;
            Log.d(TAG, "handleReadTaskMessage reportTime:" + reportTime);
            requestReportTaskProgress(READ_DAY_TASK_TYPE_READ, reportTime);
        }
    }

    /**
     * 检测阅读日
     */
    public void requestReadDay(final Context context, ReadDayListener readDayListener)
    {
        Log.d(TAG, "requestReadDay");
        if (context == null)
        {
            Log.d(TAG, "requestReadDay context is null");
            return;
        }
        // A null context or listener returns at once: no request is made and no callback fires.
        if (readDayListener == null)
        {
            Log.d(TAG, "requestReadDay listener is null");
            return;
        }
        // Only the most recently set listener hears the result.
        this.readDayListener = readDayListener;
        CheckReadDayTask checkReadDayTask = new CheckReadDayTask();
        checkReadDayTask.registerNetTaskListener(new ReaderJSONNetTaskListener()
        {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String json, long time)
            {
                JSONObject object ;
                long readDayId;
                boolean isReadDay ;
                String url;
                String bannerUrl;
                long nextTime;
                try
                {
                   object = new JSONObject(json);
                    // A missing code reads as 0 and counts as success; only negative codes fail.
                    int code = object.optInt("code", 0);
                    if (code < 0)
                    {
                        handler.sendEmptyMessage(REQUEST_READ_DAY_FAIL);
                        return;
                    } else
                    {
                        readDayId = object.optLong("id", 0);
                        // An id of 0, or no id at all, means today is not a read day.
                        isReadDay = readDayId == 0 ? false : true;
                        url = object.optString("url");
                        bannerUrl = object.optString("banner");
                        // This server value is replaced below by the computed midnight, so the
                        // stored next time comes from the local clock.
                        nextTime = object.optLong("nextStart");
                        Log.d(TAG, "requestReadDay isReadDay : " + isReadDay);
                        Log.d(TAG, "requestReadDay url : " + url);
                        ReadDayManager.this.readDayId = readDayId;
                        ReadDayManager.this.isReadDay = isReadDay;
                        h5Url = url;
                        ReadDayManager.this.bannerUrl = bannerUrl;
                        // The whole response is kept; getReadDayTotalAwards parses its
                        // "totalRewards" later.
                        awardStr = json;
                        // A fresh check re-enables tracking that an earlier completed or
                        // final-failure report had switched off.
                        readCompleted = false;
                        // Login state at check time; getReadDayTotalAwardStr compares it with the
                        // current state to detect a logout.
                        isLogin = LoginRouterService.isLogin(context);
                        Log.d(TAG,"requestReadDay nextStart 1 : " +  new Date(System.currentTimeMillis()).toString());
                        // 下次检测时间为次日零点
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(System.currentTimeMillis());
                        // E.g. a check at 15:30 adds one day and then zeroes the time, giving
                        // 00:00:00.000 of the next day; Calendar.add rolls over month and year
                        // ends.
                        cal.add(Calendar.DATE, 1);
                        cal.set(Calendar.HOUR_OF_DAY, 0);
                        cal.set(Calendar.MINUTE, 0);
                        cal.set(Calendar.SECOND, 0);
                        cal.set(Calendar.MILLISECOND, 0);
                        nextTime = cal.getTimeInMillis();
                        Log.d(TAG,"requestReadDay nextStart 2 : " +  new Date(nextTime).toString());
                        setReadDayNextTime(context, nextTime);
                        // This timestamp is what getLastCheckTime returns.
                        ReadDayConfig.setReadDaySaveTime(context, System.currentTimeMillis());
                        handler.sendEmptyMessage(REQUEST_READ_DAY_SUCCESS);
                    }
                } catch (JSONException e)
                {
                    Log.printErrStackTrace("ReadDayManager", e, null, null);
                    e.printStackTrace();
                    handler.sendEmptyMessage(REQUEST_READ_DAY_FAIL);
                }
                // Both messages go to the same handler without delay, so the result message is
                // handled before CLEAR_READ_DAY_LISTENER nulls the listener. The negative-code
                // path returns earlier and does not reach this call.
                clearReadDayRequest();
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e)
            {
                handler.sendEmptyMessage(REQUEST_READ_DAY_FAIL);
                clearReadDayRequest();
            }
        });
        ReaderTaskHandler.getInstance().addTask(checkReadDayTask);
    }

    public void requestReadDayDelay(Context context, ReadDayListener readDayListener, long delayTime)
    {
        Log.d(TAG, "requestReadDayDelay  delay : " + delayTime);
        // Drops any pending delayed check first, so only one is ever queued.
        clearReadDayRequest();
        // The CLEAR_READ_DAY_LISTENER message queued just above runs after this assignment and
        // nulls the field again; the listener travels in msg.obj, and requestReadDay sets it back
        // when the delayed message fires.
        this.readDayListener = readDayListener;
        Message msg = Message.obtain();
        msg.what = REQUEST_READ_DAY;
        msg.obj = readDayListener;
        handler.sendMessageDelayed(msg, delayTime);
    }

    public void clearReadDayRequest()
    {
        Log.d(TAG, "clearReadDayRequest");
        // Only pending delayed checks are removed at once; clearing the listener is posted
        // instead, so result messages already queued ahead of it still reach the listener.
        handler.removeMessages(REQUEST_READ_DAY);
        handler.sendEmptyMessage(CLEAR_READ_DAY_LISTENER);
    }

    public void clearReadDayListener()
    {
        Log.d(TAG, "clearReadDayListener");
        if (readDayListener != null)
        {
            readDayListener = null;
        }
    }

    /**
     * 判断阅读日
     *
     * @param context 必传
     */
    public boolean isReadDay(Context context)
    {
        // Returns the cached result of the last successful check; false before any check and after
        // clearData.
        boolean isReadDay = this.isReadDay;
        Log.d(TAG, "isReadDay isReadDay : " + isReadDay);
        return isReadDay;
    }

    /**
     * 获取阅读日url地址
     *
     * @param context 必传
     */
    public String getReadDayUrl(Context context)
    {
        return h5Url;
    }

    /**
     * 获取阅读页底部banner地址
     *
     * @param context 必传
     */
    public String getBannerUrl(Context context)
    {
        return bannerUrl;
    }

    /**
     * 获取阅读日我的tab小红点
     *
     * @param context 必传
     */
    public boolean getReadDayMyTabRedDot(Context context)
    {
        return ReadDayConfig.getReadDayMyTabRedDot(context);
    }

    /**
     * 设置阅读日我的tab小红点
     *
     * @param context 必传
     */
    public void setReadDayMyTabRedDot(Context context, boolean isShow)
    {
        ReadDayConfig.setReadDayMyTabRedDot(context, isShow);
    }

    /**
     * 获取我的小红点下次出现时间
     *
     * @param context 必传
     */
    public long getReadDayNextTime(Context context)
    {
        return ReadDayConfig.getReadDayNextTime(context);
    }

    /**
     * 设置我的小红点下次出现时间
     *
     * @param context  必传
     */
    public void setReadDayNextTime(Context context, long nextTime)
    {
        ReadDayConfig.setReadDayNextTime(context, nextTime);
    }

    /**
     * 登出阅读日
     */
    public void logoutAccount()
    {
        // Dropping the cached response makes total awards read as an empty list until the next
        // check or report.
        awardStr = null;
    }

    /**
     * The value passed from handleReadTaskMessage is the stored counter plus tempTime, a running
     * total for the read day.
     */
    private void requestReportTaskProgress(final int type, final long increment)
    {
        Log.d(TAG, "requestReportTaskProgress type : " + type);
        String sign = getSign(type, increment);
        ReportAwardTask reportAwardTask = new ReportAwardTask(type, increment, sign);
        reportAwardTask.registerNetTaskListener(new ReaderJSONNetTaskListener()
        {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String json, long time)
            {
                JSONObject object;
                int code;
                try
                {
                    object = new JSONObject(json);
                    code = object.optInt("code", 0);
                    if (code < 0)
                    {
                        // A failure carries the sent total as a boxed Long in obj and the server
                        // code in arg2; handleMessage unboxes obj.
                        Message msg = getTempMessage(REQUEST_REPORT_TASK_PROGRESS_FAIL, increment, type);
                        msg.arg2 = code;
                        handler.sendMessage(msg);
                    } else
                    {
                        // A success carries the full response text, which handleReportSuccess
                        // parses and caches.
                        handler.sendMessage(getTempMessage(REQUEST_REPORT_TASK_PROGRESS_SUCCESS, json, type));
                    }
                } catch (JSONException e)
                {
                    Log.printErrStackTrace("ReadDayManager", e, null, null);
                    e.printStackTrace();
                    // Parse errors and connection errors leave arg2 at 0, so handleReportFail
                    // takes its retry branch and keeps the total for the next report.
                    handler.sendMessage(getTempMessage(REQUEST_REPORT_TASK_PROGRESS_FAIL, increment, type));
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e)
            {
                handler.sendMessage(getTempMessage(REQUEST_REPORT_TASK_PROGRESS_FAIL, increment, type));
            }
        });
        ReaderTaskHandler.getInstance().addTask(reportAwardTask);
    }

    /**
     * Encrypts a query string such as "type=1&increment=150000" with ParamEncryptHelper and
     * returns a JSON object holding encryptKey and encryptValue, or "" when building the JSON
     * fails. readDayId is only logged.
     */
    private String getSign(int type, long increment)
    {
        EncryptKVBean bean ;
        JSONObject object;
        Log.d(TAG, "getSign readDayId : " + readDayId + " type : " + type + " increment : " + increment);
        try
        {
            String sign = "type=" + type + "&increment=" + increment;
            bean = ParamEncryptHelper.encryptString(sign);
            object = new JSONObject();
            object.put("encryptKey", bean.getEncryptKey());
            object.put("encryptValue", bean.getEncryptValue());
            return object.toString();
        } catch (JSONException e)
        {
            Log.printErrStackTrace("ReadDayManager", e, null, null);
            e.printStackTrace();
        }
        return "";
    }

    private Message getTempMessage(int what, Object obj, int type)
    {
        // Takes a pooled message; arg1 carries the task type so the handlers can ignore non-read
        // types.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        msg.arg1 = type;
        return msg;
    }

    private void handleReportSuccess(Context context, int type, String jsonString, ReportTaskListener taskListener)
    {
        Log.d(TAG, "handleReportSuccess type : " + type + " readCompleted : " + readCompleted);
        // Only read-task results are handled; any other type is dropped without calling the
        // listener.
        if (type == READ_DAY_TASK_TYPE_READ)
        {
            // The server has taken the whole total, so the stored counter starts again from 0.
            ReadDayConfig.setReadDayReadTime(context, 0);
            awardStr = jsonString;
            try
            {
                JSONObject jsonObject = new JSONObject(jsonString);
                boolean completed = jsonObject.optBoolean("completed", false);
                // Reset inside the try, so a response that fails to parse leaves tempTime
                // unchanged.
                tempTime = 0;
                if (completed)
                {
                    // Once complete, no new calculator is built by startReadTask until a later
                    // check clears readCompleted.
                    readCompleted = true;
                    removeCalculator();
                }
            } catch (JSONException e)
            {
                Log.printErrStackTrace("ReadDayManager", e, null, null);
                e.printStackTrace();
            }
            if (taskListener != null)
            {
                taskListener.reportSuccess(jsonString);
            }
        }
    }

    private void handleReportFail(Context context, int type, int code, long time, ReportTaskListener taskListener)
    {
        Log.d(TAG, "handleReportFail type : " + type + " code : " + code + " readCompleted : " + readCompleted);
        if (type == READ_DAY_TASK_TYPE_READ)
        {
            // These codes end tracking for the read day: the counter is cleared and the calculator
            // is finished. Any other code keeps tracking.
            if (code == -1 || code == -3 || code == -5 || code == -9 || code == -13)
            {
                ReadDayConfig.setReadDayReadTime(context, 0);
                readCompleted = true;
                removeCalculator();
                tempTime = 0;
            } else
            {
                // The unacknowledged total becomes the stored base, e.g. 150000 is stored and the
                // next report after another 120000 sends 270000.
                ReadDayConfig.setReadDayReadTime(context, time);
                tempTime = 0;
            }
            if (taskListener != null)
            {
                taskListener.reportFail();
            }
        }
    }

    public void startReadTask(Activity activity, ReportTaskListener taskListener)
    {
        Log.d(TAG, "startReadTask isReadStart : " + isReadStart + " readCompleted : " + readCompleted);
        // Repeated starts are ignored until stopReadTask clears the flag.
        if (isReadStart) return;
        isReadStart = true;
        this.taskListener = taskListener;
        // Removing any pending prompt before rescheduling keeps a single hourly timer.
        handler.removeMessages(SHOW_REST_PROMPT);
        // After completion no time is measured, yet the hourly rest prompt below is still
        // scheduled.
        if (!readCompleted)
        {
            if (mCalculator == null)
            {
                mCalculator = new ReadTimeCalculator(activity, new ReadTimeCalculator.ReportTimeListener()
                {
                    @Override
                    public void reportTime(long readTime)
                    {
                        handleReadTaskMessage(readTime);
                    }
                });
                mCalculator.setReportInterval(READ_AWARD_CHECK_TIME);
                mCalculator.onStart();
            } else
            {
                // A calculator kept from a paused session is restarted instead of rebuilt.
                mCalculator.onStart();
            }
        }
        handler.sendEmptyMessageDelayed(SHOW_REST_PROMPT, REST_PROMPT_TIME);
    }

    public void stopReadTask()
    {
        Log.d(TAG, "stopReadTask isReadStart : " + isReadStart);
        if (!isReadStart) return;
        handler.removeMessages(SHOW_REST_PROMPT);
        if (mCalculator != null)
        {
            mCalculator.onDestroy();
        }
        removeCalculator();
        handler.removeMessages(SHOW_POP);
        // Clears every pending message on the handler, including a queued delayed check, a pending
        // listener clear, DISMISS_POP and report results that have not been handled yet.
        handler.removeCallbacksAndMessages(null);
        if (pop != null)
        {
            if (pop.isShowing())
            {
                pop.dismiss();
            }
            pop = null;
        }
        // Unreported time is folded into the stored counter so the next session continues from it,
        // e.g. 30000 stored plus 40000 gives 70000.
        long totalTime = ReadDayConfig.getReadDayReadTime(readDayContext) + tempTime;
        ReadDayConfig.setReadDayReadTime(readDayContext, totalTime);
        tempTime = 0;
        if (popActivity != null)
        {
            popActivity = null;
        }
        if (taskListener != null)
        {
            taskListener = null;
        }
        // Cleared last, so startReadTask can run again afterwards.
        isReadStart = false;
    }

    private void removeCalculator()
    {
        Log.d(TAG, "removeCalculator");
        if (mCalculator != null)
        {
            // Finishing and nulling means the next startReadTask builds a new calculator.
            mCalculator.finish();
            mCalculator = null;
        }
    }

    public void pauseReadTask()
    {
        Log.d(TAG, "pauseReadTask isReadStart : " + isReadStart);
        // Before start, and after completion (when no calculator exists), this has no effect.
        if (!isReadStart) return;
        if (mCalculator != null)
        {
            mCalculator.onStop();
        }
    }

    public void resumeReadTask()
    {
        Log.d(TAG, "resumeReadTask isReadStart : " + isReadStart + " readCompleted : " + readCompleted);
        if (!isReadStart) return;
        if (mCalculator != null)
        {
            mCalculator.onStart();
        }
    }

    public void showPromptPop(Activity activity, int type, String jsonString)
    {
        Log.d(TAG, "showPromptPop type : " + type);
        // While a prompt is visible the new one is deferred 10 s through SHOW_POP; if a prompt is
        // still visible when it fires, it is deferred again.
        if (pop != null && pop.isShowing())
        {
            popActivity = activity;
            Message msg = Message.obtain();
            msg.what = SHOW_POP;
            msg.arg1 = type;
            msg.obj = jsonString;
            handler.sendMessageDelayed(msg, 10000);
            return;
        }
        if (activity == null)
        {
            Log.d(TAG, "showRestPrompt activity is null");
            return;
        }

        // The pop is built with the first activity that needs it and reused until stopReadTask
        // drops it.
        if (pop == null)
        {
            pop = new ReadDayPromptPop(activity);
        }
        if (type == READ_DAY_TASK_TYPE_READ)
        {
            ArrayList<ReadDayAward> awardList = parseAwardJson(jsonString, "rewards");
            // A read prompt needs a non-empty "rewards" array; without one nothing is shown and no
            // dismiss is scheduled.
            if (awardList == null || awardList.size() < 1) return;
            pop.showAwardPrompt(awardList);
        } else if (type == READ_DAY_TASK_TYPE_REST)
        {
            pop.showRestPrompt();
        }
        Log.d(TAG, "showRestPrompt isShowing : " + pop.isShowing());
        try
        {
            // Anchored top-right on the decor view; any exception from showing is logged and the
            // dismiss is still scheduled.
            pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
        } catch (Exception e)
        {
            Log.printErrStackTrace("ReadDayManager", e, null, null);
            e.printStackTrace();
        }
        // The prompt closes itself after 5000 ms.
        handler.sendEmptyMessageDelayed(DISMISS_POP, PROMPT_CLOSE_TIME);
        if (popActivity != null)
        {
            popActivity = null;
        }
    }

    /**
     * 获取阅读日总奖励
     *
     * @param context 必传
     */
    public String getReadDayTotalAwardStr(Context context)
    {
        boolean isLogin = LoginRouterService.isLogin(context);
        // A check made while logged in, followed by a logout, drops the cached awards so the other
        // account's totals are not shown.
        if (this.isLogin && !isLogin)
        {
            logoutAccount();
        }
        ArrayList<ReadDayAward> awardList;
        awardList = getReadDayTotalAwards(context);
        Resources resources = context.getResources();
        String day = resources.getString(R.string.read_day_day);
        String got = resources.getString(R.string.read_day_got);
        String line = resources.getString(R.string.read_day_quantifier_zhang);
        String none = resources.getString(R.string.read_day_award_null);
        String result = "";
        for (ReadDayAward award : awardList)
        {
            int count = award.getCount();
            if (count > 0 && !TextUtils.isEmpty(award.getName()))
            {
                // Entries with a count of 0 or an empty name are skipped; each kept entry ends
                // with the full-width comma "，".
                result = result + count + line + award.getName() + "，";
            }
        }
        // The trailing comma is cut off, e.g. entries (2, X) and (0, Y) give day, two spaces, got,
        // then 2, the quantifier and X; with no kept entries the result is day, two spaces and
        // none.
        result = day + "  " + (TextUtils.isEmpty(result) ? none : got + result.substring(0, result.length() - 1));
        return result;
    }

    /**
     * 获取阅读日总奖励
     *
     * @param context 必传
     */
    public ArrayList<ReadDayAward> getReadDayTotalAwards(Context context)
    {
        // awardStr holds the last check response or the last successful report response, and null
        // after logout or clearData.
        return parseAwardJson(awardStr, "totalRewards");
    }

    /**
     * 解析奖励相应字段
     *
     * @param jsonString 奖励json
     * @param key        key值
     */
    private ArrayList<ReadDayAward> parseAwardJson(String jsonString, String key)
    {
        Log.d(TAG, "parseAwardJson json : " + jsonString);
        ArrayList<ReadDayAward> awardList = new ArrayList<>();
        // Null or empty input gives an empty list; this method never returns null.
        if (TextUtils.isEmpty(jsonString)) return awardList;
        JSONArray awardArray;
        try
        {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A missing key gives a null array, which parseAwardArray turns into an empty list.
            awardArray = jsonObject.optJSONArray(key);
            awardList = parseAwardArray(awardArray);
        } catch (JSONException e)
        {
            Log.printErrStackTrace("ReadDayManager", e, null, null);
            e.printStackTrace();
        }
        return awardList;
    }

    /**
     * 封装奖励列表
     *
     * @param awardArray 获取奖励JSONArray
     */
    private ArrayList<ReadDayAward> parseAwardArray(JSONArray awardArray)
    {
        Log.d(TAG, "parseAwardArray awardArray : " + (awardArray == null ? 0 : awardArray.length()));
        ArrayList<ReadDayAward> awardList = new ArrayList<>();
        if (awardArray == null || awardArray.length() < 1) return awardList;
        ReadDayAward award;
        for (int i = 0; i < awardArray.length(); i++)
        {
            award = new ReadDayAward();
            JSONObject object = awardArray.optJSONObject(i);
            // Missing fields default to 0 for numbers and "" for the name.
            award.setType(object.optInt("type"));
            award.setName(object.optString("name"));
            award.setCount(object.optInt("count"));
            award.setMultiple(object.optInt("multiple"));
            awardList.add(award);
        }
        return awardList;
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case SHOW_REST_PROMPT:
                // Rescheduled before the callback, so the rest prompt repeats hourly while the
                // task runs.
                handler.sendEmptyMessageDelayed(SHOW_REST_PROMPT, REST_PROMPT_TIME);
                if (taskListener != null)
                {
                    ((ReportReadTaskListener) taskListener).rest();
                }
                return true;
            case REQUEST_READ_DAY_SUCCESS:
                if (readDayListener != null)
                {
                    readDayListener.checkFinish(isReadDay, h5Url, bannerUrl);
                }
                return true;
            case REQUEST_READ_DAY_FAIL:
                if (readDayListener != null)
                {
                    readDayListener.requestFail();
                }
                return true;
            case REQUEST_REPORT_TASK_PROGRESS_SUCCESS:
                handleReportSuccess(readDayContext, msg.arg1, (String) msg.obj, taskListener);
                return true;
            case REQUEST_REPORT_TASK_PROGRESS_FAIL:
                // arg1 is the task type, arg2 the server code (0 for parse and connection
                // failures) and obj the reported total.
                handleReportFail(readDayContext, msg.arg1, msg.arg2, (Long) msg.obj, taskListener);
                return true;
            case DISMISS_POP:
                Log.d(TAG, "showRestPrompt run : " + (pop != null ? pop.isShowing() : "null"));
                if (pop != null && pop.isShowing())
                {
                    pop.dismiss();
                }
                return true;
            case SHOW_POP:
                // Uses the activity saved when the prompt was deferred.
                showPromptPop(popActivity, msg.arg1, (String) msg.obj);
                return true;
            case REQUEST_READ_DAY:
                // The delayed request uses the application context and the listener passed with
                // the message.
                requestReadDay(readDayContext, (ReadDayListener) msg.obj);
                return true;
            case CLEAR_READ_DAY_LISTENER:
                clearReadDayListener();
                return true;
            default:
                return false;
        }
    }

    /**
     * 阅读日上报任务回调
     */
    public interface ReportTaskListener
    {
        void reportSuccess(String json);

        void reportFail();
    }

    /**
     * 阅读任务回调
     */
    public interface ReportReadTaskListener extends ReportTaskListener
    {
        void rest();
    }

    /**
     * Checks whether today is a read day; the callback hears the result (also after a failed
     * request, with the last known state).
     */
    public void check(final Context context, final ReadDayCallback callback)
    {
        // Adapts the listener callbacks to a single yes-or-no result.
        requestReadDay(context, new ReadDayListener()
        {
            @Override
            public void checkFinish(boolean isReadDay, String url, String bannerUrl)
            {
                if (callback != null)
                {
                    callback.onCheckResult(isReadDay);
                }
            }

            @Override
            public void requestFail()
            {
                if (callback != null)
                {
                    // On failure the cached answer from the last successful check is reported,
                    // which is false if none succeeded.
                    callback.onCheckResult(isReadDay(context));
                }
            }
        });
    }

    /**
     * Whether the last check found today to be a read day.
     */
    public boolean isShowReadDay()
    {
        return isReadDay;
    }

    public String getReadDayUrl()
    {
        return h5Url;
    }

    /**
     * The date of the read day (today's month and day), "" when today is none.
     */
    public String getReadDayDateText()
    {
        if (!isReadDay)
        {
            return "";
        }
        // Month and day without leading zeros, using the pattern "M月d日" and the device's current
        // date.
        return new java.text.SimpleDateFormat("M月d日", java.util.Locale.CHINA).format(new Date());
    }

    /**
     * When the read day was last checked successfully, 0 before the first check.
     */
    public long getLastCheckTime(Context context)
    {
        // Written after each successful check; 0 before the first.
        return ReadDayConfig.getReadDaySaveTime(context);
    }

    /**
     * The read-day red dot of the "my" tab was seen.
     */
    public void markDotShown(Context context)
    {
        // Storing false hides the dot until true is stored again.
        setReadDayMyTabRedDot(context, false);
    }

    /**
     * Forgets the read-day state (on logout).
     */
    public void clearData()
    {
        // Clears every stored key, including all users' read times, but leaves readCompleted,
        // tempTime, the calculator and the cached login state as they are.
        ReadDayConfig.clear(readDayContext);
        readDayId = 0;
        isReadDay = false;
        h5Url = null;
        bannerUrl = null;
        awardStr = null;
    }

    /**
     * Whether the read-day red dot of the "my" tab is to be shown.
     */
    public boolean isShowDot(Context context)
    {
        return getReadDayMyTabRedDot(context);
    }

    /**
     * 阅读日检测结果回调
     */
    public interface ReadDayCallback
    {
        void onCheckResult(boolean isShowReadCard);
    }

    /**
     * 阅读日检测回调
     */
    public interface ReadDayListener
    {
        void checkFinish(boolean isReadDay, String url, String bannerUrl);

        void requestFail();
    }
}
