/*
 * Runs the read-for-rewards feature as a main-looper singleton. It asks the server whether an
 * event is active, measures reading time silently, reports that time and shows reward or rest
 * popups. Network callbacks do not call listeners themselves; they post what codes to the handler,
 * and handleMessage routes each code, so listeners run in message order. Reading follows
 * startReadTask, then pause and resume, then stopReadTask. handleReadTime sums calculator reports
 * up to two minutes and sends them with requestReadDay's sibling requestReportProgress, and the
 * success or fail handler then resets the sum. Unsent time is kept in ReadDayConfig per user
 * token.
 */
package app.readday;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;

import app.login.service.LoginHelper;
import app.reader.nightmode.ReadReportInfo;
import app.reader.nightmode.ReadTimeCalculator;
import app.util.text.ParamEncryptor;

import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolJSONTask;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.core.utils.WeakReferenceHandler;
import com.qq.reader.entity.EncryptKVBean;
import com.qq.reader.module.readday.CheckReadDayTask;
import com.qq.reader.module.readday.ReportAwardTask;
import com.qq.reader.talmero.R;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 阅读得奖励管理类
 * 两种启动模式： 静默运行计算阅读时长
 * 自动轮训后台检查阅读得奖励开关
 */
public class ReadDayManager implements Handler.Callback {
    public static final String TAG = ReadDayManager.class.getSimpleName();
    // 阅读得奖励开关标记
    public boolean isReadDay;
    // 阅读得奖励地址
    public String url;
    // 活动 banner
    public String banner;

    // 阅读得奖励Id
    public long readDayId;

    // 阅读任务奖励信息
    public String rewardJson;
    // 阅读时长
    public long accumulatedReadTime;

    /**
     * Report and prompt type codes. Only TYPE_REWARD reports are acted on by the success and fail
     * handlers, while TYPE_REST selects the rest prompt in showPromptPop.
     */
    public static int TYPE_REWARD = 1;
    public static int TYPE_REST = 0;

    /**
     * The application context from BaseApplication. Handler messages use it when they need a
     * Context, so this field holds no activity.
     */
    public Context context = BaseApplication.Companion.getINSTANCE().getApplicationContext();
    // 时间计算控件
    public ReadTimeCalculator readCalculator;
    // 休息提示框
    public ReadDayPromptPopup restPrompt;
    /**
     * Built on the main looper with this class as callback, so every MSG_ code below is handled by
     * handleMessage on the main thread.
     */
    public WeakReferenceHandler handler = new WeakReferenceHandler(Looper.getMainLooper(), this);
    /**
     * readCompleted is set when the server reports the day done or returns a terminal code; while
     * it is true, startReadTask builds no calculator. needRefresh holds whether the user was
     * logged in when the last query succeeded.
     */
    public boolean readCompleted;
    public boolean needRefresh;
    /**
     * Held only while a prompt waits for its delayed retry. It is cleared once a prompt is shown
     * or the task stops.
     */
    public Activity activity;
    // 查询阅读得奖励开关监听
    public ReadDayListener listener;
    // 静默数据上报监听
    public ReportResultListener reportCallback;

    public static volatile ReadDayManager instance;

