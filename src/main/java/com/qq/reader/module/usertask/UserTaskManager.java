/*
 * Fetches user task data through the reader task queue and parses task JSON into UserTaskBean
 * objects. getTasks builds a request from a UserTaskAction's type, then parses the reply with Gson
 * and reports it to that action's listener. parseTask turns a JSON string into a list of beans
 * independently. One shared instance is created lazily and keeps the context from the first call.
 */
package com.qq.reader.module.usertask;

import android.content.Context;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONTokener;

/**
 * 用户任务相关接口管理类.
 */

public class UserTaskManager {

    private static volatile UserTaskManager mInstance;
    private static Context mContext;

    private UserTaskManager(Context context) {
        mContext = context;
    }

    /**
     * Uses double-checked locking on the volatile field; a context passed after the first call is
     * ignored.
     */
    public static UserTaskManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (UserTaskManager.class) {
                if (mInstance == null) {
                    mInstance = new UserTaskManager(context);
                }
            }
        }
        return mInstance;
    }

    public void getTasks(final UserTaskAction action) {
        UserTaskGetTask task = new UserTaskGetTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                // The listener is read when the callback fires, so one set after getTasks but
                // before the reply is still called; with no listener the result is dropped.
                if (action.getListener() != null) {
                    action.getListener().taskGetDone(null, false);
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String json, long taskExecTime) {
                try {
                    UserTaskBean bean = GsonUtil.parseJsonWithGson(json, UserTaskBean.class);
                    if (action.getListener() != null) {
                        // An exception thrown by the listener here is caught below, so the
                        // listener then gets a second call with null and false.
                        action.getListener().taskGetDone(bean, true);
                    }
                } catch (Exception e) {
                    if (action.getListener() != null) {
                        action.getListener().taskGetDone(null, false);
                    }
                    e.printStackTrace();
                }
            }
        }, new usertask.UserTaskCallbackHolder(action.getTaskType()));
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /**
     * The task answers in json: one answer object, or an array of them; an answer that does not parse is left out.
     */
    public List<UserTaskBean> parseTask(String json) {
        List<UserTaskBean> list = new ArrayList<>();
        try {
            // nextValue yields a JSONArray for a top-level array and some other value, such as a
            // JSONObject, otherwise; that value is wrapped in a one-element array.
            Object value = new JSONTokener(json).nextValue();
            JSONArray answers = value instanceof JSONArray ? (JSONArray) value : new JSONArray().put(value);
            for (int i = 0; i < answers.length(); i++) {
                // Each element is turned back into text for Gson. An exception here ends the loop,
                // and the list keeps only the beans parsed before it.
                UserTaskBean bean = GsonUtil.parseJsonWithGson(answers.get(i).toString(), UserTaskBean.class);
                if (bean != null) {
                    list.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
