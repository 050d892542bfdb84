package com.qq.reader.common.readertask.protocol;

import app.reader.util.ReaderUtility;
import app.login.service.LoginHelper;

import com.qq.reader.common.freeuser.FreeUserHandler;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.profile.UserProfileManager;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

/**
 * Fetches account info through ProfileNetTask and keeps the code and isLogin values from the last
 * parsed response.
 */
public class ProfileInfoManager {
    public int code;
    public boolean isLogin;
    public ProfileInfoManager.OnGetProfileNetDataListener onGetProfileNetDataListener;

    /**
     * Each call queues a new task. The listener field is read when the callback runs, so a
     * listener set after the call still hears the result.
     */
    public void getProfileNetData() {
        ProfileNetTask task = new ProfileNetTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask tTask, Exception ex) {
                if (onGetProfileNetDataListener != null) {
                    onGetProfileNetDataListener.onGetProfileNetDataError();
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask tTask, String jsonStr, long recieveSize) {
                try {
                    Log.e("profile", jsonStr);
                    JSONObject object = new JSONObject(jsonStr);
                    // Missing keys fall back to false and 0.
                    isLogin = object.optBoolean("isLogin");
                    code = object.optInt("code", 0);
                    // The login user is updated from the same object before the listener hears of
                    // success.
                    ReaderUtility.parseLoginUser(LoginHelper.getLoginUser(BaseApplication.Companion.getINSTANCE()), object);
                    UserProfileManager.getInstance().setUserProfile(object);
                    FreeUserHandler.getInstance().update(object);
                    if (onGetProfileNetDataListener != null) {
                        onGetProfileNetDataListener.onGetProfileNetDataSuccess(code, isLogin);
                    }
                } catch (Exception e) {
                    // A parse failure is only logged, and neither listener method is called.
                    Log.printErrStackTrace(e, null, null);
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    public interface OnGetProfileNetDataListener {
        void onGetProfileNetDataError();

        void onGetProfileNetDataSuccess(int code, boolean isLogin);
    }

    public void setOnGetProfileNetDataListener(OnGetProfileNetDataListener onGetProfileNetDataListener) {
        this.onGetProfileNetDataListener = onGetProfileNetDataListener;
    }
}