    /**
     *  单例模式 获取实例
     *
     */
    public static ReadDayManager getInstance() {
        // Double-checked locking. The volatile field makes a fully built instance visible to other
        // threads, and the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (ReadDayManager.class) {
                if (instance == null) {
                    instance = new ReadDayManager();
                }
            }
        }
        return instance;
    }

    /**
     * 阅读任务已开始时
     * 暂停静默运行时长计算
     */
    public void pauseReadTask() {
        Log.d(TAG,"pauseReadTask isReadStart : " + isReadStart);
        // Does nothing before startReadTask or after stopReadTask. The calculator is only stopped,
        // not released, so resumeReadTask can start it again.
        if (!isReadStart) {
            return;
        }
        if (readCalculator != null) {
            readCalculator.onStop();
        }
    }


    /**
     * 销毁时长计算器
     */
    public final void removeCalculator() {
        // Releases and drops the calculator. startReadTask builds a new one later, unless the day
        // is marked completed.
        Log.d(TAG, "removeCalculator");
        if (readCalculator != null) {
            readCalculator.release();
            readCalculator = null;
        }
    }

    public String getUrl(Context context) {
        return url;
    }

    public boolean isReadDay(Context context) {
        Log.d(TAG,"isReadDay isReadDay : " + isReadDay);
        return isReadDay;
    }
    @Override
    public boolean handleMessage(Message msg) {
        // Every listed case returns true to mark the message consumed; unknown codes return false.
        // REPORT_SUCCESS carries the reply string in obj and the type in arg1. REPORT_FAIL carries
        // the sent time as a boxed Long in obj, the type in arg1 and the server code in arg2,
        // which stays 0 after connection or parse errors.
        switch (msg.what) {
            case MSG_HEART_BEAT_CHECK:
                handleReadTaskHeartBeat();
                return true;
            case MSG_RESPONSE_READ_DAY:
                handleReadDayData();
                return true;
            case MSG_RESPONSE_READ_DAY_ERROR:
                handleReadDayError();
                return true;
            case MSG_REPORT_SUCCESS:
                handleReportSuccess(context, msg.arg1, (String) msg.obj, reportCallback);
                return true;
            case MSG_REPORT_FAIL:
                handleReportFail(context, msg.arg1, msg.arg2, (long) msg.obj, reportCallback);
                return true;
            case MSG_DISMISS_PROMPT:
                handleDismissRestPrompt();
                return true;
            case MSG_SHOW_PROMPT:
                showPromptPop(activity, msg.arg1, (String) msg.obj);
                return true;
            case MSG_REQUEST_READ_DAY:
                // Uses the stored application context and the listener saved by
                // requestReadDayDelay, because the delayed message carries neither.
                requestReadDay(context, listener);
                return true;
            case MSG_CLEAR_READ_DAY_LISTENER:
                clearReadDayListener();
                return true;
        }
        return false;
    }

    /**
     * 获取奖励描述文案
     * 需要刷新且未登录时先清空本地奖励数据
     */
    public String getRewardDescription(Context context) {
        // 登录状态
        boolean isLogin = LoginHelper.isLoggedIn(context);
        // needRefresh records the login state at query time. A user who was logged in then but is
        // logged out now therefore sees no cached rewards.
        if (needRefresh && !isLogin) {
            // 需要重置奖励信息
            clearRewardJson();
        }
        ArrayList<AwardItem> awardList = getTotalRewards(context);
        String day = context.getResources().getString(R.string.read_day_day);
        String got = context.getResources().getString(R.string.read_day_got);
        String quantifier = context.getResources().getString(R.string.read_day_quantifier_zhang);
        String nullAward = context.getResources().getString(R.string.read_day_award_null);
        String title = "";
        String awardMessage = "";
        // Skips items with a count of zero or less, or with an empty name. Each kept item adds its
        // count, the quantifier, its name and a full-width comma.
        for (AwardItem award : awardList) {
            if (award.getCount() > 0 && !TextUtils.isEmpty(award.getName())) {
                awardMessage += award.getCount() + quantifier + award.getName() + "，";
            }
        }
        // Example: kept items A with count 2 and B with count 3 give "2<q>A，3<q>B，". substring
        // drops the last comma, so the title becomes the day text, two spaces, the got text and
        // "2<q>A，3<q>B". With no kept items, the null-award text follows the spaces instead.
        title = day + "  " + (!TextUtils.isEmpty(awardMessage)
                ? got + awardMessage.substring(0, awardMessage.length() - 1)
                : nullAward);
        return title;
    }

    public ArrayList<AwardItem> getTotalRewards(Context context) {
        // Reads the running "totalRewards" array from the cached reply. That reply is the query
        // reply, or the report reply after a successful report. A null cache gives an empty list.
        return parseAwardJson(rewardJson, "totalRewards");
    }

    private static final String PARAM_TYPE = "type=";
    private static final String PARAM_INCREMENT = "&increment=";
    /**
     * Handler what codes. They are only compared in handleMessage, so each one must stay distinct.
     */
    private static final int MSG_HEART_BEAT_CHECK = 1;
    private static final int MSG_RESPONSE_READ_DAY = 2;

    private static final int MSG_RESPONSE_READ_DAY_ERROR = 3;
    private static final int MSG_REPORT_SUCCESS = 4;
    private static final int MSG_REPORT_FAIL = 5;
    private static final int MSG_DISMISS_PROMPT = 6;
    private static final int MSG_SHOW_PROMPT = 7;
    private static final int MSG_REQUEST_READ_DAY = 8;
    private static final int MSG_CLEAR_READ_DAY_LISTENER = 9;

    /**
     *  handle 线程收到 阅读计算结果
     *  累计满两分钟后上报
     * @param readTime 阅读时长
     */
    public final void handleReadTime(long readTime) {
        Log.d(TAG,"handleReadTaskMessage readTime:"+readTime);
        // The sum is kept across calls and is reset only by the report success or fail handler.
        // Until a reply arrives, every further call at or above the limit sends again with the
        // larger total.
        accumulatedReadTime+=readTime;
        // Below 120000 ms (two minutes) nothing is sent. For example, calculator reports of 50 s,
        // 50 s and 30 s reach 130000 ms on the third call. With 40000 ms stored for this user,
        // 170000 ms is then reported.
        if (accumulatedReadTime < 120 * 1000) {
            return;
        }
        long usrReadTime = ReadDayConfig.getReadTime(context);
        long newReadTime = accumulatedReadTime + usrReadTime;
        Log.d(TAG, "handleReadTaskMessage reportTime:" + newReadTime);
        requestReportProgress(TYPE_REWARD, newReadTime);
    }


    /**
     * 将数据上报至服务端
     * 根据上报结果
     * type = TYPE_REWARD 阅读任务奖励、 TYPE_REST 休息任务奖励
     * newReadTime : 上报时长
     */
    public final void requestReportProgress(int type, long newReadTime) {
        Log.d(TAG, "requestReportTaskProgress type : " + type);
        // The type and the total time go to the task both as plain arguments and inside the
        // encrypted sign built by getSign.
        String sign = getSign(type, newReadTime);
        ReaderProtocolJSONTask task = new ReportAwardTask(type, newReadTime, sign);
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                // A connection error leaves arg2 at 0, which handleReportFail treats as retryable,
                // so the sent time is kept.
                handler.sendMessage(createMessage(MSG_REPORT_FAIL, newReadTime, type));
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String s, long l) {
                try {
                    JSONObject json = new JSONObject(s);
                    // A reply without "code" counts as 0 and is handled as success; only negative
                    // codes fail.
                    int code = json.optInt("code", 0);
                    if (code < 0) {
                        Message msg = createMessage(MSG_REPORT_FAIL, newReadTime, type);
                        // arg2 carries the server code so that handleReportFail can tell terminal
                        // codes from retryable ones.
                        msg.arg2 = code;
                        handler.sendMessage(msg);
                        return;
                    }
                    handler.sendMessage(createMessage(MSG_REPORT_SUCCESS, s, type));
                } catch (JSONException e) {
                    Log.printErrStackTrace("ReadDayManager", e, null, null);
                    // An unparsable reply is reported as a failure with code 0, the same as a
                    // connection error.
                    handler.sendMessage(createMessage(MSG_REPORT_FAIL, newReadTime, type));
                }
            }

        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * 请求查询阅读任务奖励开启状态
     *
     */
    public void requestReadDay(final Context context, ReadDayListener readDayListener) {
        Log.d(TAG,"requestReadDay");
        // Both checks return before anything is stored or sent, so the listener from an earlier
        // call stays in place.
        if (context == null) {
            Log.d(TAG,"requestReadDay context is null");
            return;
        }
        if (readDayListener == null) {
            Log.d(TAG,"requestReadDay listener is null");
            return;
        }
        // Kept in the field because the result reaches the listener later, through
        // MSG_RESPONSE_READ_DAY or MSG_RESPONSE_READ_DAY_ERROR.
        this.listener = readDayListener;
        // 查询阅读任务接口
        ReaderProtocolJSONTask task = new CheckReadDayTask();
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask readerProtocolTask, Exception e) {
                // 处理网络或数据异常, 通知调用方已清理
                handler.sendEmptyMessage(MSG_RESPONSE_READ_DAY_ERROR);
                // 清理本 manager 所持有的请求监听
                clearReadDayRequest();
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask readerProtocolTask, String s, long l) {
                try {
                    JSONObject json = new JSONObject(s);
                    int code = json.optInt("code", 0);
                    // A negative code posts the error and returns from the callback. The
                    // clearReadDayRequest call after the catch is therefore not reached on this
                    // path.
                    if (code < 0) {
                        handler.sendEmptyMessage(MSG_RESPONSE_READ_DAY_ERROR);
                        return;
                    }
                    long dayId = json.optLong("id", 0);
                    String url = json.optString("url");
                    String banner = json.optString("banner");
                    long nextStart = json.optLong("nextStart");
                    // A missing or zero "id" means the event is off; any other id turns isReadDay
                    // on.
                    boolean checkReadDay = dayId != 0;
                    Log.d(TAG, "requestReadDay isReadDay : " + checkReadDay);
                    Log.d(TAG, "requestReadDay url : " + url);

                    // The fields are set before the result message is posted, so handleReadDayData
                    // passes the new values on.
                    readDayId = dayId;
                    isReadDay = checkReadDay;
                    ReadDayManager.this.url = url;
                    ReadDayManager.this.banner = banner;
                    // 缓存本地数据json
                    rewardJson = s;

                    // A new query starts a fresh day. Completion is reset, and needRefresh records
                    // whether the user is logged in now, for getRewardDescription.
                    readCompleted = false;
                    needRefresh = LoginHelper.isLoggedIn(context);
                    long nextStartTime = 0;
                    // 开启所属天
                    Log.d(TAG, "requestReadDay nextStart 1 : " + new Date(System.currentTimeMillis()).toString());

                    // Moves to the next day and zeroes the time of day, which gives the next local
                    // midnight. For example, 15:20 on one day becomes 00:00:00.000 on the
                    // following day. Calendar.add rolls over month and year ends.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    nextStartTime = calendar.getTimeInMillis();
                    Log.d(TAG, "requestReadDay nextStart 2 : " + new Date(nextStartTime).toString());
                    setNextStartTime(context, nextStartTime);

                    // Posted before clearReadDayRequest queues MSG_CLEAR_READ_DAY_LISTENER on the
                    // same handler. The listener therefore gets the result before it is cleared.
                    handler.sendEmptyMessage(MSG_RESPONSE_READ_DAY);
                } catch (JSONException e) {
                    Log.printErrStackTrace("ReadDayManager", e, null, null);
                    handler.sendEmptyMessage(MSG_RESPONSE_READ_DAY_ERROR);
                }
                // 正常返回 需要释放请求数据
                clearReadDayRequest();
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * 延迟查询阅读得奖励开关
     *
     */
    public void requestReadDayDelay(Context context, ReadDayListener readDayListener, long time) {
        Log.d(TAG,"requestReadDayDelay  delay : " + time);
        // Removing a pending clear stops an earlier request's queued MSG_CLEAR_READ_DAY_LISTENER
        // from wiping the listener set here. Removing a pending request means only the latest
        // delay runs.
        handler.removeMessages(MSG_REQUEST_READ_DAY);
        handler.removeMessages(MSG_CLEAR_READ_DAY_LISTENER);
        this.listener = readDayListener;
        Message msg = Message.obtain();
        msg.what = MSG_REQUEST_READ_DAY;
        handler.sendMessageDelayed(msg, time);
    }

    public String getBanner(Context context) {
        return banner;
    }

    /**
     * onReadDayResult follows a good query. onReadDayCleared follows a network error, a negative
     * code or an unparsable reply.
     */
    public interface ReadDayListener {
        public void onReadDayResult(boolean isReadDay, String url, String banner);

        public void onReadDayCleared();
    }

    /**
     * True between startReadTask and stopReadTask. Pause, resume and stop do nothing while it is
     * false.
     */
    public boolean isReadStart;

    /**
     * 开始阅读任务
     *
     */
    public void startReadTask(Activity activity, ReportResultListener reportListener) {
        Log.d(TAG, "startReadTask isReadStart : " + isReadStart + " readCompleted : " + readCompleted);
        // Repeat calls are ignored, so the first reportListener stays until stopReadTask clears
        // it.
        if (isReadStart) {
            return;
        }
        isReadStart = true;
        this.reportCallback = reportListener;
        // Removes any earlier heartbeat before the one scheduled at the end, so only one hourly
        // chain runs.
        handler.removeMessages(MSG_HEART_BEAT_CHECK);
        // 处理静默计时器
        if (!readCompleted) {
            // On a completed day no calculator is built or started, yet the hourly heartbeat is
            // still scheduled.
            if (readCalculator == null) {
                readCalculator = new ReadTimeCalculator(activity, new ReadTimeCalculator.ReadTimeListener() {
                    @Override

                    public void onReportDue(ReadReportInfo readReportInfo) {
                        // Each due report from the calculator goes to handleReadTime with its read
                        // time.
                        handleReadTime(readReportInfo.getReadTime());
                    }

                    @Override
                    public void onTtsChanged(ReadReportInfo readReportInfo) {

                    }
                });

                readCalculator.setTimeout(20 * 1000);
                readCalculator.onStart();
            } else {
                readCalculator.onStart();
            }
        }
        // 开始循环计算阅读时长
        handler.sendEmptyMessageDelayed(MSG_HEART_BEAT_CHECK, 60 * 60 * 1000);
    }

    /**
     * Starts the kept calculator again after pauseReadTask. Nothing happens before start, after
     * stop, or once completion has released the calculator.
     */
    public void resumeReadTask() {
        Log.d(TAG, "resumeReadTask isReadStart : " + isReadStart + " readCompleted : " + readCompleted);
        if (!isReadStart) {
            return;
        }
        if (readCalculator != null) {
            readCalculator.onStart();
        }
    }

    /**
     * 生成上报参数的加密签名
     */
    public final String getSign(int type, long newReadTime) {
        // Encrypts the query string "type=<type>&increment=<time>", for example
        // "type=1&increment=170000". The resulting key and value are wrapped in a JSON object
        // string. A JSONException makes the method return an empty string.
        Log.d(TAG, "getSign readDayId : " + readDayId
                + " type : " + type + " increment : " + newReadTime);
        try {
            String input = PARAM_TYPE + type + PARAM_INCREMENT + newReadTime;
            EncryptKVBean encryptKVBean = ParamEncryptor.encryptParams(input);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("encryptKey", encryptKVBean.getEncryptKey());
            jsonObject.put("encryptValue", encryptKVBean.getEncryptValue());
            return jsonObject.toString();
        } catch (JSONException e) {
            Log.printErrStackTrace("ReadDayManager", e, null, null);
        }
        return "";
    }

    /**
     * Takes a pooled Message. arg2 stays 0 unless the caller sets it, and a long passed as obj is
     * boxed to a Long for the (long) cast in handleMessage.
     */
    public final Message createMessage(int what, Object obj, int arg1) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        msg.arg1 = arg1;
        return msg;
    }

    /**
     * 处理成功上报
     */
    public final void handleReportSuccess(Context context, int type, String resStr, ReportResultListener reportListener) {
        Log.d(TAG, "handleReportSuccess type : " + type + " readCompleted : " + readCompleted);
        // Only reward reports change state. Other types return here, and the listener is not
        // called.
        if (type != TYPE_REWARD) {
            return;
        }
        // The sent total already included the stored time, so the stored value is cleared once the
        // server has it.
        ReadDayConfig.setReadTime(context, 0);
        // The report reply replaces the cached query reply, so getTotalRewards now reads the
        // totalRewards array from this reply.
        rewardJson = resStr;
        try {
            JSONObject json = new JSONObject(resStr);
            boolean completed = json.optBoolean("completed", false);
            // The reset sits inside the try, so a reply that fails to parse leaves
            // accumulatedReadTime as it was.
            accumulatedReadTime = 0;
            // When completed is true, silent timing ends for the day. The calculator is released,
            // and startReadTask builds no new one until a query resets readCompleted.
            if (completed) {
                readCompleted = true;
                removeCalculator();
            }
        } catch (JSONException e) {
            Log.printErrStackTrace("ReadDayManager", e, null, null);
        }
        if (reportListener != null) {
            reportListener.onReportSuccess(resStr);
        }
    }

    /**
     * 处理静默数据上传失败
     *
     * @param type 数据类型为阅读时长
     * @param retCode 服务端返回码
     * @param reportTime 上传时长
     */
    public final void handleReportFail(Context context, int type, int retCode, long reportTime, ReportResultListener reportListener) {
        Log.d(TAG, "handleReportFail type : " + type + " code : " + retCode
                + " readCompleted : " + readCompleted);
        if (type != TYPE_REWARD) {
            return;
        }
        // These five codes end the day as completion does, and nothing is kept to retry. Any other
        // code, including 0 from a connection or parse error, stores the sent total, so the next
        // report starts from it. For example, a failed send of 170000 ms stores 170000 ms, and the
        // next report adds new time to that.
        if (retCode == -1 || retCode == -3 || retCode == -5 || retCode == -9 || retCode == -13) {
            ReadDayConfig.setReadTime(context, 0);
            readCompleted = true;
            removeCalculator();
            accumulatedReadTime = 0;
        } else {
            ReadDayConfig.setReadTime(context, reportTime);
            accumulatedReadTime = 0;
        }
        if (reportListener != null) {
            reportListener.onReportFail();
        }
    }

    /**
     * 通知查询结果
     */
    private void handleReadDayData() {
        // Reached only through MSG_RESPONSE_READ_DAY, so the listener runs on the main looper.
        if (listener != null) {
            listener.onReadDayResult(isReadDay, url, banner);
        }
    }

    /**
     * 查询阅读奖励开关接口请求失败
     */
    private void handleReadDayError() {
        if (listener != null) {
            listener.onReadDayCleared();
        }
    }

    /**
     * 轮询监听
     */
    private void handleReadTaskHeartBeat() {
        // Schedules the next tick an hour ahead, so the chain continues until stopReadTask removes
        // it. When a tick fires, reportCallback must implement ReadTaskTickListener, or the cast
        // throws ClassCastException.
        handler.sendEmptyMessageDelayed(MSG_HEART_BEAT_CHECK, 60 * 60 * 1000);
        if (reportCallback != null) {
            ((ReadTaskTickListener)reportCallback).onTick();
        }
    }

    private void handleDismissRestPrompt() {
        Log.d(TAG, "showRestPrompt run : " + (restPrompt == null ? "null" : restPrompt.isShowing() + ""));
        // Runs 5 s after each shown prompt. If a prompt is no longer showing, it is left alone.
        if (restPrompt != null && restPrompt.isShowing()) {
            restPrompt.dismiss();
        }
    }

    /**
     * 显示奖励或休息提示框
     * 提示框正在显示时延迟 10 秒再显示
     */
    public void showPromptPop(Activity activity, int type, String json) {
        Log.d(TAG, "showPromptPop type : " + type);
        // While a prompt is visible, the new prompt is retried after 10 s with the same type and
        // json. The activity goes into the field because the message carries only type and json.
        // The retry repeats for as long as a prompt stays visible.
        if (restPrompt != null && restPrompt.isShowing()) {
            this.activity = activity;
            Message msg = Message.obtain();
            msg.what = MSG_SHOW_PROMPT;
            msg.arg1 = type;
            msg.obj = json;
            handler.sendMessageDelayed(msg, 10000L);
            return;
        }
        if (activity == null) {
            Log.d(TAG, "showRestPrompt activity is null");
            return;
        }
        // The popup is built once, with the first activity, and reused for later prompts until
        // stopReadTask drops it.
        if (restPrompt == null) {
            restPrompt = new ReadDayPromptPopup(activity);
        }
        if (type == TYPE_REWARD) {
            // Reward prompts use the per-report "rewards" array, not "totalRewards". With no
            // items, nothing is shown and no dismiss is posted.
            ArrayList<AwardItem> awardList = parseAwardJson(json, "rewards");
            if (awardList == null || awardList.size() < 1) {
                return;
            }
            restPrompt.showRewards(awardList);
        } else if (type == TYPE_REST) {
            restPrompt.showRest();
        }
        Log.d(TAG, "showRestPrompt isShowing : " + restPrompt.isShowing());
        try {
            // Anchored at the top right of the decor view. A failure to show is logged, and the
            // dismiss below is still posted.
            restPrompt.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
        } catch (Exception e) {
            Log.printErrStackTrace("ReadDayManager", e, null, null);
        }
        handler.sendEmptyMessageDelayed(MSG_DISMISS_PROMPT, 5000L);
        // Drops the activity kept for a retry, so it is not held after the prompt is shown.
        if (this.activity != null) {
            this.activity = null;
        }
    }

    public void setMyTabRedDot(Context context, boolean hasRedDot) {
        ReadDayConfig.setMyTabRedDot(context, hasRedDot);
    }

    public boolean hasMyTabRedDot(Context context) {
        return ReadDayConfig.hasMyTabRedDot(context);
    }

    /**
     * Returns the next-midnight time saved after the last good query, or 0 if none has been saved.
     */
    public long getNextStartTime(Context context) {
        return ReadDayConfig.getNextTime(context);
    }

    public void setNextStartTime(Context context, long nextStartTime) {
        ReadDayConfig.setNextTime(context, nextStartTime);
    }

    /**
     * 阅读进度监听
     */
    public interface ReportResultListener {
        public void onReportSuccess(String resStr);

        public void onReportFail();
    }

    /**
     * 轮询监听
     */
    public interface ReadTaskTickListener extends ReportResultListener {
        void onTick();
    }

    /**
     * 移除延迟的查询请求并清理查询监听
     */
    public void clearReadDayRequest() {
        Log.d(TAG, "clearReadDayRequest");
        // Only the pending request is removed at once. The listener is cleared by a posted
        // message, so a result message already in the queue reaches it first.
        handler.removeMessages(MSG_REQUEST_READ_DAY);
        handler.sendEmptyMessage(MSG_CLEAR_READ_DAY_LISTENER);
    }

    public void clearReadDayListener() {
        Log.d(TAG, "clearReadDayListener");
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * 停止阅读任务：移除轮询消息、销毁时长计算器、持久化阅读时长
     */
    public void stopReadTask() {
        Log.d(TAG, "stopReadTask isReadStart : " + isReadStart);
        if (!isReadStart) {
            return;
        }
        // 移除阅读时长轮训消息
        handler.removeMessages(MSG_HEART_BEAT_CHECK);
        // 停止并销毁静默时长检测器
        if (readCalculator != null) {
            // onDestroy runs first; removeCalculator then releases the calculator and drops it.
            readCalculator.onDestroy();
        }
        removeCalculator();
        // 移除待显示的提示
        handler.removeMessages(MSG_SHOW_PROMPT);
        // 移除所有消息
        handler.removeCallbacksAndMessages(null);

        // Removing all messages also drops queued query and report results, listener clears and
        // the pending 5 s dismiss. That is why the prompt is dismissed here directly.
        if (restPrompt != null) {
            if (restPrompt.isShowing()) {
                restPrompt.dismiss();
            }
            // 销毁提示框
            restPrompt = null;
        }
        // 写入磁盘
        long usrReadTime = ReadDayConfig.getReadTime(context);
        // Adds the unsent time to the stored value, so it is reported after the next start. For
        // example, 90000 ms unsent plus 40000 ms stored leaves 130000 ms stored.
        long newReadTime = accumulatedReadTime + usrReadTime;
        ReadDayConfig.setReadTime(context, newReadTime);
        accumulatedReadTime = 0;

        if (activity != null) {
            activity = null;
        }
        if (reportCallback != null) {
            reportCallback = null;
        }
        // Cleared last, so pause, resume and stop do nothing until the next startReadTask.
        isReadStart = false;
    }

    /**
     * 删除、清空 阅读得奖励 异步任务 json结果缓存
     */
    public void clearRewardJson() {
        // Makes getTotalRewards return an empty list until the next query or successful report
        // caches a reply.
        rewardJson = null;
    }

    public final ArrayList<AwardItem> parseAwardJson(String json, String key) {
        Log.d(TAG, "parseAwardJson json : " + json);
        ArrayList<AwardItem> awardList = new ArrayList<>();
        // Never returns null. An empty or null json, a missing key and bad JSON, which is logged,
        // all give an empty list.
        if (TextUtils.isEmpty(json)) {
            return awardList;
        }
        try {
            awardList = parseAwardArray(new JSONObject(json).optJSONArray(key));
        } catch (JSONException e) {
            Log.printErrStackTrace("ReadDayManager", e, null, null);
        }
        return awardList;
    }

    public final ArrayList<AwardItem> parseAwardArray(JSONArray awardArray) {
        Log.d(TAG, "parseAwardArray awardArray : " + (awardArray == null ? 0 : awardArray.length()));
        ArrayList<AwardItem> awardList = new ArrayList<>();
        // Each entry's name, count and multiple are read with opt getters, so a missing field
        // becomes "" or 0.
        if (awardArray != null && awardArray.length() >= 1) {
            for (int i = 0; i < awardArray.length(); i++) {
                AwardItem award = new AwardItem();
                JSONObject json = awardArray.optJSONObject(i);
                award.setType(json.optInt("type"));
                award.setName(json.optString("name"));
                award.setCount(json.optInt("count"));
                award.setMultiple(json.optInt("multiple"));
                awardList.add(award);
            }
        }
        return awardList;
    }

}
