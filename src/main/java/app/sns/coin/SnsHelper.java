package app.sns.coin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.reddot.handler.MinePageReddotHandler;
import com.qq.reader.common.utils.JumpActivityUtilForApp;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.qmessage.data.CheckMessageRedDotTask;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * “我的”页消息：未读消息检查与消息中心入口
 */
public class SnsHelper {

    public static final String TAG = "SnsHelper";
    public static final String PREFS = "SNS_MESSAGE";
    public static final String KEY_NOTICE_TIME = "notice_read_time";
    public static final String KEY_INTERACTION_TIME = "interaction_read_time";

    public static final SnsHelper instance = new SnsHelper();

    public WeakReference<Activity> activityRef;

    public static SnsHelper getInstance() {
        return instance;
    }

    public void attach(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public SharedPreferences prefs() {
        return BaseApplication.Companion.getINSTANCE().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * 打开消息中心，并记录已读时间
     */
    public void openUiIntent() {
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            return;
        }
        long now = System.currentTimeMillis();
        prefs().edit().putLong(KEY_NOTICE_TIME, now).putLong(KEY_INTERACTION_TIME, now).apply();
        JumpActivityUtilForApp.goMessageActivity(false, activity);
    }

    /**
     * 查询上次查看后是否有新消息，有则显示“我的”页消息红点
     */
    public void fetchUnreadCounts() {
        if (!BaseLoginManager.Companion.isLogin()) {
            return;
        }
        SharedPreferences prefs = prefs();
        CheckMessageRedDotTask task = new CheckMessageRedDotTask(prefs.getLong(KEY_NOTICE_TIME, 0L),
                prefs.getLong(KEY_INTERACTION_TIME, 0L));
        task.registerNetTaskListener(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionRecieveData(ReaderProtocolTask t, String json, long length) {
                try {
                    JSONObject object = new JSONObject(json);
                    boolean show = object.optBoolean(CheckMessageRedDotTask.KEY_DISPLAY_NOTICE_RED)
                            || object.optBoolean(CheckMessageRedDotTask.KEY_DISPLAY_INTERACTION_RED);
                    MinePageReddotHandler.getInstance().setSnsMessageReddotDisplay(show);
                } catch (Exception e) {
                    Log.printErrStackTrace(TAG, e, null, null);
                }
            }

            @Override
            public void onConnectionError(ReaderProtocolTask t, Exception e) {
                Log.e(TAG, "fetchUnreadCounts failed");
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * 登录状态恢复后重新检查未读消息
     */
    public void retrySignIn() {
        fetchUnreadCounts();
    }
}
