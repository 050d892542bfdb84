/*
 * Static wrappers over the login provider registered at the route "/login/loginMoudleService".
 * Each method resolves that route through ARouter on every call, passing the given context or
 * activity, and forwards to the provider when one is found. When none is found, queries fall back
 * to an empty UIN, a null user or false, and actions do nothing. Callers therefore cannot tell a
 * missing provider from a logged-out state.
 */
package app.login.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import com.qq.reader.common.login.model.LoginUser;

public class LoginHelper {

    public static String getLoginUin(Context context) {
        LoginService2 loginService2 = (LoginService2) ARouter.getInstance().build("/login/loginMoudleService").navigation(context);
        if (loginService2 != null) {
            return loginService2.getLoginUIN();
        }
        // An empty string, not null, means no provider, so callers that check only for null will
        // take it as a UIN.
        return "";
    }

    public static LoginUser getLoginUser(Context context) {
        LoginService2 loginService2 = (LoginService2) ARouter.getInstance().build("/login/loginMoudleService").navigation(context);
        if (loginService2 != null) {
            return loginService2.getLoginUser();
        }
        // Null here covers both a missing provider and any null the provider itself returns.
        return null;
    }

    /**
     * 登录状态 true:登录
     */
    public static boolean isLoggedIn(Context context) {
        LoginService2 loginService2 = (LoginService2) ARouter.getInstance().build("/login/loginMoudleService").navigation(context);
        if (loginService2 != null) {
            return loginService2.isLogin();
        }
        return false;
    }

    public static void logout(Context context) {
        LoginService2 loginService2 = (LoginService2) ARouter.getInstance().build("/login/loginMoudleService").navigation(context);
        if (loginService2 != null) {
            loginService2.logout();
        }
    }

    public static void startLogin(Activity activity) {
        LoginService2 loginService2 = (LoginService2) ARouter.getInstance().build("/login/loginMoudleService").navigation(activity);
        if (loginService2 != null) {
            loginService2.startLogin(activity);
        }
    }

    /**
     * 尝试登录，登录服务不可用时返回 false
     */
    public static boolean tryLogin(Activity activity, Boolean goFront) {
        // goFront is a boxed Boolean, so a null value is passed straight through to the provider.
        LoginService2 loginService2 = (LoginService2) ARouter.getInstance().build("/login/loginMoudleService").navigation(activity);
        if (loginService2 != null) {
            return loginService2.tryLogin(activity, goFront);
        }
        return false;
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        LoginService2 loginService2 = (LoginService2) ARouter.getInstance().build("/login/loginMoudleService").navigation(activity);
        if (loginService2 != null) {
            loginService2.onActivityResult(activity, requestCode, resultCode, intent);
        }
    }


}
