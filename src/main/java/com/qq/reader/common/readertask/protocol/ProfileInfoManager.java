/*
 * Fetches the account profile over the network and spreads it through the app. getProfileNetData
 * queues a ProfileNetTask whose listener parses the JSON answer and keeps code and isLogin on this
 * object. It then updates the stored VIP state and days, hands the object to UserProfileManager
 * and FreeUserHandler, and tells the registered listener. Set the listener before the answer
 * arrives, because callbacks read the field only at that moment; without one, the results are only
 * stored.
 */
package com.qq.reader.common.readertask.protocol;

import app.reader.util.ReaderUtility;
import app.login.service.LoginHelper;

import com.qq.reader.account.AccountUtils;
import com.qq.reader.common.freeuser.FreeUserHandler;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.core.BaseApplication;
import com.qq.reader.core.readertask.ReaderTaskHandler;
import com.qq.reader.core.readertask.tasks.ReaderJSONNetTaskListener;
import com.qq.reader.core.readertask.tasks.ReaderProtocolTask;
import com.qq.reader.module.profile.UserProfileManager;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class ProfileInfoManager {
    /**
     * Holds the code from the last parsed answer, or 0 when the answer has none. Each parse
     * overwrites it, together with isLogin.
     */
    public int code;
    public boolean isLogin;
    public ProfileInfoManager.OnGetProfileNetDataListener onGetProfileNetDataListener;

    public void getProfileNetData() {
        ProfileNetTask task = new ProfileNetTask(new ReaderJSONNetTaskListener() {
            @Override
            public void onConnectionError(ReaderProtocolTask tTask, Exception ex) {
                // A network failure is reported only when a listener is set.
                if (onGetProfileNetDataListener != null) {
                    onGetProfileNetDataListener.onGetProfileNetDataError();
                }
            }

            @Override
            public void onConnectionRecieveData(ReaderProtocolTask tTask, String jsonStr, long recieveSize) {
                try {
                    Log.e("profile", jsonStr);
                    JSONObject object = new JSONObject(jsonStr);
                    isLogin = object.optBoolean("isLogin");
                    code = object.optInt("code", 0);
                    LoginUser user = ReaderUtility.parseLoginUser(LoginHelper.getLoginUser(BaseApplication.Companion.getINSTANCE()), object);
                    if (user != null) {
                        // the Me tab's VIP row reads the VIP state and its days left from the account helper
                        String days = vipDaysLeft(user.getVipEndTime());
                        // The status is 0 when the user is not VIP, 1 when VIP but the end day
                        // could not be read, and 2 otherwise. A day count of "0" still gives 2.
                        AccountUtils.AccountHelper.setVipStatus(BaseApplication.Companion.getINSTANCE(), !user.isMVip() ? 0 : days.isEmpty() ? 1 : 2);
                        AccountUtils.AccountHelper.setVipDays(BaseApplication.Companion.getINSTANCE(), days);
                    }
                    // The code, isLogin and the VIP values are already stored at this point. An
                    // exception from here on still ends in the error callback.
                    UserProfileManager.getInstance().setUserProfile(object);
                    FreeUserHandler.getInstance().update(object);
                    if (onGetProfileNetDataListener != null) {
                        onGetProfileNetDataListener.onGetProfileNetDataSuccess(code, isLogin);
                    }
                } catch (Exception e) {
                    // A parse failure is logged and reported to the listener as an error.
                    Log.printErrStackTrace(e, null, null);
                    if (onGetProfileNetDataListener != null) {
                        onGetProfileNetDataListener.onGetProfileNetDataError();
                    }
                }
            }
        });
        ReaderTaskHandler.getInstance().addTask(task);
    }

    /** The days from today to a VIP end day (yyyy-MM-dd, the account answer's vipEndTime), or "" without one. */
    static String vipDaysLeft(String endTime) {
        // The day is parsed in the default time zone, and the division rounds up. An end 36 hours
        // away gives (129600000 + 86399999) / 86400000 = 2. A past day gives 0, and a null or
        // unparseable value ends in the catch.
        try {
            long end = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).parse(endTime).getTime();
            return String.valueOf(Math.max(0, (end - System.currentTimeMillis() + 86399999L) / 86400000L));
        } catch (Exception e) {
            return "";
        }
    }

    public interface OnGetProfileNetDataListener {
        void onGetProfileNetDataError();

        void onGetProfileNetDataSuccess(int code, boolean isLogin);
    }

    public void setOnGetProfileNetDataListener(OnGetProfileNetDataListener onGetProfileNetDataListener) {
        this.onGetProfileNetDataListener = onGetProfileNetDataListener;
    }
}
