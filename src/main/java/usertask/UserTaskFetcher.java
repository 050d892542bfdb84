/*
 * Process-wide fetcher that queues a user-task request and parses its JSON answer into a
 * UserTaskBean. The holder is passed both to the task and to the listener. Its callback is looked
 * up only when a result arrives, so it may be set after loadUserTask is called; if it is still
 * null, the result is dropped.
 */
package usertask;

import android.content.Context;

import com.qq.reader.common.json.GsonUtil;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.usertask.UserTaskBean;
import com.qq.reader.module.usertask.UserTaskGetTask;
import com.tencent.mars.xlog.Log;

public class UserTaskFetcher {

    public static volatile  UserTaskFetcher instance;

    public UserTaskFetcher(Context context) {
        //context 未被使用
    }


    public static UserTaskFetcher getInstance(Context context) {
        // Double-checked locking. The volatile field makes the built instance visible to threads
        // that skip the lock, and later calls ignore their context.
        if (instance == null) {
            synchronized (UserTaskFetcher.class) {
                if (instance == null) {
                    instance = new UserTaskFetcher(context);
                }
            }
        }
        return instance;
    }


    public void loadUserTask(UserTaskCallbackHolder callbackHolder) {
        UserTaskGetTask userTaskGetTask = new UserTaskGetTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask task, Exception e) {
                // A connection error reports failure with a null bean.
                if(callbackHolder.getCallback()!=null) {
                    callbackHolder.getCallback().onResult(null, false);
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask task, String jsonStr, long taskExecTime) {
                try {
                    UserTaskBean userTaskBean = GsonUtil.parseJsonWithGson(jsonStr, UserTaskBean.class);
                    if(callbackHolder.getCallback()!=null) {
                        callbackHolder.getCallback().onResult(userTaskBean, true);
                    }
                } catch (Exception er) {
                    // A parse error reports failure the same way as a connection error, then logs
                    // the stack trace.
                    if(callbackHolder.getCallback()!=null) {
                        callbackHolder.getCallback().onResult(null, false);
                    }
                    Log.printErrStackTrace(er, null, null);
                }
            }
        }, callbackHolder);
        ReaderTaskHandler.getInstance().addTask(userTaskGetTask);
    }
}
