package com.qq.reader.service.login;

import android.app.Activity;
import android.content.Context;

import com.qq.reader.common.login.LoginManager;
import com.qq.reader.common.login.model.BaseLoginManager;
import com.qq.reader.common.login.model.LoginUser;

/**
 * Static login queries for modules outside the login package.
 */
public class LoginRouterService {

    public static boolean isLogin(Context context) {
        return BaseLoginManager.Companion.isLogin();
    }

    public static LoginUser getLoginUser(Context context) {
        return BaseLoginManager.Companion.getLoginUser();
    }

    public static String getLoginUIN(Context context) {
        return BaseLoginManager.Companion.getLoginUser().getUin();
    }

    /**
     * Starts a login when nobody is logged in; returns whether a login was started.
     */
    public static boolean tryLogin(Activity activity, Boolean bringAppToFront) {
        if (BaseLoginManager.Companion.isLogin()) {
            return false;
        }
        LoginManager.login(activity, 0);
        return true;
    }
}
