/*
 * Connects the app's login state to OtherLoginHelper and the shared BaseLoginManager. initCallback
 * registers two callbacks with BaseLoginManager.Companion: one answers whether a user is logged
 * in, and one builds the current user from the stored login type, caching it in mLoginUser. The
 * remaining static methods read that state, start a login by broadcast, and log out through the
 * helper. parseProfile copies profile JSON into the current user only while isLoggedIn reports
 * true.
 */
package com.qq.reader.common.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qq.reader.common.login.define.LoginConfig;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;
import com.qq.reader.common.login.model.NoLoginUser;
import com.qq.reader.common.utils.CommonConstant;
import com.qq.reader.core.BaseApplication;
import com.tencent.mars.xlog.Log;

import org.json.JSONObject;

public class LoginManager extends BaseLoginManager {
    
    public static  String BROADCASTRECEIVER_COOP_SDK_LOGIN = "com.qq.reader.login.coopsdk";

    /**
     * Overwritten by every getLoginUser callback run, so it holds the user from the most recent
     * lookup.
     */
    public static LoginUser mLoginUser;
    public static boolean isLoggingIn;

    public static void initCallback(final Context context){
        IsLoginCallback isLoginCallback = new IsLoginCallback() {
            @Override
            public boolean isLogin() {
                return OtherLoginHelper.getInstance(context).isLogin();
            }
        };
        BaseLoginManager.Companion.setLoginCallback(isLoginCallback);
        GetLoginUserCallback getLoginUserCallback = new GetLoginUserCallback() {
            @Override
            public LoginUser getLoginUser() {
                // Only type 10 reads a user from OtherLoginHelper; -1 and every other value give a
                // fresh NoLoginUser, so one is created on each call.
                int loginType = LoginConfig.getLoginType();
                switch (loginType) {
                    case 10:
                        mLoginUser = OtherLoginHelper.getInstance(context).getLoginUser();
                        break;
                    case -1:
                        mLoginUser = new NoLoginUser();
                        break;
                    default:
                        mLoginUser = new NoLoginUser();
                        break;
                }
                return mLoginUser;
            }
        };
        BaseLoginManager.Companion.setGetLoginUserCallback(getLoginUserCallback);
    }

    public static boolean isLoggedIn() {
        return BaseLoginManager.Companion.isLogin();
    }

    public synchronized static void initLogin(Context context){

        // LoginConfig.init runs only when a user is already logged in; otherwise this call does
        // nothing.
        if (BaseLoginManager.Companion.isLogin()) {
            LoginConfig.init(context);
        }
    }



    public synchronized static void login(Activity activity, int source) {
        // The background flag is set before the broadcast goes out, and the broadcast only reaches
        // receivers that hold CommonConstant.BROADCAST_PERMISSION.
        com.qq.reader.common.login.define.LoginConfig.setIsRunningBgService(true);
        Intent intent = new Intent(BROADCASTRECEIVER_COOP_SDK_LOGIN);
        activity.getApplicationContext().sendBroadcast(intent, CommonConstant.BROADCAST_PERMISSION);
    }

    public synchronized static boolean tryLogin(Activity context, Boolean autoLogin) {
        if (BaseLoginManager.Companion.isLogin()) {
            return false;
        }
        return false;
    }


    public synchronized static void logout() {
        OtherLoginHelper.getInstance(BaseApplication.Companion.getINSTANCE()).logout();
    }

    /**
     * Takes the account values of a profile response (VIP state, balance, tickets, gifts...) into
     * the logged-in user.
     */
    public void parseProfile(JSONObject json) {
        // A null JSON object or a logged-out state returns early, so no user object is touched.
        if (json == null || !isLoggedIn()) {
            return;
        }
        try {
            app.reader.util.ReaderUtility.parseLoginUser(BaseLoginManager.Companion.getLoginUser(), json);
        } catch (Exception e) {
            // Parse failures are logged and swallowed, so callers never see an exception here.
            Log.printErrStackTrace("LoginManager", e, null, null);
        }
    }
}
